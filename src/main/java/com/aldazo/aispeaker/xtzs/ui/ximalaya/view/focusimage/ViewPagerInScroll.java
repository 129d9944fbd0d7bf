/*
 * A ViewPager that reports drag start (DRAGGING) and settle (IDLE) to one listener. It maps the
 * current page to a picture index modulo pageCount, so looping pagers with more pages than
 * pictures still give a picture's position.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.focusimage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 焦点图的翻页：getCurrIndex 为当前页在焦点图中的序号；拖动开始和结束时通知监听
 */
public class ViewPagerInScroll extends ViewPager {
    /**
     * 当前页的主色是否同步到页面顶部
     */
    public boolean colorSyncEnabled = true;
    public boolean mIsTicketBannerColor = true;
    private int pageCount;
    private OnScrollStateListener onScrollStateListener;

    public interface OnScrollStateListener {
        void onScrollStart();

        void onScrollEnd();
    }

    public ViewPagerInScroll(Context context) {
        this(context, null);
    }

    public ViewPagerInScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The SETTLING state is ignored, so a drag and its fling give one start and one end.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (onScrollStateListener == null) {
                    return;
                }
                if (state == SCROLL_STATE_DRAGGING) {
                    onScrollStateListener.onScrollStart();
                } else if (state == SCROLL_STATE_IDLE) {
                    onScrollStateListener.onScrollEnd();
                }
            }
        });
    }

    public void setOnScrollStateListener(OnScrollStateListener listener) {
        onScrollStateListener = listener;
    }

    /**
     * 焦点图的张数；翻页可以循环时页数多于张数
     */
    public void setPageCount(int pageCount) {
        // Until this is set, pageCount is 0 and getCurrIndex always returns 0.
        this.pageCount = pageCount;
    }

    public int getCurrIndex() {
        // Example: 4 pictures with current page 9 gives 9 % 4 = 1. The zero check avoids a
        // division by zero before setPageCount.
        return pageCount == 0 ? 0 : getCurrentItem() % pageCount;
    }
}
