/*
 * Button handler for the child-mode dialog that leaves the album page for the child mode screen.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.content.DialogInterface;

import com.aldazo.aispeaker.xtzs.ui.modechild.ModeChildFragment;

/**
 * "Exit" of the child-mode dialog: opens the child mode settings.
 */
class VoiceListExitChildModeListener implements DialogInterface.OnClickListener {
    final VoiceListFragment fragment;

    VoiceListExitChildModeListener(VoiceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent comes from ModeChildFragment with a fixed label string and is started from
        // the fragment given at construction.
        fragment.startActivity(ModeChildFragment.createIntent("专辑页"));
    }
}
