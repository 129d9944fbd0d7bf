/*
 * Edits a lazy alarm's album and play duration and returns them to the caller. Album id, title and
 * tab id are fields of AlarmSmokeRootContentFragment, whose content view picks the album and calls
 * onAlbumChanged; this class adds the duration row and the save button. Save starts disabled while
 * no album id exists, and when pressed it writes the values under the same keys build used, so the
 * caller reads them back the same way.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.widgets.PickTimeDialogAlarmSmoke;
import com.sdk.orion.ui.baselibrary.activity.FragActivityBuilder;

/**
 * 懒人闹钟: 选一张专辑和播放时长, 保存后交回闹钟编辑页
 */
public class OrionAccountAlarmSmokeSetFragment extends AlarmSmokeRootContentFragment implements View.OnClickListener {

    /**
     * Shown as is and returned in place of "0" when the duration has no limit.
     */
    public static final String UNLIMITED = "不限制";
    /**
     * Choices for the duration picker; when nothing is picked the dialog's confirm uses index 5 /
     * 2 = 2, which is "20".
     */
    private static final String[] DURATIONS = {UNLIMITED, "10", "20", "30", "60"};

    private static final String ARG_ALBUM_ID = "alarm_smoke_albumid";
    private static final String ARG_DURATION = "alarm_smoke_alarm_ring_duration";
    private static final String ARG_TEXT = "alarm_smoke_alarm_text";

    private String mDuration;
    private TextView mDurationTv;

    public static FragActivityBuilder build(Activity activity, String albumId, String duration, String text, int tabId) {
        return FragActivityBuilder.create(activity, OrionAccountAlarmSmokeSetFragment.class)
                .title(R.string.orion_sdk_alarm_smoke_set)
                .putExtra(ARG_ALBUM_ID, albumId)
                .putExtra(ARG_DURATION, duration)
                .putExtra(ARG_TEXT, text)
                .putExtra(SMOKE_TABID, tabId);
    }

    @Override
    protected void initArguments(Bundle arguments) {
        // An album id of "0" counts as no album, so the save button starts disabled.
        mAlbumId = "0".equals(arguments.getString(ARG_ALBUM_ID)) ? "" : arguments.getString(ARG_ALBUM_ID, "");
        mAlbumTitle = arguments.getString(ARG_TEXT, "");
        // A missing, empty or "0" duration is shown and kept as UNLIMITED.
        mDuration = TextUtils.isEmpty(arguments.getString(ARG_DURATION)) || "0".equals(arguments.getString(ARG_DURATION))
                ? UNLIMITED : arguments.getString(ARG_DURATION);
        mTabId = arguments.getInt(SMOKE_TABID);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_smoke_set;
    }

    @Override
    protected void initView() {
        setRightBtnText(R.string.orion_sdk_save);
        setRightBtnEnable(!TextUtils.isEmpty(mAlbumId));
        initContentView();
        mDurationTv = findViewById(R.id.tv_duration);
        showDuration();
        findViewById(R.id.rl_duration).setOnClickListener(this);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void showDuration() {
        // For example "30" becomes "30" followed by the minute string, while UNLIMITED is shown
        // without a unit.
        mDurationTv.setText(UNLIMITED.equals(mDuration) ? mDuration : mDuration + getString(R.string.orion_sdk_alarm_minute));
    }

    @Override
    protected void onAlbumChanged() {
        // Any album choice from the content view enables saving.
        setRightBtnEnable(true);
    }

    @Override
    public void onClick(View v) {
        PickTimeDialogAlarmSmoke dialog = new PickTimeDialogAlarmSmoke();
        dialog.setDataArray(DURATIONS);
        // Type 3 makes the dialog's confirm call onConfirmCustom with the chosen string instead of
        // onConfirm with hour and minute.
        dialog.setCurrentType(3);
        dialog.setOnConfirmListener(new PickTimeDialogAlarmSmoke.OnConfirmListener() {
            @Override
            public void onConfirm(int hour, int min, DialogFragment dialog) {
                // Not reached for type 3; it only closes the dialog and keeps the current
                // duration.
                dialog.dismiss();
            }

            @Override
            public void onConfirmCustom(String custom, DialogFragment dialog) {
                // The chosen string replaces the duration as is and is what clickRightBtn returns.
                mDuration = custom;
                showDuration();
                dialog.dismiss();
            }
        });
        dialog.show(getChildFragmentManager(), PickTimeDialogAlarmSmoke.TAG);
    }

    @Override
    public void clickRightBtn() {
        // Guards the case where save is pressed with no album chosen.
        if (TextUtils.isEmpty(mAlbumId)) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(ARG_ALBUM_ID, mAlbumId);
        data.putExtra(ARG_DURATION, mDuration);
        data.putExtra(ARG_TEXT, mAlbumTitle);
        data.putExtra(SMOKE_TABID, mTabId);
        mActivity.setResult(Activity.RESULT_OK, data);
        mActivity.finish();
    }
}
