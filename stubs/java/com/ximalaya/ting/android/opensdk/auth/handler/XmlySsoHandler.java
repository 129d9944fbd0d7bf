// Stand-in for the content platform SDK's sign-in (outside code). The platform's sign-in page cannot be had, so an
// authorization signs in the platform's own account (see ContentPlatform.signIn) and answers at once.
package com.ximalaya.ting.android.opensdk.auth.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ximalaya.ting.android.opensdk.auth.call.IXmlyAuthListener;
import com.ximalaya.ting.android.opensdk.auth.model.XmlyAuthInfo;
import com.ximalaya.ting.android.opensdk.datatrasfer.ContentPlatform;

public class XmlySsoHandler {
    public XmlySsoHandler(Activity activity, XmlyAuthInfo authInfo) {
    }

    public void authorize(IXmlyAuthListener listener) {
        Bundle bundle = ContentPlatform.getInstance().signIn();
        listener.onComplete(bundle);
    }

    public void registerAndAuthorize(IXmlyAuthListener listener) {
        authorize(listener);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
