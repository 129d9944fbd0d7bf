package com.aldazo.aispeaker.xtzs.ui.newguide.presenter;

/**
 * The guide's host: shows the page of the given PageId.
 */
public interface GuideCallback {
    void switchPage(int pageId);
}
