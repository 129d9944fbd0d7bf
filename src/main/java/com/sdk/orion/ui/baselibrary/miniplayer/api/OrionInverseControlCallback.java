/*
 * Reports the outcome of a speaker control action: success with code and key, failure, or
 * unsupported.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

public interface OrionInverseControlCallback {

    void onSuccess(int code, String actionKey);

    void onFailed(int code, String errorMessage);

    void onNotSupport();
}
