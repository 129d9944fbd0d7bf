/*
 * Forwards a tap on a row's reconfigure control to the adapter's action listener, passing the row
 * position captured when the listener was created. If no listener is set, the tap does nothing.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

/**
 * 行内的"重新配置"与点击整行相同: 打开动作选择页
 */
class ReConfigClickListener implements View.OnClickListener {
    final BLActionAdapter adapter;
    final int position;

    ReConfigClickListener(BLActionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.actionListener != null) {
            adapter.actionListener.onActionSelected(position);
        }
    }
}
