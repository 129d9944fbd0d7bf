package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when the alarm count shown on a speaker card changes.
 */
public class AlarmUpdateEvent {

    public final int index;

    public AlarmUpdateEvent(int index) {
        this.index = index;
    }
}
