package app.music.api;

import app.music.net.client.BaseApiClient;

import okhttp3.OkHttpClient;

public class MusicApiClientAlt extends BaseApiClient<MusicApi> {
    public static MusicApiClientAlt INSTANCE = new MusicApiClientAlt();
    @Override
    public void configureClient(OkHttpClient.Builder builder) {
    }

    @Override
    public String getBaseUrl() {
        return "http://203.0.113.10:2006/api/music/";
    }

}
