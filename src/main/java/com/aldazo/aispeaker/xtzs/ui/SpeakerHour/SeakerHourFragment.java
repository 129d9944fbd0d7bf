/*
 * Settings page for the hourly time announcement, hosted in ContainsFragmentActivity and split
 * into a view and a presenter. Callers start it with the intent from createIntent, which carries
 * the source of the visit. onCreate records whether the instance is being restored; initArguments
 * reads the source only on a fresh start, and onResume reports one page view with it and then
 * clears it. Back presses, both from the key and from the title bar, go to
 * SpeakerHourView.handleBack first.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.ui.SpeakerHour.mvp.SpeakerHourPresenter;
import com.aldazo.aispeaker.xtzs.ui.SpeakerHour.mvp.SpeakerHourView;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * <pre>
 *     desc   : 整点报时设置页
 * </pre>
 */

public class SeakerHourFragment extends BaseFragment {

    /**
     * Source sent with the page-view report; empty after the first onResume and for restored
     * instances.
     */
    private String source     = "";
    private boolean hasSavedState = false;
    private SpeakerHourView mView;

    public static Intent createIntent(String source) {
        AppMethodBeat.i(97991);
        Intent intent = ContainsFragmentActivity.getStartIntent(SpeakerApp.getAppContext()
                , SeakerHourFragment.class
                , SpeakerApp.getAppContext().getString(R.string.speaker_hour_moder)
                , false
                , true
                , OrionResConfig.isXiaobao());
        // This key must match the one initArguments reads.
        intent.putExtra("param_source", source);
        AppMethodBeat.o(97991);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_seaker_hour;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(97993);
        mView = new SpeakerHourView();
        // mView has to exist before the presenter is built from it, and attach runs after both,
        // with the fragment's content view.
        new SpeakerHourPresenter(mView);
        mView.attach(this, mContentView);
        AppMethodBeat.o(97993);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        AppMethodBeat.i(97994);
        super.initArguments(arguments);
        // A restored instance leaves source empty, so a recreated page is not reported again with
        // its original source.
        if (!hasSavedState) {
            source = arguments.getString("param_source", "");
        }
        AppMethodBeat.o(97994);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(97995);
        super.onResume();
        PageViewReport.report("整点报时设置页", source);
        // Cleared after reporting, so later resumes, such as returning from another screen, report
        // an empty source.
        source = "";
        AppMethodBeat.o(97995);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(97997);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If the view handles back, this returns false without calling the base class;
            // otherwise the base class's result is returned.
            if (mView.handleBack()) {
                AppMethodBeat.o(97997);
                return false;
            }
        }
        boolean handled = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(97997);
        return handled;
    }

    @Override
    public boolean handleClickBack() {
        AppMethodBeat.i(97996);
        // Unlike onKeyDown, this returns the view's answer as is and never falls back to the base
        // class.
        boolean handled = mView.handleBack();
        AppMethodBeat.o(97996);
        return handled;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(97999);
        // Set before super.onCreate, so any code that call runs already sees the flag.
        hasSavedState = savedInstanceState != null;
        super.onCreate(savedInstanceState);
        AppMethodBeat.o(97999);
    }
}
