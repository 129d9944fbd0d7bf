package com.aldazo.aispeaker.xtzs.ui.videocall.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the video of a call: the first user fills the screen and every other user floats in a small window at
 * the top right, one below the other. A new user is put full screen over the user's own preview.
 */
public class TRTCVideoLayoutManager extends FrameLayout {
    private static final int FLOAT_WIDTH_DP = 90;
    private static final int FLOAT_HEIGHT_DP = 160;
    private static final int FLOAT_MARGIN_DP = 16;

    /** The users' layouts, the full-screen one first. */
    private final List<TRTCVideoLayout> layouts = new ArrayList<>();
    private String mySelfUserId;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        mySelfUserId = userId;
    }

    public TRTCVideoLayout findVideoLayout(String userId) {
        for (TRTCVideoLayout layout : layouts) {
            if (layout.getUserId().equals(userId)) {
                return layout;
            }
        }
        return null;
    }

    /** The user's layout, made when the user has none yet. */
    public TRTCVideoLayout allocVideoLayout(String userId) {
        TRTCVideoLayout layout = findVideoLayout(userId);
        if (layout != null) {
            return layout;
        }
        layout = new TRTCVideoLayout(getContext());
        layout.setUserId(userId);
        if (!layouts.isEmpty() && layouts.get(0).getUserId().equals(mySelfUserId)) {
            layouts.add(0, layout);
        } else {
            layouts.add(layout);
        }
        arrange();
        return layout;
    }

    /** Puts the user's video full screen. */
    public void showVideoLayout(String userId) {
        TRTCVideoLayout layout = findVideoLayout(userId);
        if (layout != null) {
            layouts.remove(layout);
            layouts.add(0, layout);
            arrange();
        }
    }

    public void recycleVideoLayout(String userId) {
        TRTCVideoLayout layout = findVideoLayout(userId);
        if (layout != null) {
            layouts.remove(layout);
            arrange();
        }
    }

    private void arrange() {
        removeAllViews();
        for (int i = 0; i < layouts.size(); i++) {
            LayoutParams params;
            if (i == 0) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            } else {
                params = new LayoutParams(dp(FLOAT_WIDTH_DP), dp(FLOAT_HEIGHT_DP), Gravity.TOP | Gravity.END);
                params.topMargin = dp(FLOAT_MARGIN_DP) + (i - 1) * dp(FLOAT_HEIGHT_DP + FLOAT_MARGIN_DP);
                params.rightMargin = dp(FLOAT_MARGIN_DP);
            }
            addView(layouts.get(i), params);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
