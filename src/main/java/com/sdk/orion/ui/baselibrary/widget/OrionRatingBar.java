/*
 * Shows five star glyphs in a row and turns a tap on the nth star into a score of n. A star's
 * click handler paints the stars through setStar and then reports the score to the listener.
 * setStar called directly only stores and paints, so setting a rating in code never fires the
 * listener.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 五角星评分条: 五颗星, 点第 n 颗得 n 分
 */
public class OrionRatingBar extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFF5A623");
    private static final int COLOR_OFF = Color.parseColor("#FFD8D8D8");

    public interface OnRatingChangeListener {
        void onRatingChange(float rating);
    }

    private OnRatingChangeListener mListener;
    private float mStar;

    public OrionRatingBar(Context context) {
        this(context, null);
    }

    public OrionRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int score = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setGravity(Gravity.CENTER);
            star.setTextSize(18);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener the bar is read-only: taps change neither the stars nor
                    // the value.
                    if (mListener == null) {
                        return;
                    }
                    setStar(score);
                    mListener.onRatingChange(score);
                }
            });
            addView(star);
        }
        // Starts with every star grey.
        setStar(0);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mListener = listener;
    }

    public float getStar() {
        return mStar;
    }

    /**
     * 半颗以上的星算亮
     */
    public void setStar(float star) {
        mStar = star;
        // Star i, counted from 0, lights when i + 0.5 <= star; for 2.5, stars 0 to 2 light since 2
        // + 0.5 <= 2.5, while for 2.4 only two do.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i + 0.5f <= star ? COLOR_ON : COLOR_OFF);
        }
    }
}
