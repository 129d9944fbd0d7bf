/*
 * Holds the SDK storage paths under the app's internal files directory; all three stay null until
 * init runs, so init must come before any read.
 */
package com.sdk.orion.ui.baselibrary.config;

import android.content.Context;
import android.util.Log;

public class OrionConstant {
    //SDK文件根目录
    public static String BASE_PATH = null;
    //编解码文件保存路径
    public static String decodePath = BASE_PATH;
    public static String savePath = null;
    public static void init(Context appContext){
        BASE_PATH = appContext.getFilesDir()+"/orionSdk/";
        savePath = BASE_PATH+"temp/";
        decodePath = BASE_PATH;
        Log.i("OrionConstant",String.format("BasePath=%s,savePath=%s",BASE_PATH,savePath));
    }
}
