/*
 * Shows one CommandBean from the intent, its wording and its reply, with three actions. Back
 * finishes the page. Edit reopens the command in OrionCommandBuildActivity in edit mode. Delete
 * removes it through OrionClient by command id. Both edit and a successful delete close this page.
 */
package com.sdk.orion.lib.command;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.utils.ToastUtil;

/**
 * 语音指令详情: 说法和回复, 可以修改或删除
 */
public class OrionCommandPreviewActivity extends BaseActivity {

    private CommandBean mCommand;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_command_preview);
        // The bean is dereferenced right away, so the intent must carry it under COMMAND_INFO_KEY.
        mCommand = (CommandBean) getIntent().getSerializableExtra(OrionCommandParamsUtil.COMMAND_INFO_KEY);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.orion_sdk_command_head_title);
        ((TextView) findViewById(R.id.tv_command_word)).setText(mCommand.getCommand_text());
        ((TextView) findViewById(R.id.tv_command_reply)).setText(mCommand.getText());
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrionCommandBuildActivity.getStartIntent(OrionCommandPreviewActivity.this, mCommand,
                        OrionCommandBuildActivity.TASK_TYPE_EDIT));
                // Finishing here puts the editor on top of whatever page opened the preview, not
                // on top of this one.
                finish();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCommand();
            }
        });
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    final void deleteCommand() {
        // No list is updated here. Success just shows a toast and finishes.
        OrionClient.getInstance().deleteCommandById(mCommand.getCommand_id(), new JsonXYCallback<CommandDeleteResponse>() {
            @Override
            public void onSucceed(CommandDeleteResponse response) {
                ToastUtil.showToast(R.string.orion_sdk_command_delete_success);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the page stays open, and showErr picks the toast from the code.
                OrionCommandUtils.showErr(code);
            }
        });
    }
}
