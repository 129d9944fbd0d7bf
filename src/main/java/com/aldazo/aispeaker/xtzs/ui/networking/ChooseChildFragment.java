/*
 * Sets up the child-profile choice page. initView builds the view, attaches a presenter to it and
 * only then binds the layout. Back handling goes to the view, whose handleBack returns false.
 */
package com.aldazo.aispeaker.xtzs.ui.networking;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.networking.mvp.ChooseChildPresenter;
import com.aldazo.aispeaker.xtzs.ui.networking.mvp.ChooseChildView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ChooseChildFragment extends BaseFragment {
    private ChooseChildView mView;

    @Override
    public boolean handleClickBack() {
        AppMethodBeat.i(107519);
        boolean handled = mView.handleBack();
        AppMethodBeat.o(107519);
        return handled;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(107518);
        mView = new ChooseChildView();
        // The presenter must exist before bindViews, because bindViews calls
        // getPresenter().confirmSelection() to paint the default boy and age-three choice.
        new ChooseChildPresenter(mView);
        mView.bindViews(this, rootView);
        AppMethodBeat.o(107518);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_choose_child;
    }
}
