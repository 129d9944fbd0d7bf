/*
 * Callback for a platform request, reporting either a result or an error.
 */
package com.sdk.orion.ui.baselibrary.plantform.listener;

/**
 * 第三方平台请求的结果
 */
public interface ResponseCallBackListener {

    void onSuccess(Object result);

    void onError(String code, String msg);
}
