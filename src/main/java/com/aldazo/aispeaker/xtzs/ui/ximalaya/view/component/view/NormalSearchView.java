/*
 * Reuses HomeSearchView's layout and click handling but hides the speaker, message and play
 * history icons, leaving the search bar. Those fields are set by the superclass constructor before
 * these lines run.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 频道页的搜索栏：只有搜索框，点击打开搜索页
 */
public class NormalSearchView extends HomeSearchView {

    public NormalSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgSpeaker.setVisibility(View.GONE);
        imgMessage.setVisibility(View.GONE);
        imgPlayHistory.setVisibility(View.GONE);
    }
}
