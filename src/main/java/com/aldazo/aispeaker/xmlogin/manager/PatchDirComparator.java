/*
 * Orders patch directories by the number after the first underscore in their names, parsed as a
 * float. For example, "x_2.5" sorts before "x_10", because 2.5 < 10, although plain string order
 * would reverse them.
 */
package com.aldazo.aispeaker.xmlogin.manager;

import java.io.File;
import java.util.Comparator;

final class PatchDirComparator implements Comparator {
  public int compareByVersion(File leftFile, File rightFile) {
    float lVersion;
    float rVersion;
    try {
      String leftVersion = leftFile.getName().split("_")[1];
      String rightVersion = rightFile.getName().split("_")[1];
      lVersion = Float.parseFloat(leftVersion);
      rVersion = Float.parseFloat(rightVersion);
    } catch (Exception ex) {
      ex.printStackTrace();
      // A name without an underscore or with an unparsable version compares equal to the other
      // file.
      return 0;
    }
    if (lVersion > rVersion) {
      return 1;
    } else if (lVersion < rVersion) {
      return -1;
    }
    return 0;
  }

  @Override
  public int compare(Object left, Object right) {
    return this.compareByVersion((File) left, (File) right);
  }
}
