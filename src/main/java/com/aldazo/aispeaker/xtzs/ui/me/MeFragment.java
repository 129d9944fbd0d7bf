/*
 * Host fragment for the "me" page that hands its content view to a MeViewV2 and wires that view to
 * a MePresenter in initView. Lifecycle callbacks forward to the view: loadData calls
 * onSpeakerOffline, onResume calls onSpeakerRefresh, becoming visible to the user calls
 * onSpeakerOnline, and onDestroyView unbinds it. The static pageVisible flag holds the last
 * visibility hint and gates the page-view report and status-bar styling in onResume.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.me.mvp.BaseMvpView;
import com.aldazo.aispeaker.xtzs.ui.me.mvp.MePresenter;
import com.aldazo.aispeaker.xtzs.ui.me.mvp.MeViewV2;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;

public class MeFragment extends BaseFragment {
    private BaseMvpView mView;
    /**
     * Time of the last accepted click in ms; onResume resets it to 0 so the first click after
     * resuming passes.
     */
    private long lastClickTime = 0;
    /**
     * Static, so shared by every MeFragment instance; it starts true so onResume reports before
     * any visibility hint arrives.
     */
    public static boolean pageVisible = true;

    public boolean isClickAllowed() {
        AppMethodBeat.i(108045);
        long currentTime = System.currentTimeMillis();
        // Clicks within 500 ms of the last accepted one are refused and do not move lastClickTime,
        // e.g. accepted at 1000, refused at 1400, accepted at 1501.
        if (currentTime - lastClickTime > 500) {
            lastClickTime = currentTime;
            AppMethodBeat.o(108045);
            return true;
        }
        AppMethodBeat.o(108045);
        return false;
    }

    @Override
    public int getChildFragmentCurrentItemId() {
        AppMethodBeat.i(108046);
        View currentView = mContentView;
        ViewPager viewPager = null;

        if (currentView != null) {
            viewPager = currentView.findViewById(R.id.vp_speaker_list);
        }

        // Returns -1 when the content view or the pager cannot be found.
        int currentItem = viewPager != null ? viewPager.getCurrentItem() : -1;
        AppMethodBeat.o(108046);
        return currentItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_v2;
    }
    @Override
    protected boolean isAttachedHomeActivity() {
        return true;
    }
    @Override
    protected void initView() {
        AppMethodBeat.i(108040);
        mView = new MeViewV2();
        // The presenter is not stored in a field; only mView is kept here.
        new MePresenter(mView);
        // Attached only after the presenter has been built with mView.
        mView.attachFragment(this, mContentView);
        AppMethodBeat.o(108040);
    }

    @Override
    protected void loadData(boolean isEnterAnim) {
        AppMethodBeat.i(108043);
        mView.onSpeakerOffline();
        AppMethodBeat.o(108043);
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(108044);
        mView.unbindFromHome();
        super.onDestroyView();
        AppMethodBeat.o(108044);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(108042);
        super.onResume();
        mView.onSpeakerRefresh();
        if (pageVisible) {
            PageViewReport.report("我页", "");
            StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        }

        lastClickTime = 0;
        AppMethodBeat.o(108042);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppMethodBeat.i(108041);
        super.setUserVisibleHint(isVisibleToUser);
        pageVisible = isVisibleToUser;
        if (isVisibleToUser) {
            PageViewReport.report("我页", "");
            // Guards calls made before initView has created mView; the report above still runs in
            // that case.
            if (mView != null) {
                mView.onSpeakerOnline();
                StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
            }
        }
        AppMethodBeat.o(108041);
    }

}
