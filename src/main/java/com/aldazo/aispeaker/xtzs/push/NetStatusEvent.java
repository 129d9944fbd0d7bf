package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when the network connectivity changes.
 */
public class NetStatusEvent {

    public final int status;

    public NetStatusEvent(int status) {
        this.status = status;
    }
}
