package n.h.a;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/*
 * Stand-in for the outside video cache proxy (obfuscated name f): keeps the first part of videos
 * in the app's cache folder so the next page starts at once. Plain files, no local proxy server.
 * Called members only.
 */
public class f_2 {
    /** The proxy's state: the record of cached files and the executor that preloads. */
    public final Cache i;

    public f_2(Context context) {
        i = new Cache(new File(context.getCacheDir(), "video-cache"));
    }

    /** The cached file's URI when allowCached and the record holds one for url, else url itself. */
    public String c(String url, boolean allowCached) {
        String cached = allowCached ? i.b_3.get(url) : null;
        return cached != null ? cached : url;
    }

    public static class Cache {
        /** Cache key (the url) to the URI of the file that holds its first part. */
        public final Map<String, String> b_3 = new ConcurrentHashMap<>();
        /** Runs the preloads one at a time off the main thread; daemon, so it never holds the process. */
        public final Executor a = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "video-preload");
            t.setDaemon(true);
            return t;
        });
        public final File dir;

        public Cache(File dir) {
            this.dir = dir;
        }
    }
}
