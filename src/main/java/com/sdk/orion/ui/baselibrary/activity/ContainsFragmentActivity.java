/*
 * Hosts one BaseFragment, named by class in the launching intent, inside a layout with an optional
 * title bar. The static getStartIntent overloads put the title, fragment class name, bar and
 * divider flags, bundle and layout choice into extras; onCreate reads them back, creates or
 * recovers the fragment under FRAGMENT_TAG, wires the back and right buttons to their click
 * listeners and adds the fragment. From then on mFragment is shared state: key and back handling,
 * activity results, player queries and both listeners delegate to it. The title-bar setters edit
 * views from the content layout, so they need onCreate's setContentView to have run.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.firework.FireworkTracer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

/**
 * 将fragment装进activity的母的convert
 *
 */
public class ContainsFragmentActivity extends BaseActivity {

    /**
     * Extra keys written by getStartIntent and read back in onCreate; both sides must use the same
     * names.
     */
    public static final String HIDE_TOP = "hide_top";
    public static final String HIDE_DIV = "hide_div";
    public static final String TITLE = "title";
    /**
     * Only the seven-argument getStartIntent stores this bundle.
     */
    public static final String FRAG_BUNDLE = "frag_bundle";
    public static final String CLAZZ = "class";
    public static final String FRAGMENT_TAG = "myfragment";
    // 含二次布局的fragment布局, 是否需要调整mini底部距离, 默认不调整
    public static final String MINI_PLAYER_BOTTOM_MARGIN = "mini_player_bottom_margin";
    // 使用第二个布局文件的标识
    public final static String LYOUT_RESOURCE = "lyout_resource";

    // Join point metadata for the traced onBackPressed execution
    private static JoinPoint.StaticPart backPressedStaticPart = null;

    /**
     * Package-private so the click listeners can read it. onCreate may replace the new instance
     * with the restored one, and it stays null only when creation fails, in which case the
     * activity finishes at once.
     */
    BaseFragment mFragment;
    /**
     * Copied from the LYOUT_RESOURCE extra; picks the second layout and is passed on to
     * handleTitleBar.
     */
    public boolean isOtherLayoutRes;

    /**
     * When true, getMiniPlayerBottomMargin returns a fixed 66 dp instead of asking the fragment.
     */
    private boolean mIsModifyMiniPlayeBottomMargin;

    static {
        AppMethodBeat.i(72253);
        initStaticParts();
        AppMethodBeat.o(72253);
    }

    /**
     * Called once from the static initializer, so backPressedStaticPart is ready before any
     * instance's onBackPressed runs.
     */
    private static void initStaticParts() {
        AppMethodBeat.i(72256);
        Factory factory = new Factory("ContainsFragmentActivity.java", ContainsFragmentActivity.class);
        backPressedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed",
                        "com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity", "", "", "", "void"), 267);
        AppMethodBeat.o(72256);
    }

    /**
     * Goes through the six-argument getStartIntent, so the default layout is used, and starts the
     * activity with the caller's context.
     */
    public static void start(Context context,
                             Class mClass, String barTitle, boolean hideTopLayout,
                             boolean hideDivider, Bundle bundle) {
        AppMethodBeat.i(72152);
        Intent intent = getStartIntent(context, mClass, barTitle, hideTopLayout, hideDivider, bundle);
        context.startActivity(intent);
        AppMethodBeat.o(72152);
    }

    /**
     * Delegates with otherLayoutRes false, which selects the default layout in onCreate.
     */
    public static Intent getStartIntent(Context context,
                                        Class mClass, String barTitle, boolean hideTopLayout,
                                        boolean hideDivider, Bundle bundle) {
        AppMethodBeat.i(72155);
        Intent intent = getStartIntent(context, mClass, barTitle, hideTopLayout, hideDivider, bundle, false);
        AppMethodBeat.o(72155);
        return intent;
    }

    /**
     * Always targets ContainsFragmentActivity itself; aClass must be non-null because its name is
     * read.
     */
    public static Intent getStartIntent(Context context, Class aClass, String title, boolean hideTopLayout,
                                        boolean hideDivider, Bundle bundle, boolean otherLayoutRes) {
        AppMethodBeat.i(72160);
        // Sets status-bar darkness on the shared OrionResConfig singleton when the intent is
        // built, before the activity exists, based on the fragment class.
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark(aClass));
        Intent intent = new Intent(BaseApp.mContext, ContainsFragmentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CLAZZ, aClass.getName());
        intent.putExtra(HIDE_TOP, hideTopLayout);
        intent.putExtra(HIDE_DIV, hideDivider);
        intent.putExtra(FRAG_BUNDLE, bundle);
        intent.putExtra(LYOUT_RESOURCE, otherLayoutRes);
        AppMethodBeat.o(72160);
        return intent;
    }


    /**
     * The short overloads chain with false defaults: three arguments go to four with hideTopLayout
     * false, then five with hideDivider false, then six with otherLayoutRes false.
     */
    public static Intent getStartIntent(Context context, Class aClass, String title) {
        AppMethodBeat.i(72162);
        Intent intent = getStartIntent(context, aClass, title, false);
        AppMethodBeat.o(72162);
        return intent;
    }

    public static Intent getStartIntent(Context context, Class aClass, String title, boolean hideTopLayout) {
        AppMethodBeat.i(72166);
        Intent intent = getStartIntent(context, aClass, title, hideTopLayout, false);
        AppMethodBeat.o(72166);
        return intent;
    }

    public static Intent getStartIntent(Context context, Class aClass, String title,
                                        boolean hideTopLayout, boolean hideDivider) {
        AppMethodBeat.i(72169);
        Intent intent = getStartIntent(context, aClass, title, hideTopLayout, hideDivider, false);
        AppMethodBeat.o(72169);
        return intent;
    }

    /**
     * Same extras and status-bar step as the seven-argument version except that no FRAG_BUNDLE is
     * stored, and the intent is built from the given context.
     */
    public static Intent getStartIntent(Context context, Class aClass, String title,
                                        boolean hideTopLayout, boolean hideDivider, boolean otherLayoutRes) {
        AppMethodBeat.i(72173);
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark(aClass));
        Intent intent = new Intent(context, ContainsFragmentActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(CLAZZ, aClass.getName());
        intent.putExtra(HIDE_TOP, hideTopLayout);
        intent.putExtra(HIDE_DIV, hideDivider);
        intent.putExtra(LYOUT_RESOURCE, otherLayoutRes);
        AppMethodBeat.o(72173);
        return intent;
    }

    /**
     * The unchecked cast is erased, so a wrong view type fails with ClassCastException at the
     * caller's assignment; an id missing from the layout gives null.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected <T extends View> T findView(int viewId) {
        AppMethodBeat.i(72184);
        View view = super.findViewById(viewId);
        AppMethodBeat.o(72184);
        return (T) view;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(72179);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // Falls back to false when there is no intent.
        isOtherLayoutRes = false;
        if (null != getIntent()) {
            isOtherLayoutRes = getIntent().getBooleanExtra(LYOUT_RESOURCE, false);
        }
        setContentView(isOtherLayoutRes ? R.layout.orion_sdk_activity_base_second : R.layout.orion_sdk_activity_base);
        // Any exception from instantiating this class name or from the BaseFragment cast is caught
        // below and logged, leaving mFragment null.
        String clazz = getIntent().getStringExtra(CLAZZ);

        try {
            mFragment = (BaseFragment) Fragment.instantiate(this, clazz);
            // super.onCreate has already restored saved fragments, so the lookup by FRAGMENT_TAG
            // can find the system-recreated instance; when it does, the new instance is dropped
            // and never added (see the check further down).
            if (mFragment.isFragmentRestorable() && savedInstanceState != null) {
                //如果fragment已经被系统回收了，那么savedInstanceState处理里面存储fragment的状态，
                //还需要找到这个新的fragment
                BaseFragment fragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
                if (fragment != null) {
                    mFragment = fragment;//对mFragment重新赋值
                }
            }
        } catch (Exception e) {
            Log.e("ContainsFragmentAct", "Create Fragment failed!");
        }
        // The early return repeats AppMethodBeat.o with the same number as the opening call, as
        // every exit path here does.
        if (mFragment == null) {
            finish();
            AppMethodBeat.o(72179);
            return;
        }
        boolean hideTopLayout = getIntent().getBooleanExtra(HIDE_TOP, false);
        boolean hideDivide = getIntent().getBooleanExtra(HIDE_DIV, false);
        // 处理title固定区域
        if (!hideTopLayout) {
            String title = getIntent().getStringExtra(TITLE);
            if (!TextUtils.isEmpty(title)) {
                ((TextView) findView(R.id.tv_title)).setText(title);
            }
            findView(R.id.iv_left).setOnClickListener(new BackClickListener(this));
            // isOtherLayoutRes is passed as the white-background flag, and this only happens when
            // the top bar is shown.
            handleTitleBar(isOtherLayoutRes);
            if (hideDivide) {
                findView(R.id.tv_divider).setVisibility(View.GONE);
            }
        } else {
            // Hiding the top bar also hides the divider, whatever HIDE_DIV says.
            findView(R.id.rl_top).setVisibility(View.GONE);
            findView(R.id.tv_divider).setVisibility(View.GONE);
        }

        // The fragment is added on a fresh start, and after a restart only if it is not
        // restorable. For example, restorable with saved state skips the add, while not restorable
        // with saved state adds the new instance.
        if (!mFragment.isFragmentRestorable() || savedInstanceState == null) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                // The whole extras bundle becomes the arguments, so the fragment also sees the
                // title, class and flags, with the caller's bundle nested under frag_bundle.
                mFragment.setArguments(getIntent().getExtras());
            }
            // 如果savedInstanceState != null 这个fragment系统会自动添加到Activity当中,所以再次添加的话,fragment会重叠
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content,
                    mFragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        // Read after the fragment is set up; only getMiniPlayerBottomMargin uses it.
        mIsModifyMiniPlayeBottomMargin = getIntent().getBooleanExtra(MINI_PLAYER_BOTTOM_MARGIN, false);
        // 禁止8.0以下手机横屏
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        AppMethodBeat.o(72179);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(72195);
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the fragment, whoever started the request; the null check
        // covers the case where onCreate finished early.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
        AppMethodBeat.o(72195);
    }

    /**
     * Shows the right text view and attaches a RightClickListener only when it is found GONE, so
     * later calls do not stack listeners. Every right-button setter below goes through here, so
     * setting text, an image or a color also reveals the button.
     */
    private TextView getRightTv() {
        AppMethodBeat.i(72214);
        TextView rightTv = findView(R.id.tv_right);
        if (rightTv.getVisibility() == View.GONE) {
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setOnClickListener(new RightClickListener(this));
        }
        AppMethodBeat.o(72214);
        return rightTv;
    }

    public void setRightImageView(Drawable resId) {
        AppMethodBeat.i(72217);
        // The drawable goes in the left compound slot, beside the text.
        getRightTv().setCompoundDrawablesWithIntrinsicBounds(resId, null, null, null);
        AppMethodBeat.o(72217);
    }

    public void setRightImageView(int resId) {
        AppMethodBeat.i(72211);
        // Zero for the other slots means no drawable there.
        getRightTv().setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        AppMethodBeat.o(72211);
    }

    public void setLeftImageView(int resId) {
        AppMethodBeat.i(72207);
        ((ImageView) findView(R.id.iv_left)).setImageResource(resId);
        AppMethodBeat.o(72207);
    }

    public void setRightText(String text) {
        AppMethodBeat.i(72221);
        getRightTv().setText(text);
        AppMethodBeat.o(72221);
    }

    public void setRightText(@StringRes int resId) {
        AppMethodBeat.i(72219);
        setRightText(getString(resId));
        AppMethodBeat.o(72219);
    }

    public void setRightTextColor(String color) {
        AppMethodBeat.i(72226);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        getRightTv().setTextColor(Color.parseColor(color));
        AppMethodBeat.o(72226);
    }

    public void setRightTextColor(@ColorRes int colorId) {
        AppMethodBeat.i(72223);
        TextView view = getRightTv();
        ColorStateList csl = ContextCompat.getColorStateList(this, colorId);
        view.setTextColor(csl);
        AppMethodBeat.o(72223);
    }

    public void setRightTextColor(ColorStateList csl) {
        AppMethodBeat.i(72227);
        getRightTv().setTextColor(csl);
        AppMethodBeat.o(72227);
    }

    public void setRightTextEnable(boolean enable) {
        AppMethodBeat.i(72229);
        getRightTv().setEnabled(enable);
        AppMethodBeat.o(72229);
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so it writes
     * straight into the layout's title view.
     */
    public void setTitle(String title) {
        AppMethodBeat.i(72190);
        ((TextView) findView(R.id.tv_title)).setText(title);
        AppMethodBeat.o(72190);
    }

    public void hideTopLayout(boolean hide) {
        AppMethodBeat.i(72194);
        // Showing the bar brings the divider back too, even if HIDE_DIV hid it at start.
        findView(R.id.rl_top).setVisibility(hide ? View.GONE : View.VISIBLE);
        findView(R.id.tv_divider).setVisibility(hide ? View.GONE : View.VISIBLE);
        AppMethodBeat.o(72194);
    }

    public void handleDivider(boolean fillScreen) {
        AppMethodBeat.i(72187);
        // True shows the divider and false hides it.
        findView(R.id.tv_divider).setVisibility(fillScreen ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(72187);
    }

    public void handleTitleBar(boolean handleColorWhiteBG) {
        AppMethodBeat.i(72182);
        // mHandleStatusBar comes from BaseActivity; when it is false the title bar is left as the
        // layout defines it.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top, true, handleColorWhiteBG);
        }
        AppMethodBeat.o(72182);
    }

    public void handleTitleBar() {
        AppMethodBeat.i(72188);
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
        AppMethodBeat.o(72188);
    }

    public void setTitleTextColor(@ColorInt int color) {
        AppMethodBeat.i(72233);
        ((TextView) findView(R.id.tv_title)).setTextColor(color);
        AppMethodBeat.o(72233);
    }

    public void setTitleText(String title) {
        AppMethodBeat.i(72235);
        ((TextView) findView(R.id.tv_title)).setText(title);
        AppMethodBeat.o(72235);
    }

    public void setTitleText(@StringRes int resId) {
        AppMethodBeat.i(72234);
        setTitleText(getString(resId));
        AppMethodBeat.o(72234);
    }

    public void setTitleBarBackgroundColor(String color) {
        AppMethodBeat.i(72240);
        findViewById(R.id.rl_top).setBackgroundColor(Color.parseColor(color));
        AppMethodBeat.o(72240);
    }

    public void setTitleBarBackgroundRes(@AttrRes int src) {
        AppMethodBeat.i(72243);
        // src is a theme attribute; AttrUtils.getAttrId resolves it to a resource id before it is
        // applied.
        findViewById(R.id.rl_top).setBackgroundResource(AttrUtils.getAttrId(mActivity, src));
        AppMethodBeat.o(72243);
    }

    @Override
    protected int getMiniPlayerBottomMargin() {
        AppMethodBeat.i(72247);
        // The extra takes priority: when set, the margin is 66 dp converted to pixels by
        // DensityUtil.dip2px; otherwise the fragment decides.
        if (mIsModifyMiniPlayeBottomMargin) {
            int margin = DensityUtil.dip2px(mActivity, 66);
            AppMethodBeat.o(72247);
            return margin;
        }
        int margin = mFragment.getMiniPlayerBottomMargin();
        AppMethodBeat.o(72247);
        return margin;
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(72248);
        // This and showPlayer assume onCreate set mFragment.
        String playerTag = mFragment.getPlayerTag();
        AppMethodBeat.o(72248);
        return playerTag;
    }

    @Override
    public boolean showPlayer() {
        AppMethodBeat.i(72245);
        boolean showPlayer = mFragment.showPlayer();
        AppMethodBeat.o(72245);
        return showPlayer;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(72202);
        // Only the back key goes to the fragment first; a true result consumes it, and any other
        // key goes straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && null != mFragment) {
            if (mFragment.onKeyDown(keyCode, event)) {
                AppMethodBeat.o(72202);
                return true;
            }
        }
        boolean handled = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(72202);
        return handled;
    }

    /**
     * Posted on the default EventBus on each focus change, so subscribers learn hasFocus without
     * holding a reference to this activity.
     */
    public static class OnContainsFragmentActivityWindowFocusChangedEvent {
        public boolean hasFocus;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        AppMethodBeat.i(72250);
        super.onWindowFocusChanged(hasFocus);
        // A new event object is made on each call and posted after the platform handler has run.
        OnContainsFragmentActivityWindowFocusChangedEvent event = new OnContainsFragmentActivityWindowFocusChangedEvent();
        event.hasFocus = hasFocus;
        EventBus.getDefault().post(event);
        AppMethodBeat.at(this, hasFocus);
        AppMethodBeat.o(72250);
    }

    @Override
    public void onBackPressed() {
        AppMethodBeat.i(72199);
        // The back press is reported to FireworkTracer before the fragment sees it.
        JoinPoint joinPoint = Factory.makeJP(backPressedStaticPart, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPoint);
        // A fragment returning true from onBackPress stops the default handling. The title bar's
        // back button does not come through here; it reaches handleClickBack through
        // BackClickListener.
        if (mFragment.onBackPress()) {
            AppMethodBeat.o(72199);
            return;
        }
        super.onBackPressed();
        AppMethodBeat.o(72199);
    }
}
