/*
 * Keeps the music page's next button enabled exactly while the adapter reports at least one style
 * picked; per-position selection events are ignored.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import com.aldazo.aispeaker.xtzs.ui.newguide.adapter.GuideFlagAdapter;

/**
 * Next is enabled while a music style is picked.
 */
class MusicSelectListener implements GuideFlagAdapter.GuideFlagListener {
    final GuideMusicPage page;

    MusicSelectListener(GuideMusicPage page) {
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
