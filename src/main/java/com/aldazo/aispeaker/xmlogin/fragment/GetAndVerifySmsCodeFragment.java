/*
 * Runs a two-step phone-binding flow over SMS in one fragment. The first step is a get-code page
 * with a phone field, a country code and an agreement checkbox. The second is a verify-code page
 * with a grid input, a resend countdown and a voice-code option. onCreate copies the arguments
 * into fields, and initUi then inflates one of two view stubs depending on isGetCodePage. A valid
 * get-code tap reaches requestSmsCode, which sends through LoginRequest with a SendCodeCallback,
 * and a finished code goes through submitVerifyCode with a VerifyCodeCallback. phoneNumber,
 * countryCode2, isRequesting, verifyState and the countdown executor are shared by the view setup,
 * the click handler and the helper classes.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.manager.user.LoginHelper;
import com.aldazo.aispeaker.xmlogin.manager.login.LoginInfoConverter;
import com.aldazo.aispeaker.xmlogin.util.AppInstallUtil;
import com.aldazo.aispeaker.xmlogin.veiw.LoginRuleDialog;
import com.aldazo.aispeaker.xmlogin.veiw.gridedittext.GridPasswordView;
import com.aldazo.aispeaker.xmlogin.xdcs.usertracker.TrackerEventBuilder;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.xdeviceframework.util.ClickFrequencyUtil;
import com.ximalaya.ting.android.xdeviceframework.util.NetworkUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.xdeviceframework.util.PhoneNumberUtil;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import app.aspect.ViewClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetAndVerifySmsCodeFragment extends com.aldazo.aispeaker.xmlogin.fragment.BaseLoginFragment implements
        View.OnClickListener {
    /**
     * Hint states passed to updateVerifyHint; verifyState starts at 0, so the first call with
     * either state always takes effect.
     */
    private final int errorState = -1;
    private final int okState = 1;
    private ViewGroup bindGroup;
    private Button getCodeButton;
    private GridPasswordView codeInputView;
    String verifyCode;
    private EditText phoneEditText;
    private TextView bindToastView;
    private InputMethodManager inputMethodManager;
    private ImageView clearPhoneButton;
    String phoneNumber;
    /**
     * Country calling code without the plus sign; "86" is the default and also the value for which
     * updateBindHint shows the number with no prefix.
     */
    String countryCode2 = "86";
    private TextView regionNumberView;
    /**
     * Chooses which stub initUi inflates and which enable rule the phone watcher applies;
     * overwritten from the arguments in readArguments.
     */
    private boolean isGetCodePage = true;
    /**
     * Reset to 0 whenever startCountdown begins a new countdown.
     */
    int countdownSeconds;
    private View agreementLayout;
    private boolean isEmailLogin = false;
    private long uid;
    String bizKey;
    /**
     * Values 2 and 3 select branches in updateBindHint, onBackPressed, goBack and handleClick;
     * newInstance always stores 2.
     */
    int type;
    private MyProgressDialog loadingDialog;
    private boolean loginFromOauthSdk;
    TextView timingView;
    TextView voiceCodeView;
    private TextView phoneNumberView;
    private int verifyState;
    private TextView bindHintView;
    /**
     * Set true when an SMS code request starts; onGetCodeClicked ignores taps while it is true, so
     * repeated taps send one request.
     */
    boolean isRequesting = false;
    ImageView agreementCheckIcon;
    /**
     * Single-thread scheduler for the resend countdown; startCountdown builds a new one once it is
     * shut down, because a shut-down executor rejects new tasks.
     */
    private ScheduledExecutorService countdownExecutor;

    /**
     * Arguments arrive later through setArguments, normally via newInstance.
     */
    public GetAndVerifySmsCodeFragment() {
        super(false, null);
    }

    private void requestSmsCode() {
        AppMethodBeat.i(10944);
        // Validated again here because onGetCodeClicked is also reached from the timing view,
        // which skips the checks done in handleClick.
        if (!PhoneNumberUtil.isPhoneNumber(countryCode2, phoneNumber)) {
            ToastUtil.showToast("请输入正确的手机号码");
            AppMethodBeat.o(10944);
            return;
        }
        showLoadingDialog("正在获取验证码...");
        // Marked before sending so onGetCodeClicked drops further taps; the loading dialog above
        // is a new instance each time.
        isRequesting = true;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", com.aldazo.aispeaker.xmlogin.fragment.BaseLoginFragment.formatAccount(countryCode2, phoneNumber));
        params.put("sendType", "1");

        // The login type passed is 2 for email login and 3 otherwise; handleClick uses the same
        // mapping for the voice-code request.
        LoginRequest.requestSmsCode(getFragmentActivity(), this.isEmailLogin ? 2 : 3,
                LoginFlow.getInstance().getService(), params, new SendCodeCallback(this));
        AppMethodBeat.o(10944);
    }

    private void onGetCodeClicked() {
        AppMethodBeat.i(10938);
        // A tap during a request is dropped silently, with no toast.
        if (isRequesting) {
            AppMethodBeat.o(10938);
            return;
        }
        requestSmsCode();
        AppMethodBeat.o(10938);
    }

    /**
     * Package-visible entry that starts verification of whatever is in verifyCode, with no length
     * or format check here.
     */
    final void onVerifyCodeCompleted() {
        AppMethodBeat.i(10935);
        submitVerifyCode();
        AppMethodBeat.o(10935);
    }

    private void updateBindHint() {
        AppMethodBeat.i(10928);
        // Returns early when the get-code stub was never inflated, since bindHintView is only
        // looked up there.
        if (bindHintView == null) {
            AppMethodBeat.o(10928);
            return;
        }
        switch (type) {
            // Type 2: the get-code page shows the fixed bind tip instead of the hint; the verify
            // page shows the number the code was sent to, loading it from the saved bind info if
            // phoneNumber is still empty.
            case 2:
                if (isGetCodePage) {
                    bindHintView.setVisibility(View.GONE);
                    bindToastView.setVisibility(View.VISIBLE);
                    bindToastView.setText(getStringSafe(R.string.login_bind_tip_content));
                } else {
                    bindToastView.setVisibility(View.GONE);
                    bindHintView.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(phoneNumber)) {
                        BindLoginInfoModel info = AppInstallUtil.getBindLoginInfo();
                        if (info != null) {
                            phoneNumber = info.getMobile();
                            countryCode2 = info.getCountryCode();
                        }
                    }
                    // With countryCode2 "86" and phoneNumber "5551234" the colored part reads
                    // "5551234"; with "852" it reads "852-5551234". The color comes from an HTML
                    // font tag, so Html.fromHtml is needed.
                    bindHintView.setText(isGetCodePage
                            ? "为了您的账户安全,请绑定手机号"
                            : Html.fromHtml("已向手机号<font color='#fc8542'>" + (TextUtils.equals("86", countryCode2) ? phoneNumber : (countryCode2 + "-" + phoneNumber)) + "</font>发送短信验证码"));
                }
                break;
            case 3:
                // Type 3 hides the hint on the get-code page or when no number is known; any other
                // type leaves both views untouched.
                if (isGetCodePage || TextUtils.isEmpty(phoneNumber)) {
                    bindHintView.setVisibility(View.GONE);
                } else {
                    bindHintView.setText(Html.fromHtml("已向手机号<font color='#fc8542'>" + (TextUtils.equals("86", countryCode2) ? phoneNumber : (countryCode2 + "-" + phoneNumber)) + "</font>发送短信验证码"));
                }
                break;
        }
        AppMethodBeat.o(10928);
    }

    private void readArguments() {
        AppMethodBeat.i(9949);
        // Without arguments every field keeps its default, so the page opens as the get-code page
        // with type 0 and neither updateBindHint branch runs.
        if (getArguments() != null) {
            isGetCodePage = getArguments().getBoolean("mIsGetCodePage");
            type = getArguments().getInt("type");
            uid = getArguments().getLong("uid");
            bizKey = getArguments().getString("bizKey");
            isEmailLogin = getArguments().getBoolean("loginByEmail");
            loginFromOauthSdk = getArguments().getBoolean("login_from_oauth_sdk");
        }
        AppMethodBeat.o(9949);
    }

    private void initBindPhoneView() {
        AppMethodBeat.i(10906);
        setTitle("绑定手机号");
        // After inflate a ViewStub removes itself from the hierarchy, so a second call finds null
        // and skips this block, keeping the views found the first time.
        ViewStub getCodeViewStub = (ViewStub) findViewById(R.id.login_get_code_stub);
        if (getCodeViewStub != null) {
            getCodeViewStub.inflate();
            bindGroup = (ViewGroup) findViewById(R.id.login_get_verify_code_group);
            bindToastView = (TextView) findViewById(R.id.login_bind_phone_toast_from_login);
            phoneEditText = (EditText) findViewById(R.id.login_iphone_text);
            clearPhoneButton = (ImageView) findViewById(R.id.login_iv_clear_accout);
            getCodeButton = (Button) findViewById(R.id.login_reg_getvc_btn);
            regionNumberView = (TextView) findViewById(R.id.login_region_number);
            bindHintView = (TextView) findViewById(R.id.login_bind_iphone_toast);
            phoneEditText.addTextChangedListener(new SmsCodeTextWatcher());
            clearPhoneButton.setOnClickListener(this);
            getCodeButton.setOnClickListener(this);
            regionNumberView.setOnClickListener(this);
            AutoTraceHelper.bindData(clearPhoneButton, "");
            AutoTraceHelper.bindData(getCodeButton, "");
            AutoTraceHelper.bindData(regionNumberView, "");
            agreementCheckIcon = (ImageView) findViewById(R.id.login_login_hint_state);
            agreementCheckIcon.setOnClickListener(this);
            AutoTraceHelper.bindData(agreementCheckIcon, "");
            agreementLayout = findViewById(R.id.login_login_hint_layout);
            // Agreement text and checkbox are shown only for type 2, the same case in which
            // handleClick demands the checkbox before requesting a code.
            if (2 == type) {
                SpannableStringBuilder builder = LoginHelper.buildAgreementText(
                        mContext, true);
                TextView login_regiset_hint = (TextView) findViewById(R.id.login_regiset_hint);
                login_regiset_hint.setText(builder);
                // LinkMovementMethod makes the spans in the agreement text clickable; the
                // transparent highlight stops a colored box from flashing on tap.
                login_regiset_hint.setMovementMethod(LinkMovementMethod.getInstance());
                login_regiset_hint.setHighlightColor(Color.TRANSPARENT);
                agreementLayout.setVisibility(View.VISIBLE);
            }
        }
        // Outside the stub block, so the shown code follows countryCode2 every time this runs.
        regionNumberView.setText("+" + countryCode2);
        updateBindHint();
        AppMethodBeat.o(10906);
    }

    final void initVerifyCodeView() {
        AppMethodBeat.i(10913);
        // The number can be empty when the page starts on the verify step, so it is restored
        // together with its country code from the saved bind info.
        if (TextUtils.isEmpty(phoneNumber)) {
            BindLoginInfoModel info = AppInstallUtil.getBindLoginInfo();
            if (info != null) {
                phoneNumber = info.getMobile();
                countryCode2 = info.getCountryCode();
            }
        }
        // Hides the get-code group when both steps were inflated in this fragment, so only the
        // verify step stays visible.
        if (bindGroup != null) {
            bindGroup.setVisibility(View.GONE);
        }
        setTitle("输入验证码");
        ViewStub verifyCodeViewStub = (ViewStub) findViewById(R.id.login_verify_code_stub);
        if (verifyCodeViewStub != null) {
            verifyCodeViewStub.inflate();
            phoneNumberView = (TextView) findViewById(R.id.login_phone_number);
            codeInputView = (GridPasswordView) findViewById(R.id.login_verification_code1);
            // Both calls put the grid in focus so typing goes there without a tap;
            // requestFocusFromTouch also works while the device is in touch mode.
            codeInputView.requestFocus();
            codeInputView.requestFocusFromTouch();
            timingView = (TextView) findViewById(R.id.login_timing);
            voiceCodeView = (TextView) findViewById(R.id.login_tv_get_voice_code);
            timingView.setOnClickListener(this);
            voiceCodeView.setOnClickListener(this);
            codeInputView.setOnPasswordChangedListener(
                    new PasswordChangedListener(this));
            AutoTraceHelper.bindData(timingView, "");
            AutoTraceHelper.bindData(voiceCodeView, "");
        }
        // Must come after the stub inflates, because updateVerifyHint writes to phoneNumberView,
        // which is only found inside that block.
        updateVerifyHint(okState);
        startCountdown();
        AppMethodBeat.o(10913);
    }

    private void startCountdown() {
        AppMethodBeat.i(10921);
        // Each start counts from 0 again, so a resend begins a full new countdown.
        countdownSeconds = 0;
        if (countdownExecutor == null || countdownExecutor.isShutdown()) {
            countdownExecutor = new ScheduledThreadPoolExecutor(1, new CountdownThreadFactory(
                    this));
        }
        // The first tick runs at once, then one every 1000 ms until stopCountdown shuts the
        // executor down.
        countdownExecutor.scheduleAtFixedRate(
                new CountdownRunnable(this),
                0, 1000, TimeUnit.MILLISECONDS);
        AppMethodBeat.o(10921);
    }

    final void stopCountdown() {
        AppMethodBeat.i(10922);
        // After shutdown no further ticks are scheduled; the next startCountdown builds a fresh
        // executor.
        if (countdownExecutor != null && !countdownExecutor.isShutdown()) {
            countdownExecutor.shutdown();
        }
        AppMethodBeat.o(10922);
    }

    final void updateCountdownView() {
        AppMethodBeat.i(10923);
        // View.post queues the update on the UI thread, so this may be called from the countdown
        // executor's thread; timingView exists only after the verify stub inflated.
        timingView.post(new UpdateCountdownRunnable(this));
        AppMethodBeat.o(10923);
    }

    final void leaveLoginPage() {
        AppMethodBeat.i(10951);
        // Skipped entirely when the fragment has no activity, since neither the fragment manager
        // nor finishing can be used then.
        if (getActivity() != null) {
            dismissProgressDialog();
            FragmentManager manager = getFragmentManager();
            // Pops this fragment if the manager has a back stack entry; otherwise the host is
            // finished.
            if (manager != null && manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
            } else {
                finishOnUiThread();
            }
            AppInstallUtil.clear();
        }
        AppMethodBeat.o(10951);
    }

    private void submitVerifyCode() {
        AppMethodBeat.i(10947);
        AppInstallUtil.clear();
        showLoadingDialog("正在为您校验验证码...");
        Map<String, String> params = new HashMap<>();
        // Sent with the same formatted account as the code request, so phoneNumber and
        // countryCode2 must be unchanged between the two steps.
        params.put("mobile", com.aldazo.aispeaker.xmlogin.fragment.BaseLoginFragment.formatAccount(countryCode2, phoneNumber));
        params.put("code", verifyCode);
        LoginRequest.verifySms(LoginFlow.getInstance().getService(), params, new VerifyCodeCallback(this));
        AppMethodBeat.o(10947);
    }

    /**
     * Static descriptors for the traced sites: the progress dialog show, the rule dialog show and
     * onClick execution; makeJP pairs each with the live target at runtime.
     */
    private static JoinPoint.StaticPart showProgressJoinPoint;
    private static JoinPoint.StaticPart loginRuleJoinPoint;
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static void initJoinPoints() {
        AppMethodBeat.i(11019);
        Factory factory = new Factory("GetAndVerifySmsCodeFragment.java", GetAndVerifySmsCodeFragment.class);
        showProgressJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show",
                "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "",
                "void"), 616);
        loginRuleJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show",
                "com.aldazo.aispeaker.xmlogin.veiw.LoginHintChooseRuleDialog", "", "", "",
                "void"), 666);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xmlogin.fragment.GetAndVerifySmsCodeFragment",
                "android.view.View", "v", "",
                "void"), 653);
        AppMethodBeat.o(11019);
    }

    static {
        // Built once at class load, before any instance can pass these descriptors to makeJP.
        AppMethodBeat.i(11016);
        initJoinPoints();
        AppMethodBeat.o(11016);
    }

    public void dismissLoadingDialog() {
        AppMethodBeat.i(10962);
        // Dismisses only a dialog still showing, so a repeated call or a call before any show does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismissDialog();
        }
        AppMethodBeat.o(10962);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_fra_bindiphone;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(9951);
        // isGetCodePage was set by readArguments in onCreate, so each instance inflates one step
        // here; the verify step also starts the countdown.
        if (isGetCodePage) {
            initBindPhoneView();
        } else {
            initVerifyCodeView();
        }
        AppMethodBeat.o(9951);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getPageLogicName() {
        return "getAndVerifySmsCode";
    }

    @Override
    public boolean onBackPressed() {
        AppMethodBeat.i(10954);
        // For type 2 back is always consumed and routed to goBack, which asks for confirmation
        // instead of leaving.
        if (type == 2) {
            goBack();
            AppMethodBeat.o(10954);
            return true;
        }
        boolean handled = super.onBackPressed();
        AppMethodBeat.o(10954);
        return handled;
    }

    @Override
    protected boolean hasNoContentButton() {
        return false;
    }

    @Override
    protected void onNoContentImageClicked(View v) {

    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(10974);
            // onClick only packs the fragment, view and join point into a state array;
            // ViewClickAspect decides when the closure runs handleClick with them.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new ClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(10974);
        } catch (Throwable throwable) {
            // sneakyThrow lets a checked Throwable from the aspect pass through undeclared; it
            // never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(9948);
        super.onCreate(savedInstanceState);
        // Arguments are read first so isGetCodePage is set before the tracking check below.
        readArguments();
        if (isGetCodePage) {
            TrackerEventBuilder builder = new TrackerEventBuilder();
            builder.setItem("强制绑定手机号");
            builder.postEvent("event", "viewItem");
        }
        AppMethodBeat.o(9948);
    }

    @Override
    public void onDetach() {
        AppMethodBeat.i(10934);
        super.onDetach();
        // Stops the countdown when the fragment leaves its activity, so no further ticks post
        // updates to this fragment's views.
        stopCountdown();
        AppMethodBeat.o(10934);
    }

    @Override
    public void onMyResume() {
        AppMethodBeat.i(10970);
        // pageId is set before super.onMyResume so the base class sees this page's value.
        pageId = 38395;
        super.onMyResume();
        AppMethodBeat.o(10970);
    }

    void dismissProgressDialog() {
        AppMethodBeat.i(10965);
        // Despite the method name, this hides the soft keyboard for phoneEditText's window, and
        // does nothing if the get-code views were never inflated.
        if (phoneEditText != null) {
            inputMethodManager = SystemServiceManager.getInputMethodManager(phoneEditText.getContext());
            inputMethodManager.hideSoftInputFromWindow(phoneEditText.getWindowToken(), 0);
        }
        AppMethodBeat.o(10965);
    }

    final void updateVerifyHint(int state) {
        AppMethodBeat.i(10917);
        // Writes only on a change of state: from 0 a call with okState shows the gray sent
        // message, a second okState call does nothing, and errorState then switches to the red
        // error text.
        if (state == okState && verifyState != okState) {
            verifyState = okState;
            phoneNumberView.setTextColor(getResourcesSafe().getColor(R.color.host_color_666666_888888));
            phoneNumberView.setText("验证码已通过短信发送至 + " + countryCode2 + " " + phoneNumber);
        } else if (state == errorState && verifyState != errorState) {
            verifyState = errorState;
            phoneNumberView.setTextColor(Color.parseColor("#f43530"));
            phoneNumberView.setText("验证码错误，请重新填写");
        }
        AppMethodBeat.o(10917);
    }

    void showLoadingDialog(String text) {
        AppMethodBeat.i(10959);
        // A new dialog is built on each call and replaces the field, so dismissLoadingDialog only
        // reaches the latest one.
        loadingDialog = new MyProgressDialog(getActivity());
        loadingDialog.setMessage(text);
        JoinPoint joinPoint = Factory.makeJP(showProgressJoinPoint, this, loadingDialog);
        try {
            loadingDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(10959);
        }
    }

    @Override
    public void finishOnUiThread() {
        AppMethodBeat.i(10931);
        super.finishOnUiThread();
        AppMethodBeat.o(10931);
    }

    @Override
    public void goBack() {
        AppMethodBeat.i(10933);
        dismissProgressDialog();
        // Type 2 asks for confirmation; ExitLoginClickListener handles the confirm button and
        // cancel just closes the dialog.
        if (type == 2) {
            DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
            dialogBuilder.setShowTitle(false);
            dialogBuilder.setMessage("确定退出登录?");
            dialogBuilder.setOkButton("确定退出", new ExitLoginClickListener(this));
            dialogBuilder.setCancelText("取消");
            dialogBuilder.showOkAndCancel();
        } else {
            super.goBack();
        }
        AppMethodBeat.o(10933);
    }

    class SmsCodeTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            AppMethodBeat.i(23083);
            // The clear button becomes INVISIBLE rather than GONE, so the row keeps its layout
            // while the field is empty.
            if (s != null && !TextUtils.isEmpty(s.toString())) {
                if (clearPhoneButton != null) {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }
            } else if (clearPhoneButton != null) {
                clearPhoneButton.setVisibility(View.INVISIBLE);
            }
            // A null Editable stops here, after the clear button has already been hidden.
            if (s == null) {
                AppMethodBeat.o(23083);
                return;
            }
            // On the get-code page any non-empty text enables the button. Elsewhere the text must
            // be a phone number of the current country code.
            boolean enable = (isGetCodePage && !TextUtils.isEmpty(s.toString())) || (!isGetCodePage && PhoneNumberUtil.isPhoneNumber(countryCode2, s.toString()));
            getCodeButton.setEnabled(enable);
            AppMethodBeat.o(23083);
        }
    }

    public static GetAndVerifySmsCodeFragment newInstance(long uid, String bizKey, boolean mIsGetCodePage, boolean isEmailLogin, boolean loginFromOauthSdk) {
        AppMethodBeat.i(9945);
        Bundle args = new Bundle();
        args.putBoolean("mIsGetCodePage", mIsGetCodePage);
        // Every instance built here has type 2, so the agreement check and the exit confirmation
        // apply to it.
        args.putInt("type", 2);
        args.putBoolean("loginByEmail", isEmailLogin);
        args.putLong("uid", uid);
        args.putString("bizKey", bizKey);
        args.putBoolean("login_from_oauth_sdk", loginFromOauthSdk);
        GetAndVerifySmsCodeFragment fragment = new GetAndVerifySmsCodeFragment();
        fragment.setArguments(args);
        AppMethodBeat.o(9945);
        return fragment;
    }

    @Override
    protected void onTitleBarCreated(TitleBar titleBar) {
        AppMethodBeat.i(9950);
        super.onTitleBarCreated(titleBar);
        AppMethodBeat.o(9950);
    }

    // Body of onClick, run by the click aspect through ClickClosure.
    static final void handleClick(GetAndVerifySmsCodeFragment fragment, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(11017);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        // In type 2 a get-code tap with the agreement icon unselected never requests a code; it
        // only shows the rule dialog, and only while the network is available.
        if (fragment.type == 2 && id == R.id.login_reg_getvc_btn && !fragment.agreementCheckIcon.isSelected()) {
            // The agreement is not accepted yet: ask the user first.
            if (NetUtil.checkNetWrokAvailable(fragment.getActivity())) {
                LoginRuleDialog ruleDialog = new LoginRuleDialog(fragment.getActivity());
                // RuleAgreeListener receives the user's choice from the rule dialog.
                ruleDialog.setChooseRuleListener(new RuleAgreeListener(fragment));
                JoinPoint dialogJoinPoint = Factory.makeJP(loginRuleJoinPoint, fragment, ruleDialog);
                try {
                    ruleDialog.show();
                } catch (Throwable e) {
                    // The tracing hook and the timer exit run before rethrowing, matching the
                    // normal path below.
                    PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
                    AppMethodBeat.o(11017);
                    throw e;
                }
                PluginAgent.aspectOf().afterDialogShow(dialogJoinPoint);
            }
            AppMethodBeat.o(11017);
            return;
        }
        if (id == R.id.login_reg_getvc_btn) {
            // Read fresh from the field and trimmed on each tap; this overwrites phoneNumber even
            // when the value then fails the checks.
            fragment.phoneNumber = fragment.phoneEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(fragment.phoneNumber)) {
                if (PhoneNumberUtil.isPhoneNumber(fragment.countryCode2, fragment.phoneNumber)) {
                    fragment.onGetCodeClicked();
                } else {
                    ToastUtil.showToast("请输入正确的手机号");
                }
            } else {
                ToastUtil.showToast("请输入手机号");
            }
            // The tracking click is posted on the get-code page whether or not the number passed
            // the checks.
            if (fragment.isGetCodePage) {
                TrackerEventBuilder builder = new TrackerEventBuilder("强制绑定手机号", "button");
                builder.setItem("获取验证码");
                builder.postEvent("event", "pageClick");
            }
        } else if (id == R.id.login_iv_clear_accout) {
            if (fragment.phoneEditText != null) {
                // Setting null empties the field, and SmsCodeTextWatcher then hides the clear
                // button and updates the get-code button.
                fragment.phoneEditText.setText(null);
            }
        } else if (id == R.id.login_tv_get_voice_code) {
            // ClickFrequencyUtil throttles taps on this view; a tap that comes too fast only shows
            // a toast.
            if (ClickFrequencyUtil.getInstance().canClick(view)) {
                // Uses the stored phoneNumber from the get-code step, not the edit field, which
                // may not exist on the verify page.
                if (PhoneNumberUtil.isPhoneNumber(fragment.countryCode2, fragment.phoneNumber)) {
                    LoginInfoConverter.requestVoiceCode(fragment.getFragmentActivity(),
                            com.aldazo.aispeaker.xmlogin.fragment.BaseLoginFragment.formatAccount(fragment.countryCode2, fragment.phoneNumber),
                            fragment.isEmailLogin ? 2 : 3);
                } else {
                    ToastUtil.showToast("用户手机号输入有误");
                }
            } else {
                ToastUtil.showToast(R.string.login_click_voice_code_too_fast);
            }
        } else if (id == R.id.login_timing) {
            // The timing view also works as the resend button and passes through the same
            // isRequesting guard as the first request.
            fragment.onGetCodeClicked();
        } else if (id == R.id.login_login_hint_state) {
            ImageView checkIcon = fragment.agreementCheckIcon;
            // The icon's selected flag is the agreement state checked at the top of this method.
            checkIcon.setSelected(!checkIcon.isSelected());
        }
        AppMethodBeat.o(11017);
    }

    @Override
    public int getTitleBarId() {
        return R.id.login_top;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
