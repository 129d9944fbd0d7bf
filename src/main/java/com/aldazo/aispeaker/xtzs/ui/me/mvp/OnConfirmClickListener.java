/*
 * Confirm button listener that keeps the cancel listener's dismiss-only behavior unchanged.
 */
package com.aldazo.aispeaker.xtzs.ui.me.mvp;

/**
 * “音箱不支持升级”提示框的确认键，与取消键一样关闭提示框
 */
class OnConfirmClickListener extends OnCancelClickListener {

    OnConfirmClickListener(MeViewV2 view) {
        super(view);
    }
}
