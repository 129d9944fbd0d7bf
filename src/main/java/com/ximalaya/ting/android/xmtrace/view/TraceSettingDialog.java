/*
 * Builds a debug settings dialog. Its two switches mirror and write TraceManager's dev-debug and
 * upload-debug states, and its two text actions clear the local event database or close the
 * dialog. Each switch is set from the manager before its listener is attached. Clicks on both
 * actions go to this fragment's onClick, which dispatches by view id.
 */
package com.ximalaya.ting.android.xmtrace.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ximalaya.ting.android.xmtrace.R;
import com.ximalaya.ting.android.xmtrace.TraceIds;
import com.ximalaya.ting.android.xmtrace.TraceManager;
import com.ximalaya.ting.android.xmtrace.db.EventDatabase;

/**
 * 埋点调试菜单：开发调试开关、上传调试开关、清除本地缓存的事件
 */
public class TraceSettingDialog extends DialogFragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.trace_dialog_setting, container, false);
        final TraceManager manager = TraceManager.getInstance();
        CompoundButton devDebug = root.findViewById(TraceIds.trace_switch_ksh_trace_debug);
        // The checked state is set while no listener exists. Reversing these two steps would fire
        // setDevDebugEnabled with the value just read, writing it back on every open.
        devDebug.setChecked(manager.isDevDebugEnabled());
        devDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                manager.setDevDebugEnabled(isChecked);
            }
        });
        CompoundButton uploadDebug = root.findViewById(TraceIds.trace_switch_ksh_trace_data_debug);
        // Same ordering as above, for the upload-debug switch.
        uploadDebug.setChecked(manager.isUploadDebug());
        uploadDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                manager.setUploadDebug(isChecked);
            }
        });
        root.findViewById(TraceIds.trace_tv_trace_clear_cache).setOnClickListener(this);
        root.findViewById(TraceIds.trace_tv_close_dialog).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == TraceIds.trace_tv_trace_clear_cache) {
            // Clears the stored events and confirms with a short toast; the dialog stays open
            // afterwards.
            EventDatabase.getInstance(v.getContext()).clear();
            Toast.makeText(v.getContext(), R.string.trace_cache_cleared, Toast.LENGTH_SHORT).show();
        } else if (v.getId() == TraceIds.trace_tv_close_dialog) {
            dismiss();
        }
    }
}
