/*
 * Carries one risk-verification failure from SendSmsRiskCallback. When run, it reports that
 * failure's code and message to the request callback, which it reaches through that callback's
 * parent SendSmsRiskVerifier.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ErrorDispatchRunnable implements Runnable {
    final SendSmsRiskCallback outer;
    final int errorCode;
    final String errorMessage;

    ErrorDispatchRunnable(SendSmsRiskCallback sendSmsRiskCallback, int errorCode, String errorMessage) {
        this.outer = sendSmsRiskCallback;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public void run() {
        AppMethodBeat.i(3260);
        // When that callback is null, the failure is dropped without any report.
        if (this.outer.parent.callback != null) {
            this.outer.parent.callback.onError(this.errorCode, this.errorMessage);
        }
        AppMethodBeat.o(3260);
    }
}
