/*
 * Hosts one BaseFragment, named by class in the launch Intent, inside the shared activity_base
 * layout with an optional top bar. The static getStartIntent overloads fill in defaults and funnel
 * into createIntent, which writes the extras that onCreate later reads. onCreate instantiates the
 * fragment, passes it the extras as arguments, configures the top bar and adds the fragment to
 * ll_content, or keeps a fragment the system restored there. From then on the field fragment is
 * the delegate: back presses, activity results, the right toolbar button and the mini player
 * settings are forwarded to it.
 */
package com.aldazo.aispeaker.xtzs.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.ximalaya.ting.android.firework.FireworkTracer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContainsFragmentActivity extends BaseActivity {

    /**
     * Static join-point description of onBackPressed, built once in preClinit and handed to
     * FireworkTracer on each back press.
     */
    private static JoinPoint.StaticPart onBackPressedSig = null;
    private static JoinPoint.StaticPart showDialogSig = null;

    static {
        AppMethodBeat.i(100791);
        // Runs once at class load, so onBackPressedSig is ready before any instance handles a back
        // press.
        preClinit();
        AppMethodBeat.o(100791);
    }

    private static void preClinit() {
        AppMethodBeat.i(100794);
        Factory factory = new Factory("ContainsFragmentActivity.java", ContainsFragmentActivity.class);
        onBackPressedSig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity", "", "", "", "void"), 161);
        showDialogSig = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 287);
        AppMethodBeat.o(100794);
    }

    /**
     * Set in onCreate, either to a new instance or to the one the fragment manager restored; it
     * stays null only when creation failed and onCreate finished the activity.
     */
    BaseFragment fragment;

    /**
     * Looks up tv_right on every call rather than caching it; setRightText and setRightTextColor
     * both go through here, so whichever is called first makes the button visible and clickable.
     */
    private TextView getRightTv() {
        AppMethodBeat.i(100767);
        TextView toolbarRight = findView(R.id.tv_right);
        // Only a GONE view is set up: the first call shows it and attaches the listener that
        // forwards to fragment.clickRightBtn(). Later calls reuse it as is, and an INVISIBLE view
        // stays invisible with no listener.
        if (toolbarRight.getVisibility() == View.GONE) {
            toolbarRight.setVisibility(View.VISIBLE);
            toolbarRight.setOnClickListener(v -> {
                AppMethodBeat.i(100789);
                fragment.clickRightBtn();
                AppMethodBeat.o(100789);
            });
        }
        AppMethodBeat.o(100767);
        return toolbarRight;
    }

    /**
     * Shortest overload: the top bar is shown, and the chain below adds hideDivider false and
     * applyPermission true.
     */
    public static Intent getStartIntent(Context context, Class fragmentClass, String title) {
        AppMethodBeat.i(100745);
        Intent startIntent = getStartIntent(context, fragmentClass, title, false);
        AppMethodBeat.o(100745);
        return startIntent;
    }

    /**
     * Only place the extras are written, and the keys must match those onCreate reads; the class
     * is stored by name so onCreate can instantiate it later. Example: getStartIntent(ctx,
     * F.class, "Settings") yields title "Settings", class F's name, hide_top false, hide_div
     * false, apply_pem true, change_environment false.
     */
    public static Intent createIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout, boolean hideDivider, boolean applyPermission, boolean changeEnvironment) {
        AppMethodBeat.i(100749);
        Intent intent = new Intent(context, ContainsFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", fragmentClass.getName());
        intent.putExtra("hide_top", hideTopLayout);
        intent.putExtra("hide_div", hideDivider);
        intent.putExtra("apply_pem", applyPermission);
        intent.putExtra("change_environment", changeEnvironment);
        AppMethodBeat.o(100749);
        return intent;
    }

    public static Intent getStartIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout) {
        AppMethodBeat.i(100746);
        Intent startIntent = getStartIntent(context, fragmentClass, title, hideTopLayout, false);
        AppMethodBeat.o(100746);
        return startIntent;
    }

    public static Intent getStartIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout, boolean hideDivider) {
        AppMethodBeat.i(100747);
        Intent startIntent = getStartIntent(context, fragmentClass, title, hideTopLayout, hideDivider, true);
        AppMethodBeat.o(100747);
        return startIntent;
    }

    public static Intent getStartIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout, boolean hideDivider, boolean applyPermission) {
        AppMethodBeat.i(100748);
        // Always writes change_environment as false.
        Intent intent = createIntent(context, fragmentClass, title, hideTopLayout, hideDivider, applyPermission, false);
        AppMethodBeat.o(100748);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(100750);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        // A null name, or a class that is not a BaseFragment, makes instantiate or the cast throw;
        // the catch below then leaves fragment null.
        String fragmentClass = getIntent().getStringExtra("class");

        try {
            // A new instance is made even when the activity is re-created; if a restored fragment
            // is found further down, this one is dropped and never added.
            fragment = (BaseFragment) Fragment.instantiate(this, fragmentClass);
        } catch (Exception unused) {
            Log.e("ContainsFragmentAct", "Create Fragment failed!");
        }
        // Without a fragment there is nothing to host or delegate to, so the activity closes at
        // once.
        if (fragment == null) {
            finish();
            AppMethodBeat.o(100750);
            return;
        }
        // The whole extras bundle becomes the fragment's arguments, so any extra keys a caller
        // adds reach the fragment alongside title, class and the layout flags.
        if (getIntent() != null && getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        boolean hideTopLayout = getIntent().getBooleanExtra("hide_top", false);
        boolean hideDivider = getIntent().getBooleanExtra("hide_div", false);
        boolean applyPermission = getIntent().getBooleanExtra("apply_pem", true);
        if (!hideTopLayout) {
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = findView(R.id.tv_title);
                tvTitle.setText(title);
            }
            // The back arrow finishes the activity directly, which skips onBackPressed and
            // therefore the fragment's onBackPress.
            findView(R.id.iv_left).setOnClickListener(v -> finish());
            if (StatusBarUtil.isImmersiveSupported(context)) { // 支持沉浸式状态栏的设备
                // Pads the bar by the status bar height so its content sits below a status bar
                // drawn over the window.
                findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
            }

            if (hideDivider) {
                findView(R.id.tv_divider).setVisibility(View.GONE);
            }
        } else {
            // With the top bar hidden, the bar and the divider both go, whatever hide_div says.
            findView(R.id.rl_top).setVisibility(View.GONE);
            findView(R.id.tv_divider).setVisibility(View.GONE);
        }
        // commitAllowingStateLoss avoids IllegalStateException when state is already saved, but
        // the add may then be lost on restore. A fragment the system restored is kept instead.
        Fragment restored = savedInstanceState == null ? null : getSupportFragmentManager().findFragmentById(R.id.ll_content);
        if (restored instanceof BaseFragment) {
            // Points the delegate at the instance the system re-attached, so forwarded calls reach
            // the fragment actually on screen.
            fragment = (BaseFragment) restored;
        } else {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, fragment).commitAllowingStateLoss();
        }
        StatusBarUtil.setStatusBarLightMode(getWindow());
        AppMethodBeat.o(100750);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(100754);
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the fragment sees requests started through the activity; the null
        // check covers the early finish in onCreate.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(100754);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(100756);
        // The press is reported to FireworkTracer before the fragment can consume it, so every
        // press is traced.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedSig, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPoint);
        // True means the fragment handled the press, so super, which would otherwise finish or
        // pop, is skipped.
        if (fragment.onBackPress()) {
            AppMethodBeat.o(100756);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(100756);
    }

    @Override
    protected <T extends View> T findView(int resId) {
        AppMethodBeat.i(100757);
        T view = findViewById(resId);
        AppMethodBeat.o(100757);
        return view;
    }

    /**
     * Overwrites the title set from the title extra in onCreate; when the top bar is hidden the
     * text still changes but is not visible.
     */
    public void setTitle(String title) {
        AppMethodBeat.i(100751);
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText(title);
        AppMethodBeat.o(100751);
    }

    /**
     * Resolves the string resource and goes through setRightText(String), so it also reveals the
     * button.
     */
    public void setRightText(int stringRes) {
        AppMethodBeat.i(100760);
        setRightText(getString(stringRes));
        AppMethodBeat.o(100760);
    }

    public void setRightTextColor(int colorRes) {
        AppMethodBeat.i(100761);
        TextView toolbarRight = getRightTv();
        // Takes a color state list resource, so pressed or disabled colors defined there apply.
        toolbarRight.setTextColor(ContextCompat.getColorStateList(context, colorRes));
        AppMethodBeat.o(100761);
    }

    public void setRightText(String text) {
        AppMethodBeat.i(100764);
        TextView toolbarRight = getRightTv();
        toolbarRight.setText(text);
        AppMethodBeat.o(100764);
    }

    /**
     * The player hooks of the base activity are answered by the hosted fragment, so each screen
     * decides its mini player margin, visibility and tag.
     */
    @Override
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(100774);
        int miniPlayerBottomMargin = fragment.getMiniPlayerBottomMargin();
        AppMethodBeat.o(100774);
        return miniPlayerBottomMargin;
    }

    @Override
    protected boolean showPlayer() {
        AppMethodBeat.i(100773);
        boolean showPlayer = fragment.showPlayer();
        AppMethodBeat.o(100773);
        return showPlayer;
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(100776);
        String playerTag = fragment.getPlayerTag();
        AppMethodBeat.o(100776);
        return playerTag;
    }
}
