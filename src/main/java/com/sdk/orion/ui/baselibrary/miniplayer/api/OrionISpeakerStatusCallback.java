/*
 * Delivers a fetched speaker status, or an error code and message on failure.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import com.sdk.orion.bean.SpeakerStatus;

public interface OrionISpeakerStatusCallback {

    void onSucceed(SpeakerStatus speakerStatus);

    void onFailed(int code, String errorMessage);

}
