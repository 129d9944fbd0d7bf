/*
 * Returns one Gson instance with default settings, built when the class loads.
 */
package com.sdk.orion.utils;

import com.google.gson.Gson;

/**
 * 共用的 Gson 实例
 */
public class GsonSingleton {
    private static final Gson GSON = new Gson();

    public static Gson get() {
        return GSON;
    }
}
