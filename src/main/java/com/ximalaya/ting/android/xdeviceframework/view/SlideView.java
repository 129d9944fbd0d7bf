/*
 * Touch handling works in two stages. onInterceptTouchEvent records where a press began, and
 * starts a drag once a press from the left edge moves right past the touch slop. onTouchEvent then
 * moves the content view with the finger. On release it either animates the content out and calls
 * finishSlide, or animates it back. finishSlide informs the slide listener, then the finish
 * listener, and falls back to the activity's back handling when no listener closed the page.
 */
package com.ximalaya.ting.android.xdeviceframework.view;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a page's content and lets the user drag it to the right from the left edge to close the
 * page. Released past a third of the width, the content slides out and the finish listener runs;
 * released earlier, it slides back.
 */
public class SlideView extends FrameLayout {

    public interface OnFinishListener {
        /**
         * @return true when the page was closed; false lets the host activity handle it as back
         */
        boolean onFinish();
    }

    public interface SlideListener {
        void onSlideCancelled();

        void onSlideFinished();

        void onSlideStarted();
    }

    private final int touchSlop;
    private final int edgeSize;
    private View contentView;
    private OnFinishListener onFinishListener;
    private SlideListener slideListener;
    private float downX;
    private boolean fromEdge;
    private boolean dragging;

    public SlideView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The edge strip is 24 dp wide: at a density of 2, only presses at x up to 48 px can start
        // a drag.
        edgeSize = (int) (24 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The previous content view is removed before the new one is added, so the layout never holds
     * two content views set through here.
     */
    public void setContentView(View view) {
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setSlideListener(SlideListener listener) {
        slideListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                fromEdge = downX <= edgeSize;
                // Each new press resets dragging, so no state carries over from the previous
                // gesture.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (fromEdge && !dragging && ev.getX() - downX > touchSlop) {
                    dragging = true;
                    if (slideListener != null) {
                        slideListener.onSlideStarted();
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children, so later events go to
        // onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no child took the press, events arrive here directly, so the drag-start check is
        // run again on each move.
        if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onInterceptTouchEvent(ev);
        }
        if (!dragging || contentView == null) {
            // An edge press is claimed by returning true, so that its later moves reach this
            // method; a press elsewhere is declined.
            return fromEdge;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped at 0, so dragging back past the start point never moves
                // the content to the left.
                contentView.setTranslationX(Math.max(0, ev.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Example: in a 900 px wide view, content released at 301 px slides out, while
                // content released at 300 px or less slides back.
                if (contentView.getTranslationX() > getWidth() / 3f) {
                    // finishSlide runs only after the slide-out animation has ended.
                    contentView.animate().translationX(getWidth()).withEndAction(this::finishSlide).start();
                } else {
                    contentView.animate().translationX(0).start();
                    if (slideListener != null) {
                        slideListener.onSlideCancelled();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void finishSlide() {
        if (slideListener != null) {
            slideListener.onSlideFinished();
        }
        // Without a finish listener, handled is false, so onBackPressed runs when the context is
        // an Activity.
        boolean handled = onFinishListener != null && onFinishListener.onFinish();
        if (!handled && getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }
}
