/*
 * Lets the user choose one of two smart-home platforms, opened through ContainsFragmentActivity by
 * start. initView makes this fragment the click listener of both rows. Each click goes through a
 * join point and a MideaClickClosure to ViewClickAspect, whose closure leads to handleClick.
 * handleClick sends the chosen platform id to the SDK, shows the icon of the chosen row, hides the
 * other one and opens a progress dialog. SwitchPlatformCallback is given this fragment with the
 * request, and dismissProgress closes the dialog.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import app.aspect.ViewClickAspect;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.PlatformId;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import com.aldazo.aispeaker.xtzs.log.LogUtil;

public class MideaSwitchPlatformFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Non-null from a click on a known row until dismissProgress runs, which also resets it to
     * null.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_fragment_midea_switch_platform;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(42340);
        // Both rows share this one listener; handleClick tells them apart by view id.
        findViewById(R.id.rl_midea).setOnClickListener(this);
        findViewById(R.id.rl_mismart).setOnClickListener(this);
        AppMethodBeat.o(42340);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(42341);
            // The click body runs inside ViewClickAspect.aroundClick; the state array holds this
            // fragment, the view and the join point, in that order.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new MideaClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(42341);
        } catch (Throwable throwable) {
            // The advice's throwable leaves unchanged through sneakyThrow, whether checked or not.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleClick(MideaSwitchPlatformFragment fragment, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(42351);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        // rl_midea sends platform 11 and rl_mismart sends 12; the icons switch at once, before any
        // SDK reply.
        if (id == R.id.rl_midea) {
            fragment.switchPlatform(11);
            fragment.findViewById(R.id.iv_mismart).setVisibility(View.GONE);
            fragment.findViewById(R.id.iv_midea).setVisibility(View.VISIBLE);
        } else if (id == R.id.rl_mismart) {
            fragment.switchPlatform(12);
            fragment.findViewById(R.id.iv_midea).setVisibility(View.GONE);
            fragment.findViewById(R.id.iv_mismart).setVisibility(View.VISIBLE);
        } else {
            // Clicks from any other view send nothing and open no dialog; o is called before
            // returning to keep i and o paired.
            AppMethodBeat.o(42351);
            return;
        }
        // Shown after the request has been sent and kept in progressDialog so that dismissProgress
        // can close it.
        fragment.progressDialog = ProgressDialog.show(fragment.getActivity(), null, "切换中");
        AppMethodBeat.o(42351);
    }

    private void switchPlatform(int platformId) {
        AppMethodBeat.i(42344);
        LogUtil.log("MideaSwitchPlatform", "switchPlatform = " + platformId);
        // Sends the id wrapped in PlatformId to the /SmartHome/setMideaPlatform path; the callback
        // holds this fragment.
        OrionClient.getInstance().getSmartHomeSdk(
                "/SmartHome/setMideaPlatform",
                new PlatformId(platformId),
                new SwitchPlatformCallback(this));
        AppMethodBeat.o(42344);
    }

    /**
     * Package-private and final so code in this package, such as the callback, can close the
     * dialog; does nothing when none is open.
     */
    final void dismissProgress() {
        AppMethodBeat.i(42346);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        AppMethodBeat.o(42346);
    }

    private static JoinPoint.StaticPart onClickStaticPart = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(42353);
        Factory factory = new Factory("MideaSwitchPlatformFragment.java", MideaSwitchPlatformFragment.class);
        // The join point static part is built once here and reused by every onClick.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.base.MideaSwitchPlatformFragment", "android.view.View", "v", "", "void"), 49);
        AppMethodBeat.o(42353);
    }

    public static void start(Context context, String title) {
        AppMethodBeat.i(42337);
        // The fragment class and title go into the start intent, and the container activity shows
        // this screen with that title.
        context.startActivity(ContainsFragmentActivity.getStartIntent(context, MideaSwitchPlatformFragment.class, title));
        AppMethodBeat.o(42337);
    }

    // rethrows checked throwables from the click advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(42349);
        initJoinPoints();
        AppMethodBeat.o(42349);
    }
}
