package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.view.View;

/**
 * Next on the first page goes on to the music page.
 */
class HomeNextClickListener implements View.OnClickListener {
    final GuideHomePage page;

    HomeNextClickListener(GuideHomePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.pageCallback.switchPage(PageId.PAGE_MUSIC);
    }
}
