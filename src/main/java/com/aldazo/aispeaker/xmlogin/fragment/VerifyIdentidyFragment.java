/*
 * Shows an identity-check page with a phone number filled in and two buttons. onClick packs the
 * fragment, view and join point into a closure state and passes it to
 * ViewClickAspect.aroundOnClick; handleClick takes those same three values and does the work. With
 * fromType 1, the login button shows a progress dialog and asks the login service for an SMS code
 * for phoneNumberReal, type 4 for password logins and 5 otherwise, and VerifyIdentityCallback gets
 * the result. The other button only shows a toast. initUi binds the views and reads the arguments
 * handleClick depends on.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2;
import com.ximalaya.ting.android.loginservice.LoginFlow;
import com.ximalaya.ting.android.loginservice.LoginRequest;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

import java.util.HashMap;
import java.util.Map;

public class VerifyIdentidyFragment extends BaseFragment2 implements View.OnClickListener {

    boolean isPsw;
    /**
     * Reused across taps: an existing dialog is cancelled and shown again with new text.
     */
    MyProgressDialog progressDialog = null;
    /**
     * The number actually sent in the SMS request; phoneNumber is only shown in the input, and the
     * input's text is never read back.
     */
    String phoneNumberReal;
    private static JoinPoint.StaticPart showProgressJoinPoint = null;
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    private String phoneNumber;

    String verifyBizKey;

    boolean isOauthSdk;
    private EditText phoneInput;
    private Button loginButton;
    private TextView falseCheckView;

    /**
     * Only 1 makes the login button send a request; any other value leaves it doing nothing beyond
     * click tracking.
     */
    private int fromType;

    static {
        AppMethodBeat.i(24302);
        initJoinPoints();
        AppMethodBeat.o(24302);
    }

    public VerifyIdentidyFragment() {
        super(true, 1, null);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.login_verify_identidy_lay;
    }

    @Override
    protected void initUi(Bundle bundle) {
        AppMethodBeat.i(24295);
        setTitle("验证身份");
        this.phoneInput = (EditText) findViewById(R.id.login_phone);
        this.loginButton = (Button) findViewById(R.id.login_login);
        this.falseCheckView = (TextView) findViewById(R.id.login_enable_false_check);
        this.loginButton.setOnClickListener(this);
        this.falseCheckView.setOnClickListener(this);
        // Without arguments the fields keep their defaults, so fromType stays 0 and the login
        // button sends nothing.
        if (getArguments() != null) {
            this.phoneNumberReal = getArguments().getString("PHONE_NUM_REAL");
            this.phoneNumber = getArguments().getString("PHONE_NUM");
            this.phoneInput.setText(this.phoneNumber);
            this.verifyBizKey = getArguments().getString("verify_bizKey");
            // getInt returns 0 for a missing key.
            this.fromType = getArguments().getInt("FROM");
            this.isPsw = getArguments().getBoolean("LOGIN_IS_PSW");
            this.isOauthSdk = getArguments().getBoolean("login_from_oauth_sdk", false);
        }
        AutoTraceHelper.bindData(this.loginButton, "");
        AutoTraceHelper.bindData(this.falseCheckView, "");
        AppMethodBeat.o(24295);
    }

    @Override
    public int getTitleBarId() {
        return R.id.login_title_bar;
    }

    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(24300);
            // The fragment is recorded as both this and target, with the view as the single
            // argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            Object[] closureState = {this, view, joinPoint};
            viewClickAspect.aroundOnClick(new VerifyIdentityClickClosure(closureState).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(24300);
        } catch (Throwable throwable) {
            // rethrow's return type only lets this be written as a throw; the original throwable
            // propagates.
            throw rethrow(throwable);
        }
    }

    @Override
    protected String getPageLogicName() {
        return "verifyIdentidy";
    }

    @Override
    protected void loadData() {
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(24308);
        Factory factory = new Factory("VerifyIdentidyFragment.java", VerifyIdentidyFragment.class);
        showProgressJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog", "", "", "", "void"), 123);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.fragment.VerifyIdentidyFragment", "android.view.View", "v", "", "void"), 110);
        AppMethodBeat.o(24308);
    }

    static final void handleClick(VerifyIdentidyFragment verifyIdentidyFragment, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(24306);
        // The click is reported to the tracking aspect before the view id is checked.
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == R.id.login_login) {
            if (verifyIdentidyFragment.fromType == 1) {
                String mobile = verifyIdentidyFragment.phoneNumberReal;
                // An empty phoneNumberReal stops before any dialog or request.
                if (TextUtils.isEmpty(mobile)) {
                    AppMethodBeat.o(24306);
                    return;
                }
                ProgressDialog dialog = verifyIdentidyFragment.progressDialog;
                // A null field gets a new dialog on the fragment's activity; otherwise the old one
                // is cancelled and reused.
                if (dialog == null) {
                    verifyIdentidyFragment.progressDialog = new MyProgressDialog(verifyIdentidyFragment.getActivity());
                } else {
                    dialog.cancel();
                }
                verifyIdentidyFragment.progressDialog.setMessage("正在为你获取验证码...");
                MyProgressDialog myProgressDialog = verifyIdentidyFragment.progressDialog;
                JoinPoint showJoinPoint = Factory.makeJP(showProgressJoinPoint, verifyIdentidyFragment, myProgressDialog);
                try {
                    myProgressDialog.show();
                } catch (Throwable e) {
                    // afterDialogShow and the exit mark run on both paths: here before the error
                    // is rethrown, and after a normal show below.
                    PluginAgent.aspectOf().afterDialogShow(showJoinPoint);
                    AppMethodBeat.o(24306);
                    throw e;
                }
                PluginAgent.aspectOf().afterDialogShow(showJoinPoint);
                Map<String, String> map = new HashMap<>();
                map.put("mobile", mobile);
                map.put("sendType", "1");
                // Type 4 for password logins, 5 otherwise; the map carries the mobile and a
                // sendType of "1".
                LoginRequest.requestSmsCode(verifyIdentidyFragment.getActivity(), verifyIdentidyFragment.isPsw ? 4 : 5, LoginFlow.getInstance().getService(), map, new VerifyIdentityCallback(verifyIdentidyFragment));
            }
        } else if (id == R.id.login_enable_false_check) {
            // Shows a fixed toast; no request is made.
            ToastUtil.showToast("待开发");
        }
        AppMethodBeat.o(24306);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so no ClassCastException is raised and the original
        // throwable propagates unchanged.
        throw (T) thrown;
    }
}
