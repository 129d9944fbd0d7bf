/*
 * Loads a native library, preferring the copy in the newest valid hot patch for the current app
 * version and otherwise loading from the app's bundled libs through ReLinker. Patch folders under
 * the app's "dex" dir, in "dispatch_bundle", are filtered by PatchDirFilter and sorted ascending
 * by PatchDirComparator. They are then scanned from the highest version down, and the first whose
 * patch.info passes isPatchValid is used. Any throwable on the patch path is swallowed, and the
 * finally block then loads from libs instead.
 */
package com.aldazo.aispeaker.xmlogin.manager;

import android.text.TextUtils;

import app.lifecycle.BaseAppLike;

import com.getkeepsafe.relinker.ReLinker;
import com.aldazo.aispeaker.xmlogin.util.DeviceInfoUtil;
import com.ximalaya.ting.android.xmutil.Logger;

import java.io.File;
import java.util.Arrays;

public class XmLibraryLoader {
  public static void loadLibrary(String libName) {
    if (TextUtils.isEmpty(libName)) {
      return;
    }
    // isLoadLib tells the finally block whether a load already happened; soName is expanded only
    // on the patch path.
    boolean isLoadLib = false;
    String soName = libName;
    try {
      XmPatchInfo xmPatchInfo = null;
      String bundleVersion;
      File hostPatchDir;
      File validPatchDir = null;
      // A missing patch root throws, which jumps straight to the libs fallback in finally.
      hostPatchDir = new File(BaseAppLike.getMyApplicationContext().getDir("dex", 0), "dispatch_bundle");
      if (!hostPatchDir.exists()) {
        Logger.e("XmLoadLibrary", "hostPatchDir not exit");
        throw new Exception("hostPatchDir not exit");
      }
      bundleVersion = DeviceInfoUtil.getAppVersion(BaseAppLike.getMyApplicationContext());
      File[] bundleList = hostPatchDir.listFiles(new PatchDirFilter(bundleVersion));
      if (bundleList != null && bundleList.length > 0) {
        if (bundleList.length > 1) {
          Arrays.sort(bundleList, new PatchDirComparator());
        }
        // Scans backwards so the highest version is tried first; with versions 1.0, 2.0 and 3.0,
        // 3.0 is checked first. xmPatchInfo is reset to null on each rejection, so after the loop
        // it is non-null only for validPatchDir.
        for (int i = bundleList.length - 1; i >= 0; --i) {
          File p = bundleList[i];
          xmPatchInfo = XmPatchInfo.readPatchInfo(new File(p.getAbsolutePath() + File.separator + "patch.info"), new File(p.getAbsolutePath() + File.separator + "lock"));
          if(isPatchValid(xmPatchInfo, p)) {
            validPatchDir = p;
            break;
          }
          xmPatchInfo = null;
        }
      }

      // With no valid patch, or a patch without a so part, it loads from libs and sets isLoadLib
      // before returning, so finally does not load a second time. If ReLinker throws here,
      // isLoadLib stays false and finally tries ReLinker again.
      if (xmPatchInfo == null || !xmPatchInfo.hasSoPatch) {
        // 从libs加载so
        ReLinker.loadLibrary(BaseAppLike.getMyApplicationContext(), libName);
        isLoadLib = true;
        return;
      }


      // 从增量包中加载so
      File soDir = new File(validPatchDir, "lib");
      if (!soDir.exists() || soDir.listFiles().length == 0) {
        Logger.e("XmLoadLibrary", "soDir not exit || soDir.listFiles().length == 0");
        throw new Exception("soDir not exit || soDir.listFiles().length == 0");
      }

      // Normalizes the name to a file name: "foo" and "libfoo" both become "libfoo.so", and
      // "libfoo.so" is kept as is.
      if (!libName.startsWith("lib")) {
        soName = "lib" + libName;
      }

      if(!soName.endsWith(".so")) {
        soName += ".so";
      }

      File soFile = new File(soDir, soName);
      if(!soFile.exists()) {
        Logger.e("XmLoadLibrary", "so " + soName + " not exit");
        throw new Exception(soName + " so not exit");
      }

      // System.load needs an absolute file path, unlike loadLibrary's short name.
      System.load(soFile.getAbsolutePath());
      isLoadLib = true;
      Logger.i("XmLoadLibrary", "load library from patch: " + soName + " success ");
    } catch (Throwable e) {
      // 加载失败时，在finally中改从libs加载
    } finally {
      // Reached after any caught throwable or a failed patch step, and only then loads from the
      // APK's libs.
      if(!isLoadLib) {
        Logger.i("XmLoadLibrary", "load library from libs: " + soName + " success ");
        ReLinker.loadLibrary(BaseAppLike.getMyApplicationContext(), libName);
      }
    }

  }

  /**
   * A patch is valid only if patchSuccess is true and bundleVersion is non-empty. In addition,
   * each declared part (dex, resource, so) needs a nonzero declared size that matches the disk:
   * dex/dex.apk length, newResource.apk length, and the recursive size of lib. For example,
   * soFileSize 2048 with two 1024-byte files passes, while one 1024-byte file fails. Later checks
   * still run after a failure, but the result stays false.
   */
  private static boolean isPatchValid(XmPatchInfo xmPatchInfo, File patchDir) {
    boolean isPatchValid = true;
    try {
      // 没有patch信息
      if(xmPatchInfo == null || xmPatchInfo.patchSuccess == false) {
        isPatchValid = false;

      } else if(TextUtils.isEmpty(xmPatchInfo.bundleVersion)) {
        isPatchValid = false;

      } else {
        if(xmPatchInfo.hasDexPatch) {
          // 如果包含dex patch， 进一步判断dex patch是否存在
          if(xmPatchInfo.dexFileSize == 0) {
            isPatchValid = false;

          } else {
            File dexFile = new File(patchDir, "dex");
            if(!dexFile.exists()) {
              isPatchValid = false;
            } else {
              File BUILD_DIR = new File(dexFile, "dex.apk");
              long len = BUILD_DIR.length();
              // File.length() returns 0 for a missing file, so the len == 0 test also rejects an
              // absent dex.apk.
              if (len == 0 || len != xmPatchInfo.dexFileSize) {
                Logger.i("XmLoadLibrary", "dexSize != xmPatchInfo.dexFileSize");
                isPatchValid = false;
              }
            }

          }
        }
        if(xmPatchInfo.hasResourcePatch) {
          // 如果包含资源 patch，进一步判断res patch是否存在
          if(xmPatchInfo.resourceFileSize == 0) {
            isPatchValid = false;

          } else {
            File resourceFile = new File(patchDir, "newResource.apk");
            // A missing newResource.apk has length 0, which cannot match the nonzero declared
            // size, so it is rejected.
            if(resourceFile.length() != xmPatchInfo.resourceFileSize) {
              Logger.i("XmLoadLibrary", "resourceFile.length() != xmPatchInfo.resourceFileSize");
              isPatchValid = false;
            }
          }
        }
        if(xmPatchInfo.hasSoPatch) {
          // 如果包含so patch，进一步判断so patch是否存在
          if(xmPatchInfo.soFileSize == 0) {
            isPatchValid = false;

          } else {
            File soFileDir = new File(patchDir, "lib");
            if(!soFileDir.exists()) {
              isPatchValid = false;

            } else {
              long soFileDirSize = AppEnvironment.getDirSize(soFileDir);
              if(soFileDirSize == 0 || soFileDirSize != xmPatchInfo.soFileSize) {
                Logger.i("XmLoadLibrary", "soFileDirSize != xmPatchInfo.soFileSize");
                isPatchValid = false;
              }
            }

          }
        }
      }

    }catch (Throwable e) {
      // Any throwable during the checks counts as an invalid patch.
      isPatchValid = false;
    }

    return isPatchValid;
  }
}
