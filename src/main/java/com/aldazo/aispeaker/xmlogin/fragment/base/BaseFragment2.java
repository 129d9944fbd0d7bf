/*
 * Serves as the base page for the login screens. It builds the shared loading, network-error and
 * no-content views and wires the back button and title bar. Enter and exit animations go through
 * listeners, and the previous page on XmLoginActivity is hidden or shown as this one appears or
 * slides away. Lifecycle callbacks keep the shared state in step: runnables go through
 * DelayedTaskPoster keyed to this fragment, pause callbacks run on pause and resume, and seven
 * menu texts are saved to and restored from MenuTextStore on resume. onDestroy cancels posted
 * tasks, releases the title bar and drops the listeners.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.BaseFragmentActivity;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.callback.ActivityLauncher;
import com.aldazo.aispeaker.xmlogin.callback.Resettable;
import com.aldazo.aispeaker.xmlogin.manager.task.DelayedTaskPoster;
import com.aldazo.aispeaker.xmlogin.ui.menu.MenuTextStore;
import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar;
import com.ximalaya.ting.android.xdeviceframework.view.lottie.XmLottieAnimationView;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import app.common.ui.fragment.lifecycle.listener.LifecycleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseFragment2 extends BaseActivityLikeFragment {
    private TextView titleText;
    private View loadingView;
    private XmLottieAnimationView lottieLoadingView;
    protected ActivityLauncher pageStateManager;
    /**
     * onPageLoadingCompleted removes this runnable from the poster before handling any result, so
     * a posted copy cannot report LOADING afterwards.
     */
    private Runnable loadingRunnable = () -> {
        onPageLoadingCompleted(LoadCompleteType.LOADING);
    };
    /**
     * When true, onMyResume first pushes the saved menuTexts back into MenuTextStore and then
     * takes a fresh snapshot.
     */
    protected boolean restoreMenuOnResume = true;
    /**
     * Slots 0 to 6 hold the seven menu texts. The map is cleared in onActivityCreated, so the
     * first resume skips the restore and only saves.
     */
    protected SparseArray<String> menuTexts = new SparseArray<>();
    /**
     * Any nonzero value makes onMyResume post a PendingRequestRunnable with zero delay.
     */
    protected int pendingRequestCount = 0;
    private int noContentBgRes = R.drawable.host_bg_rect_stroke_0d000000_radius_4;
    /**
     * Passed to pageStateManager.launch in onDestroy and nulled right after.
     */
    private Object[] fragmentArgs;
    /**
     * Set only when the hosting activity implements Resettable. It is reset on pause and whenever
     * the page stops being visible to the user.
     */
    private Resettable activityCallback;
    private int noContentImageRes = R.drawable.host_no_content;
    /**
     * An empty title or subtitle hides its text view in getNoContentView instead of showing blank
     * text.
     */
    private String noContentTitle = "暂无内容";
    private String noContentSubtitle = "";
    private String noContentButtonText = "去看看";

    /**
     * Makes isSlideable return true even for pages that are not full screen.
     */
    private boolean pendingHide;
    protected boolean keepOnBack = false;
    /**
     * While true, onHiddenChanged swallows the event and the superclass never sees it.
     */
    private boolean hiddenChangeBlocked;
    /**
     * Invoked from both onPause and onMyResume, and cleared when the view is destroyed.
     */
    private Set<PauseCallback> pauseCallbacks;


    /**
     * onPause removes each of these from the poster and then empties the list. postRunnable does
     * not add to it.
     */
    private List<Runnable> pendingRunnables = new ArrayList<>();
    /**
     * Notified after the previous page is shown or hidden, whatever the host activity is.
     */
    private PageSwitchListener pageSwitchListener;
    protected TitleBar titleBar;
    boolean animating;


    public void setNoContentImageRes(int noContentImageRes) {
        // Zero or negative IDs are ignored, so the default image stays.
        if (noContentImageRes > 0) {
            this.noContentImageRes = noContentImageRes;
        }
    }

    public BaseFragment2() {
    }

    public BaseFragment2(boolean canSlide, @Nullable SlideView.OnFinishListener finishListener) {
        super(canSlide, finishListener);
    }

    public BaseFragment2(boolean canSlide, int slideViewLocation, @Nullable SlideView.OnFinishListener finishListener) {
        super(canSlide, slideViewLocation, finishListener);

    }

    /**
     * The view is inflated once and cached, and the Lottie animation is set to loop. If inflation
     * fails, null is returned and the next call tries again. If setup fails after inflation, the
     * cached view is returned without being retried.
     */
    @Override
    protected View getLoadingView() {
        if (loadingView != null) {
            return loadingView;
        }
        try {
            loadingView = View.inflate(getActivity(), R.layout.host_loading_view_progress, null);
            lottieLoadingView = (XmLottieAnimationView) loadingView.findViewById(R.id.host_loading_view_progress_xmlottieview);
            lottieLoadingView.setImageAssetsFolder("lottie/host_loading/");
            lottieLoadingView.setAnimation("lottie/host_loading/loading.json");
            lottieLoadingView.loop(true);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return loadingView;
    }

    @Override
    protected View getNetworkErrorView() {
        View errorView = null;
        try {
            errorView = View.inflate(getActivity(), R.layout.host_no_net_layout, null);
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (errorView != null) {
            final TextView retryView = errorView.findViewById(R.id.btn_no_net);
            if (retryView != null) {
                retryView.setVisibility(View.VISIBLE);
            }
            if (retryView != null) {

                retryView.setOnClickListener(new BaseFragmentRetryClickListener(this));
                AutoTraceHelper.bindData(retryView, "");
            }

        }
        return errorView;
    }

    @Override
    protected View getNoContentView() {
        final boolean hasButton = hasNoContentButton();

        View noContent = View.inflate(getActivity(), R.layout.host_no_content_layout, null);

        ImageView imageView = noContent.findViewById(R.id.image_no_content);

        if (hasNoContentImageView()) {
            imageView.setImageResource(noContentImageRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        TextView titleTextView = noContent.findViewById(R.id.tv_no_content_title);

        if (!TextUtils.isEmpty(noContentTitle)) {
            titleTextView.setText(noContentTitle);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        onNoContentTitleBound(titleTextView);

        TextView subtitleTextView = noContent.findViewById(R.id.tv_no_content_subtitle);
        if (!TextUtils.isEmpty(noContentSubtitle)) {
            subtitleTextView.setText(noContentSubtitle);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }

        // With a button, its clicks go to FragmentClickListener and the image gets no listener.
        // Without one, the image becomes the click target through NoContentImageClickListener,
        // which calls onNoContentImageClicked. The listener is attached even when the image was
        // set to GONE.
        if (hasButton) {
            TextView button = noContent.findViewById(R.id.btn_no_content);
            button.setVisibility(View.VISIBLE);
            button.setText(noContentButtonText);
            button.setOnClickListener(new FragmentClickListener(this));
            AutoTraceHelper.bindData(button, "");
            button.setBackground(ContextCompat.getDrawable(mActivity, noContentBgRes));
        } else {

            imageView.setOnClickListener(new NoContentImageClickListener(this));
            AutoTraceHelper.bindData(imageView, "");
        }
        return noContent;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected boolean hasNoContentImage() {
        return false;
    }

    /**
     * Returns false while BaseFragmentActivity.lightStatusBar is set.
     */
    protected boolean isTitleBarVisible() {
        return !BaseFragmentActivity.lightStatusBar;
    }

    protected boolean isHidePrevious() {
        return false;
    }

    /**
     * Delegates to the host only when it is an XmLoginActivity, but pageSwitchListener is notified
     * for any host.
     */
    public void hidePreFragment(boolean shouldSlide, boolean shouldHideFragment) {
        if (getActivity() != null && getActivity() instanceof XmLoginActivity) {
            ((XmLoginActivity) getActivity()).hidePreFragment(shouldSlide, shouldHideFragment);
        }
        if (pageSwitchListener != null) {
            pageSwitchListener.onHidden();
        }
    }

    public void showPreFragment(boolean shouldSlide, boolean shouldDestroyView) {
        if (getActivity() != null && getActivity() instanceof XmLoginActivity) {
            ((XmLoginActivity) getActivity()).showPreFragment(shouldSlide, shouldDestroyView);
        }
        if (pageSwitchListener != null) {
            pageSwitchListener.onShown();
        }
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected boolean isSlideable() {
        return isFullScreen() || pendingHide;
    }

    public String getPageName() {
        return getPageLogicName();
    }

    public int getTitleBarId() {
        return R.id.title_bar;
    }

    @Override
    protected void loadingViewCallback(LoadingViewShowType showType) {
        if (loadingView == null) {
            return;
        }
        switch (showType) {
            case SHOW_LOADING_VIEW:
                if (lottieLoadingView != null) {
                    lottieLoadingView.setProgress(0.0f);
                    lottieLoadingView.playAnimation();
                }
                break;
            case HIDE_LOADING_VIEW:
                if (lottieLoadingView != null) {
                    lottieLoadingView.cancelAnimation();
                }
                break;
            default:
                if (lottieLoadingView != null) {
                    lottieLoadingView.cancelAnimation();
                }
                break;
        }
    }

    protected void onTitleBarCreated(TitleBar titleBar) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (mActivity instanceof Resettable) {
            activityCallback = (Resettable) mActivity;
        }
        // Clearing here gives menuTexts a size of 0, so the next onMyResume restores nothing and
        // only saves the current store values.
        if (menuTexts != null) {
            menuTexts.clear();
        }
        View backBtn = findViewById(R.id.back_btn);
        if (backBtn != null) {
            backBtn.setOnClickListener(new BackButtonClickListener(this));
            AutoTraceHelper.bindData(backBtn, "");
        }

        View titleTv = findViewById(R.id.title_tv);
        if (titleTv != null) {
            titleText = (TextView) titleTv;
        }

        setSlideListener(new SlideCallbackAdapter(this));

        initTitleBar();
        super.onActivityCreated(savedInstanceState);
        SlideView.OnFinishListener finishListener = getFinishListener();
        setOnFinishListener(new SlideFinishListener(finishListener));
    }

    /**
     * A title bar is built only when the container exists and has no children. A layout that
     * already fills it keeps its own views, and titleBar stays null. onTitleBarCreated runs last,
     * after the back view's content description is set.
     */
    private void initTitleBar() {
        ViewGroup titleBarViewGroup = (ViewGroup) findViewById(getTitleBarId());
        if (titleBarViewGroup != null && titleBarViewGroup.getChildCount() <= 0) {
            TitleBar titleBar = new TitleBar(mActivity);
            titleBar.attachTo(titleBarViewGroup);
            titleBar.addAction(TitleBar.ActionType.TITLE(), null);
            titleBar.addAction(TitleBar.ActionType.BACK(), new BaseFragment2ClickListener(this));
            titleBar.update();
            this.titleBar = titleBar;
            AutoTraceHelper.bindData(this.titleBar.getActionView("back"), "");
            this.titleBar.getBackView().setContentDescription("返回");
            onTitleBarCreated(this.titleBar);
        }
    }

    /**
     * A null title is skipped for the plain title view but is still passed to the title bar's
     * TextView.
     */
    public void setTitle(String titleStr) {

        if (null != titleText && null != titleStr) {
            titleText.setText(titleStr);
        }

        if (null != titleBar) {
            View view = titleBar.getTitleView();
            if (null != view && view instanceof TextView) {
                ((TextView) view).setText(titleStr);
            }
        }
    }

    protected void setNoContentTitle(String title) {
        if (title != null) {
            this.noContentTitle = title;
        }
    }

    protected boolean hasNoContentButton() {
        return false;
    }

    protected boolean hasNoContentImageView() {
        return true;
    }

    protected void onNoContentTitleBound(View title) {

    }

    protected void onNoContentImageClicked(View view) {

    }

    /**
     * listenerEnabled and finishEnabled are true only when entering with a real animation
     * resource. For example, enter=true with nextAnim=0 sets both false, hides the previous page
     * at once and runs the lifecycle listeners.
     */
    @Override
    public final Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        removeMode = true;
        listenerEnabled = enter && nextAnim > 0;
        finishEnabled = listenerEnabled;

        // Without an animation resource, the previous-page hide and the lifecycle listeners run
        // now instead of from an animation callback. listeners are cleared after running so they
        // fire only once.
        if (nextAnim <= 0) {
            if (enter && !this.isHidden()) {
                this.hidePreFragment(this.isHidePrevious(), false);
            }

            if (this.listeners != null) {
                for (LifecycleListener listener : listeners) {
                    listener.execute();
                }

                clearAnimations(enter);
            }
            finishEnabled = false;
            return super.onCreateAnimation(transit, enter, nextAnim);
        }

        // With a resource but no activity, the code falls through to the superclass animation.
        if (getActivity() != null && nextAnim > 0) {
            Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);

            if (enter) {
                // On enter, FragmentTransitionListener handles the fragment's side. On exit,
                // FragmentHideAnimationListener does. Either is chained with the subclass listener
                // from createAnimationListener.
                FragmentTransitionListener fragmentTransitionListener = new FragmentTransitionListener(this, this, enter);
                animation.setAnimationListener(new ChainedAnimationListener(fragmentTransitionListener, createAnimationListener(transit, enter, nextAnim)));
                return animation;
            } else {

                FragmentHideAnimationListener hideFragmentListener = new FragmentHideAnimationListener(this, this);

                animation.setAnimationListener(new ChainedAnimationListener(hideFragmentListener, this.createAnimationListener(transit, enter, nextAnim)));
                return animation;
            }

        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * The hook returns null by default, and ChainedAnimationListener skips null listeners.
     */
    public Animation.AnimationListener createAnimationListener(int transit, boolean enter, int nextAnim) {
        return null;
    }

    /**
     * Drops every lifecycle listener. The enter flag is ignored here.
     */
    void clearAnimations(boolean enter) {
        listeners.clear();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Losing visibility resets the Resettable activity, just as onPause does.
        if (!isVisibleToUser && this.activityCallback != null) {
            this.activityCallback.reset();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hiddenChangeBlocked) {
            super.onHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {
        // Pause callbacks are tied to the view, so they are dropped with it.
        super.onDestroyView();
        if (pauseCallbacks != null) {
            pauseCallbacks.clear();
        }
    }

    @Override
    public void onDestroy() {
        // Tasks posted for this fragment are cancelled before super, so none can run against a
        // destroyed page.
        DelayedTaskPoster.removeAll(this);
        super.onDestroy();
        if (titleBar != null) {
            titleBar.release();
        }

        // launch is called at most once, with this fragment's class, its fid and fragmentArgs.
        // Both references are then dropped.
        if (pageStateManager != null) {
            pageStateManager.launch(this.getClass(), this.fid, fragmentArgs);
            fragmentArgs = null;
            pageStateManager = null;
        }
        removeFinishListener();
        removeSlideListener();
        pageStateManager = null;

        if (pageSwitchListener != null) {
            pageSwitchListener = null;
        }
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // Zero delay still defers PendingRequestRunnable until after the rest of this resume.
        if (pendingRequestCount != 0) {
            DelayedTaskPoster.postDelayed(new PendingRequestRunnable(this), 0L);
        }

        // Restore comes before save, so the store gets back this page's previous snapshot and the
        // snapshot is then refreshed from it.
        if (restoreMenuOnResume) {
            restoreMenuTexts();
            saveMenuTexts();
        }

        // Walks up to the nearest ManageFragment ancestor; the result is not used.
        Fragment p = this;
        do {
            p = p.getParentFragment();
        } while (!(p instanceof ManageFragment) && null != p);

        // Posted through postRunnable, so onDestroy's removeAll cancels it, but onPause does not.
        postRunnable(new ResumeRunnable(this));

        // Pause callbacks also run here, on resume.
        if (pauseCallbacks != null) {
            for (PauseCallback callback : pauseCallbacks) {
                callback.onPause();
            }
        }
    }

    @Override
    public void onPageLoadingCompleted(LoadCompleteType loadCompleteType) {
        removeRunnable(loadingRunnable);
        super.onPageLoadingCompleted(loadCompleteType);

        // TIME_OUT and ERROR both lead to onLoadComplete, EMPTY to onEmptyShown and NET_ERROR to
        // onErrorShown. Any other type gets only the superclass handling.
        switch (loadCompleteType) {
            case TIME_OUT:
                onLoadComplete();
                break;
            case ERROR:
                onLoadComplete();
                break;
            case EMPTY:
                onEmptyShown();
                break;
            case NET_ERROR:
                onErrorShown();
                break;
            default:
                break;
        }
    }

    protected void onLoadComplete() {

    }

    @CallSuper
    protected void onEmptyShown() {

    }

    @CallSuper
    protected void onErrorShown() {

    }

    @Override
    public void onPause() {
        // The activity is reset and the callbacks run before super.onPause.
        if (activityCallback != null) {
            activityCallback.reset();
        }

        if (pauseCallbacks != null) {
            for (PauseCallback callback : pauseCallbacks) {
                callback.onPause();
            }
        }

        for (Runnable runnable : pendingRunnables) {
            removeRunnable(runnable);
        }
        pendingRunnables.clear();

        super.onPause();
    }


    /**
     * Adds the fragment with no shared element and 0 for both animations.
     */
    public void startFragment(Fragment fragment) {
        startFragment(fragment, null, 0, 0);
    }

    /**
     * The fragment is added through FragmentAddRunnable on the UI thread. Nothing happens if the
     * activity is gone or finishing. In debug builds the caller's stack is written to the SD log.
     */
    public void startFragment(Fragment fragment, View element, int enterAnim, int exitAnim) {
        if (Logger.isDebug) {
            Logger.logToSd("base startfragment " + Log.getStackTraceString(new Throwable()));
        }
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new FragmentAddRunnable(this, activity, enterAnim, exitAnim, fragment));
        }
    }


    /**
     * Null is ignored. Tasks are posted under this fragment, so DelayedTaskPoster.removeAll in
     * onDestroy cancels them.
     */
    public void postRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        DelayedTaskPoster.post(this, runnable);
    }

    public void postRunnableDelayed(Runnable runnable, long delayMillis) {

        if (runnable == null) {
            return;
        }
        DelayedTaskPoster.postDelayed(this, runnable, delayMillis);
    }

    /**
     * Null is ignored. Otherwise the given runnable is removed from DelayedTaskPoster.
     */
    public void removeRunnable(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        DelayedTaskPoster.remove(runnable);
    }

    /**
     * Overwrites slots 0 to 6 with the store's current first to seventh menu texts.
     */
    protected void saveMenuTexts() {
        menuTexts.put(0, MenuTextStore.getInstance().getFirstMenuText());
        menuTexts.put(1, MenuTextStore.getInstance().getSecondMenuText());
        menuTexts.put(2, MenuTextStore.getInstance().getThirdMenuText());
        menuTexts.put(3, MenuTextStore.getInstance().getFourthMenuText());
        menuTexts.put(4, MenuTextStore.getInstance().getFifthMenuText());
        menuTexts.put(5, MenuTextStore.getInstance().getSixthMenuText());
        menuTexts.put(6, MenuTextStore.getInstance().getSeventhMenuText());
    }

    protected void restoreMenuTexts() {
        // Skipped when nothing has been saved. Otherwise any slot not saved reads as null from the
        // SparseArray.
        if (menuTexts.size() > 0) {
            MenuTextStore.getInstance().setMenuTexts(
                    menuTexts.get(0),
                    menuTexts.get(1),
                    menuTexts.get(2),
                    menuTexts.get(3),
                    menuTexts.get(4),
                    menuTexts.get(5),
                    menuTexts.get(6));
        }
    }

    /**
     * On finish, the previous page is shown again without sliding. It then returns the wrapped
     * listener's result, or false when there is none.
     */
    class SlideFinishListener implements SlideView.OnFinishListener {

        private SlideView.OnFinishListener delegate;

        public SlideFinishListener(SlideView.OnFinishListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public boolean onFinish() {
            AppMethodBeat.i(16504);

            showPreFragment(false, false);

            if (delegate != null) {
                boolean temp = delegate.onFinish();
                AppMethodBeat.o(16504);
                return temp;
            }
            AppMethodBeat.o(16504);
            return false;
        }
    }

    /**
     * onShown follows showPreFragment and onHidden follows hidePreFragment.
     */
    public interface PageSwitchListener {
        void onShown();

        void onHidden();
    }

    /**
     * Called from both onPause and onMyResume.
     */
    public interface PauseCallback {
        void onPause();
    }

    /**
     * Each event goes to the second listener before the first. The whole event is dropped when
     * canUpdateUi returns false, and either listener may be null.
     */
    public class ChainedAnimationListener implements Animation.AnimationListener {
        private Animation.AnimationListener firstListener;
        private Animation.AnimationListener secondListener;

        public ChainedAnimationListener(Animation.AnimationListener first, Animation.AnimationListener second) {
            this.firstListener = first;
            this.secondListener = second;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            AppMethodBeat.i(21534);
            if (!canUpdateUi()) {
                AppMethodBeat.o(21534);
                return;
            }

            if (secondListener != null) {
                secondListener.onAnimationStart(animation);
            }

            if (firstListener != null) {
                firstListener.onAnimationStart(animation);
            }
            AppMethodBeat.o(21534);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            AppMethodBeat.i(21536);
            if (!canUpdateUi()) {
                AppMethodBeat.o(21536);
                return;
            }
            if (secondListener != null) {
                secondListener.onAnimationRepeat(animation);
            }
            if (firstListener != null) {
                firstListener.onAnimationRepeat(animation);
            }
            AppMethodBeat.o(21536);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            AppMethodBeat.i(21535);
            if (!canUpdateUi()) {
                AppMethodBeat.o(21535);
                return;
            }
            if (secondListener != null) {
                secondListener.onAnimationEnd(animation);
            }

            if (firstListener != null) {
                firstListener.onAnimationEnd(animation);
            }
            AppMethodBeat.o(21535);
        }
    }
}
