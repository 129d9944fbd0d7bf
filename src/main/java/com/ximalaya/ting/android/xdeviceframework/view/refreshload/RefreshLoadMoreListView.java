/*
 * Pull-to-refresh ListView that adds a footer with a progress bar and text for paged loading.
 * Pulling down reaches onRefresh, which clears isLoadingMore, sets hasMore and calls the
 * listener's onRefresh. Showing the last item calls showLoadingMore and then onMore, and
 * isLoadingMore blocks further onMore calls until onRefreshComplete, setHasMore or
 * updateFooterState clears it. Nested-scrolling calls all go to one NestedScrollingChildHelper,
 * and touch moves become up/down direction events. scrollTo recolours every header loading layout
 * from a ColorProvider found at attach time. Every constructor runs initView, which must finish
 * before any footer method is used.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.NestedScrollingChild2;
import android.support.v4.view.NestedScrollingChildHelper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.ximalaya.ting.android.framework.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/** 加载更多ListView */
public class RefreshLoadMoreListView extends PullToRefreshListView
        implements PullToRefreshBase.OnLastItemVisibleListener, PullToRefreshBase.OnRefreshListener<ListView>,
        NestedScrollingChild2 {
    /**
     * Set true by showLoadingMore and cleared by updateFooterState, onRefresh and
     * setFootViewText(int); while it is true, onLastItemVisible does not call onMore again.
     */
    public boolean isLoadingMore; // 是否加载更多
    /**
     * Static, so one value is shared by all instances; each initView overwrites it with 40 dp in
     * pixels.
     */
    public static int footerHeight = 0;

    /**
     * AspectJ static join point describing a LayoutInflater.inflate(int, ViewGroup, boolean) call,
     * built once by initStaticParts when the class loads.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(76407);
        initStaticParts();
        AppMethodBeat.o(76407);
    }

    // 底部的Footer
    private View footerView;

    // 加载更多的进度菊花
    private ProgressBar loadingBar;
    // 加载更多文字
    private TextView loadingText;
    // 是否有更多数据
    private boolean hasMore = true;

    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private ColorProvider colorProvider;
    private OnScrollDirectionListener scrollDirectionListener;
    private NestedScrollingChildHelper nestedScrollingHelper;
    /**
     * Gates the header recolouring in scrollTo. It is set by setSendScrollListener, or by
     * checkInViewPager when an enclosing ViewPager is tagged true; checkInViewPager never sets it
     * back to false.
     */
    boolean sendScrollListener = false;
    private CloneFloatViewVisibilityListener cloneFloatViewVisibilityListener;
    boolean inScrollViewInside = false;
    private OnScrollChangeListener scrollChangeListener;

    /**
     * Colour given to each loading layout that createLoadingLayout builds. If the superclass
     * constructor calls createLoadingLayout, this initializer has not run yet and the field reads
     * 0, which createLoadingLayout turns into opaque black.
     */
    private int headerViewColor = 0xff000000;
    /**
     * Last colour pushed to all loading layouts, so setAllHeaderViewColor can skip repeats. It
     * starts equal to headerViewColor, so a first request for opaque black changes nothing.
     */
    private int allHeaderViewColor = headerViewColor;

    private static void initStaticParts() {
        AppMethodBeat.i(76413);
        Factory factory = new Factory("RefreshLoadMoreListView.java", RefreshLoadMoreListView.class);
        // Records the signature of LayoutInflater.inflate, with parameters resource, root and
        // attachToRoot and a View return, as a method-call join point.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 391);
        AppMethodBeat.o(76413);
    }

    public int getHeaderViewColor() {
        return headerViewColor;
    }

    /**
     * Public wrapper that returns the superclass getHeaderSize result unchanged.
     */
    public int getMyHeaderSize() {
        AppMethodBeat.i(76362);
        int headerSize = getHeaderSize();
        AppMethodBeat.o(76362);
        return headerSize;
    }

    public View getFooterView() {
        return footerView;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setInScrollViewInside(boolean isInScrollViewInside) {
        inScrollViewInside = isInScrollViewInside;
    }

    /**
     * @param resId 文字颜色
     */
    public void setFooterTextViewColor(int resId) {
        AppMethodBeat.i(76299);
        // The argument goes to setTextColor(int), so it is used as an ARGB colour value and is not
        // resolved as a resource id; before initView sets loadingText, nothing happens.
        if (loadingText != null) {
            loadingText.setTextColor(resId);
        }
        AppMethodBeat.o(76299);
    }


    /**
     * @param resId 背景色
     */
    public void setFooterViewColor(int resId) {
        AppMethodBeat.i(76296);
        // As in setFooterTextViewColor, the argument is applied with setBackgroundColor as a
        // colour value, not as a resource id.
        if (footerView != null) {
            footerView.setBackgroundColor(resId);
        }
        AppMethodBeat.o(76296);
    }

    /**
     * 重新设置 Footer 样式
     */
    public void resetFooter() {
        AppMethodBeat.i(76294);
        // Restricts pulling to the start, so only the pull-down header refreshes and paging is
        // driven by the footer instead. Hiding both the bar and the text leaves the footer blank
        // until a state method shows them. loadingBar and loadingText are used without null
        // checks, so initView must have run.
        setMode(Mode.PULL_FROM_START);
        loadingBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        AppMethodBeat.o(76294);
    }

    /**
     * 设置footerView的点击监听
     */
    public void setFooterViewClickListener(OnClickListener onClickListener) {
        AppMethodBeat.i(76320);
        // Replaces the FooterClickListener installed by initView; footerView is not null-checked
        // here.
        footerView.setOnClickListener(onClickListener);
        AppMethodBeat.o(76320);
    }

    /**
     * 显示/隐藏footerView
     */
    public void setFooterViewVisible(int visibility) {
        AppMethodBeat.i(76303);
        if (footerView != null) {
            // 关闭footerView的分割线
            ((ListView)getRefreshableView()).setFooterDividersEnabled(false);

            footerView.setVisibility(visibility);
        }
        AppMethodBeat.o(76303);
    }

    /**
     * 更新加载更多状态
     */
    public void updateFooterState() {
        AppMethodBeat.i(76325);
        // Clearing the flag first lets the next last-item event request another page.
        isLoadingMore = false;

        // 没有更多
        if (!hasMore) {
            loadingBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText("");
        }

        // 列表没有数据
        if (isAdapterEmpty()) {
            loadingBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(com.ximalaya.ting.android.framework.R.string.framework_ui_loading_none);
        }
        AppMethodBeat.o(76325);
    }

    /**
     * adapter 如果为空，返回true
     */
    private boolean isAdapterEmpty() {
        AppMethodBeat.i(76327);
        // Counts a missing adapter as empty, as well as one whose getCount returns 0.
        boolean empty = ((ListView)getRefreshableView()).getAdapter() == null || ((ListView)getRefreshableView()).getAdapter().getCount() == 0;
        AppMethodBeat.o(76327);
        return empty;
    }

    /**
     * 显示更多 状态
     */
    public void showLoadingMore() {
        AppMethodBeat.i(76323);
        // The flag is set before the views change, and onLastItemVisible calls this before onMore,
        // so a listener that answers synchronously with setHasMore is not overwritten by the
        // loading text.
        isLoadingMore = true;
        loadingBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(com.ximalaya.ting.android.framework.R.string.framework_ui_loading_more);
        AppMethodBeat.o(76323);
    }

    /**
     * 是否有更多
     *
     * @param hasMore
     */
    public void setHasMore(boolean hasMore) {
        AppMethodBeat.i(76308);
        // Stores the flag before updateFooterState reads it. For true, the load-more text is then
        // shown with the bar hidden, replacing even the empty-list text. For false, the footer
        // keeps what updateFooterState chose: blank text, or framework_ui_loading_none when the
        // adapter is empty.
        this.hasMore = hasMore;
        updateFooterState();
        if (hasMore) {
            loadingBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(com.ximalaya.ting.android.framework.R.string.framework_ui_load_more);
        }
        AppMethodBeat.o(76308);
    }

    public void onRefreshComplete(boolean hasMore) {
        AppMethodBeat.i(76309);
        // Ends the superclass refresh state first, then updates the footer for the new page flag.
        super.onRefreshComplete();
        setHasMore(hasMore);
        AppMethodBeat.o(76309);
    }

    /**
     * 是否有更多，且没有footerView
     */
    public void setHasMoreNoFooterView(boolean hasMore) {
        AppMethodBeat.i(76312);
        this.hasMore = hasMore;
        updateFooterState();
        // Same flow as setHasMore, except that for false both footer views are hidden, so the text
        // chosen by updateFooterState (blank or the empty-list string) is never seen.
        if (hasMore) {
            loadingBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(com.ximalaya.ting.android.framework.R.string.framework_ui_load_more);
        } else {
            loadingBar.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
        }
        AppMethodBeat.o(76312);
    }

    @Override
    public void onLastItemVisible() {
        AppMethodBeat.i(76306);
        // 加载更多
        if (!isAdapterEmpty() && hasMore && !isLoadingMore && refreshLoadMoreListener != null) {

            // All four checks must pass: a non-empty adapter, more pages, no load in progress and
            // a listener. Setting the loading state before onMore keeps repeated last-item events
            // from firing duplicate requests.
            showLoadingMore();
            refreshLoadMoreListener.onMore();
        }
        AppMethodBeat.o(76306);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        AppMethodBeat.i(76322);
        // Clears paging state before notifying, so after a refresh the first last-item event may
        // load again even if the previous page reported no more.
        isLoadingMore = false;
        hasMore = true;
        if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh();
        }
        AppMethodBeat.o(76322);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener refreshLoadMoreListener) {
        this.refreshLoadMoreListener = refreshLoadMoreListener;
    }



    /**
     * The caller's scroll listener is kept here instead of being passed to the superclass, whose
     * slot holds the RefreshLoadMoreScrollListener set in initView.
     */
    AbsListView.OnScrollListener scrollListener;

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setFootViewText(String text) {
        AppMethodBeat.i(76315);
        // Unlike the int overload, this leaves isLoadingMore unchanged, so a load already in
        // progress still blocks onMore.
        loadingBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(text);
        AppMethodBeat.o(76315);
    }

    public void setFootViewText(int resId) {
        AppMethodBeat.i(76317);
        isLoadingMore = false;
        loadingBar.setVisibility(View.GONE);
        loadingText.setVisibility(View.VISIBLE);
        loadingText.setText(resId);
        AppMethodBeat.o(76317);
    }



    public RefreshLoadMoreListView(Context context) {
        super(context);
        AppMethodBeat.i(76270);
        // The context field is kept for HeaderMetrics, which reads it when converting 18 dp.
        this.context = context;
        initView();
        AppMethodBeat.o(76270);
    }

    public RefreshLoadMoreListView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
        AppMethodBeat.i(76277);
        initView();
        AppMethodBeat.o(76277);
    }

    public RefreshLoadMoreListView(Context context, Mode mode) {
        super(context, mode);
        AppMethodBeat.i(76274);
        this.context = context;
        initView();
        AppMethodBeat.o(76274);
    }

    public RefreshLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(76272);
        this.context = context;
        initView();
        AppMethodBeat.o(76272);
    }

    private void initView() {
        AppMethodBeat.i(76285);
        // Inflated with a null root, so the footer is not attached here; addFooterView below puts
        // it into the list.
        footerView = View.inflate(getContext(),  R.layout.framework_view_footer_refresh, null);

        loadingBar = (ProgressBar) footerView.findViewById(R.id.ui_footer_loading_bar);// 底部的Loading Bar
        loadingText = (TextView) footerView.findViewById(R.id.ui_footer_loading_tv);

        ((ListView)getRefreshableView()).addFooterView(footerView);

        // The view listens to its own last-item and refresh events, which feed onLastItemVisible
        // and onRefresh.
        setOnLastItemVisibleListener(this);
        setOnRefreshListener(this);

        setPullToRefreshOverScrollEnabled(false);

        // Footer clicks go to a FooterClickListener bound to this view.
        footerView.setOnClickListener((OnClickListener) new FooterClickListener(this));

        // 重置Footer样式
        resetFooter();

        footerHeight = DensityUtil.dip2px(getContext(), 40.0F);

        // Calls super directly because this class's own setOnScrollListener only stores the
        // caller's listener.
        super.setOnScrollListener(new RefreshLoadMoreScrollListener(this));

        // The helper must exist before setNestedScrollingEnabled, which delegates to it; nested
        // scrolling is switched on only from API 21.
        nestedScrollingHelper = new NestedScrollingChildHelper(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
        AppMethodBeat.o(76285);
    }

    Context context;
    private boolean paddingForStatusBar;

    public void setPaddingForStatusBar(boolean paddingForStatusBar) {
        this.paddingForStatusBar = paddingForStatusBar;
    }

    /**
     * Inner class, so its constructor reads the enclosing view's context field; offset starts at 0
     * and thresholdPx holds 18 dp converted to pixels.
     */
    class HeaderMetrics {
        int offset;
        int thresholdPx;

        HeaderMetrics() {
            AppMethodBeat.i(70945);
            offset = 0;
            thresholdPx = DensityUtil.dip2px(context, 18.0F);
            AppMethodBeat.o(70945);
        }
    }

    private View cloneFloatView;
    private boolean isShowLastSoundInfo;

    public void setCloneFloatViewBackground(Drawable drawable) {
        AppMethodBeat.i(76331);
        if (cloneFloatView != null) {
            cloneFloatView.setBackgroundDrawable(drawable);
        }
        AppMethodBeat.o(76331);
    }

    public void setCloneFloatViewBackgroundDefualt() {
        AppMethodBeat.i(76333);
        if (cloneFloatView != null) {
            cloneFloatView.setBackgroundResource(R.drawable.framework_transparent_gray);
        }
        AppMethodBeat.o(76333);
    }

    public void setIsShowLastSoundInfo(boolean isShowLastSoundInfo) {
        this.isShowLastSoundInfo = isShowLastSoundInfo;
    }

    /**
     * NestedScrollingChild2 overloads that take a type argument. These and the untyped overloads
     * further down all forward to nestedScrollingHelper, which keeps the nested-scrolling parent
     * state.
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        @Nullable int[] offsetInWindow, int type) {
        AppMethodBeat.i(76395);
        boolean dispatched = nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
                offsetInWindow, type);
        AppMethodBeat.o(76395);
        return dispatched;
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow,
                                           int type) {
        AppMethodBeat.i(76396);
        boolean dispatched = nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
        AppMethodBeat.o(76396);
        return dispatched;
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        AppMethodBeat.i(76392);
        boolean hasParent = nestedScrollingHelper.hasNestedScrollingParent(type);
        AppMethodBeat.o(76392);
        return hasParent;
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        AppMethodBeat.i(76386);
        boolean started = nestedScrollingHelper.startNestedScroll(axes, type);
        AppMethodBeat.o(76386);
        return started;
    }

    @Override
    public void stopNestedScroll(int type) {
        AppMethodBeat.i(76390);
        nestedScrollingHelper.stopNestedScroll(type);
        AppMethodBeat.o(76390);
    }


    /**
     * Last touch coordinates in view pixels, set on ACTION_DOWN and on each ACTION_MOVE, so
     * direction is computed from per-event deltas.
     */
    int lastTouchY;
    int lastTouchX;
    private void checkInViewPager() {
        AppMethodBeat.i(76356);
        ViewParent parent = this;
        // Walks up the parent chain while the parents are Views. The walk stops at the first
        // ViewPager whose framework_home_page_view_pager tag is Boolean true; ViewPagers without
        // that tag are passed over.
        while ((parent = parent.getParent()) instanceof View) {
            View parentView = (View) parent;
            if (parentView instanceof ViewPager) {
                Object tag = ((ViewPager) parentView).getTag(R.id.framework_home_page_view_pager);
                if (tag instanceof Boolean && (boolean) tag) {
                    sendScrollListener = true;
                    break;
                }
            }
        }
        AppMethodBeat.o(76356);
    }


    private void sendScrollBroadcast(int t) {
        AppMethodBeat.i(76287);
        // Local broadcast, delivered only to receivers registered with LocalBroadcastManager in
        // this process; the scroll value travels as the int extra scroll_change_data.
        Intent intent = new Intent("scroll_change_listener_action");
        //发送本地广播
        intent.putExtra("scroll_change_data", t);
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        AppMethodBeat.o(76287);
    }

    /**
     * Package-level static entry point, so other code in the package can trigger the private
     * broadcast for a given view.
     */
    static void sendScrollBroadcast(RefreshLoadMoreListView view, int t) {
        AppMethodBeat.i(76399);
        view.sendScrollBroadcast(t);
        AppMethodBeat.o(76399);
    }

    public void setScrollHeightListener(ScrollHeightListener scrollHeightListener) {
        this.scrollHeightListener = scrollHeightListener;
    }

    ScrollHeightListener scrollHeightListener;

    public void setSendScrollListener(boolean sendScrollListener) {
        this.sendScrollListener = sendScrollListener;
    }

    public void setOnCloneFloatViewVisibilityChangedCallback(CloneFloatViewVisibilityListener listener) {
        this.cloneFloatViewVisibilityListener = listener;
    }

    public static interface ScrollHeightListener {
        void onScrollHeightChanged(int scrollHeight);
    }

    public static interface OnScrollDirectionListener {
        void onDirectionChanged(int direction);
    }

    public static interface OnScrollChangeListener {
        void onScrolled(View view, int x, int y);
    }

    /**
     * Declares no methods.
     */
    public static interface CloneFloatViewVisibilityListener {

    }

    public void setOnScrollDirectionListener(OnScrollDirectionListener scrollDirectionListener) {
        this.scrollDirectionListener = scrollDirectionListener;
    }

    public void setOnScrollChangeListener(OnScrollChangeListener scrollChangeListener) {
        this.scrollChangeListener = scrollChangeListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        AppMethodBeat.i(76346);
        int y = ((int) ev.getY());
        int x = ((int) ev.getX());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = y;
                lastTouchX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                int fingerDirectionY = lastTouchY - y;
                int fingerDirectionX = lastTouchX - x;
                lastTouchY = y;
                lastTouchX = x;
                // Reports a direction only when this event moved more than 8 px vertically, and
                // more vertically than horizontally. Example: last y 500 and now 480 gives 20, so
                // 0 (finger up) is reported. A drag of 5 px per event is never reported, because
                // the baseline advances on every move.
                if (scrollDirectionListener != null && Math.abs(fingerDirectionY) > 8 && Math.abs(fingerDirectionY) > Math.abs(fingerDirectionX)) {
                    if (fingerDirectionY >= 0) {
                        // 手指向上滑动
                        scrollDirectionListener.onDirectionChanged(0);
                    } else {
                        // 手指向下滑动
                        scrollDirectionListener.onDirectionChanged(1);
                    }
                }
                break;
            default:
                break;
        }
        // If the superclass dispatch throws, the exception is printed and swallowed, and the event
        // counts as handled because handled keeps its initial true.
        boolean handled = true;
        try {
            handled = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(76346);
        return handled;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        AppMethodBeat.i(76384);
        boolean dispatched = nestedScrollingHelper.dispatchNestedFling(velocityX, velocityY, consumed);
        AppMethodBeat.o(76384);
        return dispatched;
    }

    @Override
    public boolean hasNestedScrollingParent() {
        AppMethodBeat.i(76379);
        boolean hasParent = nestedScrollingHelper.hasNestedScrollingParent();
        AppMethodBeat.o(76379);
        return hasParent;
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        AppMethodBeat.i(76380);
        boolean dispatched = nestedScrollingHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
        AppMethodBeat.o(76380);
        return dispatched;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        AppMethodBeat.i(76372);
        nestedScrollingHelper.setNestedScrollingEnabled(enabled);
        AppMethodBeat.o(76372);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        AppMethodBeat.i(76375);
        boolean started = nestedScrollingHelper.startNestedScroll(axes);
        AppMethodBeat.o(76375);
        return started;
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        AppMethodBeat.i(76374);
        boolean enabled = nestedScrollingHelper.isNestedScrollingEnabled();
        AppMethodBeat.o(76374);
        return enabled;
    }

    @Override
    public void stopNestedScroll() {
        AppMethodBeat.i(76376);
        nestedScrollingHelper.stopNestedScroll();
        AppMethodBeat.o(76376);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        AppMethodBeat.i(76382);
        boolean dispatched = nestedScrollingHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
        AppMethodBeat.o(76382);
        return dispatched;
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        AppMethodBeat.i(76385);
        boolean dispatched = nestedScrollingHelper.dispatchNestedPreFling(velocityX, velocityY);
        AppMethodBeat.o(76385);
        return dispatched;
    }

    @Override
    protected void onAttachedToWindow() {
        AppMethodBeat.i(76352);
        super.onAttachedToWindow();
        // Runs after super so the parent chain is in place; it may turn on sendScrollListener.
        checkInViewPager();
        View rootView = this.getRootView();
        if (rootView != null) {
            // A view with framework_tab_top_bg that implements ColorProvider becomes the colour
            // source for scrollTo; if none is found, any earlier colorProvider is kept.
            View tobBgV = rootView.findViewById(R.id.framework_tab_top_bg);
            if (tobBgV instanceof ColorProvider) {
                colorProvider = (ColorProvider) tobBgV;
            }
        }
        AppMethodBeat.o(76352);
    }

    @Override
    public void scrollTo(int x, int y) {
        AppMethodBeat.i(76360);
        super.scrollTo(x, y);
        // The listener gets the requested x and y after the superclass has scrolled.
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrolled(this, x, y);
        }
        if (sendScrollListener) {
            if (colorProvider != null) {
                int color;
                // Transparent (0) or opaque white from the provider gives black header content;
                // any other colour gives white. Example: a provider colour of 0xff202020 sets
                // 0xffffffff.
                if (colorProvider.getColor() == 0 || colorProvider.getColor() == 0xffffffff) {
                    color = 0xff000000;
                } else {
                    color = 0xffffffff;
                }
                // setAllHeaderViewColor ignores repeats, so calling it on every scroll only
                // touches the layouts when the chosen colour flips.
                setAllHeaderViewColor(color);
            }
        }
        AppMethodBeat.o(76360);
    }

    public void setAllHeaderViewColor(int color) {
        AppMethodBeat.i(76369);
        if (allHeaderViewColor == color) {
            AppMethodBeat.o(76369);
            return;
        }
        allHeaderViewColor = color;
        // Also updates headerViewColor, so layouts created later by createLoadingLayout use the same colour.
        headerViewColor = color;
        // The loading layout proxy applies the colour to the layouts already created.
        getLoadingLayoutProxy().setAllViewColor(color);
        AppMethodBeat.o(76369);
    }

    public void setIsShowLoadingLabel(boolean isShowLoadingLabel) {
        AppMethodBeat.i(76348);
        // Applied to both the header layout and the list's loading view so that the two stay in
        // step.
        getHeaderLayout().setIsShowRefreshText(isShowLoadingLabel);
        getListViewLoadingView().setIsShowRefreshText(isShowLoadingLabel);
        AppMethodBeat.o(76348);
    }

    public void setIsRandomLabel(boolean isRandom) {
        AppMethodBeat.i(76349);
        getHeaderLayout().setIsRandomRefresh(isRandom);
        getListViewLoadingView().setIsRandomRefresh(isRandom);
        AppMethodBeat.o(76349);
    }

    @Override
    public LoadingLayout createLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        AppMethodBeat.i(76366);
        LoadingLayout loadingLayout =  new XmLoadingLayout(context, mode, scrollDirection, attrs);
        // Every loading layout is an XmLoadingLayout painted with headerViewColor. A value of 0 is
        // first stored as opaque black, so later layouts get black too.
        if (headerViewColor == 0) {
            headerViewColor = 0xff000000;
        }
        loadingLayout.setAllViewColor(headerViewColor);
        AppMethodBeat.o(76366);
        return loadingLayout;
    }
}
