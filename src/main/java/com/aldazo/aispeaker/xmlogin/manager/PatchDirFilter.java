/*
 * Accepts directory entries whose name up to the first underscore equals prefix and that contain a
 * patch.info file. XmLibraryLoader passes the app version, so only patches built for the running
 * version are listed.
 */
package com.aldazo.aispeaker.xmlogin.manager;

import java.io.File;
import java.io.FilenameFilter;

final class PatchDirFilter implements FilenameFilter {
  final String prefix;

  PatchDirFilter(String prefix) {
    this.prefix = prefix;
  }

  @Override
  public boolean accept(File dir, String name) {
    if (name != null) {
      // A name with no underscore is compared as a whole against prefix.
      String curPrefix = name.split("_")[0];
      if (curPrefix.equals(this.prefix)) {
        String path1 = dir.getAbsolutePath() + File.separator + name + File.separator + "patch.info";
        File tempFile1 = new File(path1);
        if (tempFile1.exists()) {
          return true;
        }
      }
    }
    return false;
  }
}
