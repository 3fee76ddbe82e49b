/*
 * OkHttp interceptor that copies every entry of its header map onto each outgoing request, logs
 * the method and URL, and passes the request on.
 */
package app.music.net.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    /**
     * BaseApiClient fills this before the client is built. The map is read on each intercept, so
     * later changes apply to later requests.
     */
    public Map<String, String> headers = new HashMap<>();

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        Headers.Builder builder = request.headers().newBuilder();

        Set<String> headersSet = headers.keySet();
        String k;
        Iterator<String> iterator = headersSet.iterator();
        while (iterator.hasNext()) {
            k = iterator.next();
            String v = headers.get(k);
            // A missing value is sent as an empty header, because Headers.Builder rejects null
            // values.
            if (v == null) {
                v = "";
            }
            // add appends rather than replaces, so a header the request already has gains a second
            // value instead of being overwritten.
            builder.add(k, v);
        }
        Request.Builder requestBuilder = request.newBuilder().headers(builder.build());

        Request build = requestBuilder.build();

        // Only the method and URL are logged, so header values such as authorization stay out of
        // this line.
        Log.d("NetRequest",build.method()+ " " +build.url().toString());

        return chain.proceed(build);
    }
}
