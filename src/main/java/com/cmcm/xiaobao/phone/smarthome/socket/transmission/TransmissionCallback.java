/*
 * Abstract callback with two outcomes that every subclass must implement: onResult gets a code and
 * text, onError a code and the exception.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

/**
 * 通过局域网发给音箱的一条指令的结果: onResult 为音箱的回复, onError 为发送失败
 */
public abstract class TransmissionCallback {

    public abstract void onResult(int errCode, String msg);

    public abstract void onError(int errCode, Exception e);
}
