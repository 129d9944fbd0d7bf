/*
 * Button handler for the speaker-offline dialog that only closes it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.DialogInterface;

/**
 * Confirm of the "speaker offline" dialog: closes it.
 */
class VoiceListOfflineConfirmListener implements DialogInterface.OnClickListener {
    final VoiceListFragment fragment;

    VoiceListOfflineConfirmListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No retry or navigation follows, so the current page stays unchanged.
        dialog.dismiss();
    }
}
