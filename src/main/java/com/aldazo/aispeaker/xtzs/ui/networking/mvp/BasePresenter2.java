package com.aldazo.aispeaker.xtzs.ui.networking.mvp;

import android.support.annotation.NonNull;

/**
 * Presenter of the choose-child page: the gender and age taps, next and skip, and the page's
 * life: load is onViewCreated, release is onDestroyView.
 */
public abstract class BasePresenter2 extends com.aldazo.aispeaker.xtzs.ui.base.BasePresenter2<ChooseChildBaseView> {

    public BasePresenter2(@NonNull ChooseChildBaseView view) {
        super(view);
    }

    public abstract void selectBoy();

    public abstract void selectGirl();

    public abstract void selectGestation();

    public abstract void selectZero();

    public abstract void selectThree();

    public abstract void selectSeven();

    public abstract void selectEleven();

    public abstract void selectOther();

    public abstract void confirmSelection();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onViewCreated();

    protected abstract void onDestroyView();

    @Override
    public void load() {
        onViewCreated();
    }

    @Override
    protected void release() {
        onDestroyView();
    }
}
