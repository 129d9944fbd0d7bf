/*
 * Two-method result callback: onSuccess carries typed data, onError the exception.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

/**
 * 一步或一组步骤的结果
 */
public interface TaskCallback<T> {

    void onSuccess(T data);

    void onError(Exception e);
}
