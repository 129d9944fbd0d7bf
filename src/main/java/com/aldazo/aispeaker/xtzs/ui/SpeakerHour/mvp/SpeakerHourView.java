/*
 * Binds the chime settings screen to SpeakerHourPresenter, which must be constructed with this
 * view before attach() so that presenter is set. User actions go to the presenter, which sends
 * them to the speaker. The screen changes only through show(), called with the confirmed setting,
 * so a refused change snaps back. Only the newest time picker is tracked, and the back key closes
 * it.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour.mvp;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.SpeakerHour.PickTimeDialog;

import java.util.Locale;

/**
 * 整点报时设置页：开关，以及报时的开始和结束时间（点击用时间选择框修改）
 */
public class SpeakerHourView {
    private SpeakerHourPresenter presenter;
    private Fragment fragment;
    private CompoundButton switchView;
    private TextView startView;
    private TextView endView;
    private View timeRange;
    private PickTimeDialog pickTimeDialog;
    private boolean binding;

    void setPresenter(SpeakerHourPresenter presenter) {
        this.presenter = presenter;
    }

    public void attach(Fragment fragment, View root) {
        this.fragment = fragment;
        switchView = root.findViewById(R.id.sw_hour_report);
        startView = root.findViewById(R.id.tv_start_time);
        endView = root.findViewById(R.id.tv_end_time);
        timeRange = root.findViewById(R.id.ll_time_range);
        // Fires both for user taps and for setChecked; only taps should reach the speaker.
        switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!binding) {
                presenter.setOpen(isChecked);
            }
        });
        startView.setOnClickListener(v -> pickHour(true));
        endView.setOnClickListener(v -> pickHour(false));
        presenter.load();
    }

    private void pickHour(boolean start) {
        pickTimeDialog = new PickTimeDialog();
        // The picker opens at the hour last confirmed; the minute is fixed at 0, and the chosen
        // minute is ignored.
        pickTimeDialog.setTime(start ? presenter.getStartHour() : presenter.getEndHour(), 0);
        pickTimeDialog.setConfirmListener((int hour, int minute, DialogFragment dialog) -> {
            dialog.dismiss();
            pickTimeDialog = null;
            if (start) {
                presenter.setStartHour(hour);
            } else {
                presenter.setEndHour(hour);
            }
        });
        pickTimeDialog.show(fragment.getChildFragmentManager(), "pick_time");
    }

    /**
     * 时间选择框打开时，返回键先关闭它
     */
    public boolean handleBack() {
        if (pickTimeDialog != null && pickTimeDialog.isAdded()) {
            pickTimeDialog.dismiss();
            pickTimeDialog = null;
            return true;
        }
        return false;
    }

    void show(boolean open, int startHour, int endHour) {
        // setChecked calls the listener above; raising binding first keeps a redraw from sending
        // the same setting back and looping.
        binding = true;
        switchView.setChecked(open);
        binding = false;
        timeRange.setVisibility(open ? View.VISIBLE : View.GONE);
        // Whole hours only, zero-padded: 7 shows as "07:00".
        startView.setText(String.format(Locale.CHINA, "%02d:00", startHour));
        endView.setText(String.format(Locale.CHINA, "%02d:00", endHour));
    }
}
