/*
 * Loads and changes the speaker's child mode through ChildModeManager and sends every reported
 * state to one handler. That handler stores the state for the current speaker serial and redraws
 * the view.
 */
package com.aldazo.aispeaker.xtzs.ui.modechild.mvp;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.ui.baselibrary.widget.speakerstatus.ChildModeManager;
import com.sdk.orion.utils.Constant;

/**
 * 读取和设置当前音箱的儿童模式；结果也记在本地，点播时据此提示
 */
public class ModeChildPresenter {
    private final ModeChildView view;

    /**
     * Registers itself with the view so the view's bind can call back into it.
     */
    public ModeChildPresenter(ModeChildView view) {
        this.view = view;
        view.setPresenter(this);
    }

    void loadChildMode() {
        ChildModeManager.getInstance().getChildMode(this::onChildMode);
    }

    void setChildMode(boolean childMode) {
        ChildModeManager.getInstance().setChildMode(childMode ? 1 : 0, this::onChildMode);
    }

    /**
     * The switch shows what the manager reports, not what was tapped.
     */
    private void onChildMode(boolean childMode) {
        AccountStore.setChildMode(Constant.getSpeakerSn(), childMode);
        view.showChildMode(childMode);
    }
}
