/*
 * Holds the contents of a patch directory's patch.info properties file: bundle and patch versions,
 * fingerprint, the success flag, which parts (dex, resource, so) the patch carries, and their
 * expected byte sizes. readPatchInfo holds a Tinker ShareFileLockHelper lock on the lock file
 * while parsePatchInfo reads the properties, then releases it. parsePatchInfo tries the read up to
 * twice and yields null unless a non-empty patch_version was found. XmLibraryLoader then checks
 * the returned sizes against the files on disk.
 */
package com.aldazo.aispeaker.xmlogin.manager;

import android.text.TextUtils;

import com.tencent.tinker.loader.shareutil.ShareFileLockHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

// 热更新参数，包含war包本身 及 增量包 版本
public class XmPatchInfo {
  public String bundleVersion;
  public String patchVersion;
  public String fingerPrint;
  /**
   * True only when patch_success is "true", ignoring case; a missing key counts as false.
   */
  public boolean patchSuccess;
  public boolean hasDexPatch;
  public boolean hasResourcePatch;
  public boolean hasSoPatch;
  /**
   * The sizes stay 0 when the matching has_* flag is false or the size text is missing or not a
   * number; isPatchValid rejects 0 for a declared part.
   */
  public long dexFileSize;
  public long resourceFileSize;
  public long soFileSize;

  public XmPatchInfo(String bundleVersion, String patchVersion, String fingerPrint, boolean patchSuccess, boolean hasDexPatch, boolean hasResourcePatch, boolean hasSoPatch, long dexFileSize, long resourceFileSize, long soFileSize) {
    this.bundleVersion = bundleVersion;
    this.patchVersion = patchVersion;
    this.fingerPrint = fingerPrint;
    this.patchSuccess = patchSuccess;
    this.hasDexPatch = hasDexPatch;
    this.hasResourcePatch = hasResourcePatch;
    this.hasSoPatch = hasSoPatch;
    this.dexFileSize = dexFileSize;
    this.resourceFileSize = resourceFileSize;
    this.soFileSize = soFileSize;
  }

  /**
   * Returns null when either argument is null or patch.info is missing. It creates the lock file's
   * parent directory before locking and holds the lock only for the parse. A null result from
   * parsePatchInfo is passed through unchanged.
   */
  public static XmPatchInfo readPatchInfo(File patchInfoFile, File lockFile) throws Exception {
    if (null != patchInfoFile && null != lockFile && patchInfoFile.exists()) {
      File directory = lockFile.getParentFile();
      if (!directory.exists()) {
        directory.mkdirs();
      }

      ShareFileLockHelper lock = null;

      XmPatchInfo patchInfo;
      try {
        lock = ShareFileLockHelper.getFileLock(lockFile);
        patchInfo = parsePatchInfo(patchInfoFile);
      } catch (Exception e) {
        // Lock or parse failures are wrapped and rethrown. In XmLibraryLoader this ends the
        // directory scan, and the catch there falls back to loading from libs.
        throw new Exception("readAndCheckPropertyWithLock fail", e);
      } finally {
        if (lock != null) {
          try {
            lock.close();
          } catch (IOException e) {
            // An error while releasing the lock is only printed, so the parsed result is still
            // returned.
            e.printStackTrace();
          }
        }
      }
      return patchInfo;
    } else {
      return null;
    }
  }

  @Override
  public String toString() {
    return "XMPatchInfo{" +
      "bundleVersion='" + bundleVersion + '\'' +
      ", patchVersion='" + patchVersion + '\'' +
      ", fingerPrint='" + fingerPrint + '\'' +
      ", patchSuccess=" + patchSuccess +
      ", hasDexPatch=" + hasDexPatch +
      ", hasResourcePatch=" + hasResourcePatch +
      ", hasSoPatch=" + hasSoPatch +
      ", dexFileSize=" + dexFileSize +
      ", resourceFileSize=" + resourceFileSize +
      ", soFileSize=" + soFileSize +
      '}';
  }

  /**
   * Makes at most two attempts: an IOException skips to the next one, and so does a read whose
   * patch_version is empty. Missing keys default to empty text or "false". The values from the
   * last attempt are the ones returned.
   */
  private static XmPatchInfo parsePatchInfo(File file) {
    boolean res = false;
    String bundleVersion = null;
    String patchVersion = null;
    String fingerprint = null;
    boolean hasDexPatch = false;
    boolean hasResourcePatch = false;
    boolean hasSoPatch = false;
    boolean patchSuccess = false;

    long dexFileSize = 0;
    long resourceFileSize = 0;
    long soFileSize = 0;
    for (int failCount = 0; failCount < 2 && !res; ++failCount) {
      Properties properties = new Properties();
      FileInputStream fis = null;

      try {
        fis = new FileInputStream(file);
        properties.load(fis);

        bundleVersion = properties.getProperty("bundle_version", "");
        patchVersion = properties.getProperty("patch_version", "");
        fingerprint = properties.getProperty("fingerprint", "");
        patchSuccess = "true".equalsIgnoreCase(properties.getProperty("patch_success", "false"));
        hasDexPatch = "true".equalsIgnoreCase(properties.getProperty("has_dex_patch", "false"));
        // The size is read only when the matching flag is true; a value Long.parseLong rejects
        // leaves it at 0.
        if (hasDexPatch) {
          String dexFileSizeString = properties.getProperty("dex_file_size", "");
          if (!TextUtils.isEmpty(dexFileSizeString)) {
            try {
              dexFileSize = Long.parseLong(dexFileSizeString);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        hasResourcePatch = "true".equalsIgnoreCase(properties.getProperty("has_resource_patch", "false"));
        if (hasResourcePatch) {
          String resourcePatchString = properties.getProperty("resource_file_size", "");
          if (!TextUtils.isEmpty(resourcePatchString)) {
            try {
              resourceFileSize = Long.parseLong(resourcePatchString);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

        hasSoPatch = "true".equalsIgnoreCase(properties.getProperty("has_so_patch", "false"));
        if (hasSoPatch) {
          String soPatchString = properties.getProperty("so_file_size", "");
          if (!TextUtils.isEmpty(soPatchString)) {
            try {
              soFileSize = Long.parseLong(soPatchString);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }

      } catch (IOException e) {
        e.printStackTrace();
        // continue still runs the finally below, so the stream is closed before the retry.
        continue;
      } finally {
        if (fis != null) {
          try {
            fis.close();
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }

      // Only a non-empty patch_version ends the loop with success; otherwise the file is read
      // again, up to the two-attempt limit.
      if (!TextUtils.isEmpty(patchVersion)) {
        res = true;
      }
    }
    if (res) {
      return new XmPatchInfo(bundleVersion, patchVersion, fingerprint, patchSuccess, hasDexPatch, hasResourcePatch, hasSoPatch, dexFileSize, resourceFileSize, soFileSize);
    }
    // Both attempts failed or lacked patch_version, so callers treat the directory as having no
    // patch.
    return null;
  }

}
