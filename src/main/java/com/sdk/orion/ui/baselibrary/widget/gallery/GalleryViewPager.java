/*
 * Wraps a ViewPager as an image gallery whose data, page gap, scroll speed and auto-scroll all
 * come from a GallerySetter passed to apply. apply installs a custom scroller, then feeds data and
 * click/show listeners into a private GalleryAdapter, then sets the adapter and starts the
 * auto-scroll timer on a GalleryHandler. The timer is driven by message 0 and is paused and
 * resumed by touch, attach/detach and window focus unless the setter asks to always scroll.
 * mWindowVisible, set from window visibility, gates page-show reports.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.util.List;

public class GalleryViewPager extends ViewPager {

    private GalleryHandler mHandler;
    private GalleryAdapter mPagerAdapter;
    private ViewPager.OnPageChangeListener mOnPageShowListener;
    /**
     * Gates page-show callbacks from page changes; false until the first window-visibility change
     * reports VISIBLE.
     */
    private boolean mWindowVisible;
    /**
     * Stays null until reflection succeeds in setScrollerIfNeeded; applyScroller checks for null
     * before using it.
     */
    private GalleryScroller mScroller;
    private GallerySetter mSetter;

    public GalleryViewPager(Context context) {
        this(context, null);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(58132);
        mWindowVisible = false;
        mHandler = new GalleryHandler(this);
        mPagerAdapter = new GalleryAdapter(getContext());
        mSetter = new GallerySetter(this);
        AppMethodBeat.o(58132);
    }

    /**
     * Runs even when applyData returned early, so the adapter is set whether or not there are
     * URLs.
     */
    private void applyAutoScroll(GallerySetter setter) {
        AppMethodBeat.i(58145);
        mPagerAdapter.prepare();
        setAdapter(mPagerAdapter);
        // The adapter maps logical page 0 to the item index the pager starts on.
        setCurrentItem(mPagerAdapter.currentItem(0));
        if (setter == null) {
            AppMethodBeat.o(58145);
            return;
        }
        // A null setter still gets the adapter set, but no timer is scheduled.
        startAutoScroll(setter);
        AppMethodBeat.o(58145);
    }

    /**
     * Does nothing for a null setter or a null or empty URL list, so the adapter keeps its
     * previous data.
     */
    private void applyData(final GallerySetter setter) {
        AppMethodBeat.i(58140);
        if (setter == null || setter.mUrls == null || setter.mUrls.size() == 0) {
            AppMethodBeat.o(58140);
            return;
        }

        // With a single URL the margin is 0, so applyMargin leaves clipping and margins untouched.
        applyMargin(setter.mUrls.size() == 1 ? 0 : mSetter.mMarginPx);
        mPagerAdapter.initData(setter.mBanners);
        mPagerAdapter.setPageClickListener(setter.mListener);
        if (setter.mPageShowListener != null) {
            // At most one show listener is ever added to this pager; it keeps the setter captured
            // on first registration, and later apply calls skip the listener step.
            if (mOnPageShowListener != null) {
                AppMethodBeat.o(58140);
                return;
            }
            mOnPageShowListener = new OnPageChangeListener() {

                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    AppMethodBeat.i(33772);
                    // Pages selected while the window is not visible are not reported;
                    // onWindowVisibilityChanged reports the current page once it becomes visible.
                    if (mWindowVisible) {
                        setter.mPageShowListener.onPageShow(mPagerAdapter.getRealPosition(position));
                    }
                    AppMethodBeat.o(33772);
                }

            };
            addOnPageChangeListener(mOnPageShowListener);

        }
        AppMethodBeat.o(58140);
    }

    private void applyMargin(int marginPx) {
        AppMethodBeat.i(58142);
        if (marginPx == 0) {
            AppMethodBeat.o(58142);
            return;
        }
        // Turning off clipping on this view and its parent lets neighbouring pages draw inside the
        // side margins, so a peek of each neighbour shows; keeping one offscreen page each way
        // makes sure those neighbours exist.
        setOffscreenPageLimit(1);
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).setClipChildren(false);
        }
        setClipChildren(false);
        if (getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
            // Each side gets twice the gap, for example a 10 px gap gives 20 px left and right
            // margins.
            lp.setMargins(marginPx * 2, 0, marginPx * 2, 0);
            requestLayout();
        }

        mPagerAdapter.setInnerPadding(marginPx);
        AppMethodBeat.o(58142);
    }

    private void applyScroller(GallerySetter setter) {
        AppMethodBeat.i(58134);
        // A factor of exactly 1.0 skips the reflective scroller swap altogether.
        if (setter == null || 1.0 == setter.mScrollFactor) {
            AppMethodBeat.o(58134);
            return;
        }
        setScrollerIfNeeded();
        if (mScroller != null) {
            mScroller.setFactor(setter.mScrollFactor);
        }
        AppMethodBeat.o(58134);
    }

    /**
     * Installs GalleryScroller once by overwriting ViewPager's private mScroller field, built with
     * ViewPager's own static interpolator so the easing curve is kept.
     */
    private void setScrollerIfNeeded() {
        AppMethodBeat.i(58137);
        if (null != mScroller) {
            AppMethodBeat.o(58137);
            return;
        }
        try {
            Field mScrollerField = ViewPager.class.getDeclaredField("mScroller");
            mScrollerField.setAccessible(true);

            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);

            mScroller = new GalleryScroller(getContext(), (Interpolator) interpolatorField.get(null));

            mScrollerField.set(this, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(58137);
    }

    private void startAutoScroll(GallerySetter setter) {
        AppMethodBeat.i(58146);
        if (setter == null) {
            AppMethodBeat.o(58146);
            return;
        }
        // Clearing pending messages first ensures at most one timer message is queued, however
        // often this is called.
        stopAutoScroll();
        // Auto-scroll is only scheduled when there is more than one page and the setter enables
        // it.
        if (mPagerAdapter != null && mPagerAdapter.getCount() > 1 && setter.mAutoScroll) {
            mHandler.sendEmptyMessageDelayed(0, setter.mIntervalInMillis);
        }
        AppMethodBeat.o(58146);
    }

    public void stopAutoScroll() {
        AppMethodBeat.i(58147);
        mHandler.removeMessages(0);
        AppMethodBeat.o(58147);
    }

    /**
     * The order matters: the scroller must be in place before paging starts, and data must be in
     * the adapter before prepare and setAdapter run.
     */
    void apply(GallerySetter setter) {
        AppMethodBeat.i(58133);
        applyScroller(setter);
        applyData(setter);
        applyAutoScroll(setter);
        AppMethodBeat.o(58133);
    }

    public GallerySetter getSetter() {
        return mSetter;
    }

    public boolean needUpdate(List<String> images) {
        AppMethodBeat.i(58151);
        // True when no URLs are stored yet or the list differs by element-wise equals, for example
        // stored [a, b] against [a, b] gives false.
        boolean need = mSetter.mUrls == null || mSetter.mUrls.size() == 0 || !mSetter.mUrls.equals(images);
        AppMethodBeat.o(58151);
        return need;
    }

    public void startAutoScroll() {
        AppMethodBeat.i(58155);
        startAutoScroll(mSetter);
        AppMethodBeat.o(58155);
    }

    @Override
    protected void onAttachedToWindow() {
        AppMethodBeat.i(58154);
        super.onAttachedToWindow();
        // When mAlwaysScroll is set, attach, detach and focus changes leave the timer alone.
        if (mSetter != null && !mSetter.mAlwaysScroll) {
            startAutoScroll();
        }
        AppMethodBeat.o(58154);
    }

    @Override
    protected void onDetachedFromWindow() {
        AppMethodBeat.i(58153);
        super.onDetachedFromWindow();
        if (mSetter != null && !mSetter.mAlwaysScroll) {
            stopAutoScroll();
        }
        AppMethodBeat.o(58153);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(58159);
        // parent not intercept touch event
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) getParent();
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    vp.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    vp.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    vp.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    vp.requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }
        }
        boolean intercepted = super.onInterceptTouchEvent(ev);
        AppMethodBeat.o(58159);

        return intercepted;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(58161);
        // The timer pauses while a finger is down or moving and restarts on lift or cancel, so a
        // manual swipe is not fought by auto-scroll.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_CANCEL:
                startAutoScroll();
                break;
            default:
                break;
        }
        boolean result = super.onTouchEvent(ev);
        AppMethodBeat.o(58161);
        return result;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AppMethodBeat.i(58164);
        super.onWindowFocusChanged(hasWindowFocus);
        if (mSetter != null && !mSetter.mAlwaysScroll) {
            if (hasWindowFocus) {
                startAutoScroll();
            } else {
                stopAutoScroll();
            }
        }
        AppMethodBeat.o(58164);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(58168);
        super.onWindowVisibilityChanged(visibility);
        mWindowVisible = visibility == VISIBLE;
        // Reports the current real position each time the window turns visible, matching the
        // listener gate on mWindowVisible.
        if (mWindowVisible && mPagerAdapter.getCount() > 0 && mSetter.mPageShowListener != null) {
            mSetter.mPageShowListener.onPageShow(mPagerAdapter.getRealPosition(getCurrentItem()));
        }
        AppMethodBeat.o(58168);
    }

}
