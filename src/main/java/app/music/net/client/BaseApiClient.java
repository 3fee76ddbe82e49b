/*
 * Lazily builds and caches one Retrofit service of type T per client instance. The constructor
 * reads T from the subclass's generic argument. getService then builds an OkHttp client with a
 * header interceptor, a basic logging interceptor and whatever configureClient adds, points
 * Retrofit at getBaseUrl and returns the cached proxy on later calls. The public fields let a
 * caller preset the client, interceptor or factories before the first getService. reset clears the
 * service, client and interceptor so that the next call rebuilds them from current stored values.
 */
package app.music.net.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.midezo.music.qipao.MyApplication;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.Proxy;

import app.music.core.common.net.device.DeviceInfo;
import app.music.net.callback.HeaderInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApiClient<T>{

    public final String lineSeparator = System.getProperty("line.separator");
    public Class<T> serviceClass;
    public T service;
    public HeaderInterceptor headerInterceptor;
    public OkHttpClient client;
    public CallAdapter.Factory callAdapterFactory;
    public Converter.Factory converterFactory;

    public BaseApiClient(){
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        // For MusicApiClient, which extends BaseApiClient<MusicApi>, argument 0 is MusicApi.class.
        // A subclass whose direct superclass is not parameterized would throw ClassCastException
        // here.
        serviceClass = (Class<T>) parameterizedType.getActualTypeArguments()[0];
    }

    public  T getService(){
        // Built only once; later calls return the same proxy until reset clears service. A preset
        // client skips the header and logging setup below.
        if (service == null){
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            if (client==null) {
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Header values are read only when the interceptor is created. So time holds that
                // moment rather than each request's, and a token saved later is sent only after
                // reset.
                if (headerInterceptor == null) {
                    headerInterceptor = new HeaderInterceptor();
                    Context context = MyApplication.getInstance();
                    String version;
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        version = packageInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        version = "";
                    }
                    headerInterceptor.headers.put("version", version);
                    headerInterceptor.headers.put("platform", "Android");
                    headerInterceptor.headers.put("time", System.currentTimeMillis() + "");
                    headerInterceptor.headers.put("packageName", MyApplication.getInstance().getPackageName());
                    headerInterceptor.headers.put("type", "1");
                    headerInterceptor.headers.put("channel", "1");
                    headerInterceptor.headers.put("androidVersionCode", DeviceInfo.getVersionCode(MyApplication.getInstance()));
                    headerInterceptor.headers.put("androidSysVersion", Build.VERSION.RELEASE+"");

                    String token = MyApplication.getInstance().getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                            .getString("token","");
                    // With no stored token, or an empty one, no authorization header is sent at
                    // all.
                    if (!TextUtils.isEmpty(token)) {
                        headerInterceptor.headers.put("authorization", token);
                    }
                }

                // Interceptors run in the order added: headers, then logging, then any added by
                // configureClient. So the later ones see the request with the headers already
                // attached.
                clientBuilder.addInterceptor(headerInterceptor);

                // Only request/response lines are logged so the token header and login bodies stay out of the log
                clientBuilder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));
                // Runs after both interceptors are in place, so a subclass can add more. Any proxy
                // it sets is overridden on the next line.
                configureClient(clientBuilder);
                // NO_PROXY sends requests directly even when the system has a proxy configured.
                client = clientBuilder.proxy(Proxy.NO_PROXY).build();
            }
            retrofitBuilder.client(client);

            retrofitBuilder.baseUrl(getBaseUrl());
            // Answers reach the callbacks on the main thread, as Retrofit does by itself on a device
            // (it picks that only when the VM is Dalvik)
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            // A factory preset by a caller is kept; otherwise RxJava2 is used so methods may
            // return Observable-style types besides Call.
            if (callAdapterFactory == null) {
                callAdapterFactory = RxJava2CallAdapterFactory.create();
            }
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            // Retrofit uses the first converter that accepts a type. Scalars is added before Gson
            // so String and primitive bodies never reach Gson.
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            if (converterFactory == null) {
                converterFactory = GsonConverterFactory.create();
            }
            retrofitBuilder.addConverterFactory(converterFactory);

            service = retrofitBuilder.build().create(serviceClass);
        }
        return service;
    }

    /**
     * Drops the cached client, so the next getService builds it anew with the stored token header
     * and the current base URL.
     */
    public void reset() {
        service = null;
        client = null;
        headerInterceptor = null;
    }

    public abstract void configureClient(OkHttpClient.Builder builder);

    /**
     * Read on every build, so a changed value takes effect after reset.
     */
    public abstract String getBaseUrl();
}
