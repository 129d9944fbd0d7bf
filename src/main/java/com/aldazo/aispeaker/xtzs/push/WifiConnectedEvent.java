package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when a speaker finished connecting to Wi-Fi.
 */
public class WifiConnectedEvent {
}
