package com.midezo.music.qipao.net;

import com.midezo.music.qipao.net.utils.BaseObserver;

import app.music.api.ApiResponse;

/**
 * 请使用该Observer订阅liveData,示例：
 * <pre>
 * test.getLiveData().observe(this, new ApiObserver<OrderInfo>() {
 *             @Override
 *             public void onResponse(ApiResponse<OrderInfo> response) {
 *                 Toast.makeText(TestActivity.this, response.toString(), Toast.LENGTH_SHORT).show();
 *             }
 *         });
 * </pre>
 * @param <R> 响应中的数据类型
 */
public abstract class ApiObserver<R> extends BaseObserver<ApiResponse<R>>{
    /**
     * The whole ApiResponse, not only its payload, is passed on, so subclasses can read the
     * response fields as well as the data.
     */
    @Override
    public void onData(ApiResponse<R> response) {
        onResponse(response);
    }
    /**
     * Called only when the Resource has non-null data. An empty result goes to onEmpty instead.
     */
    public abstract void onResponse(ApiResponse<R> response);
}
