package com.ximalaya.ting.android.loginservice;

/**
 * Reports a refused risk check of a password login to the login's callback.
 */
class AccountLoginErrorRunnable implements Runnable {
    final RiskTokenCallback outer;
    final int errorCode;
    final String errorMessage;

    AccountLoginErrorRunnable(RiskTokenCallback riskTokenCallback, int code, String message) {
        this.outer = riskTokenCallback;
        this.errorCode = code;
        this.errorMessage = message;
    }

    @Override
    public void run() {
        if (this.outer.parent.callback != null) {
            this.outer.parent.callback.onError(this.errorCode, this.errorMessage);
        }
    }
}
