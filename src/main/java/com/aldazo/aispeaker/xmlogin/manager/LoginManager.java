/*
 * Wraps the steps that follow a login: storing the logged-in user, sending the user to phone
 * binding or identity verification, and marking the last-used social login on the login screen.
 * loginAndBind stores the model and then calls launchBindPhone. That method either pushes the SMS
 * fragment onto an open XmLoginActivity or starts that activity, and in both cases it posts a
 * BindLoginInfoModel through GsonAsyncTask with a BindLoginCallback. progressDialog is one static
 * dialog shared by all callers, and newLoginHandler builds a callback handler that holds the
 * activity only through a WeakReference.
 */
package com.aldazo.aispeaker.xmlogin.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity;
import com.aldazo.aispeaker.xmlogin.fragment.GetAndVerifySmsCodeFragment;
import com.aldazo.aispeaker.xmlogin.fragment.VerifyIdentidyFragment;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.aldazo.aispeaker.xmlogin.opensdk.util.OnlyUseMainProcessSharePreUtil;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.aldazo.aispeaker.xmlogin.util.GsonAsyncTask;
import com.aldazo.aispeaker.xmlogin.veiw.image.TouchableImageView;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;
import com.ximalaya.ting.android.loginservice.LoginResponseCodeListener;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.MyProgressDialog;

import java.lang.ref.WeakReference;

/**
 * 登录相关方法的封装，包括登录后绑定手机的处理
 */
public class LoginManager {
  /**
   * Static, so only one dialog reference is tracked at a time; nulling it after dismiss makes a
   * repeated dismiss a no-op.
   */
  private static MyProgressDialog progressDialog;
  private static void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  /**
   * Only loginType 0 counts as password login here. If the activity is already XmLoginActivity,
   * the SMS fragment is added in place; otherwise XmLoginActivity is started with
   * "shouldBindPhone" and a "data" bundle carrying bizKey and uid.
   */
  private static void launchBindPhone(LoginInfoModelNew userModel, Activity activity, int loginType, boolean fromOauthSdk) {
    boolean isByPsw = loginType == 0;
    if (activity != null) {
      if (activity instanceof XmLoginActivity) {
        ((XmLoginActivity) activity).addFragment(GetAndVerifySmsCodeFragment.newInstance(userModel.getUid(), userModel.getBizKey(), true, isByPsw, fromOauthSdk));
        // 登录成功后，进入获取并辩解手机短信验证界面
      } else {
        Intent intent = new Intent(activity, XmLoginActivity.class);
        intent.putExtra("shouldBindPhone", true);
        Bundle bundle = new Bundle();
        bundle.putString("bizKey", userModel.getBizKey());
        bundle.putLong("uid", userModel.getUid());
        intent.putExtra("data", bundle);
        activity.startActivity(intent);
      }
    }

    // The async bind request runs whether or not an activity was available, carrying the model,
    // the current time in milliseconds and a blank mobile.
    BindLoginInfoModel bindLoginInfoModel = new BindLoginInfoModel();
    bindLoginInfoModel.setLoginInfoModel(userModel);
    bindLoginInfoModel.setCurTimeStamp(System.currentTimeMillis());
    bindLoginInfoModel.setMobile("");
    GsonAsyncTask.executeWithCallback(bindLoginInfoModel, new BindLoginCallback(activity));

  }

  static void cancelProgressDialog() {
    dismissProgressDialog();
  }

  /**
   * Unlike launchBindPhone, loginType 6 also counts as password login here, so the check is 0 or
   * 6. The fragment receives the masked and cipher mobile, FROM = 1, the bizKey and the OAuth
   * flag. It is only shown when activity is a FragmentActivity; otherwise the call does nothing.
   */
  static void showVerifyIdentityFragment(LoginInfoModelNew userModel, Activity activity, int loginType, boolean fromOauthSdk) {
    if (userModel == null) {
      return;
    }
    boolean isLoginPsw = loginType == 0 || loginType == 6;

    VerifyIdentidyFragment changeMobileFragment = new VerifyIdentidyFragment();
    Bundle bundle = new Bundle();
    bundle.putString("PHONE_NUM", userModel.getMobileMask());
    bundle.putString("PHONE_NUM_REAL", userModel.getMobileCipher());
    bundle.putInt("FROM", 1);
    bundle.putBoolean("LOGIN_IS_PSW", isLoginPsw);
    bundle.putString("verify_bizKey", userModel.getBizKey());
    bundle.putBoolean("login_from_oauth_sdk", fromOauthSdk);
    changeMobileFragment.setArguments(bundle);

    if (activity instanceof FragmentActivity) {
      addFragment((FragmentActivity) activity, changeMobileFragment);
    }
  }

  /**
   * Sets image type 1 on the WeChat, QQ and Weibo images, then reveals the "latest login" badge
   * that matches the stored "preloginway". The mapping is 1 to sina, 4 to wechat and 2 to qq; 0
   * (the default) or any other value shows none. The views are used without null checks, so the
   * layout must contain all these ids.
   */
  public static void setupLoginButtons(View view) {
    TouchableImageView wxLoginImage = (TouchableImageView) view.findViewById(R.id.login_login_weixin);
    wxLoginImage.setImageType(1);
    TouchableImageView qqLoginImage = (TouchableImageView) view.findViewById(R.id.login_login_qq);
    qqLoginImage.setImageType(1);
    TouchableImageView wbLoginImage = (TouchableImageView) view.findViewById(R.id.login_login_weibo);
    wbLoginImage.setImageType(1);

    SharedPreferencesUtil mSp = SharedPreferencesUtil.getInstance(view.getContext());
    int loginType = mSp.getInt("preloginway", 0);
    switch (loginType) {
      case 1:
        view.findViewById(R.id.login_latest_login_sina).setVisibility(View.VISIBLE);
        break;
      case 4:
        view.findViewById(R.id.login_latest_login_wechat).setVisibility(View.VISIBLE);
        break;
      case 2:
        view.findViewById(R.id.login_latest_login_qq).setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }

  /**
   * Returns silently on a null activity or model. setLoginInfo runs before launchBindPhone, so the
   * user info is already stored when the bind screen opens.
   */
  static void loginAndBind(LoginInfoModelNew userModel, Activity activity, int loginType, boolean fromOauthSdk) {
    if (activity == null || userModel == null) {
      return;
    }

    UserInfoManager.getInstance().setLoginInfo(userModel);
    launchBindPhone(userModel, activity, loginType, fromOauthSdk);

  }

  /**
   * The WeakReference lets the activity be collected even while the returned listener is still
   * held.
   */
  public static LoginResponseCodeListener newLoginHandler(Activity activity, LoginTypeProvider loginTypeProvider, boolean showProgress) {
    WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
    LoginCallbackHandler handler = new LoginCallbackHandler(activityWeakReference, loginTypeProvider, showProgress);
    return handler;
  }

  /**
   * Skips a finishing or destroyed activity. The fragment is added over android.R.id.content and
   * pushed to the back stack, so Back removes it. commitAllowingStateLoss lets the commit happen
   * even after the activity state was saved.
   */
  private static void addFragment(FragmentActivity fragmentActivity, Fragment fragment) {
    if (fragmentActivity == null || fragmentActivity.isFinishing() || fragmentActivity.isDestroyed() || fragment == null) {
      return;
    }
    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.add(android.R.id.content, fragment);
    transaction.addToBackStack(null);
    transaction.commitAllowingStateLoss();
  }

  /**
   * One shared listener instance for all login dialogs.
   */
  static DialogInterface.OnDismissListener dismissListener = new LoginDialogDismissListener();

  /**
   * Prefers the main-process-only preferences; if getting them throws, it falls back to the
   * general SharedPreferencesUtil.
   */
  public static SharedPreferencesUtil getPreferences(Context context) {
    SharedPreferencesUtil preferencesUtil;
    try {
      preferencesUtil = OnlyUseMainProcessSharePreUtil.getInstance(context);
    } catch (Exception e) {
      e.printStackTrace();
      preferencesUtil = SharedPreferencesUtil.getInstance(context);
    }
    return preferencesUtil;
  }

  /**
   * Passed into LoginCallbackHandler so the handler can ask which login type is in use.
   */
  public interface LoginTypeProvider {
    int getLoginType();
  }
}
