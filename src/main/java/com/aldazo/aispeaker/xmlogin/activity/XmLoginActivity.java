/*
 * Hosts the login flow in a single activity. onCreate reads the launch extras into fields, and
 * initFragment copies them into a Bundle that becomes the arguments of both a manage fragment and
 * the login fragment placed in the content container. Later pages are stacked on that same
 * container through addFragment, with a back stack, and getTopFragment reads whichever page is on
 * top. Each onResume either closes the activity when someone is logged in or, from saved
 * bind-login info, puts a fresh SMS verification page on top. A back press goes first to the top
 * page when it is one of four known pages, then to guide-specific or default handling.
 */
package com.aldazo.aispeaker.xmlogin.activity;

import com.ximalaya.ting.android.firework.FireworkTracer;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.aldazo.aispeaker.xmlogin.util.AppInstallUtil;
import com.aldazo.aispeaker.xmlogin.fragment.GetAndVerifySmsCodeFragment;
import com.aldazo.aispeaker.xmlogin.fragment.XMLoginFragment;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment2;
import com.aldazo.aispeaker.xmlogin.manager.user.UserInfoManager;
import com.ximalaya.ting.android.loginservice.model.BindLoginInfoModel;
import com.aldazo.aispeaker.xmlogin.fragment.base.ManageFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public class XmLoginActivity extends BaseFragmentActivity2 {
    /**
     * Static description of this class's onBackPressed execution. initJoinPoints builds it once
     * when the class loads, and each back press pairs it with this instance for FireworkTracer.
     */
    private static JoinPoint.StaticPart onBackPressedJoinPoint = null;
    /**
     * Receives the same arguments as the login fragment, but this class never attaches it;
     * hidePreFragment and showPreFragment act on it only once it reports isAdded.
     */
    private ManageFragment manageFragment;
    /**
     * Set once in initFragment to the login fragment and never reassigned here, so activity
     * results reach only that fragment, even when other pages are stacked above it.
     */
    @Nullable
    private BaseFragment2 currentFragment;
    /**
     * True when the activity was launched from the guide; in onBackPressed it decides whether an
     * empty back stack cancels and finishes the activity.
     */
    private boolean fromGuide;
    /**
     * Login mode taken from the launch intent, 2 when the extra is absent, and passed on to the
     * fragments as login_by.
     */
    private int loginBy;
    private boolean jumpToMySpace;//用来记录当前是否跳转到账号个人页

    public XmLoginActivity() {
        AppMethodBeat.i(21559);
        classNames = new String[]{"Activity", "FragmentActivity"};
        AppMethodBeat.o(21559);
    }

    private void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        // The i and o calls carry the same number in each method, and every return inside a
        // bracketed method is preceded by its o call, so a new early return needs one too.
        AppMethodBeat.i(21568);
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(21568);
    }

    static {
        AppMethodBeat.i(21579);
        // Runs when the class loads, so the join point exists before any instance can receive a
        // back press.
        initJoinPoints();
        AppMethodBeat.o(21579);
    }

    private String[] classNames;

    private static void initJoinPoints() {
        AppMethodBeat.i(21580);
        Factory factory = new Factory("XmLoginActivity.java", XmLoginActivity.class);
        // The signature strings name onBackPressed of this class, with no parameters and a void
        // return; they must stay in step with that method if it is renamed or changed.
        onBackPressedJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.aispeaker.xmlogin.activity.XmLoginActivity", "", "", "", "void"), 130);
        AppMethodBeat.o(21580);
    }

    // 1. 创建 Manage fragment 2. 添放 Login fragment
    private void initFragment() {
        AppMethodBeat.i(21561);
        Intent intent = getIntent();
        // An empty Bundle is still passed on when there is no intent, so the fragments see each
        // key as missing rather than getting null arguments.
        Bundle bundle = new Bundle();
        if (null != intent) {
            boolean loginFromHotline = intent.getBooleanExtra("login_from_hotline", false);
            // jumpToMainActivity defaults to true when the caller did not set it; fromGuide and
            // loginBy come from fields that onCreate fills before calling this method.
            bundle.putBoolean("jumpToMainActivity", intent.getBooleanExtra("jumpToMainActivity", true));
            bundle.putBoolean("login_from_hotline", loginFromHotline);
            bundle.putBoolean("login_from_guide", fromGuide);
            bundle.putString("openChannel", intent.getStringExtra("openChannel"));
            bundle.putInt("login_by", loginBy);
        }
        manageFragment = new ManageFragment();
        manageFragment.setArguments(bundle);
        currentFragment = XMLoginFragment.newInstance(bundle);
        // replaceFragment is inherited from the base activity and puts the login page into the
        // content container, which getTopFragment and addFragment also use.
        replaceFragment(android.R.id.content, currentFragment);
        AppMethodBeat.o(21561);
    }

    //是否显示重新验证手机号的session失效引导页(短信验证页)
    private void showSmsVerifyIfNeeded() {
        AppMethodBeat.i(21572);
        // There is nothing to verify unless saved bind-login info with a nested login model
        // exists; both must be non-null because uid and bizKey are read from that model below.
        BindLoginInfoModel info = AppInstallUtil.getBindLoginInfo();
        if (info == null || info.getLoginInfoModel() == null) {
            AppMethodBeat.o(21572);
            return;
        }
        try {
            BaseFragment2 topFragment = getTopFragment();
            // onResume calls this each time the page comes back, so an SMS page already on top is
            // removed first; without this, each resume would stack another copy.
            if (topFragment != null && TextUtils.equals(topFragment.getPageName(), "getAndVerifySmsCode")) {
                removeFragment(topFragment);
            }
            GetAndVerifySmsCodeFragment fragment = GetAndVerifySmsCodeFragment.newInstance(info.getLoginInfoModel().getUid(), info.getLoginInfoModel().getBizKey(), true, info.isLoginByEmail(), false);
            if (fragment != null) {
                addFragment(fragment);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(21572);
    }

    @Nullable
    private BaseFragment2 getTopFragment() {
        AppMethodBeat.i(21573);
        if (getSupportFragmentManager() == null) {
            AppMethodBeat.o(21573);
            return null;
        }
        // Pages are added on top of the same container, so findFragmentById returns the most
        // recently added one, which is the visible page; a fragment that is not a BaseFragment2
        // counts as no page.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null &&
                getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof BaseFragment2) {
            BaseFragment2 fragment = (BaseFragment2) getSupportFragmentManager().findFragmentById(android.R.id.content);
            AppMethodBeat.o(21573);
            return fragment;
        }
        AppMethodBeat.o(21573);
        return null;
    }

    /**
     * 处理back键，如果当前是短信验证、选择国家或登录页，则交给该页面处理
     *
     * @return 本次结果是否已经被处理
     */
    private boolean handleBackInFragment() {
        AppMethodBeat.i(21567);
        BaseFragment2 topFragment = getTopFragment();
        if (topFragment != null && (TextUtils.equals(topFragment.getPageName(), "getAndVerifySmsCode")
                || TextUtils.equals(topFragment.getPageName(), "smsVerification")
                || TextUtils.equals(topFragment.getPageName(), "chooseCountry")
                || TextUtils.equals(topFragment.getPageName(), "login"))) {
            // The page's own answer decides the outcome: false lets onBackPressed fall through to
            // the activity's handling, and any other page name goes straight to that handling.
            boolean result = topFragment.onBackPressed();
            AppMethodBeat.o(21567);
            return result;
        }
        AppMethodBeat.o(21567);
        return false;
    }

    public void removeFragment(Fragment fragment) {
        AppMethodBeat.i(21571);
        // The fragment must be a BaseFragment, or the cast below throws; its add flag is cleared
        // to match the removal, and commitAllowingStateLoss does not throw if the activity's state
        // was already saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        ((BaseFragment) fragment).setIsAdd(false);
        transaction.commitAllowingStateLoss();
        AppMethodBeat.o(21571);
    }

    public void addFragment(Fragment fragment) {
        AppMethodBeat.i(21565);
        // Nothing is committed on a finishing or destroyed activity, and a null fragment is
        // ignored, so callers can pass a factory result without checking it.
        if (isFinishing() || isDestroyed()) {
            AppMethodBeat.o(21565);
            return;
        }
        if (fragment == null) {
            AppMethodBeat.o(21565);
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(android.R.id.content, fragment);
        // Each added page gets a back stack entry, so a back press pops it; the entry count is
        // also what onBackPressed checks for guide launches.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
        AppMethodBeat.o(21565);
    }

    @Override
    public void finish() {
        AppMethodBeat.i(21564);
        super.finish();
        AppMethodBeat.o(21564);
    }

    @Override
    public void onPageStop() {
        AppMethodBeat.i(21562);
        super.onPageStop();
        Logger.i("BaseFragmentActivity2", manageFragment.getStackNum() + "");
        Logger.log("XmLoginActivity : onPause ");
        if (manageFragment != null) {
            manageFragment.setCurFragmentFinish(false);
        }
        AppMethodBeat.o(21562);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(21563);
        super.onActivityResult(requestCode, resultCode, data);
        forwardActivityResult(requestCode, resultCode, data);
        AppMethodBeat.o(21563);
    }

    /**
     * Writes nothing and skips the superclass, so no fragment state is saved; after recreation,
     * onCreate builds the login page again through initFragment.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(21566);
        // The back press is reported to FireworkTracer before any handling, so it is traced even
        // when a page consumes it.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedJoinPoint, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPoint);
        if (handleBackInFragment()) {
            AppMethodBeat.o(21566);
            return;
        }
        // From the guide, a back press with no back stack entries left returns RESULT_CANCELED and
        // finishes, while one with entries pops the top page. Example: after one SMS page was
        // added the count is 1, so the first press pops the page and the second finishes the
        // activity.
        if (fromGuide) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
        AppMethodBeat.o(21566);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(21560);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // Extras are read before initFragment because it copies fromGuide and loginBy into the
        // fragment arguments; missing extras give false, 2 and false.
        Intent intent = getIntent();
        if (null != intent) {
            fromGuide = intent.getBooleanExtra("login_from_guide", false);
            loginBy = intent.getIntExtra("login_by", 2);
            jumpToMySpace = intent.getBooleanExtra("jumpToMySpace", false);
        }

        initFragment();
        AppMethodBeat.o(21560);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(21570);
        super.onResume();
        // The page closes when a user is already logged in as it comes to front. The SMS check runs only
        // when nobody is logged in.
        UserInfoManager.isAccountSwitching = false;
        if (UserInfoManager.isLoggedIn()) {
            finish();
            AppMethodBeat.o(21570);
            return;
        }
        showSmsVerifyIfNeeded();
        AppMethodBeat.o(21570);
    }

    public void hidePreFragment(boolean isAnimated, boolean isBackState) {
        AppMethodBeat.i(21578);
        // This method and showPreFragment forward to the manage fragment only while it is
        // attached; otherwise the call does nothing.
        if (manageFragment != null && manageFragment.isAdded()) {
            manageFragment.hidePreFragment(isAnimated, isBackState);
        }
        AppMethodBeat.o(21578);
    }

    public void showPreFragment(boolean isAnimated, boolean isBackState) {
        AppMethodBeat.i(21577);
        if (manageFragment != null && manageFragment.isAdded()) {
            manageFragment.showPreFragment(isAnimated, isBackState);
        }
        AppMethodBeat.o(21577);
    }
}
