/*
 * Retrofit service declaring six POST endpoints, each relative to the client's base URL. Each one
 * takes a prebuilt RequestBody and returns the raw ResponseBody, which ApiCallback can decode into
 * its JSON envelope.
 */
package app.music.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MusicApi {
    @POST("user/addWatchHis")
    Call<ResponseBody> addWatchHistory(@Body RequestBody body);

    @POST("play/addOperation")
    Call<ResponseBody> addOperation(@Body RequestBody body);

    // Get video list
    @POST("play/getVideo")
    Call<ResponseBody> getVideo(@Body RequestBody body);

    @POST("play/getOperationList")
    Call<ResponseBody> getOperationList(@Body RequestBody body);

    @POST("play/getPhoto")
    Call<ResponseBody> getPhoto(@Body RequestBody body);

    @POST("wx/login")
    Call<ResponseBody> wxLogin(@Body RequestBody body);
}
