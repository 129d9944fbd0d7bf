/*
 * Builds each page's view in lifecycle order. onAttach stores the activity. onCreateView wraps a
 * FrameLayout container, fills it with the page layout through LayoutInflaterAspect's
 * around-advice, and hands it back either bare or inside a SlideView. onActivityCreated then runs
 * initUi and loadData. onResume and onHiddenChanged both lead into onMyResume.
 * onPageLoadingCompleted keeps at most one state view on top of the container. The slide listeners
 * are kept in fields, so they take effect whether they are set before or after the view exists.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.aspect.LayoutInflaterAspect;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Base of every page: inflates the page layout (inside a SlideView when the page can be slid
 * away), calls initUi and loadData once the activity exists, and lays the loading, network-error
 * and empty views over the content as onPageLoadingCompleted reports the load state.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * TIME_OUT, ERROR and NET_ERROR all end in the default branch of onPageLoadingCompleted and so
     * all show the network-error view.
     */
    public enum LoadCompleteType {
        OK, LOADING, TIME_OUT, ERROR, EMPTY, NET_ERROR
    }

    public enum LoadingViewShowType {
        SHOW_LOADING_VIEW, HIDE_LOADING_VIEW
    }

    /**
     * Static description of the call LayoutInflater.inflate(int, ViewGroup, boolean). It is built
     * once when the class loads and turned into a join point for each onCreateView.
     */
    private static JoinPoint.StaticPart inflateJoinPoint;

    static {
        Factory factory = new Factory("BaseFragment.java", BaseFragment.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate",
                "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "",
                "android.view.View"), 0);
    }

    /**
     * Kept from onAttach, so getHostActivity and getResourcesSafe still have an activity after
     * getActivity() has started returning null. getResourcesSafe relies on onAttach having run
     * first.
     */
    protected Activity mActivity;
    protected Context mContext;
    /** Id of this page in its container, handed to the page-state manager when it is destroyed. */
    public int fid;
    /** Tracking id of the page. */
    protected int pageId;

    /**
     * canSlide decides whether onCreateView returns the SlideView wrapper or the bare container.
     * slideViewLocation becomes the SlideView's view id, but only when it is above 0.
     */
    private final boolean canSlide;
    private final int slideViewLocation;
    private SlideView slideView;
    /**
     * Stored here so that setters called before onCreateView are still applied when the SlideView
     * is built.
     */
    private SlideView.OnFinishListener finishListener;
    private SlideView.SlideListener slideListener;
    private FrameLayout pageContainer;
    /**
     * The overlay currently on the container, or null. onPageLoadingCompleted removes it before
     * adding another one.
     */
    private View stateView;
    private boolean isAdd;

    /**
     * No sliding, no SlideView id and no finish listener.
     */
    public BaseFragment() {
        this(false, 0, null);
    }

    public BaseFragment(boolean canSlide, @Nullable SlideView.OnFinishListener finishListener) {
        this(canSlide, 0, finishListener);
    }

    public BaseFragment(boolean canSlide, int slideViewLocation, @Nullable SlideView.OnFinishListener finishListener) {
        this.canSlide = canSlide;
        this.slideViewLocation = slideViewLocation;
        this.finishListener = finishListener;
    }

    /**
     * A value of 0 or below skips the inflation and leaves the container empty.
     */
    public abstract int getContainerLayoutId();

    protected abstract void initUi(Bundle savedInstanceState);

    protected abstract void loadData();

    protected abstract View getLoadingView();

    protected abstract View getNetworkErrorView();

    protected abstract View getNoContentView();

    /**
     * A hook for pages that wire their listeners apart from initUi; they call it themselves.
     */
    protected void initListener() {
    }

    protected String getPageLogicName() {
        return getClass().getSimpleName();
    }

    /**
     * Called while the loading view is shown or taken away.
     */
    protected void loadingViewCallback(LoadingViewShowType showType) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        pageContainer = new FrameLayout(inflater.getContext());
        int layoutId = getContainerLayoutId();
        // Builds the argument slots the closure reads by index: page, inflater, boxed layout id,
        // container as root, and boxed true to attach the layout.
        if (layoutId > 0) {
            Object[] state = {this, inflater, Conversions.intObject(layoutId), pageContainer,
                    Conversions.booleanObject(true), null};
            // Slot 5 is filled only now, because the join point is made from the values already in
            // slots 2 to 4.
            state[5] = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[]{state[2], state[3], state[4]});
            try {
                // The advice runs the closure, which inflates into pageContainer with attach true.
                // The layout is therefore already added to the container, and the returned view is
                // not needed.
                LayoutInflaterAspect.aspectOf().aroundInflate(new ContainerLayoutInflateClosure(state).linkClosureAndJoinPoint(4112));
            } catch (RuntimeException | Error e) {
                throw e;
            } catch (Throwable t) {
                throw new RuntimeException(t);
            }
        }
        if (!canSlide) {
            return pageContainer;
        }
        slideView = new SlideView(inflater.getContext());
        // An id of 0 or below leaves the SlideView without an id.
        if (slideViewLocation > 0) {
            slideView.setId(slideViewLocation);
        }
        slideView.setContentView(pageContainer);
        slideView.setOnFinishListener(finishListener);
        // Either listener may still be null here. Later calls to the setters forward to slideView
        // directly.
        slideView.setSlideListener(slideListener);
        return slideView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initUi runs before loadData, so the views exist when loading starts. Both run after the
        // activity is created.
        initUi(savedInstanceState);
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A hidden page is not treated as resumed. onHiddenChanged covers the case of being shown
        // while already resumed, so each return to the front gives one onMyResume call.
        if (!isHidden()) {
            onMyResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onMyResume();
        }
    }

    /**
     * Runs each time the page comes to the front: on resume while shown, and when shown again.
     */
    public void onMyResume() {
    }

    /**
     * Back press offered to the page first; true when it was consumed.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Shows the view of the given state over the content: none for OK, the loading view while
     * LOADING, the empty view for EMPTY, the network-error view otherwise. A click on the
     * network-error view loads again.
     */
    public void onPageLoadingCompleted(LoadCompleteType type) {
        // Calls made before the view exists, or after the page can no longer update, do nothing.
        if (pageContainer == null || !canUpdateUi()) {
            return;
        }
        // The previous overlay is always removed first. HIDE_LOADING_VIEW is reported whenever an
        // overlay is removed, whatever kind it was.
        if (stateView != null) {
            pageContainer.removeView(stateView);
            stateView = null;
            loadingViewCallback(LoadingViewShowType.HIDE_LOADING_VIEW);
        }
        View view;
        switch (type) {
            // For OK, removing the overlay is all that is needed, and the content shows.
            case OK:
                return;
            case LOADING:
                view = getLoadingView();
                break;
            case EMPTY:
                view = getNoContentView();
                break;
            default:
                view = getNetworkErrorView();
                // The reload listener is added only when the view has none. A page's own listener
                // is therefore kept, and repeated errors do not stack listeners.
                if (view != null && !view.hasOnClickListeners()) {
                    view.setOnClickListener(new BaseFragmentClickListener(this));
                }
                break;
        }
        // A page that returns null for this state shows no overlay at all.
        if (view == null) {
            return;
        }
        // A view that still has a parent cannot be added to another ViewGroup. A reused state view
        // is therefore detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Added last and matching the parent, so it covers the whole content.
        pageContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        stateView = view;
        // SHOW_LOADING_VIEW is reported only for LOADING, after the view is in place.
        if (type == LoadCompleteType.LOADING) {
            loadingViewCallback(LoadingViewShowType.SHOW_LOADING_VIEW);
        }
    }

    public boolean canUpdateUi() {
        // True only while the page is added, not detached, and its activity exists and is not
        // finishing. The request callbacks check this before touching the UI.
        return isAdded() && !isDetached() && getActivity() != null && !getActivity().isFinishing();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Returns null before onCreateView and after the view is destroyed. The cast is unchecked,
        // so a wrong type fails with a ClassCastException at the caller's assignment.
        View root = getView();
        return root == null ? null : (T) root.findViewById(id);
    }

    public Activity getHostActivity() {
        Activity activity = getActivity();
        return activity != null ? activity : mActivity;
    }

    public Resources getResourcesSafe() {
        return isAdded() ? getResources() : mContext.getResources();
    }

    public String getStringSafe(int resId) {
        return getResourcesSafe().getString(resId);
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setOnFinishListener(SlideView.OnFinishListener listener) {
        // The listener is stored and, when the SlideView already exists, forwarded to it at once.
        finishListener = listener;
        if (slideView != null) {
            slideView.setOnFinishListener(listener);
        }
    }

    public SlideView.OnFinishListener getFinishListener() {
        return finishListener;
    }

    public void removeFinishListener() {
        setOnFinishListener(null);
    }

    public void setSlideListener(SlideView.SlideListener listener) {
        slideListener = listener;
        if (slideView != null) {
            slideView.setSlideListener(listener);
        }
    }

    public void removeSlideListener() {
        setSlideListener(null);
    }

    // Bodies of the layout inflations that LayoutInflaterAspect wraps; the closures call back here.
    static final View inflate_aroundBody0(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody2(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody4(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody6(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody8(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody10(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody12(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody14(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }

    static final View inflate_aroundBody16(BaseFragment fragment, LayoutInflater inflater, int res, ViewGroup root, boolean attach, JoinPoint jp) {
        return inflater.inflate(res, root, attach);
    }
}
