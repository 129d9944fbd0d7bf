/*
 * Plugs ReLinker into MMKV's native library loading, so each library MMKV requests by name is
 * loaded through ReLinker with the stored Context.
 */
package com.ximalaya.ting.android.xmlymmkv;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;
import com.tencent.mmkv.MMKV;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RelinkerLibLoader implements MMKV.LibLoader {
    final MmkvConfig owner;
    final Context context;
    RelinkerLibLoader(MmkvConfig owner,Context context){
        this.owner=owner;
        this.context=context;
    }

    @Override
    public void loadLibrary(String s) {
        AppMethodBeat.i(68193);
        ReLinker.loadLibrary(context, s);
        AppMethodBeat.o(68193);
    }
}
