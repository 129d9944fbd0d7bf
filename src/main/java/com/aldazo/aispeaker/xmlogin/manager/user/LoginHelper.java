/*
 * Helpers for the login flow: onLoginSuccess records a finished login through the UserInfoManager
 * singleton, buildAgreementText assembles the consent sentence with clickable links made by the
 * two span factories, and migrateAccountPrefs moves a stored account string into encrypted MMKV
 * storage. AgreementSpan is the shared base of both link spans and gives them one colour with no
 * underline.
 */
package com.aldazo.aispeaker.xmlogin.manager.user;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;

import app.lifecycle.BaseAppLike;
import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.util.AppInstallUtil;
import com.aldazo.aispeaker.xmlogin.opensdk.util.MmkvCommonUtil;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 登录功能的辅助方法集合类
 */
public class LoginHelper {

    /**
     * 登录成功
     * 保存登录信息并记录本次的登录方式
     */
    public static void onLoginSuccess(Context context,
                                      LoginInfoModelNew loginInfo,
                                      int loginWay,
                                      String cookie,
                                      @Nullable Bundle extraParams) {
        AppMethodBeat.i(29019);

        // Clears the pending flag before setLoginInfo runs; setLoginInfo waits for the manager's
        // initial load, notifies listeners and persists the model, and the login way is then kept
        // under preloginway.
        UserInfoManager.loginPending = false;
        AppInstallUtil.onLoginSuccess();

        // update login info
        UserInfoManager.getInstance().setLoginInfo(loginInfo);
        SharedPreferencesUtil.getInstance(context).saveInt("preloginway", loginWay);

        AppMethodBeat.o(29019);
    }


    public static AgreementSpan createUserAgreementSpan(Context context) {
        AppMethodBeat.i(29021);
        AgreementSpan userAgreementSpan = new UserAgreementSpan(context);
        AppMethodBeat.o(29021);
        return userAgreementSpan;
    }

    public static AgreementSpan createPrivacyPolicySpan(Context context) {
        AppMethodBeat.i(29023);
        AgreementSpan privacyPolicySpan = new PrivacyPolicySpan(context);
        AppMethodBeat.o(29023);
        return privacyPolicySpan;
    }

    public static SpannableStringBuilder buildAgreementText(Context context, boolean mobNotBind) {
        AppMethodBeat.i(29025);
        // mobNotBind only changes the lead-in text. Each span covers the text just appended,
        // measured back from the current end. With the short prefix of 7 characters, the
        // user-agreement link spans [7,15), 和 sits at 15 and the privacy link spans [16,22).
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(
                mobNotBind ? "首次登录会自动创建新账号，且代表同意" : "我已阅读并同意");

        spannableStringBuilder.append("《用户服务协议》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended right after a link, such as 和, from being
        // absorbed into that link.
        spannableStringBuilder.setSpan(createUserAgreementSpan(context),
                spannableStringBuilder.length() - "《用户服务协议》".length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableStringBuilder.append("和");

        spannableStringBuilder.append("《隐私政策》");
        spannableStringBuilder.setSpan(createPrivacyPolicySpan(context),
                spannableStringBuilder.length() - "《隐私政策》".length(),
                spannableStringBuilder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AppMethodBeat.o(29025);
        return spannableStringBuilder;
    }

    /**
     * 迁移「用户账户」本地存储
     * <p>
     * 把旧的「用户账户」从 SharedPreferences 中移除，并加密保存到 MmkvCommonUtil 中。
     */
    public static void migrateAccountPrefs() {
        AppMethodBeat.i(29026);
        BaseSharedPreferencesUtil preferencesUtil = SharedPreferencesUtil.getInstance(BaseAppLike.getMyApplicationContext());
        // The old key is removed even when its value is empty, and only non-empty text is copied,
        // encrypted, to login_account; once the key is gone, a later call does nothing.
        if (preferencesUtil.contains("account")) {

            String message = preferencesUtil.getString("account");
            preferencesUtil.removeByKey("account");

            if (!TextUtils.isEmpty(message)) {
                MmkvCommonUtil.getInstance(BaseAppLike.getMyApplicationContext())
                        .saveStringUseEncrypt("login_account", message);
            }
        }
        AppMethodBeat.o(29026);
    }

    public static abstract class AgreementSpan extends ClickableSpan {
        private Context appContext;

        /**
         * Keeps the application context rather than the given one, so a span held by a TextView
         * does not retain an Activity.
         */
        public AgreementSpan(Context context) {
            if (context != null) {
                this.appContext = context.getApplicationContext();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(appContext, R.color.host_orange));
            ds.setUnderlineText(false);
        }
    }
}
