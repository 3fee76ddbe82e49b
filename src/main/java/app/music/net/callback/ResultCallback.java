package app.music.net.callback;

public interface ResultCallback {
    /**
     * 成功后的回调
     *
     * @param t 请求结果
     */
    void onSuccess(Object t);
    /**
     * 失败后的回调
     *
     * @param errorCode 错误码
     * @param message   错误消息
     * @param data      错误信息
     */
    void onError(String errorCode, String message, String data);
}
