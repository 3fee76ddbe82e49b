package app.music.api;

import app.music.net.client.BaseApiClient;

import okhttp3.OkHttpClient;

public class MusicApiClient extends BaseApiClient<MusicApi> {
    
    public static MusicApi getApi() {
        return INSTANCE.getService();
    }

    public static MusicApiClient INSTANCE = new MusicApiClient();
    @Override
    public void configureClient(OkHttpClient.Builder builder) {
    }

    @Override
    public String getBaseUrl() {
        return "http://203.0.113.10:2006/api/music/";
    }
    
    
}
