/*
 * A base for fragments that inflate a layout, then load data, and report lifecycle changes to
 * PluginAgent. onCreateView inflates getLayoutId() into mContentView, which getView and
 * findViewById then return, and calls both initView hooks; onActivityCreated then calls loadData.
 * Subclasses may attach a LoadingHelper over part of that view, whose callback calls loadData
 * again, and switch between its content and retry views. Title bar changes reach the host only
 * when it is a ContainsFragmentActivity. FragmentHandler delivers messages to the fragment through
 * a weak reference.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.base.LoadingHelper;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 *
 * 基类Fragment
 *
 */

public abstract class BaseFragment extends Fragment {
    protected boolean mIsHide;
    public Activity mActivity;

    protected View mContentView;
    protected LoadingHelper mLoadingHelper;

    public BaseFragment() {
        // Either branch leaves a non-null arguments bundle, so subclasses can put values into
        // getArguments() without a null check.
        if (getArguments() != null) {
            setArguments(getArguments());
        } else {
            setArguments(new Bundle());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Used for toasts, resources, the keyboard and the title bar; no method here clears it.
        this.mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // initArguments only runs when there is a bundle; arguments set to null skip it.
        if (bundle != null) {
            initArguments(bundle);
        }
    }

    protected void initArguments(Bundle arguments) {
    }

    /**
     * The activity the fragment was last attached to; null before onAttach.
     */
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // findViewById searches mContentView, so it works only after this line, including inside
        // the initView hooks below.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        // The no-argument hook runs first, then the one that gets the saved state.
        initView();
        initView(savedInstanceState);
        return mContentView;
    }

    protected abstract void initView();

    /**
     * The current page of a fragment that pages through child views; -1 where there is none.
     */
    public int getChildFragmentCurrentItemId() {
        return -1;
    }

    /**
     * Whether the fragment is one of the home screen's tabs.
     */
    protected boolean isAttachedHomeActivity() {
        return false;
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only once the view exists, so loadData can touch views; the default ends
        // in loadData(false).
        loadData();
        PluginAgent.setBuryPageAndLayoutTag(this, getContext(), getView(), getLayoutId());
    }

    /**
     * 默认转到 loadData(false), 子类可只重写带参数的版本
     */
    protected void loadData() {
        loadData(false);
    }

    protected void loadData(boolean isRefresh) {
    }

    /**
     * 宿主 Activity 重建时, 是否沿用系统恢复的 Fragment 实例
     */
    public boolean isFragmentRestorable() {
        return true;
    }

    /**
     * 宿主 Activity 的按键事件, 返回 true 表示已处理
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Static, so a pending message holds no implicit reference to the fragment.
     */
    public static class FragmentHandler extends Handler {
        private WeakReference<BaseFragment> reference;

        public FragmentHandler(BaseFragment fragment) {
            AppMethodBeat.i(25481);
            reference = new WeakReference<>(fragment);
            AppMethodBeat.o(25481);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(25484);
            super.handleMessage(msg);
            BaseFragment fragment = reference.get();
            // A collected or detached fragment gets no message; the weak reference keeps queued
            // messages from holding a dead fragment.
            if (fragment != null && !fragment.isDetached()) {
                fragment.handleMessage(msg);
            }
            AppMethodBeat.o(25484);
        }
    }

    protected void handleMessage(Message msg) {
    }

    public String getPlayerTag() {
        return getClass().getSimpleName();
    }

    public boolean showPlayer() {
        return true;
    }

    @Override
    public View getView() {
        // Returns the inflated view, so it is null before onCreateView.
        return mContentView;
    }

    public boolean handleClickBack() {
        return onBackPress();
    }

    public void initLoadingHelper(int contentViewId) {
        // Before onCreateView there is no view to search, so no helper is made.
        if (mContentView == null) {
            return;
        }
        View contentView = findViewById(contentViewId);
        initLoadingHelper(contentView);
    }

    public void initLoadingHelper(View contentView) {
        // Only the first call creates the helper; later calls with another view are ignored. The
        // helper's callback is loadData, so a retry reloads the same way as the first load.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(mActivity, contentView,
                    this::loadData);
        }
    }

    /**
     * 返回事件被拦截的情况下返回true 否则返回false
     */
    public boolean onBackPress() {
        return false;
    }

    public <T extends View> T findViewById(int id) {
        // Needs onCreateView to have run; the caller chooses T, and the cast is checked only where
        // the result is used.
        return (T) mContentView.findViewById(id);
    }

    protected boolean isEditTextEmpty(EditText editText) {
        // Whitespace counts as text here, unlike getEditTextString, which trims.
        return TextUtils.isEmpty(editText.getText().toString());
    }

    protected String getEditTextString(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void closeKeyboard() {
        if (mActivity == null) {
            return;
        }
        // peekDecorView does not create the decor view; when there is none, there is no window
        // token and nothing is hidden.
        View view = mActivity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mActivity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onFragmentShow() {

    }

    public void onFragmentHide() {

    }

    public int getMiniPlayerBottomMargin() {
        // 15 dp in pixels, for example 45 px at density 3.
        return DensityUtil.dip2px(mActivity, 15);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PluginAgent.onFragmentDestroy(this);
    }

    public void showContentView() {
        // Without initLoadingHelper, this and showRetryView do nothing.
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showContentView();
    }

    public void showRetryView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showRetryView();
    }

    public void showToast(int stringId) {
        showToast(mActivity.getResources().getString(stringId));
    }

    public void showToast(String message) {
        // Null or empty messages are skipped, and a failing Toast is only logged, not thrown.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        try {
            Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showToastMainThread(int stringId) {
        showToastMainThread(mActivity.getResources().getString(stringId));
    }

    public void showToastMainThread(final String message) {

        // Posting to the view runs the toast on the main thread; when there is no view yet, the
        // message is dropped.
        View view = mContentView;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    AppMethodBeat.i(24549);
                    showToast(message);
                    AppMethodBeat.o(24549);
                }
            });
        }
    }

    /**
     * Each title-bar setter below goes through this check, so with any other host they do nothing.
     */
    private boolean isContainsFragmentActivity() {
        if (mActivity == null) {
            return false;
        }
        if (!(mActivity instanceof ContainsFragmentActivity)) {
            return false;
        }
        return true;
    }

    /**
     * Fragment标题栏点击"右上角"按钮
     */
    public void clickRightBtn() {

    }

    protected void setRightBtnEnable(boolean isEnable) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextEnable(isEnable);
    }

    public void setRightImageView(int imageId) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity)
                .setRightImageView(imageId);
    }

    public void setRightImageView(android.graphics.drawable.Drawable drawable) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightImageView(drawable);
    }

    protected void setRightBtnTextColor(android.content.res.ColorStateList colors) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextColor(colors);
    }

    protected void setTitleText(String title) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setTitleText(title);
    }

    protected void setRightBtnText(int id) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightText(id);
    }

    protected void setRightBtnTextColor(int id) {
        if (!isContainsFragmentActivity()) {
            return;
        }
        ((ContainsFragmentActivity) mActivity).setRightTextColor(id);
    }

    @Override
    public void onPause() {
        super.onPause();
        PluginAgent.onFragmentPause(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // mIsHide is set before onFragmentHide and cleared after onFragmentShow, so both hooks
        // still see the fragment as hidden.
        if (hidden) {
            mIsHide = true;
            onFragmentHide();
        } else {
            onFragmentShow();
            mIsHide = false;
        }
        PluginAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        PluginAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PluginAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
