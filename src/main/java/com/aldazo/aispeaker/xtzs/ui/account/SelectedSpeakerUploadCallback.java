/*
 * Records the outcome of uploading the selected speaker in has_upload_selected_speaker. Success
 * stores true and asks OrionSpeakerStatusManager for the speaker status; failure stores false, so
 * uploadSelectedSpeaker tries the upload again on its next call.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.callback.XYUploadSelectedSpeakerCallback;

final class SelectedSpeakerUploadCallback extends XYUploadSelectedSpeakerCallback {

    @Override
    public void onResponse() {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(107800);
        AccountStore.saveBoolPref("has_upload_selected_speaker", true);
        OrionSpeakerStatusManager.getInstance().getSpeakerStatus(false);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(107800);
    }

    @Override
    public void onFailed(int code, String error) {
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.i(107801);
        AccountStore.saveBoolPref("has_upload_selected_speaker", false);
        com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat.o(107801);
    }

}
