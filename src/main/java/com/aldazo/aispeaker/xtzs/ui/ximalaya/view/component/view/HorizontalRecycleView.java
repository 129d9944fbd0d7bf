/*
 * RecyclerView that blocks its parent from intercepting touches from press onward and releases
 * that block once the finger drifts sideways past the touch slop or lifts. Every event is still
 * passed to RecyclerView's own dispatch afterwards.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HorizontalRecycleView extends RecyclerView {

    private int lastTouchX;
    private int mTouchSlop;

    public HorizontalRecycleView(Context context) {
        this(context, null);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(107622);
        // The scaled touch slop is the platform's density-adjusted distance a finger must move
        // before it counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        AppMethodBeat.o(107622);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(107623);
        // 按下时禁止父布局拦截，横向移动超过阈值或抬起后恢复
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw X is screen-relative, so the measured distance is unaffected if this view
                // moves during the gesture.
                lastTouchX = (int) event.getRawX();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance from the press point counts, and lastTouchX is not
                // updated on move. With a slop of 16 px, pressing at 100 and moving to 117 gives
                // 17 > 16 and releases the parent. A purely vertical drag keeps the block until
                // ACTION_UP.
                if (Math.abs((int) event.getRawX() - lastTouchX) > mTouchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        boolean handled = super.dispatchTouchEvent(event);
        AppMethodBeat.o(107623);
        return handled;
    }
}
