package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted after the app-update check finished.
 */
public class UpdateCheckedEvent {
}
