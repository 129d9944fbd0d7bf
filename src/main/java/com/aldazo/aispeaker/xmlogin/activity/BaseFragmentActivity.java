/*
 * Base activity that prepares the window before any layout is built and keeps screen orientation
 * and tablet side padding in step with configuration changes. onCreate sets status-bar
 * translucency, calls super, picks the requested orientation and padding, and sets the content
 * view. It then keeps the launch extras, which onSaveInstanceState writes back so they survive
 * recreation. Lifecycle callbacks pass pause, resume, destroy and back-press events to tracing
 * agents and call the onPageStart/onPageStop hooks. Fragments are swapped with synchronous commits
 * that allow state loss.
 */
package com.aldazo.aispeaker.xmlogin.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import app.lifecycle.BaseAppLike;
import app.lifecycle.util.StatusBarHelper;

import com.aldazo.aispeaker.xmlogin.R;
import com.ximalaya.ting.android.firework.FireworkTracer;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.ScreenUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmutil.Logger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Wall-clock milliseconds taken at the start of onCreate; the time_consume logs print elapsed
     * milliseconds against it.
     */
    public long createTime = 0;
    /**
     * Shared by all instances; onCreate passes its negation as the light flag, so the default
     * false requests a light status bar.
     */
    public static boolean lightStatusBar;

    /**
     * When true, tablets get no side padding in landscape, both in onCreate and on configuration
     * change.
     */
    public boolean landscapeLocked = false;

    /**
     * On phones, true stops onCreate from forcing portrait; on Android O with a translucent window
     * it turns setRequestedOrientation into a no-op.
     */
    public boolean orientationLocked = false;
    /**
     * Screen width and height are captured in onCreate on tablets only and stay 0 on other
     * devices; getOrientationDelta reads them.
     */
    protected int startOffset;
    protected int endOffset;
    /**
     * Lets the startup focus log fire once per instance.
     */
    private boolean firstWindowFocus = false;

    /**
     * Static join-point descriptor for onBackPressed, built once in the static initializer and
     * reused on every back press.
     */
    private static JoinPoint.StaticPart backPressJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseFragmentActivity.java", BaseFragmentActivity.class);
        backPressJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onBackPressed", "com.aldazo.aispeaker.xmlogin.activity.BaseFragmentActivity", "", "", "", "void"), 469);
    }


    /**
     * Tags the page with the content root view and the last layout id passed to setContentView;
     * any exception is printed and ignored, so onResume carries on.
     */
    private void setupBuryPage() {
        try {
            PluginAgent.setBuryPageAndLayoutTag(this, this,
                    getWindow().getDecorView().findViewById(android.R.id.content), contentLayoutId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * BaseFragmentActivity2 supplies an empty implementation.
     */
    public abstract void attachFragment(Fragment fragment);

    /**
     * Replaces whatever fragment holds the container and commits at once, so the new fragment is
     * attached before this method returns.
     */
    public void replaceFragment(int resViewId, Fragment fragment) {
        commitTransaction(getSupportFragmentManager().beginTransaction().replace(resViewId, fragment));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Half the gap between the width and height captured at creation, in integer division: 1600
     * and 2560 give |1600-2560|/2 = 480, and 1200 and 1921 give 721/2 = 360. Because of abs, the
     * creation orientation does not change the result.
     */
    protected int getOrientationDelta() {
        int delta = Math.abs(this.startOffset - this.endOffset) / 2;
        return delta;
    }

    @Override
    public void onBackPressed() {
        // Builds the runtime join point from the static part, reports it, and then lets the
        // default back handling run.
        JoinPoint joinPoint = Factory.makeJP(backPressJoinPoint, this, this);
        FireworkTracer.getInstance().onBackPressed(joinPoint);
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation values other than landscape and portrait leave the padding as it was.
        if (ScreenUtil.isPad(this)) {
            // Landscape gets side padding unless landscapeLocked; portrait clears it.
            if ((newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) && (!this.landscapeLocked)) {
                ScreenUtil.setSidePadding(this, getOrientationDelta());
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                ScreenUtil.setSidePadding(this, 0);
            }
        }

        // When the device can neither rotate nor is portrait-only, the requested orientation stays
        // unchanged.
        if (DensityUtil2.canRotate(this)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        } else if (DensityUtil2.isPortraitOnly()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Marks the start of the timing window; the time_consume0 to time_consume4 logs give
        // elapsed milliseconds at each stage.
        createTime = System.currentTimeMillis();
        Logger.i("BaseFragmentActivity",(System.currentTimeMillis()-createTime)+" time_consume0 ");
        // Window flags are set before super.onCreate and setContentView, so they are in place
        // before the content view exists.
        StatusBarHelper.setTranslucent(getWindow());
        if (shouldSetStatusBar() && StatusBarHelper.enabled) {
            StatusBarHelper.applyTransparent(this);
            StatusBarHelper.setLightStatusBar(getWindow(), !lightStatusBar);
        }
        Logger.i("BaseFragmentActivity",(System.currentTimeMillis()-createTime)+" time_consume1 ");
        // Only on API 26 is a translucent window cleared before super.onCreate;
        // setRequestedOrientation checks the same condition.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (DensityUtil2.isTranslucent(this)) {
                DensityUtil2.clearTranslucent(this);
            }
        }
        super.onCreate(savedInstanceState);
        // Tablets follow the user's rotation, and the dimensions recorded here feed
        // getOrientationDelta for the rest of this instance's life.
        if (ScreenUtil.isPad(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            this.startOffset = ScreenUtil.getScreenWidth(this);
            this.endOffset = ScreenUtil.getScreenHeight(this);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                    && !this.landscapeLocked) {
                ScreenUtil.setSidePadding(this, getOrientationDelta());
            }
        } else if (!orientationLocked) {
            // Phones are forced to portrait unless orientationLocked is already true when this
            // runs.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Marks this activity as top; onResume repeats this so the mark follows whichever activity
        // last came to the front.
        BaseAppLike.setTopActivity(this);
        Logger.i("BaseFragmentActivity",(System.currentTimeMillis()-createTime)+" time_consume2 ");
        // getLayoutResId returns -1 by default, so any value of 0 or below falls back to
        // act_fragment.
        int layoutResId = getLayoutResId();
        if (layoutResId > 0){
            setContentView(layoutResId);
        }else {
            setContentView(R.layout.act_fragment);
        }
        Logger.i("BaseFragmentActivity",(System.currentTimeMillis()-createTime)+" time_consume3 ");
        // A fresh launch keeps the intent extras, which are null when there are none; a recreation
        // keeps the whole restored bundle, which onSaveInstanceState filled with those extras.
        if (savedInstanceState == null){
            savedExtras = getIntent().getExtras();
        }else{
            savedExtras = savedInstanceState;
        }
        Logger.i("BaseFragmentActivity",(System.currentTimeMillis()-createTime)+" time_consume4 ");
    }

    /**
     * Empty hook for subclasses.
     */
    public void onFullScreenChanged(boolean fullscreen) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The agent is told after super.onDestroy has finished.
        PluginAgent.onActivityDestroy(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPageStop runs before the agent and tracer are paused.
        onPageStop();
        PluginAgent.onActivityPause(this);
        FireworkTracer.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseAppLike.setTopActivity(this);
        onPageStart();
        // Page tagging is redone on every resume, after onPageStart, using the current
        // contentLayoutId.
        setupBuryPage();
        PluginAgent.onActivityResume(this);
        FireworkTracer.resume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Removing the support-library fragment state after super has written it means fragments
        // are not restored from it after recreation. Exceptions from super are swallowed.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
        }
        if (outState != null)
            outState.remove("android:support:fragments");
        // Merging the kept extras is what lets onCreate read the original intent extras from
        // savedInstanceState after recreation; any same-named key already in outState is
        // overwritten.
        if (savedExtras != null && outState != null)
            outState.putAll(savedExtras);
    }

    public void onTransparentChanged(boolean transparent) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Logs only the first focus gain of this instance; later focus changes only call super.
        if ((hasFocus) && (!this.firstWindowFocus)) {
            this.firstWindowFocus = true;
            Logger.d("startup", "first onWindowFocusChanged true");
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Records the layout id for setupBuryPage; only this int overload records it.
        contentLayoutId = layoutResID;
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // In the API 26 translucent-window case the request is either dropped when
        // orientationLocked is set or applied after a white background is set; other cases go
        // straight to super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && DensityUtil2.isTranslucent(this)) {
            //如果修改屏幕方向，前提移除状态栏透明选项
            if (orientationLocked) {
                return;
            }
            DensityUtil2.setBackgroundColor(this, getResources().getColor(R.color.white));
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Package-private; 0 until setContentView(int) runs.
     */
    int contentLayoutId;
    /**
     * Returning false skips the transparent and light status-bar setup in onCreate; setTranslucent
     * still runs.
     */
    protected boolean shouldSetStatusBar(){
        return true;
    }

    public int getLayoutResId(){return -1;}

    /**
     * Bundle taken in onCreate and merged into every saved state.
     */
    private Bundle savedExtras;

    private void commitTransaction(FragmentTransaction transaction) {
        if (transaction != null) {
            // The commit runs synchronously and does not throw when state was already saved, but
            // such a change may be lost on restore.
            transaction.commitNowAllowingStateLoss();
        }
    }

    /**
     * Static and shared by all instances; BaseFragmentActivity2.onCreate sets it to true, and
     * nothing shown resets it.
     */
    public static boolean firstActivityCreated = false;

    /**
     * Empty hooks; onPause calls onPageStop and onResume calls onPageStart.
     */
    public void onPageStop() {

    }

    public void onPageStart() {

    }
}
