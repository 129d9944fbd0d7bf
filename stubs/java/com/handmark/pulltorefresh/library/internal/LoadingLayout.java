/*
 * Stand-in for the pull-to-refresh library's loading layout (the header or footer shown while a
 * list is pulled). A small port of just what the framework's RefreshLoadMoreListView and
 * XmLoadingLayout use; the library itself is not served.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Inflates the layout its subclass names, then drives its label and image through the pull
 * states: pulling, release to refresh, refreshing, reset.
 */
public abstract class LoadingLayout extends FrameLayout {

    protected final PullToRefreshBase.Mode mMode;
    protected final PullToRefreshBase.Orientation mScrollDirection;
    protected ImageView mHeaderImage;
    private TextView mLabel;
    /**
     * These labels are fixed here, whereas the library reads its default labels from string
     * resources.
     */
    private CharSequence mPullLabel = "下拉刷新";
    private CharSequence mReleaseLabel = "松开刷新";
    private CharSequence mRefreshingLabel = "刷新中";
    private boolean mShowRefreshText = true;
    private boolean mRandomRefresh;

    public LoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection,
                         TypedArray attrs) {
        // attrs is ignored here, whereas the library takes the background, the text colours and
        // the drawable from it.
        super(context);
        mMode = mode;
        mScrollDirection = scrollDirection;
        int layoutId = scrollDirection == PullToRefreshBase.Orientation.HORIZONTAL
                ? getHorizontalLayoutId() : getVerticalLayoutId();
        View content = LayoutInflater.from(context).inflate(layoutId, this, false);
        addView(content);
        mHeaderImage = findFirst(content, ImageView.class);
        // The label is the first TextView found depth first, whereas the library looks its views
        // up by id.
        mLabel = findFirst(content, TextView.class);
        int drawableId = getDefaultDrawableResId();
        if (drawableId != 0 && mHeaderImage != null) {
            Drawable drawable = context.getResources().getDrawable(drawableId);
            mHeaderImage.setImageDrawable(drawable);
            onLoadingDrawableSet(drawable);
        }
        reset();
    }

    private static <V extends View> V findFirst(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected abstract int getDefaultDrawableResId();

    protected abstract int getVerticalLayoutId();

    protected abstract int getHorizontalLayoutId();

    protected abstract void onLoadingDrawableSet(Drawable drawable);

    protected abstract void onPullImpl(float scaleOfLayout);

    protected abstract void pullToRefreshImpl();

    protected abstract void refreshingImpl();

    protected abstract void releaseToRefreshImpl();

    protected abstract void resetImpl();

    public final void onPull(float scaleOfLayout) {
        onPullImpl(scaleOfLayout);
    }

    public final void pullToRefresh() {
        setLabel(mPullLabel);
        pullToRefreshImpl();
    }

    public final void releaseToRefresh() {
        setLabel(mReleaseLabel);
        releaseToRefreshImpl();
    }

    public final void refreshing() {
        setLabel(mRefreshingLabel);
        refreshingImpl();
    }

    public final void reset() {
        setLabel(mPullLabel);
        resetImpl();
    }

    private void setLabel(CharSequence text) {
        if (mLabel != null) {
            mLabel.setText(text);
            mLabel.setVisibility(mShowRefreshText ? VISIBLE : GONE);
        }
    }

    public int getContentSize() {
        return mScrollDirection == PullToRefreshBase.Orientation.HORIZONTAL ? getWidth() : getHeight();
    }

    public void setPullLabel(CharSequence label) {
        mPullLabel = label;
        // Also shows the new label at once, whatever state the layout is in, whereas the library's
        // setter only stores it.
        setLabel(label);
    }

    public void setReleaseLabel(CharSequence label) {
        mReleaseLabel = label;
    }

    public void setRefreshingLabel(CharSequence label) {
        mRefreshingLabel = label;
    }

    public void setTextColor(int color) {
        if (mLabel != null) {
            mLabel.setTextColor(color);
        }
    }

    /**
     * Colours the label; subclasses colour their image as well.
     */
    public void setAllViewColor(int color) {
        setTextColor(color);
    }

    public void setIsShowRefreshText(boolean show) {
        mShowRefreshText = show;
        if (mLabel != null) {
            mLabel.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Records whether a refresh brings a new random set rather than newer items; the labels
     * themselves come from setPullLabel and the like.
     */
    public void setIsRandomRefresh(boolean random) {
        mRandomRefresh = random;
    }

    public boolean isRandomRefresh() {
        return mRandomRefresh;
    }
}
