/*
 * Overlays a loading and error panel on a target view by inflating a separate layout into the
 * target's parent and switching visibility between the two. The constructor checks the parent
 * type, then initView inflates the panel through LayoutInflaterAspect's around advice (via
 * InflateClosure and inflateView), wires retry clicks to a RetryClickListener and starts in the
 * loading state. showLoading, showErrorState and showContent then choose which of the target, the
 * loading layout and the error layout are visible, starting or stopping the frame animation to
 * match. A retry click shows loading again and then calls the RetryListener.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStringIds;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AnimationsContainer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.LayoutInflaterAspect;

public class LoadingHelper2 {

    /**
     * Built once per class in the static initializer and reused by every initView call to make the
     * inflate join point.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private View rootView;

    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;

    private ImageView loadingImage;
    private TextView retryButton;
    private TextView errorText;
    private TextView contentText;
    private View targetView;

    /**
     * Package-visible so RetryClickListener.handleClick can call it; it may be null, and callers
     * check before use.
     */
    RetryListener retryListener;
    /**
     * Created lazily on the first showLoading and reused afterwards; it stays null until then,
     * which stopLoadingAnimation tolerates.
     */
    private AnimationsContainer.FramesSequenceAnimation loadingAnimation;

    private View.OnClickListener clickListener;

    static {
        AppMethodBeat.i(32179);
        initStaticParts();
        AppMethodBeat.o(32179);
    }

    public LoadingHelper2(Context context, View targetView, RetryListener listener) {
        AppMethodBeat.i(32165);
        // Created first so initView can attach it to the retry button and the error text.
        clickListener = new RetryClickListener(this);
        ViewGroup parentViewParent = (ViewGroup) targetView.getParent();
        // Only FrameLayout, LinearLayout and RelativeLayout parents, or their subclasses, are
        // accepted; any other parent, or a target with no parent (null fails every instanceof),
        // throws IllegalArgumentException.
        if (!(parentViewParent instanceof FrameLayout) && !(parentViewParent instanceof LinearLayout)&&!(parentViewParent instanceof RelativeLayout)) {
            IllegalArgumentException exception = new IllegalArgumentException("parentView instance error");
            AppMethodBeat.o(32165);
            throw exception;
        }
        // Both fields must be set before initView, because initView ends with showLoading, which
        // hides targetView.
        this.targetView = targetView;
        retryListener = listener;

        initView(context, parentViewParent);
        AppMethodBeat.o(32165);
    }

    // AspectJ join point metadata for the inflate call
    private static void initStaticParts() {
        AppMethodBeat.i(32181);
        Factory factory;
        inflateStaticPart = (factory = new Factory("LoadingHelper.java", LoadingHelper2.class))
                .makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 61);
        AppMethodBeat.o(32181);
    }

    private void startLoadingAnimation(@NonNull ImageView loadingImage) {
        AppMethodBeat.i(32177);
        // The animation is bound to the image passed on the first call; later calls restart that
        // same instance.
        if (loadingAnimation == null) {
            loadingAnimation = AnimationsContainer.getInstance().createLoadingAnim(loadingImage);
        }
        loadingAnimation.start();
        AppMethodBeat.o(32177);
    }

    private void stopLoadingAnimation() {
        AppMethodBeat.i(32178);
        if (loadingAnimation != null) {
            loadingAnimation.stop();
        }
        AppMethodBeat.o(32178);
    }

    public void showLoading() {
        AppMethodBeat.i(32170);
        targetView.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        startLoadingAnimation(loadingImage);
        AppMethodBeat.o(32170);
    }

    public void showError() {
        AppMethodBeat.i(32174);
        showErrorState(0, 0);
        AppMethodBeat.o(32174);
    }

    private void initView(Context context, ViewGroup parentView) {
        try {
            AppMethodBeat.i(32167);
            LayoutInflater inflater = LayoutInflater.from(context);
            int layoutId = R.layout.sh_sdk_loading_helper_layout;
            // The join point records the inflater as target and the three inflate arguments,
            // matching the boxed values in the state array below.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(layoutId), null, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            // Slot order must match the casts in InflateClosure.run; the null root and false
            // attach flag inflate the panel detached, and it is added to the parent by hand below.
            Object[] state = {this, inflater, Conversions.intObject(layoutId), null, Conversions.booleanObject(false), joinPoint};
            rootView = (View) aspect.aroundInflate(new InflateClosure(state).linkClosureAndJoinPoint(4112));
            // With no parent at inflate time the layout's own root params are not applied, so the
            // panel is set to fill its parent here.
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            loadingLayout = (LinearLayout) rootView.findViewById(R.id.ll_loading);
            loadingImage = (ImageView) rootView.findViewById(R.id.iv_loading);

            errorLayout = (LinearLayout) rootView.findViewById(R.id.ll_error);
            errorText = (TextView) rootView.findViewById(R.id.tv_error);
            retryButton = (TextView) rootView.findViewById(R.id.bt_retry);

            contentText = (TextView) rootView.findViewById(R.id.loading_helper_content);

            // Both the retry button and the error text start a retry.
            retryButton.setOnClickListener(clickListener);
            errorText.setOnClickListener(clickListener);

            // In a LinearLayout the panel is inserted at index 0, ahead of the target and its
            // siblings; other parents get it appended as the last child.
            if (parentView instanceof LinearLayout) {
                parentView.addView(rootView, 0);
            } else {
                parentView.addView(rootView);
            }

            // Every new helper therefore starts in the loading state with the target hidden.
            showLoading();
            AppMethodBeat.o(32167);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void showErrorWithMessage(int message) {
        AppMethodBeat.i(32172);
        showErrorState(message, 0);
        AppMethodBeat.o(32172);
    }

    static final View inflateView(LoadingHelper2 helper, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(32180);
        // Performs the actual inflate that InflateClosure.run reaches when the advice proceeds.
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(32180);
        return view;
    }

    public void setContentText(int message) {
        AppMethodBeat.i(32169);
        // Takes a string resource id; contentText exists once the constructor has run initView.
        contentText.setText(message);
        AppMethodBeat.o(32169);
    }

    public void showContent() {
        AppMethodBeat.i(32171);
        targetView.setVisibility(View.VISIBLE);
        // Hiding rootView hides both inner layouts, so their own visibility is left as it was.
        rootView.setVisibility(View.GONE);
        stopLoadingAnimation();
        AppMethodBeat.o(32171);
    }

    public void showErrorState(int message, int loadingRetry) {
        AppMethodBeat.i(32173);
        targetView.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);

        errorLayout.setVisibility(View.VISIBLE);
        // The loading frames are stopped because the loading layout is hidden right after.
        stopLoadingAnimation();
        loadingLayout.setVisibility(View.GONE);

        // Zero or negative ids fall back to defaults: showError passes (0, 0), which gives the
        // error_retry label and, for the message, loading_error when a network is available or
        // network_not_good when it is not.
        retryButton.setText(loadingRetry > 0 ? loadingRetry : SmartHomeStringIds.error_retry);
        errorText.setText(message > 0 ? message : (isNetworkAvailable(BaseApp.getAppContext()) ? SmartHomeStringIds.loading_error : SmartHomeStringIds.network_not_good));
        AppMethodBeat.o(32173);
    }

    public static boolean isNetworkAvailable(Context context) {
        AppMethodBeat.i(32176);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo, meaning no active network, counts as unavailable.
        boolean available = info != null && info.isAvailable();
        AppMethodBeat.o(32176);
        return available;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked generic cast lets a checked throwable escape without a throws clause; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public interface RetryListener {

        void onClickRetry();
    }
}
