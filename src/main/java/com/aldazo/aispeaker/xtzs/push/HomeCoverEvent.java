package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when the home page must cover its content.
 */
public class HomeCoverEvent {
}
