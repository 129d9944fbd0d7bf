/*
 * Process-wide UI configuration for the SDK: a lazily created singleton holding the device display
 * name, theme, dark-status-bar flag and a per-tab dark map, plus static helpers that classify the
 * platform from the OVS client id and style the status bar and title bars of an activity or
 * fragment. The name feeds string resources through changeNameInRes, the flag set by
 * setStatusBarDark drives handleStatusBar, and platform checks are recomputed on every call.
 */
package com.sdk.orion.ui.baselibrary.config;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.StatusBarUtils;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSwitchUtil;

import java.util.HashMap;

public class OrionResConfig {
    public static final int XIAOBAO = 1;
    public static final int XIAOYA = 2;
    public static final int XIAOMEI = 3;

    private static final String XIAOBAO_OVS_CLIENT_ID = "XIAOBAO_OVS_CLIENT_ID_PLACEHOLDER";
    private static final String XIAOYA_OVS_CLIENT_ID = "XIAOYA_OVS_CLIENT_ID_PLACEHOLDER";
    private static final String XIAOMEI_OVS_CLIENT_ID = "XIAOMEI_OVS_CLIENT_ID_PLACEHOLDER";

    private String name; // 设备名称
    private int themeId;
    private boolean statusBarDark;
    /**
     * Keyed by a main tab's simple class name or tag; a value here overrides the platform default
     * in isFragmentTabBarColorDark.
     */
    private HashMap<String, Boolean> mFragmentTabBarColor; // mainTab tag, isDark

    public static String changeNameInRes(@StringRes int resId) {
        return changeNameInRes(resId, 1);
    }

    /**
     * Fills every format argument with the same name: with count 2 and a string such as "%s and
     * %s", both slots get the configured name. Surplus arguments are ignored by String.format,
     * while too few make it throw.
     */
    public static String changeNameInRes(@StringRes int resId, int count) {
        String content = OrionClient.getOrionContext().getString(resId);
        String[] args = new String[count];
        for (int i = 0; i < count; i++) {
            args[i] = getInstance().name;
        }
        return String.format(content, args);
    }

    public static OrionResConfig getInstance() {
        return Holder.instance;
    }

    public static int getPlatformType() {
        // Suffixes are tested in order, and an id matching none falls back to XIAOYA. Every branch
        // except XIAOMEI sets OrionSwitchUtil's switch flag, so each isXiao* check repeats that
        // side effect.
        String clientId = Constant.getOvsClientId();
        if (clientId.endsWith(XIAOBAO_OVS_CLIENT_ID)) {//小宝平台
            OrionSwitchUtil.setNeedSwich(true);
            return XIAOBAO;
        } else if (clientId.endsWith(XIAOYA_OVS_CLIENT_ID)) {
            OrionSwitchUtil.setNeedSwich(true);
            return XIAOYA;
        } else if (clientId.endsWith(XIAOMEI_OVS_CLIENT_ID)) {
            return XIAOMEI;
        } else {//默认为小雅平台
            OrionSwitchUtil.setNeedSwich(true);
            return XIAOYA;
        }
    }

    private static View getView(Activity activity, int viewId) {
        if (activity == null) {
            return null;
        }
        View view = activity.findViewById(viewId);
        return view;
    }

    public static boolean handleStatusBar(Activity activity) {
        // Only a positive result goes on; the same value is passed back to
        // setStatusBarDarkWithType. Any other result returns false without making the bar
        // transparent.
        int result = StatusBarUtils.statusBarMode(activity, getInstance().statusBarDark);
        if (result > 0) {
            StatusBarUtils.transparencyBar(activity);
            if (getInstance().statusBarDark) {
                StatusBarUtils.setStatusBarDarkWithType(activity.getWindow(), result);
            }
            return true;
        }
        return false;
    }

    public static void handleTitleBar(Activity activity, @IdRes int titleBarViewId, boolean isDefaultBg, boolean isSecondBg
    ) {
        View titleBarView = getView(activity, titleBarViewId);
        if (activity == null || titleBarView == null) {
            return;
        }
        // Top padding equal to the status bar height keeps title content below the status bar
        // area.
        titleBarView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        // The second background takes precedence over isDefaultBg; with both false the existing
        // background stays.
        if (isSecondBg) {
            titleBarView.setBackgroundResource(AttrUtils.getAttrId(activity, R.attr.orion_sdk_activity_top_bar_bg_second));
        } else if (isDefaultBg) {
            titleBarView.setBackgroundResource(AttrUtils.getAttrId(activity, R.attr.orion_sdk_activity_top_bar_bg));
        }
    }

    public static void handleTitleBar(Activity activity, int titleBarViewId) {
        handleTitleBar(activity, getView(activity, titleBarViewId), true);
    }

    public static void handleTitleBar(Activity activity, View titleBarView, boolean isDefaultBg) {
        if (activity == null || titleBarView == null) {
            return;
        }
        // The padding is applied whether or not the default background is set.
        titleBarView.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
        if (isDefaultBg) {
            titleBarView.setBackgroundResource(AttrUtils.getAttrId(activity, R.attr.orion_sdk_activity_top_bar_bg));
        }
    }

    public static void handleTitleBar(Activity activity, int titleBarViewId, boolean isDefaultBg) {
        handleTitleBar(activity, getView(activity, titleBarViewId), isDefaultBg);
    }

    public static void handleTitleBar(@NonNull BaseFragment fragment, int titleBarViewId) {
        handleTitleBar(fragment.getActivity(), fragment.findViewById(titleBarViewId), true);
    }

    public static void handleTitleBar(@NonNull BaseFragment fragment, int titleBarViewId, boolean isDefaultBg) {
        handleTitleBar(fragment.getActivity(), fragment.findViewById(titleBarViewId), isDefaultBg);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static boolean isXiaobao() {
        return getPlatformType() == XIAOBAO;
    }

    public static boolean isXiaomei() {
        return getPlatformType() == XIAOMEI;
    }

    public static boolean isXiaoYa() {
        return getPlatformType() == XIAOYA;
    }

    @StyleRes
    public int getThemeId() {
        return themeId;
    }

    public void setTheme(@StyleRes int themeId) {
        this.themeId = themeId;
    }

    public void setStatusBarDark(boolean isDark) {
        statusBarDark = isDark;
    }

    public HashMap<String, Boolean> getmFragmentTabBarColor(){
        return mFragmentTabBarColor;
    }

    public boolean isFragmentTabBarColorDark(Class aClass) {
        // Dark by default on every platform except XIAOMEI; a map entry for the class's simple
        // name overrides this. Anonymous classes have an empty simple name and always get the
        // default.
        boolean isDefaultBg = !isXiaomei();
        if (!TextUtils.isEmpty(aClass.getSimpleName())) {
            isDefaultBg = mFragmentTabBarColor.get(aClass.getSimpleName()) != null
                    ? mFragmentTabBarColor.get(aClass.getSimpleName()) : isDefaultBg;
        }
        return isDefaultBg;
    }


    public boolean isFragmentTabBarColorDark(String name) {
        // The same rule keyed by name; a null or empty name returns the platform default.
        boolean isDefaultBg = !isXiaomei();
        if (!TextUtils.isEmpty(name)) {
            isDefaultBg = mFragmentTabBarColor.get(name) != null
                    ? mFragmentTabBarColor.get(name) : isDefaultBg;
        }
        return isDefaultBg;
    }

    private static class Holder {
        /**
         * Created when getInstance first touches Holder; the JVM runs this class initialisation
         * once.
         */
        private static OrionResConfig instance = new OrionResConfig();
    }

    private OrionResConfig() {
        themeId = R.style.orion_sdk_default_theme;
        statusBarDark = false;
        mFragmentTabBarColor = new HashMap<>();
        // While Holder is still being initialised, getInstance sees null, so the first
        // construction passes; any later construction, such as one made by reflection, throws.
        if (getInstance() != null) {
            throw new IllegalStateException("This class is single instance!");
        }
    }

    /**
     * Static and independent of the singleton; false until setSdkDemo is called.
     */
    private static boolean isSdkDemo;

    public static boolean isSdkDemo() {
        return isSdkDemo;
    }

    public static void setSdkDemo(boolean sdkDemo) {
        isSdkDemo = sdkDemo;
    }

}
