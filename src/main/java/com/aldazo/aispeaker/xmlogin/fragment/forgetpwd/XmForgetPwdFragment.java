/*
 * Runs the first forgot-password page, where the user types a phone number, may pick a country
 * code, and taps next to request an SMS code. initView looks up the views and initListener wires
 * them, and PhoneTextWatcher keeps the next button enabled only while the phone field has text.
 * Clicks go through ViewClickAspect: onClick builds a join point and a ForgetPwdClickClosure, and
 * the aspect's around advice runs the closure, which calls the static handleClick. Choosing a
 * country opens ChooseCountryFragment, whose result returns through onCodeSelected and changes
 * defaultCountryCode for the next request.
 */
package com.aldazo.aispeaker.xmlogin.fragment.forgetpwd;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.callback.InternationalCodeCallback;
import com.aldazo.aispeaker.xmlogin.fragment.BaseLoginFragment;
import com.aldazo.aispeaker.xmlogin.fragment.ChooseCountryFragment;
import com.aldazo.aispeaker.xmlogin.model.account.InternationalCodeModel;
import com.ximalaya.ting.android.xdeviceframework.util.ClickFrequencyUtil;
import com.ximalaya.ting.android.xdeviceframework.view.TitleBar;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.aspect.ViewClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;

/**
 * 忘记密码
 */
public class XmForgetPwdFragment extends BaseLoginFragment implements View.OnClickListener, InternationalCodeCallback {
    /**
     * Package-visible so that PhoneTextWatcher can toggle it.
     */
    Button nextStepButton;//下一步
    private EditText usernameInput;
    private TextView regionNumberView;
    private final TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);

    static {
        AppMethodBeat.i(11300);
        initJoinPoints();
        AppMethodBeat.o(11300);
    }

    public XmForgetPwdFragment() {
        AppMethodBeat.i(11278);
        AppMethodBeat.o(11278);
    }

    // 供同包的监听类调用父类的返回处理
    static void accessHandleBackPress(XmForgetPwdFragment fragment, boolean flag) {
        AppMethodBeat.i(11295);
        fragment.handleBackPress(flag);
        AppMethodBeat.o(11295);
    }

    /**
     * Returns a new fragment with no arguments; no dialog is involved.
     */
    public static XmForgetPwdFragment dismissProgressDialog() {
        AppMethodBeat.i(11279);
        XmForgetPwdFragment xmForgetPwdFragment = new XmForgetPwdFragment();
        AppMethodBeat.o(11279);
        return xmForgetPwdFragment;
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_forget_pwd;
    }

    @Override
    protected void initUi(Bundle bundle) {
        AppMethodBeat.i(11282);
        // initView must run first, because initListener attaches to the views it assigns and would
        // fail on null fields.
        initView();
        initListener();
        AppMethodBeat.o(11282);
    }

    private void initView() {
        AppMethodBeat.i(11283);
        nextStepButton = (Button) findViewById(R.id.login_next_step);
        regionNumberView = (TextView) findViewById(R.id.login_region_number);
        usernameInput = (EditText) findViewById(R.id.login_username);
        AppMethodBeat.o(11283);
    }

    protected void initListener() {
        AppMethodBeat.i(11285);
        nextStepButton.setOnClickListener(this);
        regionNumberView.setOnClickListener(this);
        usernameInput.addTextChangedListener(phoneTextWatcher);
        AppMethodBeat.o(11285);
    }

    @Override
    public int getTitleBarId() {
        return R.id.login_head_layout;
    }

    private static JoinPoint.StaticPart onClickJoinPoint;

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(11287);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // ForgetPwdClickClosure casts these by position into handleClick, so the order
            // fragment, view, join point must be kept.
            Object[] state = {this, v, joinPoint};
            aspect.aroundOnClick(new ForgetPwdClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(11287);
        } catch (Throwable throwable) {
            // aroundOnClick may throw any Throwable, and rethrow passes it on unchanged even
            // though onClick declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onTitleBarCreated(TitleBar titleBar) {
        AppMethodBeat.i(11281);
        super.onTitleBarCreated(titleBar);
        ImageView backView = (ImageView) titleBar.getBackView();
        backView.setContentDescription("返回");
        // The back button has its own listener, which goes through the same aspect and then calls
        // accessHandleBackPress with true.
        backView.setOnClickListener(new BackClickListener(this));
        ((TextView) titleBar.getTitleView()).setText("忘记密码");
        AppMethodBeat.o(11281);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(11307);
        Factory factory;
        factory = new Factory("XmForgetPwdFragment.java", XmForgetPwdFragment.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.forgetpwd.XmForgetPwdFragment", "android.view.View", "v", "", "void"), 122);
        AppMethodBeat.o(11307);
    }
    static final void handleClick(final XmForgetPwdFragment fragment, final View v, JoinPoint joinPoint) {
        AppMethodBeat.i(11304);
        // The click is reported before the frequency check, so throttled taps are still recorded.
        PluginAgent.aspectOf().onClick(joinPoint);
        // Repeated taps that ClickFrequencyUtil rejects end here, without sending a code or
        // opening a page.
        if (!ClickFrequencyUtil.getInstance().canClick(v)) {
            AppMethodBeat.o(11304);
            return;
        }
        int id = v.getId();
        if (id == R.id.login_next_step) {
            // Sends the trimmed phone text with the currently chosen country code, and passes a
            // WeakReference to the fragment rather than the fragment itself.
            fragment.sendSmsCodeInternal(1, fragment.usernameInput.getText().toString().trim(), fragment.defaultCountryCode, new WeakReference<>(fragment), null, true);
        } else if (id == R.id.login_region_number) {
            ChooseCountryFragment chooseCountryFragment = new ChooseCountryFragment();
            // This fragment is the callback, so the chosen code arrives in onCodeSelected.
            chooseCountryFragment.setCallback(fragment);
            fragment.startFragment(chooseCountryFragment);
        }
        AppMethodBeat.o(11304);
    }

    @Override
    public void onCodeSelected(InternationalCodeModel model) {
        AppMethodBeat.i(11293);
        // Ignores a null model, and also calls made before initView has found the region view.
        if (model != null && regionNumberView != null) {
            defaultCountryCode = model.countryCode;
            // For a model with countryCode 852, the next SMS request uses 852 and the view shows
            // +852.
            regionNumberView.setText("+" + model.countryCode);
        }
        AppMethodBeat.o(11293);
    }

    @Override
    protected String getPageLogicName() {
        return "XmForgetPwdFragment";
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable, checked or not, is
        // thrown as is; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
