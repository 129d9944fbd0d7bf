package com.aldazo.aispeaker.app;

import android.content.Context;

import com.aldazo.aispeaker.xmlogin.manager.XmLibraryLoader;
import com.ximalaya.ting.android.detect.a_2;

final class DetectLogListener implements a_2 {
    @Override
    public void a(Context context, String libName) {
        XmLibraryLoader.loadLibrary("detect");
    }
}
