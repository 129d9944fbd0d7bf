/*
 * Runs the account login screen, where the user signs in with a phone number and password, a phone
 * number and SMS code, an email and password, or one of three third-party icons. initUi finds the
 * views, then updateLoginMode(-1) picks the starting mode from stored preferences, and only after
 * that are the click and text listeners attached. Every click goes through onClick into AspectJ
 * around-advice and ends in the static handleClick, which checks that the agreement icon is
 * selected before any login or code request. The current mode lives in loginType2 (1 password, 2
 * SMS code, 3 email), and updateLoginMode rebuilds the visible fields each time it changes.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.XmForgetPwdActivity;
import com.aldazo.aispeaker.xmlogin.callback.InternationalCodeCallback;
import com.aldazo.aispeaker.xmlogin.constants.LoginByConstants;
import com.aldazo.aispeaker.xmlogin.manager.LoginManager;
import com.aldazo.aispeaker.xmlogin.manager.user.LoginHelper;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.manager.task.DelayedTaskPoster;
import com.aldazo.aispeaker.xmlogin.model.account.InternationalCodeModel;
import com.aldazo.aispeaker.xmlogin.opensdk.util.MmkvCommonUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.aldazo.aispeaker.xmlogin.veiw.LoginRuleDialog;
import com.aldazo.aispeaker.xmlogin.veiw.RetainLoginDialog;
import com.aldazo.aispeaker.xmlogin.veiw.image.TouchableImageView;
import com.aldazo.aispeaker.xmlogin.xdcs.usertracker.TrackerEventBuilder;
import com.ximalaya.ting.android.xdeviceframework.util.ClickFrequencyUtil;
import com.ximalaya.ting.android.xdeviceframework.util.NetworkUtil;
import com.ximalaya.ting.android.xdeviceframework.util.PhoneNumberUtil;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.NetworkType;
import com.ximalaya.ting.android.xmutil.SystemServiceManager;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

/**
 * Implements InternationalCodeCallback so that ChooseCountryFragment, started from the region
 * prefix, can report the chosen country code back through onCodeSelected.
 */
public class XMLoginFragment extends BaseLoginFragment implements View.OnClickListener, InternationalCodeCallback {

    EditText accountInput;
    EditText passwordInput;
    ImageView clearAccountIcon;
    TextView checkCodeView;
    Button loginButton;
    ImageView hintStateIcon;
    TouchableImageView weiboLoginIcon;
    TouchableImageView qqLoginIcon;
    TouchableImageView weixinLoginIcon;
    String loginByTitle;
    /**
     * Current login mode, -1 until updateLoginMode first runs: 1 is phone and password, 2 is phone
     * and SMS code, 3 is email and password. handleClick reads it to choose which fields to check
     * and which login call to make.
     */
    int loginType2;
    boolean hintShown;
    /**
     * Last text typed into the account field while in mode 1 or 2. When the screen moves between
     * phone modes it is put back into the field, so a typed phone number survives the switch.
     */
    String savedAccountInput;
    private View verticalDividerView;
    private View passwordLayout;
    private View passwordDivider;
    private TextView smsVerificationView;
    private TextView regionNumberView;
    private TextView titleView;
    private ImageView backButton;
    private ImageView passwordToggleIcon;
    private View verifyCodeDivider;
    private TextView assistantLeftView;
    private TextView assistantCenterView;
    private TextView forgetPasswordView;
    /**
     * Account string read from encrypted MMKV storage under "login_account"; it is used to prefill
     * the field only when it fits the mode deduced from it.
     */
    private String loginAccount;
    /**
     * Mode deduced from the stored account while reading preferences, -1 if none. Prefilling from
     * loginAccount needs this to match the current mode.
     */
    private int loginTypeHint;
    /**
     * Mode that the left assistant link returns to when leaving email mode; it stays 1 in the code
     * shown.
     */
    private int defaultLoginType;
    /**
     * Makes the guide-page view event post at most once for each fragment instance, even if the
     * page resumes many times.
     */
    private boolean guideLoginTracked;
    private final TextWatcher passwordWatcher;
    private final TextWatcher accountWatcher;

    /**
     * Watchers are built here but attached only in initListener, after the first updateLoginMode
     * has filled the fields.
     */
    public XMLoginFragment() {
        super(false, null);
        AppMethodBeat.i(21417);
        loginTypeHint = -1;
        defaultLoginType = 1;
        loginType2 = -1;
        hintShown = false;
        guideLoginTracked = false;
        passwordWatcher = new PasswordWatcher(this);
        accountWatcher = new AccountWatcher(this);
        savedAccountInput = null;
        AppMethodBeat.o(21417);
    }

    public static XMLoginFragment newInstance(Bundle args) {
        AppMethodBeat.i(21420);
        XMLoginFragment fragment = new XMLoginFragment();
        fragment.setArguments(args);
        AppMethodBeat.o(21420);
        return fragment;
    }
    
    /**
     * True only when arguments exist and carry login_from_guide set to true; missing arguments
     * count as false.
     */
    private boolean isFromGuide() {
        AppMethodBeat.i(21449);
        Bundle arguments = getArguments();
        boolean fromGuide = arguments != null ? arguments.getBoolean("login_from_guide") : false;
        AppMethodBeat.o(21449);
        return fromGuide;
    }

    /**
     * Missing arguments or a missing login_by key both fall back to 1 before the title is looked
     * up.
     */
    private void initLoginByTitle() {
        AppMethodBeat.i(21425);
        loginByTitle = LoginByConstants.getLoginByTitle(getArguments() != null ? getArguments().getInt("login_by", 1) : 1);
        AppMethodBeat.o(21425);
    }

    /**
     * Must run before updateLoginMode and initListener, since both dereference these fields
     * without null checks. The hint icon gets its listener here, not in initListener.
     */
    private void initView() {
        AppMethodBeat.i(21429);
        titleView = (TextView) findViewById(R.id.login_title);
        smsVerificationView = (TextView) findViewById(R.id.login_sms_verification);
        regionNumberView = (TextView) findViewById(R.id.login_region_number);
        verticalDividerView = findViewById(R.id.login_vertical_divider);
        accountInput = (EditText) findViewById(R.id.login_username);
        clearAccountIcon = (ImageView) findViewById(R.id.login_iv_clear_accout);
        passwordInput = (EditText) findViewById(R.id.login_password);
        passwordLayout = findViewById(R.id.login_layout_password);
        passwordDivider = findViewById(R.id.login_divider_below_psw);
        passwordToggleIcon = (ImageView) findViewById(R.id.login_psw_status_switch);
        checkCodeView = (TextView) findViewById(R.id.login_tv_check_code);
        verifyCodeDivider = findViewById(R.id.login_divider_verifycode);
        loginButton = (Button) findViewById(R.id.login_login);
        assistantLeftView = (TextView) findViewById(R.id.login_assistant_left);
        assistantCenterView = (TextView) findViewById(R.id.login_assistant_center);
        forgetPasswordView = (TextView) findViewById(R.id.login_forget_password);
        weiboLoginIcon = (TouchableImageView) findViewById(R.id.login_login_weibo);
        qqLoginIcon = (TouchableImageView) findViewById(R.id.login_login_qq);
        weixinLoginIcon = (TouchableImageView) findViewById(R.id.login_login_weixin);
        hintStateIcon = (ImageView) findViewById(R.id.login_login_hint_state);
        hintStateIcon.setOnClickListener(this);
        AppMethodBeat.o(21429);
    }

    @Override
    protected String getPageLogicName() {
        return "login";
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_fra_login;
    }

    public void initListener() {
        AppMethodBeat.i(21443);
        regionNumberView.setOnClickListener(this);
        weiboLoginIcon.setOnClickListener(this);
        qqLoginIcon.setOnClickListener(this);
        weixinLoginIcon.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        AutoTraceHelper.updateViewRecord(regionNumberView, "");
        AutoTraceHelper.updateViewRecord(weiboLoginIcon, "");
        AutoTraceHelper.updateViewRecord(qqLoginIcon, "");
        AutoTraceHelper.updateViewRecord(weixinLoginIcon, "");
        AutoTraceHelper.updateViewRecord(loginButton, "");
        forgetPasswordView.setOnClickListener(this);
        checkCodeView.setOnClickListener(this);
        clearAccountIcon.setOnClickListener(this);
        AutoTraceHelper.updateViewRecord(forgetPasswordView, "");
        AutoTraceHelper.updateViewRecord(checkCodeView, "");
        AutoTraceHelper.updateViewRecord(clearAccountIcon, "");
        assistantLeftView.setOnClickListener(this);
        assistantCenterView.setOnClickListener(this);
        passwordToggleIcon.setOnClickListener(this);
        AutoTraceHelper.updateViewRecord(assistantCenterView, "");
        AutoTraceHelper.updateViewRecord(assistantLeftView, "");
        AutoTraceHelper.updateViewRecord(passwordToggleIcon, "");
        accountInput.addTextChangedListener(accountWatcher);
        passwordInput.addTextChangedListener(passwordWatcher);
        smsVerificationView.setOnClickListener(this);
        AutoTraceHelper.updateViewRecord(smsVerificationView, "");
        AppMethodBeat.o(21443);
    }

    /**
     * Sets the shared loginStarted flag, which onDestroy clears. Order matters: views must exist
     * before updateLoginMode fills them, and listeners come last, so the first prefill does not
     * fire the account and password watchers.
     */
    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(21423);
        UserInfoManager.loginStarted = true;
        initLoginByTitle();
        initView();
        updateLoginMode(-1);
        LoginManager.setupLoginButtons(findViewById(R.id.login_third_login));
        initListener();
        AppMethodBeat.o(21423);
    }

    /**
     * When the arguments name an open channel, a runnable holding the fragment and channel is
     * posted with a 100 ms delay, not run during loadData.
     */
    @Override
    protected void loadData() {
        AppMethodBeat.i(21444);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String openChannel = arguments.getString("openChannel");
            if (!TextUtils.isEmpty(openChannel)) {
                DelayedTaskPoster.postDelayed(new OpenChannelRunnable(this, openChannel), 100L);
            }
        }
        AppMethodBeat.o(21444);
    }

    @Override
    public void onMyResume() {
        // pageId is assigned before the superclass resume runs.
        AppMethodBeat.i(21454);
        pageId = 38370;
        super.onMyResume();
        // A guide launch posts its view event only on the first resume; any other launch posts an
        // accountLogin view event on every resume.
        if (isFromGuide()) {
            if (!guideLoginTracked) {
                guideLoginTracked = true;
                TrackerEventBuilder builder = new TrackerEventBuilder();
                builder.setSrcPage("\u65b0\u7528\u6237\u5f3a\u5236\u767b\u5f55\u9875");
                builder.postEvent("event", "viewItem");
            }
        } else {
            TrackerEventBuilder builder = new TrackerEventBuilder();
            builder.setSrcPage("accountLogin");
            builder.postEvent("event", "viewItem");
        }
        AppMethodBeat.o(21454);
    }

    /**
     * If the activity can still update its UI, back is consumed and a dialog asking the user to
     * keep logging in is shown. Its cancel callback holds this fragment. Otherwise the superclass
     * handles back.
     */
    @Override
    public boolean onBackPressed() {
        AppMethodBeat.i(21461);
        FragmentActivity activity = getFragmentActivity();
        if (NetworkUtil.canUpdateUi(activity)) {
            RetainLoginDialog retainDialog = new RetainLoginDialog(activity, loginByTitle, new CancelCallback(this));
            // The join point is made before show() so the plugin's after-show advice in the
            // finally block receives the same dialog even if show() throws.
            JoinPoint retainJp = Factory.makeJP(retainDialogJoinPoint, this, retainDialog);
            try {
                retainDialog.show();
            } finally {
                PluginAgent.aspectOf().afterDialogShow(retainJp);
                AppMethodBeat.o(21461);
            }
            // Returns true only after the finally block has run, so the method-exit probe is
            // recorded before back is reported as handled.
            return true;
        }
        boolean handled = super.onBackPressed();
        AppMethodBeat.o(21461);
        return handled;
    }

    private void updateLoginMode(int mode) {
        AppMethodBeat.i(21434);
        String defaultCode = null;
        // The account text is saved before loginType2 changes, so it is the text typed in the mode
        // being left. Leaving email mode saves nothing, so the phone typed earlier comes back.
        if (loginType2 == 2 || loginType2 == 1) {
            if (accountInput != null && accountInput.getText() != null) {
                savedAccountInput = accountInput.getText().toString();
            }
        }
        if (mode == -1) {
            int prelogin = SharedPreferencesUtil.getInstance(getActivity()).getInt("preloginway", 0);
            String countryCode = SharedPreferencesUtil.getInstance(getActivity()).getString("countryCode");
            // A stored country code replaces the inherited default only when non-empty; it feeds
            // both the phone check below and the +prefix label.
            if (!TextUtils.isEmpty(countryCode)) {
                defaultCountryCode = countryCode;
            }
            // For preloginway 0 the stored account picks the mode: empty gives SMS (2), an email
            // gives email (3), and a phone number gives password (1). An account that is neither
            // gives SMS (2), without prefilling that account.
            if (prelogin == 0) {
                loginAccount = MmkvCommonUtil.getInstance(getActivity()).getStringFromEncryptStr("login_account");
                if (TextUtils.isEmpty(loginAccount)) {
                    loginTypeHint = 2;
                    loginType2 = 2;
                } else if (PhoneNumberUtil.isEmail(loginAccount)) {
                    loginTypeHint = 3;
                    loginType2 = 3;
                } else if (PhoneNumberUtil.isPhoneNumber(defaultCountryCode, loginAccount)) {
                    loginTypeHint = 1;
                    loginType2 = 1;
                } else {
                    loginType2 = 2;
                }
            } else if (prelogin == 6) {
                loginTypeHint = 2;
                loginType2 = 2;
                loginAccount = MmkvCommonUtil.getInstance(getActivity()).getStringFromEncryptStr("login_account");
            } else {
                loginTypeHint = 2;
                loginType2 = 2;
            }
        } else {
            loginType2 = mode;
        }
        // Prefill priority: text typed in an earlier phone mode wins; otherwise the stored account
        // is used only if its deduced hint was a phone mode and it still parses as a phone number.
        // Email mode never reuses typed text, only a stored email.
        if (loginType2 == 2 || loginType2 == 1) {
            if (!TextUtils.isEmpty(savedAccountInput)) {
                defaultCode = savedAccountInput;
            } else if ((loginTypeHint == 2 || loginTypeHint == 1)
                    && PhoneNumberUtil.isPhoneNumber(defaultCountryCode, loginAccount)) {
                defaultCode = loginAccount;
            }
        } else if (loginType2 == 3
                && loginTypeHint == 3
                && PhoneNumberUtil.isEmail(loginAccount)) {
            defaultCode = loginAccount;
        }
        // The agreement text is built in its SMS-code form only for mode 2.
        updateRegisterHint(loginType2 == 2);
        switch (loginType2) {
            case 1:
                titleView.setText("密码登录");
                regionNumberView.setVisibility(View.VISIBLE);
                regionNumberView.setText("+" + defaultCountryCode);
                verticalDividerView.setVisibility(View.VISIBLE);
                accountInput.setHint("请输入手机号");
                accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
                if (!TextUtils.isEmpty(defaultCode)) {
                    accountInput.setText(defaultCode);
                    accountInput.setSelection(defaultCode.length());
                    clearAccountIcon.setVisibility(View.VISIBLE);
                } else {
                    accountInput.setText(null);
                    clearAccountIcon.setVisibility(View.INVISIBLE);
                }
                passwordInput.setText(null);
                passwordInput.setHint("请输入密码");
                // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is 1 | 128 = 129, the value
                // togglePasswordVisibility checks, and the eye icon is reset to closed to match.
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordToggleIcon.setImageResource(R.drawable.login_eye_close);
                passwordToggleIcon.setVisibility(View.VISIBLE);
                checkCodeView.setVisibility(View.GONE);
                verifyCodeDivider.setVisibility(View.GONE);
                assistantLeftView.setText("邮箱登录");
                assistantLeftView.setVisibility(View.VISIBLE);
                assistantCenterView.setVisibility(View.GONE);
                forgetPasswordView.setText("忘记密码？");
                forgetPasswordView.setVisibility(View.VISIBLE);
                smsVerificationView.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                passwordDivider.setVisibility(View.VISIBLE);
                break;
            // Email mode hides the country prefix and divider, since no country code applies to an
            // email.
            case 3:
                titleView.setText("邮箱登录");
                regionNumberView.setVisibility(View.GONE);
                verticalDividerView.setVisibility(View.GONE);
                accountInput.setHint("请输入邮箱");
                accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                if (!TextUtils.isEmpty(defaultCode)) {
                    accountInput.setText(defaultCode);
                    accountInput.setSelection(defaultCode.length());
                    clearAccountIcon.setVisibility(View.VISIBLE);
                } else {
                    accountInput.setText(null);
                    clearAccountIcon.setVisibility(View.INVISIBLE);
                }
                passwordInput.setText(null);
                passwordInput.setHint("请输入密码");
                passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passwordToggleIcon.setImageResource(R.drawable.login_eye_close);
                passwordToggleIcon.setVisibility(View.VISIBLE);
                checkCodeView.setVisibility(View.GONE);
                verifyCodeDivider.setVisibility(View.GONE);
                assistantLeftView.setText("手机号登录");
                assistantLeftView.setVisibility(View.VISIBLE);
                assistantCenterView.setVisibility(View.GONE);
                forgetPasswordView.setVisibility(View.VISIBLE);
                smsVerificationView.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                passwordDivider.setVisibility(View.VISIBLE);
                break;
            // SMS mode titles the page with loginByTitle from the arguments. The code button is
            // enabled only when a number is prefilled, and the login button is forced on only in
            // that case; with no prefill, the login button keeps whatever state it had.
            case 2:
                titleView.setText(loginByTitle);
                regionNumberView.setVisibility(View.VISIBLE);
                regionNumberView.setText("+" + defaultCountryCode);
                verticalDividerView.setVisibility(View.VISIBLE);
                accountInput.setHint("请输入手机号");
                accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
                if (!TextUtils.isEmpty(defaultCode)) {
                    accountInput.setText(defaultCode);
                    accountInput.setSelection(defaultCode.length());
                    clearAccountIcon.setVisibility(View.VISIBLE);
                    checkCodeView.setEnabled(true);
                    loginButton.setEnabled(true);
                } else {
                    accountInput.setText(null);
                    clearAccountIcon.setVisibility(View.INVISIBLE);
                    checkCodeView.setEnabled(false);
                }
                passwordToggleIcon.setVisibility(View.GONE);
                checkCodeView.setVisibility(View.VISIBLE);
                verifyCodeDivider.setVisibility(View.VISIBLE);
                smsVerificationView.setVisibility(View.INVISIBLE);
                assistantCenterView.setVisibility(View.VISIBLE);
                assistantLeftView.setText("邮箱登录");
                assistantLeftView.setVisibility(View.GONE);
                forgetPasswordView.setVisibility(View.GONE);
                passwordLayout.setVisibility(View.GONE);
                passwordDivider.setVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(21434);
    }

    /**
     * Agreement links in the hint need LinkMovementMethod to respond to taps; the transparent
     * highlight stops a coloured block from showing on the tapped span.
     */
    private void updateRegisterHint(boolean isCodeLogin) {
        AppMethodBeat.i(21430);
        SpannableStringBuilder hintText = LoginHelper.buildAgreementText(mContext, isCodeLogin);
        TextView hintView = (TextView) findViewById(R.id.login_regiset_hint);
        hintView.setText(hintText);
        hintView.setMovementMethod(LinkMovementMethod.getInstance());
        hintView.setHighlightColor(Color.TRANSPARENT);
        AppMethodBeat.o(21430);
    }

    /**
     * The title bar's own title is hidden; the page title comes from titleView, which
     * updateLoginMode sets for each mode.
     */
    @Override
    protected void onTitleBarCreated(TitleBar titleBar) {
        AppMethodBeat.i(21422);
        super.onTitleBarCreated(titleBar);
        titleBar.getTitleView().setVisibility(View.GONE);
        backButton = (ImageView) titleBar.getBackView();
        backButton.setContentDescription("返回");
        backButton.setOnClickListener(new BackClickListener(this));
        backButton.setVisibility(View.VISIBLE);
        AppMethodBeat.o(21422);
    }

    /**
     * Shows a message with only an OK button. If the fragment has no activity nothing is shown,
     * and the caller still returns as if it had been.
     */
    public void dialog(String msg) {
        AppMethodBeat.i(21445);
        Activity activity = mActivity;
        if (activity != null) {
            DialogBuilder builder = new DialogBuilder(activity);
            builder.setMessage(msg);
            builder.showOkOnly();
        }
        AppMethodBeat.o(21445);
    }

    /**
     * The soft keyboard can only be hidden through a focused view's window token, so nothing
     * happens when no view has focus or the fragment is detached.
     */
    private void hideKeyboard(Fragment fragment) {
        AppMethodBeat.i(21451);
        Activity activity = fragment.getActivity();
        if (activity != null && activity.getCurrentFocus() != null) {
            SystemServiceManager.hideSoftInputFromWindow(activity, activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        AppMethodBeat.o(21451);
    }

    /**
     * Updates the country code used by later phone-number checks and by the prefix label. A null
     * model is ignored, and so is a call arriving before initView has set regionNumberView.
     */
    @Override
    public void onCodeSelected(InternationalCodeModel model) {
        AppMethodBeat.i(21458);
        if (model != null && regionNumberView != null) {
            defaultCountryCode = model.countryCode;
            regionNumberView.setText("+" + model.countryCode);
        }
        AppMethodBeat.o(21458);
    }

    /**
     * After the superclass work, the host activity is finished and its exit animation is replaced
     * by none (0, 0).
     */
    @Override
    public void finishOnUiThread() {
        AppMethodBeat.i(21446);
        super.finishOnUiThread();
        Activity activity = mActivity;
        if (activity != null) {
            activity.finish();
            mActivity.overridePendingTransition(0, 0);
        }
        AppMethodBeat.o(21446);
    }

    @Override
    public int getTitleBarId() {
        return R.id.login_head_layout;
    }

    /**
     * Switches the field between hidden (1 | 128 = 129) and visible (1 | 144 = 145) password text.
     * Any other input type, such as a phone field, is left unchanged. Changing the input type
     * resets the cursor, so it is moved back to the end of the text.
     */
    public static void togglePasswordVisibility(EditText editText, ImageView imageView) {
        AppMethodBeat.i(21436);
        int inputType = editText.getInputType();
        if (inputType == 129) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setSelection(editText.getText().length());
            imageView.setImageResource(R.drawable.login_eye_open);
        } else if (inputType == 145) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
            imageView.setImageResource(R.drawable.login_eye_close);
        }
        AppMethodBeat.o(21436);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppMethodBeat.i(21456);
        super.onHiddenChanged(hidden);
        AppMethodBeat.o(21456);
    }

    /**
     * AspectJ static join-point parts used to wrap the click handler and the two dialog shows.
     * They are filled once by the static initializer, before any instance can receive a click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    private static JoinPoint.StaticPart loginRuleJoinPoint;
    private static JoinPoint.StaticPart retainDialogJoinPoint;

    static {
        AppMethodBeat.i(21474);
        initJoinPoints();
        AppMethodBeat.o(21474);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(21479);
        Factory factory = new Factory("XMLoginFragment.java", XMLoginFragment.class);
        loginRuleJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xmlogin.veiw.LoginHintChooseRuleDialog", "", "", "", "void"), 517);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.XMLoginFragment", "android.view.View", "v", "", "void"), 499);
        retainDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xmlogin.veiw.HintKeepOnLoginDialog", "", "", "", "void"), 851);
        AppMethodBeat.o(21479);
    }

    /**
     * Does not handle the click itself: it packs the fragment, the view and a runtime join point
     * into a closure and passes it to ViewClickAspect's around-advice. handleClick receives the
     * same three values.
     */
    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(21438);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            aspect.aroundOnClick(new OnClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(21438);
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, is rethrown unchanged without
            // being declared, as onClick's signature cannot declare it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Clears the shared login flags. loginStarted was set in initUi, so a later login screen
     * starts from a clean state.
     */
    @Override
    public void onDestroy() {
        AppMethodBeat.i(21460);
        super.onDestroy();
        UserInfoManager.loginStarted = false;
        UserInfoManager.fromUriValue = null;
        AppMethodBeat.o(21460);
    }

    /**
     * Real click handler. It is static and takes the fragment explicitly because it is reached
     * through the aspect closure. The order of checks matters: the plugin is told of the click
     * first, then repeated clicks on a view are dropped by ClickFrequencyUtil, then the agreement
     * gate runs, and only then is the view id matched.
     */
    static final void handleClick(XMLoginFragment fragment, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(21478);
        PluginAgent.aspectOf().onClick(joinPoint);
        if (!ClickFrequencyUtil.getInstance().canClick(v)) {
            AppMethodBeat.o(21478);
            return;
        }
        int clickId = v.getId();
        // Login actions while the hint state is not selected open the rule dialog instead
        if ((clickId == R.id.login_login || clickId == R.id.login_tv_check_code)
                && !fragment.hintStateIcon.isSelected()) {
            fragment.hideKeyboard(fragment);
            if (NetworkUtil.canUpdateUi(fragment.getActivity())) {
                LoginRuleDialog ruleDialog = new LoginRuleDialog(fragment.getActivity());
                // The rule dialog's listener keeps the fragment so that the user's choice can act
                // on this screen; the blocked click itself is dropped, not retried.
                ruleDialog.setChooseRuleListener(new RuleChooseListener(fragment));
                JoinPoint ruleJp = Factory.makeJP(loginRuleJoinPoint, fragment, ruleDialog);
                try {
                    ruleDialog.show();
                } finally {
                    PluginAgent.aspectOf().afterDialogShow(ruleJp);
                }
            }
            AppMethodBeat.o(21478);
            return;
        }
        // Stays empty for every branch except the login button and the left assistant link, which
        // set it as the tracked module or item.
        String action = "";
        // Each third-party icon posts its click event first, then starts that login only when a
        // network connection is present, and otherwise shows the network toast.
        if (clickId == R.id.login_login_weixin) {
            TrackerEventBuilder builder = new TrackerEventBuilder("accountLogin", "button");
            builder.setSrcModule("thirdPartyLogin");
            builder.setItem("weixin");
            builder.postEvent("event", "pageClick");
            if (NetworkType.isConnectTONetWork(fragment.mContext)) {
                fragment.loginWithWeixin();
            } else {
                ToastUtil.showToast(R.string.login_network_exeption_toast);
            }
        } else if (clickId == R.id.login_login_qq) {
            TrackerEventBuilder builder = new TrackerEventBuilder("accountLogin", "button");
            builder.setSrcModule("thirdPartyLogin");
            builder.setItem("qq");
            builder.postEvent("event", "pageClick");
            if (NetworkType.isConnectTONetWork(fragment.mContext)) {
                fragment.loginWithQQ();
            } else {
                ToastUtil.showToast(R.string.login_network_exeption_toast);
            }
        } else if (clickId == R.id.login_login_weibo) {
            TrackerEventBuilder builder = new TrackerEventBuilder("accountLogin", "button");
            builder.setSrcModule("thirdPartyLogin");
            builder.setItem("weibo");
            builder.postEvent("event", "pageClick");
            if (NetworkType.isConnectTONetWork(fragment.mContext)) {
                fragment.loginWithWeibo(fragment.mActivity, fragment.getArguments());
            } else {
                ToastUtil.showToast(R.string.login_network_exeption_toast);
            }
        } else if (clickId == R.id.login_login) {
            // Both fields are trimmed, so input made only of spaces counts as empty. In SMS mode
            // the password field is hidden and its value is read but not used.
            String account = fragment.accountInput.getText().toString().trim();
            String password = fragment.passwordInput.getText().toString().trim();
            if (NetworkType.isConnectTONetWork(fragment.mContext)) {
                if (fragment.loginType2 == 1 || fragment.loginType2 == 3) {
                    // Example: mode 1 with account "" shows the empty phone-or-password dialog and
                    // returns at once; this early return skips the login click event posted at the
                    // end of this branch.
                    if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
                        if (fragment.loginType2 == 1) {
                            fragment.dialog("手机号或密码为空！");
                        } else if (fragment.loginType2 == 3) {
                            fragment.dialog("邮箱或密码为空！");
                        }
                        AppMethodBeat.o(21478);
                        return;
                    }
                } else if (fragment.loginType2 == 2 && TextUtils.isEmpty(account)) {
                    fragment.dialog("手机号为空！");
                    AppMethodBeat.o(21478);
                    return;
                }
                fragment.hideKeyboard(fragment);
                // Format checks run only after the empty checks. Mode 1 validates the number
                // against defaultCountryCode before a password login; mode 2 sends an SMS code of
                // type 1; mode 3 requires a valid email.
                if (fragment.loginType2 == 1) {
                    if (PhoneNumberUtil.isPhoneNumber(fragment.defaultCountryCode, account)) {
                        fragment.loginWithPassword(account, password, fragment.defaultCountryCode, new LoginPasswordCallback(fragment, account));
                    } else {
                        fragment.dialog("请输入正确的手机号码");
                    }
                } else if (fragment.loginType2 == 2) {
                    if (PhoneNumberUtil.isPhoneNumber(fragment.defaultCountryCode, account)) {
                        fragment.sendSmsCode(1, account, fragment.defaultCountryCode, new WeakReference(fragment));
                    } else {
                        fragment.dialog("请输入正确的手机号码");
                    }
                } else if (fragment.loginType2 == 3) {
                    if (PhoneNumberUtil.isEmail(account)) {
                        fragment.login(account, password);
                    } else {
                        fragment.dialog("请输入正确的邮箱");
                    }
                }
            } else {
                // Without a network the keyboard is hidden and a toast shown. Control still falls
                // through to the click event below, as it also does after a format error dialog.
                fragment.hideKeyboard(fragment);
                ToastUtil.showToast(R.string.login_network_exeption_toast);
            }
            if (fragment.loginType2 == 1) {
                action = "密码登录";
            } else if (fragment.loginType2 == 2) {
                action = "验证码登录";
            } else if (fragment.loginType2 == 3) {
                action = "邮箱登录";
            }
            TrackerEventBuilder builder = new TrackerEventBuilder("accountLogin", "button");
            builder.setSrcModule(action);
            builder.setItem("登录");
            builder.postEvent("event", "pageClick");
        } else if (clickId == R.id.login_forget_password) {
            XmForgetPwdActivity.launch(fragment.getActivity());
        } else if (clickId == R.id.login_tv_check_code) {
            if (NetworkType.isConnectTONetWork(fragment.mContext)) {
                String account = fragment.accountInput.getText().toString().trim();
                if (!PhoneNumberUtil.isPhoneNumber(fragment.defaultCountryCode, account)) {
                    fragment.dialog("请输入正确的手机号码");
                    AppMethodBeat.o(21478);
                    return;
                }
                fragment.sendSmsCode(1, account, fragment.defaultCountryCode, new WeakReference(fragment));
            } else {
                ToastUtil.showToast(R.string.login_network_exeption_toast);
            }
            TrackerEventBuilder builder = new TrackerEventBuilder("accountLogin", "button");
            builder.setSrcModule("验证码登录");
            builder.setItem("获取验证码");
            builder.postEvent("event", "pageClick");
        } else if (clickId == R.id.login_iv_clear_accout) {
            if (fragment.accountInput != null) {
                fragment.accountInput.setText("");
            }
        } else if (clickId == R.id.login_iv_clear_pwd) {
            if (fragment.passwordInput != null) {
                fragment.passwordInput.setText("");
            }
        } else if (clickId == R.id.login_region_number) {
            ChooseCountryFragment countryFragment = new ChooseCountryFragment();
            countryFragment.setCallback(fragment);
            fragment.startFragment(countryFragment);
        } else if (clickId == R.id.login_assistant_left) {
            if (fragment.loginType2 == 1 || fragment.loginType2 == 2) {
                fragment.updateLoginMode(3);
                action = "邮箱登录";
            } else if (fragment.loginType2 == 3) {
                fragment.updateLoginMode(fragment.defaultLoginType);
                action = "手机号注册/登录";
            }
            TrackerEventBuilder builder = new TrackerEventBuilder("accountLogin", "button");
            builder.setItem(action);
            builder.postEvent("event", "pageClick");
        } else if (clickId == R.id.login_assistant_center) {
            // The center link is visible only in SMS mode and moves to password mode; the SMS link
            // moves to mode 2.
            fragment.updateLoginMode(1);
        } else if (clickId == R.id.login_psw_status_switch) {
            togglePasswordVisibility(fragment.passwordInput, fragment.passwordToggleIcon);
        } else if (clickId == R.id.login_login_hint_state) {
            // Flips the selected state that the agreement gate above checks; nothing else in this
            // code sets it, so it starts unselected.
            fragment.hintStateIcon.setSelected(!fragment.hintStateIcon.isSelected());
        } else if (clickId == R.id.login_sms_verification) {
            fragment.updateLoginMode(2);
        }
        AppMethodBeat.o(21478);
    }

    // Rethrows checked throwables from the click advice without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
