/*
 * Integer constants naming when a log upload happens, grouped by the source-only UploadType
 * annotation.
 */
package com.sdk.orion.lib.log.upload.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Desc: 根据应用所在进程情况，日志上传行为类型
 *
 */

public interface Upload {

  @Retention(RetentionPolicy.SOURCE)
  @interface UploadType {

  }

  // app启动时上传
  int ON_START = 0;
  // 在app后台时上传
  int ON_BACKGROUD = 1;
  // app活动时上传
  int ON_FRONT = 2;
}
