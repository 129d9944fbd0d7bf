/*
 * Hosts a single BaseFragment, named by class in the launch Intent, under a shared title bar, and
 * passes results, back presses and mini-player queries on to it. The static getStartIntent
 * variants build the Intent with title, class, hide_top, hide_div and optionally frag_bundle
 * extras. onCreate reads those extras, creates or recovers the fragment in R.id.ll_content and
 * sets up the title bar. The public setters let the fragment change the left icon, the title and a
 * right-hand text button that is shown on first use. mFragment is assigned only in onCreate, so
 * every delegating override relies on onCreate having run first.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ximalaya.ting.android.firework.FireworkTracer;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SingleTaskContainsFragmentActivity extends BaseActivity {
    /**
     * These key strings are the same literals FragActivityBuilder writes, so an Intent built there
     * carries its values under the same names.
     */
    public static final String TITLE = "title";
    public static final String CLAZZ = "class";
    public static final String HIDE_TOP = "hide_top";
    public static final String HIDE_DIV = "hide_div";
    public static final String FRAG_BUNDLE = "frag_bundle";

    /**
     * Either the fragment recovered from the fragment manager after recreation or a new instance;
     * it stays null until onCreate runs.
     */
    BaseFragment mFragment;

    @Override
    protected <T extends View> T findView(int id) {
        // The cast to T is unchecked; if the view is not of the type the caller expects, the
        // ClassCastException surfaces at the caller's assignment, not here.
        AppMethodBeat.i(54806);
        View view = findViewById(id);
        AppMethodBeat.o(54806);
        return (T) view;
    }

    @Override
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(54965);
        // Delegates to the hosted fragment so each fragment type decides its own margin; like
        // getPlayerTag and showPlayer, this assumes onCreate has set mFragment.
        int miniPlayerBottomMargin = mFragment.getMiniPlayerBottomMargin();
        AppMethodBeat.o(54965);
        return miniPlayerBottomMargin;
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(54966);
        String playerTag = mFragment.getPlayerTag();
        AppMethodBeat.o(54966);
        return playerTag;
    }

    public void hideTopLayout(boolean isHide) {
        AppMethodBeat.i(54793);
        // Header and divider are hidden or shown together, unlike onCreate, where the divider can
        // be hidden on its own.
        findView(R.id.rl_top).setVisibility(isHide ? View.GONE : View.VISIBLE);
        findView(R.id.tv_divider).setVisibility(isHide ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(54793);
    }

    private TextView getRightTv() {
        AppMethodBeat.i(54960);
        TextView textView = (TextView) findView(R.id.tv_right);
        // The first call on a GONE view makes it visible and attaches RightClickListener; later
        // calls find it visible and return it unchanged, so the listener is set only once. A view
        // that is INVISIBLE is returned without being shown or given a listener.
        if (textView.getVisibility() == View.GONE) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new RightClickListener(this));
        }
        AppMethodBeat.o(54960);
        return textView;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(54797);
        super.onActivityResult(requestCode, resultCode, data);
        // The null check keeps the forward from failing if mFragment has not been assigned.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(54797);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(54783);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_base);
        // After recreation the fragment manager has already restored the fragment into ll_content,
        // so it is looked up rather than created again; on a fresh start savedInstanceState is
        // null and the lookup is skipped.
        BaseFragment restored = savedInstanceState == null ? null : (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.ll_content);
        // Fragment.instantiate builds the class named by the class extra through its no-argument
        // constructor.
        mFragment = restored != null ? restored : (BaseFragment) Fragment.instantiate(this, getIntent().getStringExtra(CLAZZ));
        // The fragment receives the whole extras bundle, including title and the hide flags, so
        // data passed through FRAG_BUNDLE arrives nested under the frag_bundle key. A restored
        // fragment keeps its saved arguments.
        if (restored == null && (getIntent() != null) && (getIntent().getExtras() != null)) {
            mFragment.setArguments(getIntent().getExtras());
        }

        boolean hideTop = getIntent().getBooleanExtra(HIDE_TOP, false);
        boolean hideDiv = getIntent().getBooleanExtra(HIDE_DIV, false);
        // Title, back button and status-bar handling apply only when the header is shown; with
        // hideTop true both header and divider are hidden, whatever hideDiv says.
        if (!hideTop) {
            String title = getIntent().getStringExtra(TITLE);
            // An empty or missing title leaves the title view's text as it is.
            if (!TextUtils.isEmpty(title)) {
                TextView tvTitle = (TextView) findView(R.id.tv_title);
                tvTitle.setText(title);
            }
            findView(R.id.iv_left).setOnClickListener(new BackClickListener(this));
            // When the inherited mHandleStatusBar flag is set, OrionResConfig.handleTitleBar
            // adjusts the rl_top title bar for the status bar.
            if (mHandleStatusBar) {
                OrionResConfig.handleTitleBar(this, R.id.rl_top);
            }
            if (hideDiv) {
                findView(R.id.tv_divider).setVisibility(View.GONE);
            }
        } else {
            findView(R.id.rl_top).setVisibility(View.GONE);
            findView(R.id.tv_divider).setVisibility(View.GONE);
        }

        // Adding only a new fragment avoids stacking a duplicate on top of the restored one.
        // commitAllowingStateLoss lets the commit go ahead even after state has been saved, in
        // which case this transaction can be lost.
        if (restored == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, mFragment).commitAllowingStateLoss();
        }
        AppMethodBeat.o(54783);
    }

    public void setLeftImageView(@DrawableRes int resId) {
        AppMethodBeat.i(54950);
        ((ImageView) findView(R.id.iv_left)).setImageResource(resId);
        AppMethodBeat.o(54950);
    }

    public void setRightImageView(@DrawableRes int resId) {
        AppMethodBeat.i(54953);
        // The icon is drawn on the left side of the right-hand text view rather than in a separate
        // ImageView; the zeros leave the other three sides empty.
        getRightTv().setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        AppMethodBeat.o(54953);
    }

    public void setRightImageView(Drawable drawable) {
        AppMethodBeat.i(54955);
        getRightTv().setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        AppMethodBeat.o(54955);
    }

    public void setRightText(@StringRes int resId) {
        AppMethodBeat.i(54956);
        setRightText(getString(resId));
        AppMethodBeat.o(54956);
    }

    public void setRightText(String title) {
        AppMethodBeat.i(54959);
        getRightTv().setText(title);
        AppMethodBeat.o(54959);
    }

    public void setRightTextColor(@ColorRes int resId) {
        AppMethodBeat.i(54957);
        // A colour state list lets the text colour follow the view's state, such as the enabled
        // state that setRightTextEnable toggles.
        getRightTv().setTextColor(ContextCompat.getColorStateList(this, resId));
        AppMethodBeat.o(54957);
    }

    public void setRightTextEnable(boolean isEnable) {
        AppMethodBeat.i(54958);
        getRightTv().setEnabled(isEnable);
        AppMethodBeat.o(54958);
    }

    public void setTitle(String title) {
        // Has the same effect as setTitleText(String).
        AppMethodBeat.i(54786);
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        tvTitle.setText(title);
        AppMethodBeat.o(54786);
    }

    public void setTitleText(@StringRes int resId) {
        AppMethodBeat.i(54963);
        setTitleText(getString(resId));
        AppMethodBeat.o(54963);
    }

    public void setTitleText(String title) {
        AppMethodBeat.i(54962);
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        tvTitle.setText(title);
        AppMethodBeat.o(54962);
    }

    @Override
    public boolean showPlayer() {
        AppMethodBeat.i(54964);
        boolean showPlayer = mFragment.showPlayer();
        AppMethodBeat.o(54964);
        return showPlayer;
    }

    /**
     * Goes through the six-argument getStartIntent, so a frag_bundle extra is always written,
     * holding null if bundle is null.
     */
    public static void start(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv, Bundle bundle) {
        AppMethodBeat.i(54760);
        context.startActivity(getStartIntent(context, clazz, title, hideTop, hideDiv, bundle));
        AppMethodBeat.o(54760);
    }

    public static Intent getStartIntent(Context context, Class clazz, String title) {
        AppMethodBeat.i(54763);
        Intent intent = getStartIntent(context, clazz, title, false);
        AppMethodBeat.o(54763);
        return intent;
    }

    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop) {
        AppMethodBeat.i(54766);
        Intent intent = getStartIntent(context, clazz, title, hideTop, false);
        AppMethodBeat.o(54766);
        return intent;
    }

    /**
     * Unlike the six-argument variant, this writes no frag_bundle extra.
     */
    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv) {
        AppMethodBeat.i(54770);
        Intent intent = new Intent(context, SingleTaskContainsFragmentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CLAZZ, clazz.getName());
        intent.putExtra(HIDE_TOP, hideTop);
        intent.putExtra(HIDE_DIV, hideDiv);
        AppMethodBeat.o(54770);
        return intent;
    }

    public static Intent getStartIntent(Context context, Class clazz, String title, boolean hideTop, boolean hideDiv, Bundle bundle) {
        AppMethodBeat.i(54774);
        Intent intent = new Intent(context, SingleTaskContainsFragmentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CLAZZ, clazz.getName());
        intent.putExtra(HIDE_TOP, hideTop);
        intent.putExtra(HIDE_DIV, hideDiv);
        intent.putExtra(FRAG_BUNDLE, bundle);
        AppMethodBeat.o(54774);
        return intent;
    }

    /**
     * Static description of this class's onBackPressed, built once in preClinit and passed to
     * FireworkTracer on every back press.
     */
    private static JoinPoint.StaticPart onBackPressedPoint = null;

// -----------------------------------------------------------------------------------------

    static {
        AppMethodBeat.i(54967);
        // Running in the static initializer makes onBackPressedPoint ready before any instance can
        // call onBackPressed.
        preClinit();
        AppMethodBeat.o(54967);
    }

    private static void preClinit() {
        AppMethodBeat.i(54969);
        Factory factory = new Factory("SingleTaskContainsFragmentActivity.java", SingleTaskContainsFragmentActivity.class);
        onBackPressedPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.sdk.orion.ui.baselibrary.activity.SingleTaskContainsFragmentActivity", "", "", "", "void"), 141);
        AppMethodBeat.o(54969);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(54802);
        // The tracer is told first, so every back press is recorded whether or not the fragment
        // consumes it.
        JoinPoint joinPoint = Factory.makeJP(onBackPressedPoint, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPoint);
        // A true return from the fragment consumes the press; only on false does the default
        // handling in super.onBackPressed run.
        if (mFragment.onBackPress()) {
            AppMethodBeat.o(54802);
        } else {
            super.onBackPressed();
            AppMethodBeat.o(54802);
        }
    }

}
