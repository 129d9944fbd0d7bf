/*
 * Binds a smart-home platform with an account and password. The login button is enabled only while
 * both fields hold text, and each field has its own clear icon. login sends the credentials to the
 * connected speaker, or, when no speaker is connected, to the platform bind endpoint while a
 * loading dialog shows. onLoginSuccess reports the binding and closes the activity, and showError
 * displays a message. Static forwarders give listener and callback classes in this package access
 * to these private methods.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.base.BaseSmartHomeSkill;
import com.cmcm.xiaobao.phone.smarthome.connect.SpeakerConnectionManager;
import com.cmcm.xiaobao.phone.smarthome.widget.LoadingDialog2;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 用平台账号和密码绑定平台; 连着音箱时由音箱登录, 否则经云端登录
 */
public class SmartHomeLoginFragment extends BaseFragment {
    private String platformId;
    private int skillType;
    private EditText accountEdit;
    private EditText passwordEdit;
    private TextView errorView;
    private TextView loginView;

    public static void start(Activity activity, String title, SkillListBean.DataBean skill) {
        Intent intent = ContainsFragmentActivity.getStartIntent(activity, SmartHomeLoginFragment.class, title);
        intent.putExtra("platform_id", skill.getOvs_platform_id());
        intent.putExtra("skill_type", skill.getSkill_type());
        activity.startActivity(intent);
    }

    static void login(SmartHomeLoginFragment fragment) {
        fragment.login();
    }

    static void onLoginSuccess(SmartHomeLoginFragment fragment) {
        fragment.onLoginSuccess();
    }

    static void onInputChanged(SmartHomeLoginFragment fragment) {
        fragment.onInputChanged();
    }

    static void showError(SmartHomeLoginFragment fragment, String error) {
        fragment.showError(error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_login_fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        platformId = bundle.getString("platform_id");
        // getInt gives 0 when the extra is absent. The value is passed on unchanged when the
        // binding is reported.
        skillType = bundle.getInt("skill_type");
    }

    @Override
    protected void initView() {
        accountEdit = findViewById(R.id.et_account);
        passwordEdit = findViewById(R.id.et_password);
        errorView = findViewById(R.id.tv_error);
        loginView = findViewById(R.id.tv_login);
        bindInput(accountEdit, findViewById(R.id.iv_account_clear));
        bindInput(passwordEdit, findViewById(R.id.iv_password_clear));
        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        loginView.setOnClickListener(new LoginButtonClickListener(this));
        // Sets the button state right away, instead of waiting for the first edit.
        onInputChanged();
    }

    /**
     * Each field gets its own watcher, focus listener and clear listener, all tied to its own
     * clear icon, so the two fields work independently.
     */
    private void bindInput(EditText editText, View clearView) {
        editText.addTextChangedListener(new InputTextWatcher(this, clearView));
        editText.setOnFocusChangeListener(new InputFocusChangeListener(this, editText, clearView));
        clearView.setOnClickListener(new LoginClearClickListener(this, editText));
    }

    private void onInputChanged() {
        loginView.setEnabled(!isEditTextEmpty(accountEdit) && !isEditTextEmpty(passwordEdit));
    }

    private void login() {
        // Hides the previous error before a new attempt, so an old message does not stay on
        // screen.
        errorView.setVisibility(View.GONE);
        String account = getEditTextString(accountEdit);
        String password = getEditTextString(passwordEdit);
        // When a speaker is connected, it takes the request directly, and no loading dialog is
        // shown on this path.
        if (SpeakerConnectionManager.getInstance().isConnected()) {
            SpeakerConnectionManager.getInstance().login(platformId, account, password, new LoginTransmissionCallback(this));
            return;
        }
        // The dialog is passed to the callback together with the fragment.
        LoadingDialog2 loadingDialog = new LoadingDialog2(mActivity);
        loadingDialog.show();
        // Uses the same endpoint as the guide screen's bind, but this body adds the account and
        // password to the platform id.
        Map<String, String> body = new HashMap<>();
        body.put("platform_id", platformId);
        body.put("account", account);
        body.put("password", password);
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/platformBind", body, new LoginContentCallBack(this, loadingDialog));
    }

    private void onLoginSuccess() {
        showToast("登录成功");
        // Reports the bound platform and skill type before closing the screen.
        BaseSmartHomeSkill.onPlatformBound(mActivity, platformId, skillType);
        mActivity.finish();
    }

    private void showError(String error) {
        // The text is set before the view is made visible, so it never appears with an old
        // message.
        errorView.setText(error);
        errorView.setVisibility(View.VISIBLE);
    }
}
