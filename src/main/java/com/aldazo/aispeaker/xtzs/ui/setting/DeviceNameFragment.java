/*
 * Lets the user rename the speaker passed under "device". The edit box is pre-filled with the
 * current name, the clear icon empties it, and save sends the new name with the speaker's serial
 * through OrionClient. On success the name is cached in AppConfig under the speaker id. If that
 * speaker is the active one, the name is also posted through EventBus. Finally the name is
 * returned to the calling activity as the "device_name" extra, and that activity finishes.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.config.AppConfig;
import com.aldazo.aispeaker.xtzs.push.ToastMessageEvent;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改音箱名称，新名称以 "device_name" 带回设置页
 */
public class DeviceNameFragment extends BaseFragment {
    private SpeakerInfo speakerInfo;
    private EditText nameEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_name;
    }

    @Override
    protected void initView() {
        speakerInfo = (SpeakerInfo) getArguments().getSerializable("device");
        nameEdit = findViewById(R.id.edit_device);
        if (speakerInfo != null) {
            nameEdit.setText(speakerInfo.name);
            // Places the cursor after the pre-filled text; for a 5-character name it lands at
            // index 5.
            nameEdit.setSelection(nameEdit.length());
        }
        findViewById(R.id.iv_clear_name).setOnClickListener(v -> nameEdit.setText(""));
        findViewById(R.id.btn_save).setOnClickListener(v -> saveName());
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void saveName() {
        String name = getEditTextString(nameEdit);
        // An empty name is rejected here, so no request is sent.
        if (TextUtils.isEmpty(name)) {
            showToast("请输入音箱名称");
            return;
        }
        if (speakerInfo == null) {
            showToast("当前没有绑定任何设备，请先绑定一台小雅音箱");
            return;
        }
        // The callback captures name, so the value cached on success is the one sent, even if the
        // edit box changes meanwhile.
        OrionClient.getInstance().updateSpeakerName(speakerInfo.sn, name, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                onNameSaved(name);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void onNameSaved(String name) {
        AppConfig.getInstance().deviceName().setKey(speakerInfo.speakerId).put(name);
        // speakerId is dereferenced, so it must be non-null. Only the speaker matching
        // Constant.getSpeakerId() posts the event.
        if (speakerInfo.speakerId.equals(Constant.getSpeakerId())) {
            EventBus.getDefault().post(new ToastMessageEvent(name));
        }
        // If the fragment has lost its activity, the cache is still updated but no result is
        // returned.
        if (mActivity != null) {
            mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("device_name", name));
            mActivity.finish();
        }
    }
}
