package com.midezo.music.qipao.net.utils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.livedata.core.model.Resource;

/**
 * 请使用该Observer订阅liveData,示例：
 * <pre>
 * test.getLiveData().observe(this, new BaseObserver<OrderInfo>() {
 *             @Override
 *             public void onData(OrderInfo orderInfo) {
 *                 Toast.makeText(TestActivity.this, orderInfo.toString(), Toast.LENGTH_SHORT).show();
 *             }
 *         });
 * </pre>
 *
 * @param <R> 数据类型
 */
public abstract class BaseObserver<R> implements Observer {
    /**
     * This is a raw Observer, so each value is cast to Resource. Any other value type throws
     * ClassCastException here.
     */
    @Override
    public void onChanged(@Nullable Object o) {
        Resource response = (Resource) o;
        if (response != null) {
            // data wins over emptyData. If the Resource is null, or both fields are null, no
            // callback runs.
            if (response.data != null) {
                // This cast is unchecked, so a wrong R only fails where the subclass uses the
                // value.
                onData((R) response.data);
            } else if (response.emptyData != null) {
                onEmpty();
            }
        }
    }

    /**
     * 请求成功并且有数据。
     */
    public abstract void onData(R data);

    /**
     * 请求成功但数据为空。
     */
    public void onEmpty() {
        //ignore
    }
}
