package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.support.annotation.NonNull;

/**
 * The wrappers here implement it raw, so T goes unchecked at runtime.
 */
public interface ResultCallback<T> {
    /**
     * 回调成功
     *
     * @param t 回调成功带回来的数据
     */
    void onSuccess(@NonNull T t);

    /**
     * 回调失败
     *
     * @param s 回调失败的信息
     */
    void onFail(String s);
}
