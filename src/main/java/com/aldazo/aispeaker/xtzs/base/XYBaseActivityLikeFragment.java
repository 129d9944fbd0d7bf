/*
 * Base for fragments hosted by ContainsXyFragmentActivity. It supplies the loading, network error
 * and empty views, plus the default hooks the container queries for back presses and the mini
 * player. It keeps a reference to the host once the activity is created and releases
 * ximalayaManager on destroy. A click on the error view's refresh button goes to onClick, which
 * hands it to ViewClickAspect's around advice with a RefreshClickClosure; handleRefreshClick then
 * reloads the data.
 */
package com.aldazo.aispeaker.xtzs.base;

import android.os.Bundle;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaManager;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseActivityLikeFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class XYBaseActivityLikeFragment extends BaseActivityLikeFragment implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickSig = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("XYBaseActivityLikeFragment.java", XYBaseActivityLikeFragment.class);
        onClickSig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment", "android.view.View", "v", "", "void"), 80);
    }

    /**
     * Null when the fragment is hosted by any other activity; getMiniPlayerBottomMargin uses it as
     * the context.
     */
    private ContainsXyFragmentActivity containerActivity;
    private Object[] cachedArgs;
    protected XimalayaManager ximalayaManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getActivity() != null && getActivity() instanceof ContainsXyFragmentActivity) {
            containerActivity = (ContainsXyFragmentActivity) getActivity();
        }
        // Makes the root consume touches on its empty areas, so they do not fall through to views
        // behind the fragment.
        getView().setClickable(true);
        super.onActivityCreated(savedInstanceState);
    }

    protected <T extends View> T findViewCompat(int id) {
        return findViewById(id);
    }

    @Override
    protected View getLoadingView() {
        return View.inflate(getActivity(), R.layout.view_loading, null);
    }

    @Override
    protected View getNetworkErrorView() {
        View view = View.inflate(getActivity(), R.layout.view_network_error, null);
        // This fragment is the listener, so the refresh button goes through onClick.
        view.findViewById(R.id.btn_refresh).setOnClickListener(this);
        return view;
    }

    @Override
    protected View getNoContentView() {
        return View.inflate(getActivity(), R.layout.view_no_content, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release gets the concrete subclass and cachedArgs; both fields are cleared afterwards,
        // so a repeated onDestroy skips the release.
        if (ximalayaManager != null) {
            ximalayaManager.release(getClass(), cachedArgs);
            cachedArgs = null;
        }
        ximalayaManager = null;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickSig, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new RefreshClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void handleRefreshClick(XYBaseActivityLikeFragment fragment, View v, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onClick(joinPoint);
        // Only btn_refresh does anything; clicks with any other id are ignored.
        switch (v.getId()) {
            case R.id.btn_refresh:
                fragment.loadData();
                return;
            default:
                return;
        }
    }

    public int getMiniPlayerBottomMargin() {
        // 15 dp converted to pixels with the host's display density, for example about 30 px at
        // density 2.0.
        return DensityUtil.dip2px(containerActivity, 15);
    }

    public boolean handleClickBack() {
        return false;
    }

    /**
     * Subclass defaults: onBackPress false lets the activity handle back, and showPlayer true
     * keeps the mini player shown.
     */
    public boolean onBackPress() {
        return false;
    }

    public boolean showPlayer() {
        return true;
    }

    // Rethrows any throwable unchecked, as the around advice may throw checked exceptions
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
