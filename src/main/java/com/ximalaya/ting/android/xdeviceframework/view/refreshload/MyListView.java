/*
 * Sets itself as its own scroll listener and turns raw scroll events into two callbacks: a
 * home-scroll report of position, row edges and movement, and a load request when scrolling comes
 * to rest at the end. The footer, inflated through LayoutInflaterAspect, also serves as the
 * in-flight flag. It is shown when a load starts, and loadObserver hides it on the adapter's next
 * data change. onScrollStateChanged won't load again while it is visible. setAdapter keeps
 * loadObserver registered on the current adapter only.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.aspect.LayoutInflaterAspect;

import com.ximalaya.ting.android.framework.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The home page's list: reports each scroll with the first visible position, the top of the
 * first row, the bottom of the last row and the distance moved since the last report, and asks
 * for more when scrolling stops at the end. Its footer shows loading until the adapter's data
 * changes.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnHomeScrollListener {
        void onScroll(AbsListView view, int position, int top, int bottom, int speed);
    }

    public interface OnLoadListener {
        void onLoad();
    }

    private static JoinPoint.StaticPart inflateJoinPoint;

    static {
        Factory factory = new Factory("MyListView.java", MyListView.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate",
                "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 0);
    }

    private OnHomeScrollListener homeScrollListener;
    private OnLoadListener loadListener;
    private View footerView;
    /**
     * Top of the first row at the last report; the next report subtracts it from the new top to
     * give the speed value.
     */
    private int lastTop;
    /**
     * Recomputed on every scroll event and read when scrolling goes idle.
     */
    private boolean atEnd;
    private final DataSetObserver loadObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            footerView.setVisibility(GONE);
        }
    };

    public MyListView(Context context) {
        this(context, null);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Slots hold the list, the inflater, the boxed footer layout id and a null root; the join
        // point fills the last slot once it is made.
        Object[] state = {this, inflater, Conversions.intObject(R.layout.framework_view_footer_refresh), null, null};
        state[4] = Factory.makeJP(inflateJoinPoint, this, inflater, state[2], null);
        try {
            footerView = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new ViewInflateClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
        // Hidden until a load starts; added as not selectable, so tapping it doesn't count as an
        // item click.
        footerView.setVisibility(GONE);
        addFooterView(footerView, null, false);
        // The list listens to its own events; a caller's later setOnScrollListener would replace
        // this listener and stop both callbacks.
        super.setOnScrollListener(this);
    }

    /**
     * The inflation body: with a null root the footer comes back unattached, ready for
     * addFooterView.
     */
    static final View inflateAroundBody(MyListView view, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        return inflater.inflate(resource, root);
    }

    public void setOnHomeScrollListener(OnHomeScrollListener listener) {
        homeScrollListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Detaches the observer from the previous adapter first, so that adapter's later changes
        // can't hide the footer.
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(loadObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(loadObserver);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: a list stops with its last row on screen, a load listener is set and the footer
        // is hidden, so the footer is shown and onLoad runs once. Later idle events are skipped
        // until the data changes.
        if (scrollState == SCROLL_STATE_IDLE && atEnd && loadListener != null && footerView.getVisibility() != VISIBLE) {
            footerView.setVisibility(VISIBLE);
            loadListener.onLoad();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: first 10, 5 visible and a total of 15 gives 15 >= 15, which is the end. An
        // empty list never counts as at the end.
        atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount;
        // With no visible children getChildAt(0) would be null, so nothing is reported.
        if (homeScrollListener == null || visibleItemCount == 0) {
            return;
        }
        int top = getChildAt(0).getTop();
        int bottom = getChildAt(getChildCount() - 1).getBottom();
        // Speed is the change in the first row's top since the last report: a top going from -20
        // to -50 gives -30.
        homeScrollListener.onScroll(view, firstVisibleItem, top, bottom, top - lastTop);
        lastTop = top;
    }

    /**
     * Same unchecked rethrow as elsewhere: the Throwable leaves unwrapped, and the return type
     * only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
