package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted after the control speaker was switched and uploaded.
 */
public class ControlSpeakerChangedEvent {
}
