/*
 * Works out the app's distribution channel by finding a marker entry under META-INF in the
 * installed APK and taking its name after the first underscore. getRealChannelId caches that scan
 * result unless it equals the default "100", and getChannelIdString keeps its own copy in
 * sLocalCN, which callers may set beforehand to override the scan.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.Context;
import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * app 信息
 */
public class AppInfo {
    private static final String DEFAULT_CHANNEL = "100";      //默认 渠道号
    private static String mRealChannel; // 当前的渠道
    public static String sLocalCN = null; //自定义渠道

    private static String getChannelFromMetaInf() {
        AppMethodBeat.i(57410);
        String channel;
        String pathChanelStr = "";
        Context context = BaseApp.getAppContext();
        if (context == null) {
            AppMethodBeat.o(57410);
            return DEFAULT_CHANNEL;
        }
        String sourceDir = context.getApplicationInfo().sourceDir;
        ZipFile applicationFile = null;

        try {
            applicationFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> enumeration = applicationFile.entries();

            while (enumeration.hasMoreElements()) {
                String pathchanel = enumeration.nextElement().getName();
                // Only the first matching entry counts; if none matches, or opening the archive
                // fails, pathChanelStr stays empty and the default is returned below.
                if (pathchanel.startsWith("META-INF/cmcar_")) {
                    pathChanelStr = pathchanel;
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (applicationFile != null) {
                    applicationFile.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Everything after the first underscore is kept: "META-INF/cmcar_abc_1" splits into three
        // parts, split[0] has length 14, so substring(15) gives "abc_1". An empty string or a name
        // ending in the bare prefix splits into one part, since trailing empty strings are
        // dropped, and yields the default.
        String split[] = pathChanelStr.split("_");
        if (split == null || split.length < 2) {
            AppMethodBeat.o(57410);
            return DEFAULT_CHANNEL;
        } else {
            channel = pathChanelStr.substring(split[0].length() + 1);
        }
        AppMethodBeat.o(57410);
        return channel;
    }

    /**
     * 获取渠道
     */
    public static String getChannelIdString() {
        AppMethodBeat.i(57404);
        // Null means unset; once filled it is never recomputed, and an empty value falls back to
        // the default below.
        if(sLocalCN == null) sLocalCN = getRealChannelId();
        String channel = sLocalCN;
        if (TextUtils.isEmpty(channel)){
            channel = DEFAULT_CHANNEL;
        }
        AppMethodBeat.o(57404);
        return channel;
    }

    //在线app的渠道
    public static String getRealChannelId() {
        AppMethodBeat.i(57406);
        if (mRealChannel != null) {
            AppMethodBeat.o(57406);
            return mRealChannel;
        }

        String realChannel = getChannelFromMetaInf();
        // A default result is returned but not cached, so each later call scans the archive again.
        if (!DEFAULT_CHANNEL.equals(realChannel)) {
            mRealChannel = realChannel;
        }
        AppMethodBeat.o(57406);
        return realChannel;
    }
}
