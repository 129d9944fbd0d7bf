package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import com.aldazo.aispeaker.xtzs.ui.newguide.presenter.GuideCallback;
import com.aldazo.aispeaker.xtzs.ui.newguide.presenter.GuideDataManager;

/**
 * A page of the beginner guide; it builds its views when bound.
 */
public interface GuidePage {
    void bind(GuideCallback callback, GuideDataManager presenter);
}
