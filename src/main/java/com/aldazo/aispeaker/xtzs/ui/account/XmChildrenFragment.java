/*
 * Shows children-mode control for the controlled speaker. loadData asks OrionClient for the login
 * status using the stored access token and the speaker SN, and package-level callbacks can switch
 * the buttons through setConfirmMode. In unconfirmed mode, confirm sends xmLogin with accessUrl
 * and cancel leaves the screen; in confirmed mode only quit is shown, which calls quitXmChildren.
 * Clicks pass through ViewClickAspect before onClickBody dispatches them by view id.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.utils.DensityUtil2;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 儿童控制页面
 */
public class XmChildrenFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Descriptor of onClick, created once when the class loads.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Target of xmLogin; it starts empty, and while it is empty a confirm tap only shows a toast.
     */
    String accessUrl = "";
    String phoneNum = "";
    private LinearLayout parentLayout;
    private TextView phoneNumView;
    TextView tipsView;
    private TextView confirmView;
    private TextView cancelView;
    private TextView quitView;
    private ImageView tipsImage;

    static {
        AppMethodBeat.i(91985);
        initJoinPoints();
        AppMethodBeat.o(91985);
    }

    // 织入点的静态信息
    private static void initJoinPoints() {
        AppMethodBeat.i(91990);
        Factory factory;
        // The signature strings must match the real onClick declaration for tracking to describe
        // it correctly.
        onClickStaticPart = (factory = new Factory("XmChildrenFragment.java", XmChildrenFragment.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.account.XmChildrenFragment", "android.view.View", "v",
                "", "void"), 135);
        AppMethodBeat.o(91990);
    }

    /**
     * Forwarders let callbacks in the package reach the instance methods, each wrapped in its own
     * trace markers.
     */
    static void queryLoginStatus(XmChildrenFragment fragment, String oas) {
        AppMethodBeat.i(91984);
        fragment.queryLoginStatus(oas);
        AppMethodBeat.o(91984);
    }

    static void setConfirmMode(XmChildrenFragment fragment, String phoneNum, boolean isConfirmed) {
        AppMethodBeat.i(91982);
        fragment.setConfirmMode(phoneNum, isConfirmed);
        AppMethodBeat.o(91982);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(91969);
        parentLayout = (LinearLayout) findViewById(R.id.ll_parent);
        phoneNumView = (TextView) findViewById(R.id.tv_phone_num);
        tipsView = (TextView) findViewById(R.id.tv_tips);
        confirmView = (TextView) findViewById(R.id.tv_confirm);
        cancelView = (TextView) findViewById(R.id.tv_cancel);
        quitView = (TextView) findViewById(R.id.tv_quit);
        tipsImage = (ImageView) findViewById(R.id.iv_tips);

        // Full width, with the height from DensityUtil2, pinned to the bottom; the FrameLayout
        // params assume iv_tips sits inside a FrameLayout.
        tipsImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil2.getImageHeight(),Gravity.BOTTOM));

        confirmView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        quitView.setOnClickListener(this);

        // The loading helper is bound to the root layout found above.
        initLoadingHelper(parentLayout);
        AppMethodBeat.o(91969);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xm_children;
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(91970);
        super.loadData();
        // Queries the status with the account's OS access token on every loadData.
        queryLoginStatus(Constant.getAccessToken());
        AppMethodBeat.o(91970);
    }

    /**
     * 点击事件处理，交由切面执行onClickBody
     */
    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(91977);
            // As on the login screen, the aspect receives a closure and decides whether
            // onClickBody runs.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundOnClick(new XmChildrenClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(91977);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect escapes unchanged, without wrapping.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(XmChildrenFragment fragment, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(91988);
        // Tracking is reported for every click; ids other than the three buttons do nothing else.
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (view.getId()){
            case R.id.tv_confirm://确认登录

                fragment.loginXmChildren();

                break;

            case R.id.tv_cancel://取消

                // handleClickBack gets the first chance; the activity is finished only when it
                // returns false and a host activity exists.
                if (!fragment.handleClickBack() && fragment.getHostActivity() != null) {
                    fragment.getHostActivity().finish();
                }

                break;

            case R.id.tv_quit://退出儿童控制

                fragment.quitXmChildren2();

                break;
        }
        AppMethodBeat.o(91988);
    }

    /**
     * 执行登录
     */
    private void loginXmChildren(){
        AppMethodBeat.i(91978);
        // TextUtils.isEmpty covers both null and an empty string, so either one blocks the
        // request.
        if(TextUtils.isEmpty(accessUrl)){
            ToastUtil.showToast("访问地址无效请退出重试");
            AppMethodBeat.o(91978);
            return;
        }

        OrionClient.getInstance().xmLogin(accessUrl, new XmLoginCallback(this));
        AppMethodBeat.o(91978);
    }
    /**
     * 执行退出
     */
    private void quitXmChildren2(){
        AppMethodBeat.i(91979);
        // Reads the current access token and controlled speaker SN at tap time, not values kept in
        // this fragment.
        OrionClient.getInstance().quitXmChildren(Constant.getAccessToken(), AccountStore.getControlSpeakerSn(), new QuitCallback(this));
        AppMethodBeat.o(91979);
    }

    /**
     * 查询是否登录
     */
    final void queryLoginStatus(String oas) {
        AppMethodBeat.i(91971);
        // The callback receives oas along with the fragment; the speaker SN is read fresh on every
        // query.
        OrionClient.getInstance().getXmChildrenLoginStatus(oas, false, AccountStore.getControlSpeakerSn(), new LoginStatusCallback(this, oas));
        AppMethodBeat.o(91971);
    }

    /**
     * 进入登录或退出登录的确认模式
     */
    final void setConfirmMode(String phoneNum, boolean isConfirmed) {
        AppMethodBeat.i(91974);
        phoneNumView.setText(phoneNum);

        // Exactly one mode is visible: true shows only quit, false shows confirm and cancel, and
        // the phone number is set in both cases.
        if(isConfirmed){
            quitView.setVisibility(View.VISIBLE);
            confirmView.setVisibility(View.GONE);
            cancelView.setVisibility(View.GONE);
        }
        else{
            quitView.setVisibility(View.GONE);
            confirmView.setVisibility(View.VISIBLE);
            cancelView.setVisibility(View.VISIBLE);
        }
        AppMethodBeat.o(91974);
    }

    // 不经包装地重新抛出受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original Throwable as it is; the return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
