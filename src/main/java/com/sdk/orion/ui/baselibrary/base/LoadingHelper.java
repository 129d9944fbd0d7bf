/*
 * Overlays a loading and error panel on an existing content view and switches between three
 * states: content, loading animation, and error with retry. The constructor checks the content
 * view's parent. addViews then inflates the panel through LayoutInflaterAspect, using
 * LoadingLayoutInflateClosure and inflateAroundBody, binds the panel's child views, adds the panel
 * to the parent and starts in the loading state. showContentView, showLoadingView and
 * showRetryView set the visibility of mContentView and the panel, and start or stop one shared
 * frame animation. Taps on the retry text or button go through RetryClickListener, which shows
 * loading again and then calls the OnClickRetryListener.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AnimationsContainer;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 *
 * 加载帮助类
 */
@Keep
public class LoadingHelper {

    private Context mContext;
    private View mContentView;
    private LinearLayout mErrorLayout;
    private LinearLayout mLoadingLayout;
    private TextView mErrorTx;
    private TextView mRetryBtn;
    private ImageView mLoadingIv;
    private View mView;
    /**
     * Static description of the inflate call, built once in the static initializer; addViews
     * combines it with each call's inflater and arguments into a join point.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    /**
     * Created on the first startLoadingAnim and reused afterwards; it stays null until then, and
     * stopLoadingAnim allows for that.
     */
    private AnimationsContainer.FramesSequenceAnimation mFramesSequenceAnimation;
    /**
     * Package-private so RetryClickListener can call it; it may be null, and the click path checks
     * for that before calling.
     */
    OnClickRetryListener mListener;

    static {
        AppMethodBeat.i(48614);
        initJoinPoints();
        AppMethodBeat.o(48614);
    }

    /**
     * Uses the content view's own context, so contentView must not be null.
     */
    public LoadingHelper(View contentView, OnClickRetryListener listener) {
        this(contentView.getContext(), contentView, listener);
        AppMethodBeat.i(48584);
        AppMethodBeat.o(48584);
    }

    /**
     * Precondition: contentView must already have a parent that is a FrameLayout, LinearLayout or
     * RelativeLayout, or a subclass of one. A detached view has a null parent, which fails every
     * instanceof check and also throws. mRetryListener is ready before addViews runs, because
     * field initializers run before the constructor body.
     */
    public LoadingHelper(Context context, View contentView, OnClickRetryListener listener) {
        AppMethodBeat.i(48591);
        mContext = context;
        ViewGroup parent = (ViewGroup) contentView.getParent();
        boolean isInstance = false;
        if (parent instanceof FrameLayout || parent instanceof LinearLayout || parent instanceof RelativeLayout) {
            isInstance = true;
        }
        if (!isInstance) {
            IllegalArgumentException e = new IllegalArgumentException("parentView instance error");
            AppMethodBeat.o(48591);
            throw e;
        }
        mContentView = contentView;
        mListener = listener;
        addViews(context, parent);
        AppMethodBeat.o(48591);
    }

    private void addViews(Context context, ViewGroup parent) {
        try {
            AppMethodBeat.i(48598);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Cloning with a ContextThemeWrapper on the configured theme id makes theme attributes
            // in the layout resolve against that theme instead of the caller's.
            inflater = inflater.cloneInContext(new ContextThemeWrapper(mContext, OrionResConfig.getInstance().getThemeId()));
            // 通过切面执行 inflate
            int layoutId = R.layout.orion_sdk_loading_layout;
            // The join point carries the same arguments as the real call: the layout id, a null
            // root and attachToRoot false.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), null, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            // This order must match the unpacking in LoadingLayoutInflateClosure.run: helper,
            // inflater, layout id, root, attachToRoot, join point.
            Object[] args = {this, inflater, Conversions.intObject(layoutId), null, Conversions.booleanObject(false), joinPoint};
            // mView is the View returned by the aspect's around advice; the closure's run does the
            // actual inflation through inflateAroundBody.
            mView = (View) aspect.aroundInflate(new LoadingLayoutInflateClosure(args).linkClosureAndJoinPoint(4112));
            // With a null root the inflated view gets no layout params from a parent, so
            // MATCH_PARENT is set here to make the panel fill the parent.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mView.setLayoutParams(layoutParams);
            ImageView errorImg = mView.findViewById(R.id.iv_error);
            // The error image comes from a theme attribute resolved against mContext, so each
            // theme can supply its own drawable.
            Drawable offlineDrawable = AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_no_net_drawable);
            errorImg.setImageDrawable(offlineDrawable);

            mLoadingLayout = mView.findViewById(R.id.ll_loading);
            mErrorLayout = mView.findViewById(R.id.ll_error);
            mLoadingIv = mView.findViewById(R.id.iv_loading);
            mErrorTx = mView.findViewById(R.id.tv_error);
            mErrorTx.setTypeface(mErrorTx.getTypeface(), Typeface.BOLD);
            mErrorTx.setTextColor(Color.BLACK);
            mRetryBtn = mView.findViewById(R.id.bt_retry);
            // The button and the error text share one listener, so a tap on either one triggers a
            // retry.
            mRetryBtn.setOnClickListener(mRetryListener);
            mErrorTx.setOnClickListener(mRetryListener);
            // A LinearLayout stacks its children in order, so index 0 puts the panel before the
            // content. In the other two layouts the panel is appended last, so it draws over the
            // content.
            if (parent instanceof LinearLayout) {
                parent.addView(mView, 0);
            } else {
                parent.addView(mView);
            }
            // A new helper starts in the loading state with the content hidden.
            showLoadingView();
            AppMethodBeat.o(48598);
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs once when the class loads and describes LayoutInflater.inflate(int, ViewGroup, boolean)
     * for the join points made in addViews.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(48616);
        Factory factory = new Factory("LoadingHelper.java", LoadingHelper.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 77);
        AppMethodBeat.o(48616);
    }

    /**
     * The body the closure runs: a plain inflate with the given arguments. helper and joinPoint
     * are not used here.
     */
    static final View inflateAroundBody(LoadingHelper helper, LayoutInflater inflater, int layoutId, ViewGroup root,
            boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(48615);
        View view = inflater.inflate(layoutId, root, attachToRoot);
        AppMethodBeat.o(48615);
        return view;
    }

    private View.OnClickListener mRetryListener = new RetryClickListener(this);

    /**
     * Returns true only when a ConnectivityManager exists and the active network is non-null and
     * reports itself available.
     */
    public static boolean isNetAvailable(Context context) {
        AppMethodBeat.i(48610);
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            AppMethodBeat.o(48610);
            return false;
        }
        NetworkInfo networkinfo = manager.getActiveNetworkInfo();
        if (networkinfo == null || !networkinfo.isAvailable()) {
            AppMethodBeat.o(48610);
            return false;
        }
        AppMethodBeat.o(48610);
        return true;
    }

    /**
     * The first call binds the animation to the given imageView; later calls restart that same
     * animation whatever view is passed.
     */
    private void startLoadingAnim(@NonNull ImageView imageView) {
        AppMethodBeat.i(48611);
        if (mFramesSequenceAnimation == null) {
            mFramesSequenceAnimation = AnimationsContainer.getInstance().createLoadingAnim(imageView);
        }
        mFramesSequenceAnimation.start();
        AppMethodBeat.o(48611);
    }

    private void stopLoadingAnim() {
        AppMethodBeat.i(48612);
        if (mFramesSequenceAnimation != null) {
            mFramesSequenceAnimation.stop();
        }
        AppMethodBeat.o(48612);
    }

    /**
     * Stops the animation first, so it does not keep running while the panel is hidden.
     */
    public void showContentView() {
        AppMethodBeat.i(48604);
        stopLoadingAnim();
        mContentView.setVisibility(View.VISIBLE);
        mView.setVisibility(View.GONE);
        AppMethodBeat.o(48604);
    }

    /**
     * Also swaps the inner layouts, so a panel that was showing the error returns to the loading
     * layout.
     */
    public void showLoadingView() {
        AppMethodBeat.i(48602);
        mContentView.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        startLoadingAnim(mLoadingIv);
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        AppMethodBeat.o(48602);
    }

    public void showRetryView() {
        AppMethodBeat.i(48609);
        showRetryView(0, 0);
        AppMethodBeat.o(48609);
    }

    /**
     * 显示错误重试页面
     *
     * @param retryMessage  重试提示文案，若小于等于0，则根据网络状况提示文案。
     * @param retryBtnText  重新加载按钮文案，若小于等于0，则显示默认文案。
     */
    public void showRetryView(int retryMessage, int retryBtnText) {
        AppMethodBeat.i(48606);
        mContentView.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.GONE);
        stopLoadingAnim();

        // Example: showRetryView(0, 0) sets the button to orion_sdk_error_retry. The message is
        // orion_sdk_loading_error when the network is available and orion_sdk_network_not_good
        // otherwise. Any positive argument is used directly as a string resource id.
        if (retryBtnText <= 0) {
            retryBtnText = R.string.orion_sdk_error_retry;
        }
        mRetryBtn.setText(retryBtnText);
        if (retryMessage <= 0) {
            // Network state is checked with OrionClient's context, not mContext.
            retryMessage = isNetAvailable(OrionClient.getOrionContext()) ?
                    R.string.orion_sdk_loading_error : R.string.orion_sdk_network_not_good;
        }
        mErrorTx.setText(retryMessage);
        AppMethodBeat.o(48606);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Keep
    public interface OnClickRetryListener {
        void onClickRetry();
    }
}
