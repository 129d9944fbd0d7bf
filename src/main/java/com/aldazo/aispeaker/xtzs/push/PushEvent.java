package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when a push message arrived.
 */
public class PushEvent {
}
