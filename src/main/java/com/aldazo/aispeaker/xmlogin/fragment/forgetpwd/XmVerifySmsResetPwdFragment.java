/*
 * Runs the second forgot-password page. It shows which phone the SMS code went to, counts down
 * until a resend, and resets the password from the code and a new password. initUi reads
 * phoneNumber and countryCode from the arguments, wires the views, shows the hint and starts the
 * countdown on a one-thread scheduler, which onDetach shuts down. Clicks pass through
 * ViewClickAspect into the static handleClick, which either starts resetPassword or requests a new
 * code. Resetting takes two requests: verifySms checks the code while VerifySmsCallback carries
 * the typed password, and handleResetResult then logs in with the returned map through
 * ResetLoginCallback.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.fragment.BaseLoginFragment;
import com.aldazo.aispeaker.xmlogin.manager.request.LoginRequestHelper;
import com.aldazo.aispeaker.xmlogin.util.encrypt.MacEncryptor;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 在忘记密码页填入账号后进入此页，输入验证码并设置新密码
 */
public class XmVerifySmsResetPwdFragment extends BaseLoginFragment implements View.OnClickListener {
    /**
     * Package-visible so that ResetButtonWatcher in this package can read it together with
     * resetButton.
     */
    EditText codeInput;//验证码入口
    EditText passwordInput;//密码入口
    Button resetButton;//重置(确定)按钮
    private TextView phoneDescView;
    TextView timingView;//倒计时 重新获取
    private String phoneNumber;//手机号码

    /**
     * initUi replaces this only with a non-empty countryCode argument, so a missing or empty one
     * keeps 86.
     */
    private String countryCode4 = "86";//默认国家码
    /**
     * Set to true by requestSmsCode, which returns early while it is true; nothing in this class
     * sets it back to false.
     */
    boolean sending = false;//发送验证码中
    MyProgressDialog loadingDialog;//加载中dialog
    /**
     * Reset to 0 each time startCountdown runs.
     */
    int countdownSeconds;
    /**
     * Created on demand in startCountdown and shut down in stopCountdown.
     */
    private ScheduledExecutorService countdownScheduler;
    private final TextWatcher codeTextWatcher = new CodeTextWatcher(this);//验证码输入监听
    private final TextWatcher passwordTextWatcher = new ResetButtonWatcher(this);//密码输入监听 按钮是否enable

    static {
        AppMethodBeat.i(21621);
        initJoinPoints();
        AppMethodBeat.o(21621);
    }

    public XmVerifySmsResetPwdFragment() {
        AppMethodBeat.i(21597);
        AppMethodBeat.o(21597);
    }

    /**
     * The bundle should carry phoneNumber and, optionally, countryCode, which initUi reads.
     */
    public static XmVerifySmsResetPwdFragment newInstance(Bundle bundle) {
        AppMethodBeat.i(21599);
        XmVerifySmsResetPwdFragment fragment = new XmVerifySmsResetPwdFragment();
        fragment.setArguments(bundle);
        AppMethodBeat.o(21599);
        return fragment;
    }
    //已发送短信验证码至手机
    private void showSentHint() {
        AppMethodBeat.i(21604);
        // Html.fromHtml turns the font tag into styled text, so only the country code and number
        // appear in that color.
        String hint = String.format("已向手机号<font color='#F76543'> +%s %s </font>发送短信验证码", countryCode4, phoneNumber);
        phoneDescView.setText(Html.fromHtml(hint));
        AppMethodBeat.o(21604);
    }
    //开始倒计时
    final void startCountdown() {
        AppMethodBeat.i(21606);
        countdownSeconds = 0;
        // A shut-down executor rejects new tasks, so after stopCountdown a fresh one is built,
        // while a live one is reused.
        if (countdownScheduler == null || countdownScheduler.isShutdown()) {
            countdownScheduler = new ScheduledThreadPoolExecutor(1, new SchedulerThreadFactory(this));
        }
        // Runs CountdownTask at once and then every 1000 ms at a fixed rate on the single
        // scheduler thread.
        countdownScheduler.scheduleAtFixedRate(new CountdownTask(this), 0, 1000, TimeUnit.MILLISECONDS);
        AppMethodBeat.o(21606);
    }
    //结束倒计时
    final void stopCountdown() {
        AppMethodBeat.i(21607);
        if (countdownScheduler != null && !countdownScheduler.isShutdown()) {
            // Under the executor's default policy, shutdown also stops further runs of the
            // periodic countdown task.
            countdownScheduler.shutdown();
        }
        AppMethodBeat.o(21607);
    }
    //投递到timingView执行
    final void resetTimingView() {
        AppMethodBeat.i(21608);
        // Posting queues ResetTimingRunnable on the view's UI thread, so this method can be called
        // from the scheduler thread.
        timingView.post(new ResetTimingRunnable(this));
        AppMethodBeat.o(21608);
    }

    // 以下静态方法供同包的回调类调用
    static void accessResetTimingView(XmVerifySmsResetPwdFragment fragment) {
        AppMethodBeat.i(21616);
        fragment.resetTimingView();
        AppMethodBeat.o(21616);
    }

    static void accessStopCountdown(XmVerifySmsResetPwdFragment fragment) {
        AppMethodBeat.i(21617);
        fragment.stopCountdown();
        AppMethodBeat.o(21617);
    }

    static void accessStartCountdown(XmVerifySmsResetPwdFragment fragment) {
        AppMethodBeat.i(21618);
        fragment.startCountdown();
        AppMethodBeat.o(21618);
    }

    static void accessHandleResetResult(XmVerifySmsResetPwdFragment fragment, Map<String, String> map) {
        AppMethodBeat.i(21619);
        fragment.handleResetResult(map);
        AppMethodBeat.o(21619);
    }

    static void accessHandleBackPress(XmVerifySmsResetPwdFragment fragment, boolean flag) {
        AppMethodBeat.i(21620);
        fragment.handleBackPress(flag);
        AppMethodBeat.o(21620);
    }

    @Override
    protected void initUi(Bundle bundle) {
        AppMethodBeat.i(21601);
        // The arguments are read before initView and showSentHint, since the hint prints
        // phoneNumber and countryCode4.
        if (getArguments() != null) {
            phoneNumber = getArguments().getString("phoneNumber");
            final String countryCode = getArguments().getString("countryCode");
            if (!TextUtils.isEmpty(countryCode)) {
                countryCode4 = countryCode;
            }
        }
        initView();
        initListener();
        showSentHint();
        startCountdown();
        AppMethodBeat.o(21601);
    }

    private void initView() {
        AppMethodBeat.i(21602);
        phoneDescView = (TextView) findViewById(R.id.login_phone_desc);
        timingView = (TextView) findViewById(R.id.login_timing);
        codeInput = (EditText) findViewById(R.id.et_verification_code);
        passwordInput = (EditText) findViewById(R.id.login_set_new_pwd);
        passwordInput.setInputType(145);// 文本可见密码
        resetButton = (Button) findViewById(R.id.login_btn_reset_pwd);
        AppMethodBeat.o(21602);
    }

    protected void initListener() {
        AppMethodBeat.i(21603);
        // The reset button and the countdown text both send their clicks to onClick, while the two
        // watchers drive whether the button is enabled.
        resetButton.setOnClickListener(this);
        timingView.setOnClickListener(this);
        codeInput.addTextChangedListener(codeTextWatcher);
        passwordInput.addTextChangedListener(passwordTextWatcher);
        AppMethodBeat.o(21603);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_forget_pws_verify_sms;
    }

    @Override
    public int getTitleBarId() {
        return R.id.login_head_layout;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(21609);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // The state holds the fragment, the view and the join point, in the order handleClick
            // takes them.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new VerifySmsClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(21609);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onTitleBarCreated(TitleBar titleBar) {
        AppMethodBeat.i(21600);
        super.onTitleBarCreated(titleBar);
        ImageView backView = (ImageView) titleBar.getBackView();
        backView.setContentDescription("返回");
        // Unlike the first page, this back button calls handleBackPress(false) directly, without
        // going through the click aspect.
        backView.setOnClickListener(v -> {
            AppMethodBeat.i(21615);
            handleBackPress(false);
            AppMethodBeat.o(21615);
        });
        ((TextView) titleBar.getTitleView()).setText("忘记密码");
        AppMethodBeat.o(21600);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(21605);
        super.onDetach();
        // Shuts down the countdown executor when the fragment leaves its activity, so its thread
        // stops running.
        stopCountdown();
        AppMethodBeat.o(21605);
    }

    void showLoadingDialog(String text) {
        AppMethodBeat.i(21613);
        // Each call creates a new dialog and stores it in loadingDialog, which
        // dismissLoadingDialog later acts on.
        loadingDialog = new MyProgressDialog(getActivity());
        loadingDialog.setMessage(text);
        MyProgressDialog progressDialog = loadingDialog;
        JoinPoint joinPoint = Factory.makeJP(showLoadingDialogJoinPoint, this, progressDialog);
        try {
            progressDialog.show();
        } finally {
            // Runs in finally, so PluginAgent is told about the show whether or not show() throws.
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(21613);
        }
    }
    public void dismissLoadingDialog() {
        AppMethodBeat.i(21614);
        // Does nothing when no dialog was created or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
        AppMethodBeat.o(21614);
    }

    /**
     * 根据验证码重置密码
     */
    private void resetPassword(String smsCode, String password) {
        AppMethodBeat.i(21611);
        showLoadingDialog("正在为您重置密码");
        Map<String, String> params = new HashMap<>();
        // Here the account combines the country code and number. The resend request does the
        // same.
        params.put("mobile", formatAccount(countryCode4, phoneNumber));
        params.put("code", smsCode);
        // Only the mobile and the code go into this request; the password travels in
        // VerifySmsCallback for the later step.
        LoginRequest.verifySms(LoginFlow.getInstance().getService(), params, new VerifySmsCallback(this, password));
        AppMethodBeat.o(21611);
    }

    private void handleResetResult(Map<String, String> loginInfo) {
        AppMethodBeat.i(21612);
        // Logs in with the map from the verification step, and ResetLoginCallback receives the
        // outcome.
        LoginRequestHelper.loginWithPassword(LoginFlow.getInstance().getService(), loginInfo, new ResetLoginCallback(this));
        AppMethodBeat.o(21612);
    }

    private static void requestSmsCode(String phoneNumber, String country, WeakReference<XmVerifySmsResetPwdFragment> ref) {
        AppMethodBeat.i(21610);
        // If the fragment behind the WeakReference has been collected, nothing is sent.
        final XmVerifySmsResetPwdFragment fragment = ref.get();
        if (fragment == null) {
            AppMethodBeat.o(21610);
            return;
        }

        // A second tap while sending is true is ignored.
        if (fragment.sending) {
            AppMethodBeat.o(21610);
            return;
        }

        //发送中....
        fragment.sending = true;
        // Reuses the existing dialog, cancelling it first, then shows it again with the fetching
        // message.
        if (fragment.loadingDialog == null) {
            fragment.loadingDialog = new MyProgressDialog(fragment.getActivity());
        } else {
            fragment.loadingDialog.cancel();
        }
        fragment.loadingDialog.setMessage("正在为你获取验证码...");
        MyProgressDialog progressDialog = fragment.loadingDialog;
        // The join point has no this object because the method is static; it carries only the
        // dialog.
        JoinPoint joinPoint = Factory.makeJP(requestSmsDialogJoinPoint, null, progressDialog);
        try {
            progressDialog.show();
        } catch (Throwable throwable) {
            // Reports the show even when show() throws, then rethrows; the normal path reports it
            // just below, so afterDialogShow runs once either way.
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(21610);
            throw throwable;
        }
        PluginAgent.aspectOf().afterDialogShow(joinPoint);

        Map<String, String> params = new HashMap<>();
        params.put("mobile", formatAccount(country, phoneNumber));
        params.put("sendType", "1");

        // The SMS callback also receives only the WeakReference.
        LoginRequest.requestSmsCode(fragment.getFragmentActivity(), 1, LoginFlow.getInstance().getService(), params, new SmsCodeCallback(ref));
        AppMethodBeat.o(21610);
    }

    private static JoinPoint.StaticPart requestSmsDialogJoinPoint;
    private static JoinPoint.StaticPart showLoadingDialogJoinPoint;

    @Override
    protected String getPageLogicName() {
        // Returns the same page name string as XmForgetPwdFragment.
        return "XmForgetPwdFragment";
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(21623);
        // Runs once from the static initializer; onClick and the two dialog-show paths use these
        // descriptors, so they must exist before any instance is used.
        Factory factory = new Factory("XmVerifySmsResetPwdFragment.java", XmVerifySmsResetPwdFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.forgetpwd.XmVerifySmsResetPwdFragment", "android.view.View", "v", "", "void"), 241);
        // The two show() descriptors are kept apart, so requestSmsCode and showLoadingDialog
        // report as separate call sites.
        requestSmsDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 274);
        showLoadingDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 387);
        AppMethodBeat.o(21623);
    }
    static final void handleClick(final XmVerifySmsResetPwdFragment fragment, final View v, JoinPoint joinPoint) {
        AppMethodBeat.i(21622);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = v.getId();
        if (id == R.id.login_btn_reset_pwd) {
            String passwd = fragment.passwordInput.getText().toString();
            // Only passwords that MacEncryptor.isSafePassword accepts reach resetPassword; any
            // other password gets a toast and nothing is sent.
            if (MacEncryptor.isSafePassword(passwd, false)) {
                // The code is sent as typed, without trimming.
                fragment.resetPassword(fragment.codeInput.getText().toString(), passwd);
            } else {
                ToastUtil.showToast(R.string.login_reset_password_safe_tip);
            }
        } else if (id == R.id.login_timing) {
            // Tapping the countdown text asks for a new code with the stored phone number and
            // country code.
            requestSmsCode(fragment.phoneNumber, fragment.countryCode4, new WeakReference<>(fragment));
        }
        AppMethodBeat.o(21622);
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Same erased-cast rethrow as in XmForgetPwdFragment: the original Throwable leaves
        // unchanged.
        throw (T) thrown;
    }
}
