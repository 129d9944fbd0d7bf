package com.aldazo.aispeaker.xmlogin.opensdk.constants;

/**
 * The server environment the app talks to: 1 is online, any other value a test environment.
 */
public class BaseConstants {
    public static int environmentId = 1;
}
