/*
 * Fetches the device token from EncryptUtil and keeps the latest value in a public static field.
 */
package com.ximalaya.ting.android.encryptservice;

import android.content.Context;

import android.support.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

public class DeviceTokenUtil {

    public static String mDeviceToken;

    public static String getDeviceToken(@Nullable Context context) {
        AppMethodBeat.i(5189);
        // A null context returns "" and leaves mDeviceToken untouched.
        if(context == null){
            AppMethodBeat.o(5189);
            return "";
        }
        // EncryptUtil uses the app context stored by its own init, so EncryptUtil.init must have
        // run first; the result may be null.
        mDeviceToken = EncryptUtil.getInstance(context).getDeviceToken(context);
        // the token itself is not written to the log
        Logger.i("DeviceUtile", "###########&&&&&&uuid=====================" + (mDeviceToken == null ? "null" : "***"));
        String str = mDeviceToken;
        AppMethodBeat.o(5189);
        return str;
    }
}
