// Stand-in for the content platform SDK's sign-in (outside code): what the app tells the sign-in page about itself.
package com.ximalaya.ting.android.opensdk.auth.model;

import android.content.Context;

public class XmlyAuthInfo {

    public XmlyAuthInfo(Context context, String appKey, String packId, String redirectUrl, String scope) {
    }
}
