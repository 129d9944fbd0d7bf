/*
 * Assembles an Intent that opens ContainsFragmentActivity hosting a BaseFragment named by its
 * class, through a chain of setters that each write one extra and return the same builder. A
 * create factory calls a private constructor, which sets the status-bar flag in the OrionResConfig
 * singleton and fills default extras for class, title, hide_top and hide_div. The setters then
 * overwrite or add extras, and start or startForResult launch the Intent from the stored Context.
 * The status-bar flag lives in the singleton, not in the Intent, so the value held there is the
 * one set by the most recently constructed builder.
 */
package com.sdk.orion.ui.baselibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.Serializable;

public class FragActivityBuilder {
    /**
     * Used both to resolve string resources in title(int) and to launch the Intent; startForResult
     * needs it to be an Activity.
     */
    private Context mContext;
    /**
     * Every setter changes this one Intent in place; getIntent returns the same object, so edits
     * made through it after retrieval also affect a later start.
     */
    private Intent mIntent;

    public static FragActivityBuilder create(@NonNull Context context, @NonNull Class<? extends BaseFragment> clazz) {
        AppMethodBeat.i(68912);
        FragActivityBuilder builder = new FragActivityBuilder(context, clazz);
        AppMethodBeat.o(68912);
        return builder;
    }

    /**
     * Only the fragment's runtime class is used; the instance itself and its arguments are not
     * carried into the Intent.
     */
    public static FragActivityBuilder create(@NonNull Context context, @NonNull BaseFragment fragment) {
        AppMethodBeat.i(68915);
        FragActivityBuilder builder = new FragActivityBuilder(context, fragment.getClass());
        AppMethodBeat.o(68915);
        return builder;
    }

    /**
     * Lets the caller force the dark-font status-bar flag instead of looking it up per fragment
     * class as the two-argument factories do.
     */
    public static FragActivityBuilder create(@NonNull Context context, @NonNull Class<? extends BaseFragment> clazz,
                                             boolean isStatusBarDarkFont) {
        AppMethodBeat.i(68917);
        FragActivityBuilder builder = new FragActivityBuilder(context,clazz,isStatusBarDarkFont);
        AppMethodBeat.o(68917);
        return builder;
    }

    /**
     * Writes the caller's flag into the OrionResConfig singleton before building the Intent; the
     * defaults of an empty title and both hide flags false are what the activity receives unless a
     * setter overwrites them.
     */
    private FragActivityBuilder(@NonNull Context context, @NonNull Class clazz, boolean isStatusBarDarkFont) {
        AppMethodBeat.i(68922);
        OrionResConfig.getInstance().setStatusBarDark(isStatusBarDarkFont);
        mContext = context;
        mIntent = new Intent(context, ContainsFragmentActivity.class);
        mIntent.putExtra("class", clazz.getName());
        mIntent.putExtra("title", "");
        mIntent.putExtra("hide_top", false);
        mIntent.putExtra("hide_div", false);
        AppMethodBeat.o(68922);
    }

    private FragActivityBuilder(@NonNull Context context, @NonNull Class clazz) {
        AppMethodBeat.i(68919);
        // Here the status-bar flag comes from OrionResConfig.isFragmentTabBarColorDark for the
        // given class, so the choice is made per fragment type.
        OrionResConfig.getInstance().setStatusBarDark(OrionResConfig.getInstance().isFragmentTabBarColorDark(clazz));
        mContext = context;
        mIntent = new Intent(context, ContainsFragmentActivity.class);
        mIntent.putExtra("class", clazz.getName());
        mIntent.putExtra("title", "");
        mIntent.putExtra("hide_top", false);
        mIntent.putExtra("hide_div", false);
        AppMethodBeat.o(68919);
    }

    /**
     * 设置头部标题
     *
     * @param title 标题
     * @return {@link FragActivityBuilder}
     */
    public FragActivityBuilder title(String title) {
        AppMethodBeat.i(68925);
        mIntent.putExtra("title", title);
        AppMethodBeat.o(68925);
        return this;
    }

    /**
     * 设置头部标题
     *
     * @param resId 标题string资源id
     * @return {@link FragActivityBuilder}
     */
    public FragActivityBuilder title(@StringRes int resId) {
        AppMethodBeat.i(68927);
        // Resolves the resource at once through mContext and then reuses title(String), so the
        // Intent stores the text, not the id.
        FragActivityBuilder title = title(mContext.getResources().getString(resId));
        AppMethodBeat.o(68927);
        return title;
    }

    public Intent getIntent() {
        return mIntent;
    }

    /**
     * 设置是否隐藏头部导航
     *
     * @param hind true:隐藏 false:展示
     * @return {@link FragActivityBuilder}
     */
    public FragActivityBuilder hideTop(boolean hind) {
        AppMethodBeat.i(68931);
        mIntent.putExtra("hide_top", hind);
        AppMethodBeat.o(68931);
        return this;
    }

    /**
     * 是否隐藏头部线
     *
     * @param hide true:隐藏 false:显示
     * @return {@link FragActivityBuilder}
     */
    public FragActivityBuilder hideDivider(boolean hide) {
        AppMethodBeat.i(68933);
        mIntent.putExtra("hide_div", hide);
        AppMethodBeat.o(68933);
        return this;
    }

    /**
     * Writes the same lyout_resource key as setTitleBarConfiguration, so whichever of the two is
     * called last decides the value.
     */
    public FragActivityBuilder secondLayoutRes(boolean mustSecondLayoutRes) {
        AppMethodBeat.i(68935);
        mIntent.putExtra("lyout_resource", mustSecondLayoutRes);
        AppMethodBeat.o(68935);
        return this;
    }

    public FragActivityBuilder setTitleBarConfiguration(boolean hasTitleBar) {
        AppMethodBeat.i(68936);

        mIntent.putExtra("lyout_resource", hasTitleBar);
        AppMethodBeat.o(68936);
        return this;
    }

    /**
     * The bundle is stored whole under frag_bundle; it is not merged into the Intent's top-level
     * extras.
     */
    public FragActivityBuilder fragBundle(Bundle args) {
        AppMethodBeat.i(68937);
        mIntent.putExtra("frag_bundle", args);
        AppMethodBeat.o(68937);
        return this;
    }

    /**
     * Each putExtra overload replaces any earlier value under the same key, including the keys
     * class, title, hide_top, hide_div and frag_bundle set by the constructor and setters.
     */
    public FragActivityBuilder putExtra(String key, boolean val) {
        AppMethodBeat.i(68939);
        mIntent.putExtra(key, val);
        AppMethodBeat.o(68939);
        return this;
    }

    public FragActivityBuilder putExtra(String key, int val) {
        AppMethodBeat.i(68941);
        mIntent.putExtra(key, val);
        AppMethodBeat.o(68941);
        return this;
    }

    public FragActivityBuilder putExtra(String key, float val) {
        AppMethodBeat.i(68943);
        mIntent.putExtra(key, val);
        AppMethodBeat.o(68943);
        return this;
    }

    public FragActivityBuilder putExtra(String key, double val) {
        AppMethodBeat.i(68944);
        mIntent.putExtra(key, val);
        AppMethodBeat.o(68944);
        return this;
    }

    public FragActivityBuilder putExtra(String key, String val) {
        AppMethodBeat.i(68945);
        mIntent.putExtra(key, val);
        AppMethodBeat.o(68945);
        return this;
    }


    public FragActivityBuilder putExtra(String key, Parcelable val) {
        AppMethodBeat.i(68950);
        mIntent.putExtra(key, val);
        AppMethodBeat.o(68950);
        return this;
    }

    public FragActivityBuilder putExtra(String key, Serializable val) {
        AppMethodBeat.i(68948);
        mIntent.putExtra(key, val);
        AppMethodBeat.o(68948);
        return this;
    }

    /**
     * Replaces all flags on the Intent rather than adding to them, so combine several flags with
     * bitwise OR before calling.
     */
    public FragActivityBuilder setFlag(int flags) {
        AppMethodBeat.i(68952);
        mIntent.setFlags(flags);
        AppMethodBeat.o(68952);
        return this;
    }

    public void start() {
        AppMethodBeat.i(68956);
        mContext.startActivity(mIntent);
        AppMethodBeat.o(68956);
    }

    public void startForResult(int requestCode) {
        AppMethodBeat.i(68955);
        // With a non-Activity Context nothing is launched and no error is raised, because
        // startActivityForResult is only available on Activity.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(mIntent, requestCode);
        }
        AppMethodBeat.o(68955);
    }

}
