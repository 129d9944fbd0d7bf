/*
 * Hosts one XYBaseActivityLikeFragment, named in the launch Intent, inside activity_base with a
 * transparent, light status bar. The getStartIntent overloads write the title, class and layout
 * flags that onCreate reads. onCreate reuses a fragment the fragment manager restored, or
 * instantiates one and adds it to ll_content. From then on the fragment field receives back
 * presses, activity results and mini player queries. The top bar starts hidden; the hide_top
 * branch only sets the title and listeners, and just hideTopLayout(false) shows the bar again.
 */
package com.aldazo.aispeaker.xtzs.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.ximalaya.ting.android.firework.FireworkTracer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ContainsXyFragmentActivity extends BaseActivity {

    private static JoinPoint.StaticPart onBackPressedSig = null;

    static {
        AppMethodBeat.i(76260);
        preClinit();
        AppMethodBeat.o(76260);
    }

    private static void preClinit() {
        AppMethodBeat.i(76262);
        Factory factory = new Factory("ContainsXyFragmentActivity.java", ContainsXyFragmentActivity.class);
        onBackPressedSig = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity", "", "", "", "void"), 132);
        AppMethodBeat.o(76262);
    }

    /**
     * Either the restored instance or a new one; onCreate compares it by identity with the
     * restored fragment to decide whether to set arguments and whether to add it.
     */
    XYBaseActivityLikeFragment fragment;

    /**
     * Defaults: top bar flag false, divider flag false.
     */
    public static Intent getStartIntent(Context context, Class fragmentClass, String title) {
        AppMethodBeat.i(76166);
        Intent startIntent = getStartIntent(context, fragmentClass, title, false);
        AppMethodBeat.o(76166);
        return startIntent;
    }

    public static Intent getStartIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout) {
        AppMethodBeat.i(76168);
        Intent startIntent = getStartIntent(context, fragmentClass, title, hideTopLayout, false);
        AppMethodBeat.o(76168);
        return startIntent;
    }

    /**
     * Writes the extras read in onCreate; unlike ContainsFragmentActivity, it writes no apply_pem
     * or change_environment.
     */
    public static Intent getStartIntent(Context context, Class fragmentClass, String title, boolean hideTopLayout, boolean hideDivider) {
        AppMethodBeat.i(76201);
        Intent intent = new Intent(context, ContainsXyFragmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("class", fragmentClass.getName());
        intent.putExtra("hide_top", hideTopLayout);
        intent.putExtra("hide_div", hideDivider);
        AppMethodBeat.o(76201);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(76208);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        // The status bar is made transparent and light before the content is configured;
        // hideTopLayout(true) then hides the bar and divider, and nothing below in onCreate shows
        // them again.
        StatusBarUtil.setTransparentStatusBar(getWindow());
        StatusBarUtil.setStatusBarStyle(this, true);
        StatusBarUtil.setStatusBarLightMode(getWindow());
        hideTopLayout(true);
        String fragmentClass = getIntent().getStringExtra("class");

        // Checked before instantiating, so a re-created activity keeps the fragment the system
        // restored instead of stacking a second one in ll_content.
        Fragment restored = savedInstanceState != null ? getSupportFragmentManager().findFragmentById(R.id.ll_content) : null;
        if (restored instanceof XYBaseActivityLikeFragment) {
            fragment = (XYBaseActivityLikeFragment) restored;
        } else {
            try {
                fragment = (XYBaseActivityLikeFragment) Fragment.instantiate(this, fragmentClass);
                fragment.setArguments(getIntent().getExtras());
            } catch (Exception unused) {
                // A ClassCastException from a class of another type lands here too, leaving
                // fragment null.
                Log.e("ContainsFragmentAct", "Create Fragment failed!");
            }
        }
        if (fragment == null) {
            finish();
            AppMethodBeat.o(76208);
            return;
        }
        // Only a new instance gets the extras as arguments; a restored fragment keeps the
        // arguments it already has.
        if (fragment != restored && getIntent() != null && getIntent().getExtras() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        boolean hideTopLayout = getIntent().getBooleanExtra("hide_top", false);
        boolean hideDivider = getIntent().getBooleanExtra("hide_div", false);
        if (!hideTopLayout) {
            String title = getIntent().getStringExtra("title");
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = findView(R.id.tv_title);
                tvTitle.setText(title);
            }
            // The back arrow calls finish, which bypasses onBackPressed and the fragment's
            // onBackPress.
            findView(R.id.iv_left).setOnClickListener(v -> finish());
            if (StatusBarUtil.isImmersiveSupported(context)) { // 支持沉浸式状态栏的设备
                findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
            }
            if (hideDivider) {
                findView(R.id.tv_divider).setVisibility(View.GONE);
            }
        } else {
            findView(R.id.rl_top).setVisibility(View.GONE);
            findView(R.id.tv_divider).setVisibility(View.GONE);
        }
        // Only a new fragment is added; the restored one is already in the container.
        if (fragment != restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, fragment).commitAllowingStateLoss();
        }
        AppMethodBeat.o(76208);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(76218);
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(76218);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(76220);
        JoinPoint joinPoint = Factory.makeJP(onBackPressedSig, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPoint);
        // A true result means the fragment consumed the press, so super is skipped.
        if (fragment.onBackPress()) {
            AppMethodBeat.o(76220);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(76220);
    }

    @Override
    protected <T extends View> T findView(int resId) {
        AppMethodBeat.i(76224);
        T view = findViewById(resId);
        AppMethodBeat.o(76224);
        return view;
    }

    /**
     * Public so a hosted fragment can bring the bar back; the bar and divider always change
     * together.
     */
    public void hideTopLayout(boolean hide) {
        AppMethodBeat.i(76215);
        findView(R.id.rl_top).setVisibility(hide ? View.GONE : View.VISIBLE);
        findView(R.id.tv_divider).setVisibility(hide ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(76215);
    }

    /**
     * Margin and visibility come from the fragment; its default margin is 15 dp, from
     * XYBaseActivityLikeFragment.
     */
    @Override
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(76252);
        int miniPlayerBottomMargin = fragment.getMiniPlayerBottomMargin();
        AppMethodBeat.o(76252);
        return miniPlayerBottomMargin;
    }

    @Override
    protected boolean showPlayer() {
        AppMethodBeat.i(76250);
        boolean showPlayer = fragment.showPlayer();
        AppMethodBeat.o(76250);
        return showPlayer;
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(76256);
        // Unlike the other player hooks, the tag is this activity's simple name, so it is the same
        // for every hosted fragment.
        String simpleName = ContainsXyFragmentActivity.class.getSimpleName();
        AppMethodBeat.o(76256);
        return simpleName;
    }

}
