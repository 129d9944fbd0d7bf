/*
 * Hosts a two-step flow for one voice command. onCreate adds the first-step fragment into
 * fl_content and registers this activity as its OrionCommandBuild. Through it the fragment enables
 * the next button, sets the hint and step image, and records the chosen wording.
 * startBuildSecondStepTask then swaps the fragment area for the reply editor. The save button
 * sends the command id, the recorded wording and the trimmed reply through OrionClient. The intent
 * carries an optional CommandBean, which prefills the reply and supplies the id in edit mode.
 */
package com.sdk.orion.lib.command;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.fragment.OrionCommandBuildFirstStepFragment;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;
import com.sdk.orion.utils.ToastUtil;

/**
 * 创建(或修改)语音指令: 第一步设置说法, 第二步设置音箱的回复, 保存
 */
public class OrionCommandBuildActivity extends BaseActivity implements OrionCommandBuild {

    /**
     * Intent extra for the task type. When absent it reads as 0, which, like any value other than
     * TASK_TYPE_EDIT, saves with an empty command id.
     */
    public static final String COMMAND_TASK_TYPE = "command_task_type";
    /**
     * 修改已有的指令
     */
    public static final int TASK_TYPE_EDIT = 101;

    private CommandBean mCommandInfo;
    private int mTaskType;
    /**
     * Set only by recordCommandWord. It stays null if step one never records a wording, and it is
     * both shown in the step-two hint and sent on save.
     */
    private String mCommandWord;
    private TextView mNextTv;
    private TextView mHeadHintTv;
    private ImageView mStepIv;
    private View mSecondStep;
    private EditText mReplyEt;
    private LoadingDialog mLoading;

    public static Intent getStartIntent(Context context, CommandBean info, int taskType) {
        Intent intent = new Intent(context, OrionCommandBuildActivity.class);
        intent.putExtra(OrionCommandParamsUtil.COMMAND_INFO_KEY, info);
        intent.putExtra(COMMAND_TASK_TYPE, taskType);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_activity_command_build);
        // Null when the caller passes no bean, as the command home page does for a fresh command.
        mCommandInfo = (CommandBean) getIntent().getSerializableExtra(OrionCommandParamsUtil.COMMAND_INFO_KEY);
        mTaskType = getIntent().getIntExtra(COMMAND_TASK_TYPE, 0);
        mNextTv = findViewById(R.id.tv_next);
        mHeadHintTv = findViewById(R.id.tv_head_hint);
        mStepIv = findViewById(R.id.iv_step);
        mSecondStep = findViewById(R.id.ll_second_step);
        mReplyEt = findViewById(R.id.et_reply);
        if (mCommandInfo != null) {
            mReplyEt.setText(mCommandInfo.getText());
        }
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCommand();
            }
        });
        OrionCommandBuildFirstStepFragment firstStep = new OrionCommandBuildFirstStepFragment();
        firstStep.setCommandBuildInterface(this);
        // executePendingTransactions runs the queued add at once, so the fragment is attached
        // before onCreate returns.
        getFragmentManager().beginTransaction().add(R.id.fl_content, firstStep).commit();
        getFragmentManager().executePendingTransactions();
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    public CommandBean getCommandInfo() {
        return mCommandInfo;
    }

    public int getCommandTaskType() {
        return mTaskType;
    }

    /**
     * One LoadingDialog is created lazily and reused. Each call only updates its text and shows
     * it.
     */
    public void showLoading(String text) {
        if (mLoading == null) {
            mLoading = new LoadingDialog(this);
        }
        mLoading.setLoadText(text);
        mLoading.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dismissLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    /**
     * 说法不能使用时的说明
     */
    public void showDialog(String message) {
        Dialog dialog = DialogUtil.createAlertDialog(this, getString(R.string.orion_sdk_command_head_title), message,
                "", null, getString(R.string.orion_sdk_confirm), null);
        dialog.show();
    }

    @Override
    public void setNextStatus(boolean enable) {
        mNextTv.setEnabled(enable);
    }

    @Override
    public void setHeadHintText(String hint) {
        mHeadHintTv.setText(hint);
    }

    @Override
    public void setStepNumPick(int drawableId) {
        mStepIv.setImageResource(drawableId);
    }

    @Override
    public void recordCommandWord(String word) {
        mCommandWord = word;
    }

    @Override
    public void startBuildSecondStepTask() {
        // Step one's container and the next button are hidden, not removed, so the first-step
        // fragment stays attached behind the second step.
        findViewById(R.id.fl_content).setVisibility(View.GONE);
        mNextTv.setVisibility(View.GONE);
        mSecondStep.setVisibility(View.VISIBLE);
        setHeadHintText(getString(R.string.orion_sdk_command_setting_second_step_hint, mCommandWord));
        setStepNumPick(R.drawable.orion_sdk_command_pic_2_3);
    }

    final void saveCommand() {
        String reply = mReplyEt.getText().toString().trim();
        // A reply that is only whitespace trims to empty, so it only shows a toast and sends
        // nothing.
        if (TextUtils.isEmpty(reply)) {
            ToastUtil.showToast(R.string.orion_sdk_input_empty);
            return;
        }
        // When opened from the preview page with TASK_TYPE_EDIT (101) and a bean, this sends that
        // bean's id. New commands and prefilled examples are started with type 0 and send an empty
        // string.
        String commandId = mTaskType == TASK_TYPE_EDIT && mCommandInfo != null ? mCommandInfo.getCommand_id() : "";
        OrionClient.getInstance().setCommandXY(commandId, mCommandWord, reply, new JsonXYCallback<CommandBean>() {
            @Override
            public void onSucceed(CommandBean bean) {
                ToastUtil.showToast(R.string.orion_sdk_command_save_success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure only a toast chosen by code appears. The page stays open with the
                // reply intact.
                OrionCommandUtils.showErr(code);
            }
        });
    }
}
