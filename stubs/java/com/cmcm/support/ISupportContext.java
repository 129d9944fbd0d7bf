// Stand-in for the KSupport analytics SDK (outside code): what the SDK asks of the app.
package com.cmcm.support;

import android.content.Context;

public interface ISupportContext {
    Context getApplicationContext();

    KSupportEnv.Environment getEnv();

    KSupportPublicBean getPublicBean();

    Boolean isDebugMode();

    String getPublicData();
}
