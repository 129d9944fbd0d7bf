/*
 * Reports whether the app was built debuggable and sums the file sizes under a directory tree, and
 * also holds lists of 64-bit and 32-bit ABI names. isDebuggable is computed once, when the class
 * initializes, from the application context that BaseAppLike returns.
 */
package com.aldazo.aispeaker.xmlogin.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.lifecycle.BaseAppLike;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppEnvironment {
  /**
   * Set once during class initialization, so it reflects the flags read at that moment.
   */
  public static boolean isDebuggable = isAppDebuggable(BaseAppLike.getMyApplicationContext());

  private static Boolean cachedDebuggable = null;

  static List<String> preferredAbis64 = new ArrayList<String>() { // 64位ABI
    {
      add("arm64-v8a");
      add("x86_64");
    }
  };
  static List<String> legacyAbis = new ArrayList<String>() { // 32位ABI
    {
      add("armeabi");
      add("armeabi-v7a");
      add("x86");
    }
  };

  /**
   * Recursively adds the lengths of the files below dir. A plain file returns its own length, and
   * a directory whose listFiles() returns null adds 0. XmLibraryLoader compares this total with
   * the declared so patch size.
   */
  public static long getDirSize(File dir) {
    if (dir.isFile()) {
      return dir.length();
    }
    File[] subFiles = dir.listFiles();
    long size = 0;
    if (subFiles != null) {
      for (File subFile : subFiles) {
        size += getDirSize(subFile);
      }
    }

    return size;
  }


  /**
   * Any exception, such as one from a null context, yields false rather than propagating.
   */
  public static boolean isAppDebuggable(Context context) {
    boolean debuggable = false;
    try {
      ApplicationInfo appinfo = context.getApplicationInfo();
      debuggable = (0 != (appinfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
    } catch (Exception e) {
      return false;
    }
    return debuggable;
  }
}
