/*
 * Shows the child-mode settings screen inside a generic fragment container. createIntent tags the
 * launch with a source string, which initArguments reads back for a page-view report. initView
 * creates ModeChildView and ModeChildPresenter over the content view, and back presses are offered
 * to that view before default handling. onResume reports the page again, with an empty source, on
 * every resume after the first.
 */
package com.aldazo.aispeaker.xtzs.ui.modechild;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.modechild.mvp.ModeChildPresenter;
import com.aldazo.aispeaker.xtzs.ui.modechild.mvp.ModeChildView;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 儿童模式
 */
public class ModeChildFragment extends BaseFragment {
    public static final String TAG;

    private ModeChildView mView;
    /**
     * False until the first onResume completes, so only resumes after the first one send the extra
     * report.
     */
    private boolean hasResumed;

    static {
        AppMethodBeat.i(94917);
        TAG = ModeChildFragment.class.getSimpleName();
        AppMethodBeat.o(94917);
    }

    /**
     * 跳转
     */
    public static Intent createIntent(String source) {
        AppMethodBeat.i(94904);
        // Built from the application-wide BaseApp.mContext, so no Activity is needed to create the
        // intent; the title comes from me_accounts_mode.
        Intent intent = ContainsFragmentActivity.getStartIntent(
                BaseApp.mContext,
                ModeChildFragment.class,
                BaseApp.mContext.getString(R.string.me_accounts_mode),
                false,
                true,
                OrionResConfig.isXiaobao());

        // param_source is the key initArguments reads back for its page-view report.
        intent.putExtra("param_source", source);
        AppMethodBeat.o(94904);
        return intent;
    }


    @Override
    public boolean handleClickBack() {
        AppMethodBeat.i(94913);
        // mView is created in initView, so this relies on the view having been set up first.
        boolean handled = mView.isBackHandled();
        AppMethodBeat.o(94913);
        return handled;
    }


    @Override
    protected void initArguments(Bundle savedInstanceState) {
        AppMethodBeat.i(94909);
        super.initArguments(savedInstanceState);
        //页面打点
        PageViewReport.report("\u513f\u7ae5\u6a21\u5f0f\u8bbe\u7f6e\u9875", savedInstanceState.getString("param_source"));
        AppMethodBeat.o(94909);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(94907);
        mView = new ModeChildView();
        // The presenter is built from mView before bind and is not kept by the fragment.
        new ModeChildPresenter(mView);
        mView.bind(this, mContentView);
        AppMethodBeat.o(94907);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mode_child;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(94915);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the view handled back, super is skipped and true is returned. Otherwise the
            // result from super is returned.
            boolean consumed = mView.isBackHandled() || super.onKeyDown(keyCode, event);
            AppMethodBeat.o(94915);
            return consumed;
        }
        // Keys other than back go straight to the default handling.
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(94915);
        return onKeyDown;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(94911);
        super.onResume();
        // Skipped on the first resume, then sent on each later one with an empty source.
        if (hasResumed) {
            //页面打点
            PageViewReport.report("\u513f\u7ae5\u6a21\u5f0f\u8bbe\u7f6e\u9875", "");
        }
        hasResumed = true;
        AppMethodBeat.o(94911);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }
}
