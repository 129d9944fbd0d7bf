/*
 * Stand-in for the pull-to-refresh library's base view. A small port of just what the
 * framework's RefreshLoadMoreListView uses: a vertical layout of header, refreshable view and
 * footer, where pulling past the list's start (or end) reveals the loading layout and releasing
 * past its size starts a refresh. The library itself is not served.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * The library also has a MANUAL_REFRESH_ONLY mode, which is absent here.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public enum State {
        /**
         * The library also has MANUAL_REFRESHING and OVERSCROLLING states, which are absent here.
         */
        RESET, PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    /**
     * Applies label and colour settings to the header and the footer together.
     */
    public class LoadingLayoutProxy {
        public void setPullLabel(CharSequence label) {
            mHeaderLayout.setPullLabel(label);
            mFooterLayout.setPullLabel(label);
        }

        public void setReleaseLabel(CharSequence label) {
            mHeaderLayout.setReleaseLabel(label);
            mFooterLayout.setReleaseLabel(label);
        }

        public void setRefreshingLabel(CharSequence label) {
            mHeaderLayout.setRefreshingLabel(label);
            mFooterLayout.setRefreshingLabel(label);
        }

        public void setAllViewColor(int color) {
            mHeaderLayout.setAllViewColor(color);
            mFooterLayout.setAllViewColor(color);
        }
    }

    private static final float FRICTION = 2.0f;

    protected T mRefreshableView;
    private LoadingLayout mHeaderLayout;
    private LoadingLayout mFooterLayout;
    private Mode mMode;
    private Mode mCurrentMode;
    private State mState = State.RESET;
    private OnRefreshListener<T> mOnRefreshListener;
    private boolean mOverScrollEnabled = true;
    private final int mTouchSlop;
    private float mInitialY;
    private float mLastY;
    private boolean mIsBeingDragged;

    public PullToRefreshBase(Context context) {
        this(context, null, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        // Attributes never set the mode here, so inflating from XML always gives PULL_FROM_START,
        // whereas the library reads the mode from the XML attributes.
        this(context, attrs, Mode.PULL_FROM_START);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, null, mode);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle style) {
        // The style is ignored here, whereas the library uses it to pick its loading layouts.
        this(context, null, mode);
    }

    private PullToRefreshBase(Context context, AttributeSet attrs, Mode mode) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mMode = mode;
        mRefreshableView = createRefreshableView(context, attrs);
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mHeaderLayout = createLoadingLayout(context, Mode.PULL_FROM_START, Orientation.VERTICAL, null);
        mFooterLayout = createLoadingLayout(context, Mode.PULL_FROM_END, Orientation.VERTICAL, null);
        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(mFooterLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public abstract LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs);

    /**
     * Header and footer sit outside the visible area until pulled in.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(() -> {
            setPadding(0, -mHeaderLayout.getHeight(), 0, -mFooterLayout.getHeight());
        });
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public LoadingLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public int getHeaderSize() {
        return mHeaderLayout.getHeight();
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return new LoadingLayoutProxy();
    }

    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public State getState() {
        return mState;
    }

    public boolean isRefreshing() {
        return mState == State.REFRESHING;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
        // The flag is only stored here, whereas the library consults it when deciding on
        // over-scroll pulls.
        mOverScrollEnabled = enabled;
    }

    public boolean isPullToRefreshOverScrollEnabled() {
        return mOverScrollEnabled;
    }

    public void onRefreshComplete() {
        // Resets from any state other than RESET, even in the middle of a pull, whereas the
        // library resets only while refreshing.
        if (mState != State.RESET) {
            setState(State.RESET);
        }
    }

    /**
     * Called when a refresh starts or ends, for views that show more than the header.
     */
    protected void onRefreshing() {
    }

    protected void onReset() {
    }

    private void setState(State state) {
        mState = state;
        LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
        switch (state) {
            case PULL_TO_REFRESH:
                layout.pullToRefresh();
                break;
            case RELEASE_TO_REFRESH:
                layout.releaseToRefresh();
                break;
            case REFRESHING:
                layout.refreshing();
                // Jumps straight to the loading layout's height, whereas the library scrolls there
                // smoothly.
                scrollTo(0, mCurrentMode == Mode.PULL_FROM_END ? layout.getContentSize() : -layout.getContentSize());
                onRefreshing();
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onRefresh(this);
                }
                break;
            default:
                mHeaderLayout.reset();
                mFooterLayout.reset();
                scrollTo(0, 0);
                onReset();
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While refreshing, move events are left to the list here, whereas the library by default
        // intercepts them so that the list cannot scroll during a refresh.
        if (mMode == Mode.DISABLED || isRefreshing()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = mLastY = event.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mInitialY;
                // Only the vertical distance is tested here, whereas the library also requires it
                // to exceed the horizontal distance.
                if (Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                        mCurrentMode = Mode.PULL_FROM_START;
                        mIsBeingDragged = true;
                    } else if (dy < 0 && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        mCurrentMode = Mode.PULL_FROM_END;
                        mIsBeingDragged = true;
                    }
                }
                break;
            default:
                mIsBeingDragged = false;
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mIsBeingDragged) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mLastY = event.getY();
                LoadingLayout layout = mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
                int size = Math.max(1, layout.getContentSize());
                float pulled = mCurrentMode == Mode.PULL_FROM_END
                        ? Math.max(0, mInitialY - mLastY) / FRICTION : Math.max(0, mLastY - mInitialY) / FRICTION;
                scrollTo(0, Math.round(mCurrentMode == Mode.PULL_FROM_END ? pulled : -pulled));
                layout.onPull(pulled / size);
                State next = pulled >= size ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH;
                if (next != mState) {
                    setState(next);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                setState(mState == State.RELEASE_TO_REFRESH ? State.REFRESHING : State.RESET);
                return true;
            default:
                return true;
        }
    }
}
