/*
 * Shows the SMS code entry page. initUi reads the phone and mode flags from the arguments, writes
 * the sent-to hint and starts a one-second countdown on a single-thread scheduler; updateTiming
 * hands timing work to the UI thread. The resend and voice-code buttons go from onClick through
 * the click aspect into handleClick, which picks the request by isVerifyIdentity and isPsw. Static
 * accessors let callback and runnable classes reach back in, for example loginBySms, which shows
 * the login dialog and sends mobile and code to verifySms. Back is blocked by a confirm dialog
 * until allowBack is set; onDetach shuts the scheduler down.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.manager.login.LoginInfoConverter;
import com.aldazo.aispeaker.xmlogin.veiw.gridedittext.GridPasswordView;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.xdeviceframework.util.ClickFrequencyUtil;
import com.ximalaya.ting.android.xdeviceframework.util.PhoneNumberUtil;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SmsVerificationCodeFragment extends BaseLoginFragment implements View.OnClickListener {
    /**
     * Built once in the static block; onClick and the two dialog shows pass these to
     * Factory.makeJP for the tracking aspects.
     */
    private static JoinPoint.StaticPart showProgressJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart showSendingJoinPoint = null;

    String phoneNumber;
    private String phoneNumberForShow;
    private ScheduledExecutorService scheduler;
    /**
     * Reset to 0 each time startCountdown runs.
     */
    int countdownSeconds;
    TextView timingView;
    MyProgressDialog sendingDialog = null;
    TextView voiceCodeView = null;
    private TextView phoneHintView;
    GridPasswordView codeInputView;
    private TextView registerHintView;
    private final int stateError = -1;
    private final int stateOk = 1;
    /**
     * Starts at 0, so the first updateHint(1) or updateHint(-1) always changes the view; after
     * that, a call with the state already shown does nothing.
     */
    private int currentState;
    /**
     * Kept in a field because the back dialog only gets a WeakReference to it; this strong
     * reference keeps the listener reachable while the fragment lives.
     */
    DialogInterface.OnDismissListener dismissListener = new SmsDismissListener(this);
    private boolean isOauthSdk;
    private boolean isPsw;
    /**
     * While false, onBackPressed shows the wait dialog instead of leaving; finishFragment sets it
     * to true.
     */
    boolean allowBack = false;
    /**
     * While true, showProgressAndSendSms returns before showing a dialog or sending, so a second
     * tap cannot start another request.
     */
    boolean codeSending = false;

    /**
     * Country calling code used in the hint, the phone check and formatAccount; stays 86 unless
     * the arguments give a non-empty countryCode.
     */
    String countryCode3 = "86";
    boolean isFullLogin = true;
    boolean isVerifyIdentity = false;
    String verifyBizKey = null;
    private MyProgressDialog loadingDialog;
    private boolean pendingRequest = false;

    static {
        AppMethodBeat.i(9894);
        // Runs before any instance exists, so the join-point parts are ready for the first click
        // or dialog.
        initJoinPoints();
        AppMethodBeat.o(9894);
    }

    public SmsVerificationCodeFragment() {
        AppMethodBeat.i(9815);
        AppMethodBeat.o(9815);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(9900);
        Factory factory = new Factory("SmsVerificationCodeFragment.java", SmsVerificationCodeFragment.class);
        showProgressJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 187);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.SmsVerificationCodeFragment", "android.view.View", "v", "", "void"), 384);
        showSendingJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 448);
        AppMethodBeat.o(9900);
    }

    /**
     * These static accessors let the callback and runnable classes reach the fragment's non-public
     * members.
     */
    static void updateHint(SmsVerificationCodeFragment fragment, int state) {
        AppMethodBeat.i(9854);
        fragment.updateHint(state);
        AppMethodBeat.o(9854);
    }

    static void startCountdown(SmsVerificationCodeFragment fragment) {
        AppMethodBeat.i(9870);
        fragment.startCountdown();
        AppMethodBeat.o(9870);
    }

    static void finishFragment(SmsVerificationCodeFragment fragment) {
        AppMethodBeat.i(9891);
        fragment.finishFragment();
        AppMethodBeat.o(9891);
    }

    static void dismissLoadingDialog(SmsVerificationCodeFragment fragment) {
        AppMethodBeat.i(9863);
        fragment.dismissLoadingDialog();
        AppMethodBeat.o(9863);
    }

    static void updateTiming(SmsVerificationCodeFragment fragment) {
        AppMethodBeat.i(9866);
        fragment.updateTiming();
        AppMethodBeat.o(9866);
    }

    static void stopCountdown(SmsVerificationCodeFragment fragment) {
        AppMethodBeat.i(9867);
        fragment.stopCountdown();
        AppMethodBeat.o(9867);
    }

    static void loginBySms(SmsVerificationCodeFragment fragment, String mobile, String code, String countryCode, String bizKey) {
        AppMethodBeat.i(9861);
        fragment.loginBySms(mobile, code, countryCode, bizKey);
        AppMethodBeat.o(9861);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_sms_verification_code_layout;
    }

    @Override
    protected String getPageLogicName() {
        return "smsVerification";
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initUi(Bundle bundle) {
        AppMethodBeat.i(9824);
        setTitle("");
        // Without arguments the defaults stay: countryCode3 86, isFullLogin true, isVerifyIdentity
        // false, phone fields null.
        if (getArguments() != null) {
            this.phoneNumber = getArguments().getString("phoneNumber");
            this.phoneNumberForShow = getArguments().getString("phoneNumberForShow");
            String countryCode = getArguments().getString("countryCode");
            if (!TextUtils.isEmpty(countryCode)) {
                this.countryCode3 = countryCode;
            }
            // Missing keys fall back to true for is_full_login and to false for the other three
            // booleans, since Bundle.getBoolean defaults to false.
            this.isFullLogin = getArguments().getBoolean("is_full_login", true);
            this.isVerifyIdentity = getArguments().getBoolean("is_verify_indentidy", false);
            this.verifyBizKey = getArguments().getString("verify_bizKey");
            this.isPsw = getArguments().getBoolean("login_is_psw");
            this.isOauthSdk = getArguments().getBoolean("login_from_oauth_sdk");
        }
        // The top bar takes no space when isFullLogin is false.
        if (!this.isFullLogin) {
            findViewById(R.id.login_top).setVisibility(View.GONE);
        }
        this.registerHintView = (TextView) findViewById(R.id.login_regiset_hint);
        this.registerHintView.setVisibility(View.GONE);
        this.phoneHintView = (TextView) findViewById(R.id.login_phone_number);
        // currentState is still 0 here, so this call always writes the sent-to text in grey.
        updateHint(1);
        this.codeInputView = (GridPasswordView) findViewById(R.id.login_verification_code1);
        // The code boxes take focus at once, and the soft input mode set below keeps the keyboard
        // up for them.
        this.codeInputView.requestFocus();
        this.codeInputView.requestFocusFromTouch();
        this.codeInputView.setOnPasswordChangedListener(new PasswordChangedCallback(this));
        this.codeInputView.focusInput();
        this.timingView = (TextView) findViewById(R.id.login_timing);
        this.timingView.setOnClickListener(this);
        // Made up front so showProgressAndSendSms normally finds a dialog to cancel and reuse.
        this.sendingDialog = new MyProgressDialog(getActivity());
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        this.voiceCodeView = (TextView) findViewById(R.id.login_tv_get_voice_code);
        this.voiceCodeView.setOnClickListener(this);
        AutoTraceHelper.bindData(this.timingView, "");
        AutoTraceHelper.bindData(this.voiceCodeView, "");
        // The countdown starts as soon as the page is built, counting from 0.
        startCountdown();
        AppMethodBeat.o(9824);
    }

    /**
     * Nulling the field makes the next showLoginDialog build a new dialog instead of reusing the
     * dismissed one; with no dialog this does nothing.
     */
    final void dismissLoadingDialog() {
        AppMethodBeat.i(9828);
        MyProgressDialog myProgressDialog = this.loadingDialog;
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
            this.loadingDialog = null;
        }
        AppMethodBeat.o(9828);
    }

    @Override
    public boolean onBackPressed() {
        AppMethodBeat.i(9853);
        // Once allowBack is set, back goes to the base class; otherwise a dialog asks whether to
        // keep waiting for a delayed SMS, and true is returned so the page stays.
        if (this.allowBack) {
            boolean handled = super.onBackPressed();
            AppMethodBeat.o(9853);
            return handled;
        }
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setMessage("验证码短信可能略有延迟，要再等等吗？");
        dialogBuilder.setCancelText("再等等");
        // Touching outside does not close it, so the user must pick keep waiting or stop waiting.
        dialogBuilder.setCancelOnTouch(false);
        dialogBuilder.setOkButton("不等了", new WaitClickClosure(this));
        dialogBuilder.setDismissListener(new WeakReference<DialogInterface.OnDismissListener>(this.dismissListener));
        dialogBuilder.showOkAndCancel();
        AppMethodBeat.o(9853);
        return true;
    }

    /**
     * A shut-down executor rejects new tasks, so a fresh single-thread one is built when the old
     * one is missing or stopped, e.g. after stopCountdown. CountdownTask first runs with no delay,
     * then every 1000 ms.
     */
    final void startCountdown() {
        AppMethodBeat.i(9835);
        this.countdownSeconds = 0;
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            this.scheduler = new ScheduledThreadPoolExecutor(1, new SmsThreadFactory(this));
        }
        this.scheduler.scheduleAtFixedRate(new CountdownTask(this), 0L, 1000L, TimeUnit.MILLISECONDS);
        AppMethodBeat.o(9835);
    }

    /**
     * With no scheduler, or one already shut down, this returns at once, so calling it twice is
     * harmless.
     */
    final void stopCountdown() {
        AppMethodBeat.i(9837);
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
            AppMethodBeat.o(9837);
            return;
        }
        // Under ScheduledThreadPoolExecutor's default policy, shutdown cancels later runs of the
        // periodic task; a run in progress still finishes.
        this.scheduler.shutdown();
        AppMethodBeat.o(9837);
    }

    /**
     * View.post queues SmsCountdownTask on the UI thread, so scheduler-thread callers can come
     * here instead of touching timingView directly.
     */
    final void updateTiming() {
        AppMethodBeat.i(9839);
        this.timingView.post(new SmsCountdownTask(this));
        AppMethodBeat.o(9839);
    }

    /**
     * A new code was sent: the boxes are emptied for it and the hint tells where it went.
     */
    final void checkVerifyCode() {
        // Nothing is touched when canUpdateUi says the page can't take view changes.
        if (!canUpdateUi()) {
            return;
        }
        this.codeInputView.clearPassword();
        updateHint(1);
        this.codeInputView.focusInput();
    }

    /**
     * The code check or the login failed: the loading dialog closes and the hint says the code was
     * wrong.
     */
    final void onRequestFailed() {
        // The dialog is closed before the UI check, so it does not stay up on a page that can no
        // longer update.
        dismissLoadingDialog();
        if (canUpdateUi()) {
            updateHint(-1);
            this.codeInputView.clearPassword();
        }
    }

    /**
     * Leaves the page without asking again.
     */
    final void finishFragment() {
        // allowBack is set first so that, if this back press reaches onBackPressed, it goes to the
        // base class instead of showing the wait dialog again.
        this.allowBack = true;
        stopCountdown();
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(9833);
        super.onDetach();
        // Shuts the countdown executor down so its periodic task stops once the fragment is
        // detached.
        stopCountdown();
        AppMethodBeat.o(9833);
    }

    @Override
    public void onMyResume() {
        AppMethodBeat.i(9849);
        super.onMyResume();
        // ResumeRunnable is posted to run 300 ms after resume.
        postRunnableDelayed(new ResumeRunnable(this), 300L);
        AppMethodBeat.o(9849);
    }

    @Override
    public int getTitleBarId() {
        return R.id.login_top;
    }

    /**
     * The click is routed through ViewClickAspect.aroundClick, which runs handleClick with the
     * state {fragment, view, joinPoint}. rethrow lets checked throwables escape unchanged.
     */
    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(9843);
            // The fragment is recorded as both this and target, with the view as the single
            // argument, matching onClickJoinPoint's signature.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            Object[] closureState = {this, view, joinPoint};
            viewClickAspect.aroundOnClick(new SmsOnClickClosure(closureState).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(9843);
        } catch (Throwable throwable) {
            // rethrow's RuntimeException return type only lets this be written as a throw; the
            // original throwable is what propagates.
            throw rethrow(throwable);
        }
    }

    /**
     * Only 1 and -1 change anything; any other value, or the state already shown, leaves text and
     * color as they are. Example: after updateHint(-1) the hint is red; updateHint(1) turns it
     * grey with the sent-to text, and a second updateHint(1) does nothing.
     */
    final void updateHint(int state) {
        AppMethodBeat.i(9819);
        if (state == 1 && this.currentState != 1) {
            this.currentState = 1;
            this.phoneHintView.setTextColor(getResourcesSafe().getColor(R.color.host_color_666666_888888));
            // phoneNumberForShow wins when non-empty; otherwise the text is built from
            // countryCode3 and phoneNumber, e.g. 86 and 12345678901 give "+86 12345678901".
            if (!TextUtils.isEmpty(this.phoneNumberForShow)) {
                this.phoneHintView.setText("验证码已发送至:" + this.phoneNumberForShow);
            } else {
                this.phoneHintView.setText("验证码已发送至+" + this.countryCode3 + " " + this.phoneNumber);
            }
        } else if (state == -1 && this.currentState != -1) {
            this.currentState = -1;
            // Red with the wrong-code text, asking the user to enter it again.
            this.phoneHintView.setTextColor(Color.parseColor("#f43530"));
            this.phoneHintView.setText("验证码错误，请重新填写");
        }
        AppMethodBeat.o(9819);
    }

    /**
     * An empty mobile returns before any dialog or request. Only mobile and code are
     * sent to verifySms.
     */
    private void loginBySms(String mobile, String code, String countryCode, String bizKey) {
        AppMethodBeat.i(9829);
        if (TextUtils.isEmpty(mobile)) {
            AppMethodBeat.o(9829);
            return;
        }
        // The login dialog goes up before the request so it covers the wait; VerifySmsCallback
        // gets the outcome.
        showLoginDialog(getActivity());
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("code", code);
        LoginRequest.verifySms(LoginFlow.getInstance().getService(), params, new VerifySmsCallback(this));
        AppMethodBeat.o(9829);
    }

    private void showLoginDialog(Activity activity) {
        AppMethodBeat.i(9826);
        // A null or finishing activity can't host a dialog, so neither the dialog nor its tracking
        // runs.
        if (activity == null || activity.isFinishing()) {
            AppMethodBeat.o(9826);
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new MyProgressDialog(activity);
        } else {
            // An existing dialog is cancelled, then given new text and shown again, so one
            // instance is reused.
            this.loadingDialog.cancel();
        }
        this.loadingDialog.setTitle("登录");
        this.loadingDialog.setMessage("正在登录...");
        MyProgressDialog myProgressDialog = this.loadingDialog;
        JoinPoint joinPoint = Factory.makeJP(showProgressJoinPoint, this, myProgressDialog);
        // finally makes sure afterDialogShow and the exit mark run even if show throws.
        try {
            myProgressDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(9826);
        }
    }

    /**
     * initUi reads this bundle's keys; phoneNumber is what gets checked and sent,
     * phoneNumberForShow only changes the hint.
     */
    public static SmsVerificationCodeFragment newInstance(Bundle bundle) {
        AppMethodBeat.i(9816);
        SmsVerificationCodeFragment smsVerificationCodeFragment = new SmsVerificationCodeFragment();
        smsVerificationCodeFragment.setArguments(bundle);
        AppMethodBeat.o(9816);
        return smsVerificationCodeFragment;
    }

    static final void handleClick(SmsVerificationCodeFragment fragment, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(9898);
        // The click is reported to the tracking aspect first, whichever view was tapped.
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == R.id.login_tv_get_voice_code) {
            // canClick throttles repeated taps on the voice-code button; a refused tap shows the
            // too-fast message.
            if (ClickFrequencyUtil.getInstance().canClick(view)) {
                // The number is checked against the country code only for a normal login; identity
                // checks skip the check.
                if (!fragment.isVerifyIdentity && !PhoneNumberUtil.isPhoneNumber(fragment.countryCode3, fragment.phoneNumber)) {
                    fragment.showToast("用户手机号输入有误");
                } else {
                    if (!fragment.isFullLogin) {
                        boolean isVerifyIdentity = fragment.isVerifyIdentity;
                    }
                    // Identity check with password gives 4, identity check without password gives
                    // 5, and a normal login gives 1.
                    int type = fragment.isVerifyIdentity ? fragment.isPsw ? 4 : 5 : 1;
                    // Identity checks send the bare number; a normal login sends formatAccount of
                    // the country code and number.
                    LoginInfoConverter.requestVoiceCode(fragment.getFragmentActivity(),
                            fragment.isVerifyIdentity ? fragment.phoneNumber
                                    : BaseLoginFragment.formatAccount(fragment.countryCode3, fragment.phoneNumber),
                            type);
                }
            } else {
                fragment.showToastRes(R.string.login_click_voice_code_too_fast);
            }
        } else if (id == R.id.login_timing) {
            // Identity checks resend through showProgressAndSendSms; other logins use
            // sendSmsCodeWithCallback with type 1 and SmsVerificationCallback.
            if (fragment.isVerifyIdentity) {
                showProgressAndSendSms(fragment.phoneNumber, fragment.countryCode3, new WeakReference<SmsVerificationCodeFragment>(fragment));
            } else {
                fragment.sendSmsCodeWithCallback(1, fragment.phoneNumber, fragment.countryCode3, new WeakReference(fragment), new SmsVerificationCallback(fragment));
            }
        }
        AppMethodBeat.o(9898);
    }

    private static void showProgressAndSendSms(String phone, String countryCode, WeakReference<SmsVerificationCodeFragment> reference) {
        AppMethodBeat.i(9848);
        SmsVerificationCodeFragment fragment = reference.get();
        // A cleared reference means the page is gone, so nothing is shown or sent.
        if (fragment == null) {
            AppMethodBeat.o(9848);
            return;
        }
        if (fragment.codeSending) {
            AppMethodBeat.o(9848);
            return;
        }
        fragment.codeSending = true;
        ProgressDialog dialog = fragment.sendingDialog;
        // sendingDialog is made in initUi, so it is normally cancelled and reused; a null field
        // gets a new dialog on the fragment's activity.
        if (dialog == null) {
            fragment.sendingDialog = new MyProgressDialog(fragment.getActivity());
        } else {
            dialog.cancel();
        }
        fragment.sendingDialog.setMessage("正在为你获取验证码...");
        MyProgressDialog myProgressDialog = fragment.sendingDialog;
        // No this object is recorded, as the method is static.
        JoinPoint joinPoint = Factory.makeJP(showSendingJoinPoint, null, myProgressDialog);
        try {
            myProgressDialog.show();
        } catch (Throwable e) {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(9848);
            throw e;
        }
        PluginAgent.aspectOf().afterDialogShow(joinPoint);
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("sendType", "1");
        // Type 4 with password and 5 without, as in handleClick; SmsLoginCallback gets the weak
        // reference, not the fragment itself.
        LoginRequest.requestSmsCode(fragment.getFragmentActivity(), fragment.isPsw ? 4 : 5, LoginFlow.getInstance().getService(), map, new SmsLoginCallback(reference));
        AppMethodBeat.o(9848);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no ClassCastException is raised and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
