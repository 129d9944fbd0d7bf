package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when the account was logged out, so the login screen sets the SDKs up again.
 */
public class LogoutEvent {
}
