package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import com.aldazo.aispeaker.xtzs.ui.newguide.adapter.GuideFlagAdapter;

/**
 * Shared by the three programme grids: next is enabled while any of them has a pick.
 */
class FmGroupListener implements GuideFlagAdapter.GuideFlagListener {
    final GuideFmPage page;

    FmGroupListener(GuideFmPage page) {
        this.page = page;
    }

    @Override
    public void onHasSelectionChanged(boolean hasSelection) {
        page.nextButton.setEnabled(!page.adapter1.getSelectedIds().isEmpty()
                || !page.adapter2.getSelectedIds().isEmpty() || !page.adapter3.getSelectedIds().isEmpty());
    }

    @Override
    public void onSelected(int position) {
    }
}
