/*
 * Declares the screen operations that ChooseChildPresenter calls on the child-profile page:
 * lighting the age-three button, showing boy or girl as chosen, and moving on to the voice prompt.
 */
package com.aldazo.aispeaker.xtzs.ui.networking.mvp;

import com.aldazo.aispeaker.xtzs.ui.base.BaseView2;

public abstract class ChooseChildBaseView extends BaseView2<BasePresenter2> {
    public abstract void highlightThree();
    public abstract void showBoySelected();
    public abstract void showGirlSelected();

    /** The set-up's last page, the voice prompt. */
    public abstract void showPromptVoice();
}
