/*
 * Library loader hook that ignores both the context and the requested name and always loads the
 * library named "detect" through XmLibraryLoader.
 */
package com.aldazo.aispeaker.app;

import android.content.Context;

import com.aldazo.aispeaker.xmlogin.manager.XmLibraryLoader;
import com.ximalaya.ting.android.detect.LibraryLoader;

final class DetectLogListener implements LibraryLoader {
    @Override
    public void load(Context context, String libName) {
        XmLibraryLoader.loadLibrary("detect");
    }
}
