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
        // music.api.url points the app at another backend (a test or the start command sets it)
        return System.getProperty("music.api.url", "http://203.0.113.10:2006/api/music/");
    }

}
