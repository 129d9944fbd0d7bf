/*
 * Global app id, kept in one static int that stays zero until something assigns it.
 */
package com.ximalaya.ting.android.apmbase;

public class AppConfig {
    public static int sAppId;
}
