/*
 * Stand-in for the risk-check SDK (an anti-fraud service, not served): the answer of a check.
 */
package com.ximalaya.ting.android.tool.risk;

public interface RiskVerifyListener {
    /**
     * @param token the one-time token that proves the check, sent along with the request
     */
    void onSuccess(String token);

    /**
     * @param type 2 when the user gave up the check; any other type lets the request go on without a token
     */
    void onFail(int type, String message);
}
