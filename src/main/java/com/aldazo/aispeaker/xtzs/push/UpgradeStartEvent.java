package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when a speaker upgrade started.
 */
public class UpgradeStartEvent {
}
