/*
 * Keeps the singer page's next button enabled exactly while the adapter reports any singer picked;
 * per-position selection events do nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import com.aldazo.aispeaker.xtzs.ui.newguide.adapter.GuideFlagAdapter;

/**
 * Next is enabled while a singer is picked.
 */
class SingerSelectListener implements GuideFlagAdapter.GuideFlagListener {
    final GuideMusicSingerPage page;

    SingerSelectListener(GuideMusicSingerPage page) {
        this.page = page;
    }

    @Override
    public void onHasSelectionChanged(boolean hasSelection) {
        page.nextButton.setEnabled(hasSelection);
    }

    @Override
    public void onSelected(int position) {
    }
}
