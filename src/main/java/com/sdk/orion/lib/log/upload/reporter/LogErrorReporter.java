/*
 * Builds a three-entry map of the sign, upload result and upload message, then passes it to
 * SupportWrapper under one fixed event name; CANCEL and FAILED are the result strings this class
 * offers for uploadResult.
 */
package com.sdk.orion.lib.log.upload.reporter;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LogErrorReporter {

  public static final String CANCEL = "cancel";

  public static final String FAILED = "failed";

  /**
   * Each call sends one event; null arguments are put into the map as they are.
   */
  public static void report(String sign, String uploadResult, String uploadMsg) {
    AppMethodBeat.i(68479);
    Map<String, String> properties = new HashMap<>();
    properties.put("sign", sign);
    properties.put("upload_result", uploadResult);
    properties.put("upload_msg", uploadMsg);
    SupportWrapper.report("xy_m_log_errorReport", properties);
    AppMethodBeat.o(68479);
  }
}
