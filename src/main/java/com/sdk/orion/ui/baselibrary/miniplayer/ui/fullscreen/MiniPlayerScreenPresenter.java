/*
 * Turns the page's backward, forward, loop and collect clicks into commands on the shared
 * controller singleton. Only loopCtrl builds an action value; the other three send none.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import com.sdk.orion.ui.baselibrary.miniplayer.OrionAction;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mode.LoopMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

/**
 * 全屏播放页的快进, 快退, 循环与收藏
 */
public class MiniPlayerScreenPresenter {

    /**
     * Read once at construction; getInstance always returns the same instance.
     */
    private final OrionMiniPlayerStateController mController = OrionMiniPlayerStateController.getInstance();

    public void backCtrl() {
        mController.control(OrionAction.BACKWARD, null);
    }

    public void forwardCtrl() {
        mController.control(OrionAction.FORWARD, null);
    }

    /**
     * 切到下一个循环模式
     */
    public void loopCtrl() {
        Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue();
        // play_mode carries the next mode, not the current one. The loop button's label is
        // refreshed from later player info, not here.
        value.play_mode = LoopMode.getNextLoopMode();
        mController.control(OrionAction.PLAY_MODE, value);
    }

    public void collectCtrl() {
        mController.control(OrionAction.COLLECT, null);
    }
}
