package n.h.a;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/*
 * Stand-in for the outside video cache's preload task (obfuscated name e): fetches the given
 * percent of a video into the proxy's cache folder and records the file under key.
 */
public class e_2 implements Runnable {
    public final f_2 proxy;
    public final String url;
    public final int percent;
    public final String key;

    public e_2(f_2 proxy, String url, int percent, String key) {
        this.proxy = proxy;
        this.url = url;
        this.percent = percent;
        this.key = key;
    }

    @Override
    public void run() {
        // One file per url, named from the url so a later preload overwrites it.
        File file = new File(proxy.i.dir, UUID.nameUUIDFromBytes(url.getBytes(StandardCharsets.UTF_8)) + ".mp4");
        HttpURLConnection conn = null;
        try {
            proxy.i.dir.mkdirs();
            conn = (HttpURLConnection) new URL(url).openConnection();
            long total = conn.getContentLengthLong();
            // An unknown length fetches the whole video.
            long limit = total > 0 ? total * percent / 100 : Long.MAX_VALUE;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                long sum = 0;
                int n;
                while (sum < limit && (n = in.read(buf, 0, (int) Math.min(buf.length, limit - sum))) != -1) {
                    out.write(buf, 0, n);
                    sum += n;
                }
            }
            proxy.i.b_3.put(key, Uri.fromFile(file).toString());
        } catch (IOException e) {
            // A failed preload leaves no record, so the next page change tries again.
            file.delete();
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
