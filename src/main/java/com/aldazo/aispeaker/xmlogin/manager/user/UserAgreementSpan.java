/*
 * Clickable user-agreement link used by LoginHelper.buildAgreementText. onClick opens the app's
 * web view with a fixed title and the URL that AgreementConfig returns at click time, so a URL
 * changed after the span was built is still used.
 */
package com.aldazo.aispeaker.xmlogin.manager.user;

import android.content.Context;
import android.view.View;

import app.lifecycle.BaseAppLike;
import com.aldazo.aispeaker.xmlogin.util.config.AgreementConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

final class UserAgreementSpan extends LoginHelper.AgreementSpan {
    UserAgreementSpan(Context context) {
        super(context);
    }

    @Override
    public void onClick(View widget) {
        AppMethodBeat.i(26688);
        BaseAppLike.mAppInstance.startWebViewActivity("小雅用户协议", AgreementConfig.getInstance().getUserAgreementUrl());
        AppMethodBeat.o(26688);
    }
}
