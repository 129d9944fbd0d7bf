package com.aldazo.aispeaker.app;

import android.content.Context;

import com.aldazo.aispeaker.xmlogin.manager.XmLibraryLoader;
import com.ximalaya.ting.android.encryptservice.b_2;

final class EncryptLogListener implements b_2 {
    @Override
    public void a(Context context, String libName) {
        XmLibraryLoader.loadLibrary(libName);
    }
}
