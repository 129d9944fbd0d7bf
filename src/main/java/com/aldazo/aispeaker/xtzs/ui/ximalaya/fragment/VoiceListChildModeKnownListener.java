/*
 * Button handler for the child-mode dialog that only closes it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.DialogInterface;

/**
 * "Got it" of the child-mode dialog: closes it.
 */
class VoiceListChildModeKnownListener implements DialogInterface.OnClickListener {
    final VoiceListFragment fragment;

    VoiceListChildModeKnownListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Nothing else runs, so the album page stays as it was before the dialog.
        dialog.dismiss();
    }
}
