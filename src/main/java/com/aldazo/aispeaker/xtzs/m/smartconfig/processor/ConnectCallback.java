package com.aldazo.aispeaker.xtzs.m.smartconfig.processor;

/**
 * Outcome of sending the Wi-Fi settings to a speaker. Failure codes: 1500 timeout, 1580 uploading
 * the user's data failed, 1581 reading the connect status failed.
 */
public interface ConnectCallback {
    void onConnectedSucceed();

    void onConnectedFailed(int errorCode);
}
