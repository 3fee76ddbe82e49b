/*
 * Turns a raw Retrofit response into calls on a ResultCallback. An HTTP 200 body is parsed as a
 * JSON envelope with code, message and content. Code 100 counts as success: content goes to
 * onSuccess as a string or as a Gson-parsed responseType. Any other code, a non-200 status, a
 * network failure or an unreadable body goes to onError. Nothing is reported when the listener is
 * null.
 */
package app.music.api;

import java.io.IOException;

import app.ads.media.GsonHolder;
import app.music.net.callback.ResultCallback;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallback implements Callback<ResponseBody> {

    /**
     * May be null; every branch below then does nothing.
     */
    public final ResultCallback listener;
    /**
     * String.class passes content through as text, any other class has Gson parse it, and null
     * makes every successful answer report onSuccess(null).
     */
    public final Class responseType;

    public ApiCallback(ResultCallback listener, Class responseType) {
        this.listener = listener;
        this.responseType =responseType;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            listener.onError("", "", null);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (listener != null) {
            try {
                if(response.code() == 200) {
                    String data = response.body().string();
                    JSONObject jsonObject = new JSONObject(data);
                    int code = jsonObject.getInt("code");
                    // The envelope's own code 100 marks success. For example, code 100 with
                    // content holding {"id":1} yields that object parsed into responseType.
                    if (code == 100) {
                        if(jsonObject.has("content") && responseType != null) {
                            String content = "";
                            // Compared by identity, so only exactly String.class skips Gson.
                            if(responseType == String.class) {
                                content = jsonObject.optString("content");
                                listener.onSuccess(content);
                            }else {
                                content = jsonObject.optString("content");
                                listener.onSuccess(GsonHolder.getInstance().getGson().fromJson(content,responseType));
                            }
                        }else {
                            listener.onSuccess(null);
                        }
                    } else if(jsonObject.has("content")) {
                        // Other codes are turned into text, so 401 gives onError("401", message,
                        // content); a missing message throws into the catch below.
                        listener.onError(code + "", jsonObject.getString("message"), jsonObject.getString("content"));
                    } else {
                        listener.onError(code + "", jsonObject.getString("message"),null);
                    }
                } else {
                    // A non-200 status, such as 500, reports the HTTP reason phrase without
                    // reading the body.
                    listener.onError("", response.message(), null);
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                listener.onError("", "", null);
            }
        }
    }

}
