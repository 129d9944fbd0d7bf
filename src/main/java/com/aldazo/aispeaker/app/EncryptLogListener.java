/*
 * Library loader hook that passes the requested library name through to XmLibraryLoader and does
 * not use the context.
 */
package com.aldazo.aispeaker.app;

import android.content.Context;

import com.aldazo.aispeaker.xmlogin.manager.XmLibraryLoader;
import com.ximalaya.ting.android.encryptservice.EncryptLibLoader;

final class EncryptLogListener implements EncryptLibLoader {
    @Override
    public void load(Context context, String libName) {
        XmLibraryLoader.loadLibrary(libName);
    }
}
