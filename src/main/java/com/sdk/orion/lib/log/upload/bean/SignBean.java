package com.sdk.orion.lib.log.upload.bean;

import android.support.annotation.Keep;

/**
 * Desc: 日志签名返回bean
 *
 */
@Keep
public class SignBean {

  // 上传接口所需要的sign
  public String sign = "";
}
