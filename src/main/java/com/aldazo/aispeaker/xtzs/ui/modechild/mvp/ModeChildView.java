/*
 * Binds the child mode switch and its state text. User toggles go to the presenter, while states
 * the presenter pushes back are shown without being sent again. The presenter must be set, by
 * constructing ModeChildPresenter, before bind, which starts the first load.
 */
package com.aldazo.aispeaker.xtzs.ui.modechild.mvp;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

/**
 * 儿童模式设置页：开关和当前状态的说明
 */
public class ModeChildView {
    private ModeChildPresenter presenter;
    private CompoundButton switchView;
    private TextView stateView;
    /**
     * True while showChildMode sets the switch, so the change listener ignores that change and no
     * loop of set requests starts.
     */
    private boolean binding;

    void setPresenter(ModeChildPresenter presenter) {
        this.presenter = presenter;
    }

    public void bind(Fragment fragment, View root) {
        switchView = root.findViewById(R.id.sw_child_mode);
        stateView = root.findViewById(R.id.tv_child_mode_state);
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!binding) {
                presenter.setChildMode(isChecked);
            }
        });
        presenter.loadChildMode();
    }

    /**
     * 设置页没有要先关闭的弹层，返回键交给页面
     */
    public boolean isBackHandled() {
        return false;
    }

    /**
     * Needs bind to have run first, since the views are found there.
     */
    void showChildMode(boolean childMode) {
        binding = true;
        switchView.setChecked(childMode);
        binding = false;
        stateView.setText(childMode ? R.string.child_mode_on : R.string.child_mode_off);
    }
}
