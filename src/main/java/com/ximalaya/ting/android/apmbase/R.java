package com.ximalaya.ting.android.apmbase;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public final class R {

    private R() {
    }
}
