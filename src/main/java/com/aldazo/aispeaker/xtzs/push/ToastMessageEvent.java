package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted to show a toast on the screen in front.
 */
public class ToastMessageEvent {

    public final String message;

    public ToastMessageEvent(String message) {
        this.message = message;
    }
}
