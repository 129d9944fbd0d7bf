package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when the smoke-alarm entry was opened.
 */
public class SmokeAlarmEvent {
}
