/*
 * Drives the first step of creating or editing a command word: a text box whose content is limited
 * and validated as the user types, and a "next" button borrowed from the host activity. A
 * TextWatcher rejects over-long or emoji input by restoring a saved snapshot, and toggles the next
 * button and clear icon through the OrionCommandBuild callback. Pressing next either skips
 * straight to the second step or sends the word to OrionClient for a server check. The check's
 * result then decides whether the word is recorded and step two starts. setCommandBuildInterface
 * must be called before the view is created, since view setup uses that callback.
 */
package com.sdk.orion.lib.command.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.CommandCheckResponse;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.OrionCommandBuild;
import com.sdk.orion.lib.command.OrionCommandBuildActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

/**
 * 描述：命令词创建/编辑的第一步
 */
public class OrionCommandBuildFirstStepFragment extends Fragment {

    private static final int MAX_LENGTH = 20;//输入字符允许的最大字符长度
    private View mContentView;
    EditText mCommandInput;
    ImageView mClearInput;
    TextView mNext;
    OrionCommandBuild mCommandBuildInterface;
    OrionCommandBuildActivity mActivity;
    /**
     * Snapshot of the last accepted trimmed text, written to the box to undo a rejected edit.
     */
    private String mInputTmp = "";
    private TextWatcher mCommandInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            //记录变化前的内容，超长或输入表情时用于恢复
            if (s != null && s.toString().trim().length() <= start) {
                // Saved only when the edit starts at or after the end of the trimmed text: with
                // "abc", typing at start 3 saves "abc", while an insert at start 1 keeps the older
                // snapshot.
                mInputTmp = s.toString().trim();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts trimmed characters, so surrounding spaces never count toward the 20 limit; a
            // 21st character fails the check below.
            int length = mCommandInput.getText().toString().trim().length();
            if (length > MAX_LENGTH) {
                ToastUtil.showToast(R.string.orion_sdk_input_num_limt_hint);
                // Calling setText fires this watcher again with the restored text, which is within
                // the limit, so that pass returns without a change.
                mCommandInput.setText(mInputTmp);
                mCommandInput.setSelection(mInputTmp.length());
                return;
            }
            //判断表情，因为表情占用了两个char，因此，在第一个char位置进行表情的判断
            if (length != 0 && before == 0 && s.length() > start && InputFilter.isEmojiCharacter(s.charAt(start))) {
                mCommandInput.setText(mInputTmp);
                mCommandInput.setSelection(mInputTmp.toString().trim().length());
                ToastUtil.showToast(R.string.orion_sdk_input_emojy_hint);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Next is enabled only when the trimmed content is non-empty, so whitespace-only input
            // keeps it disabled.
            if (!TextUtils.isEmpty(s) && mCommandInput.getText().toString().trim().length() > 0 && !"\n".equals(mCommandInput.getText().toString())) {
                //输入框有内容时，下一步可点击
                mCommandBuildInterface.setNextStatus(true);
                mClearInput.setVisibility(View.VISIBLE);
            } else {
                mCommandBuildInterface.setNextStatus(false);
                mClearInput.setVisibility(View.GONE);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.orion_sdk_layout_command_first_step, container, false);
        // initView must run first because it assigns mActivity, which initData reads.
        initView();
        initData();
        return mContentView;
    }

    private void initData() {
        //编辑
        if (mActivity.getCommandInfo() != null) {
            // Setting the existing text fires the watcher, so in edit mode next becomes enabled
            // and the clear icon shows without the user typing.
            mCommandInput.setText(mActivity.getCommandInfo().getCommand_text());
            mCommandInput.setSelection(mCommandInput.getText().length());
        }
    }

    private void initView() {
        mClearInput = mContentView.findViewById(R.id.iv_clear_input);
        mCommandInput = mContentView.findViewById(R.id.et_command_input);
        TextView hint = mContentView.findViewById(R.id.tv_hint);
        hint.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_word_hint));
        // The next button belongs to the activity's layout, not this fragment's, so its listener
        // and text are replaced for this step.
        mNext = getActivity().findViewById(R.id.tv_next);
        mNext.setVisibility(View.VISIBLE);
        mNext.setText(R.string.orion_sdk_command_next_text);
        mCommandInput.addTextChangedListener(mCommandInputWatcher);
        mClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also runs afterTextChanged, which disables next through the
                // callback.
                mCommandInput.setText("");
                mClearInput.setVisibility(View.GONE);
                mNext.setClickable(false);
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //任务类型为101且命令词未修改时，不再校验直接进入第二步
                if (mActivity.getCommandTaskType() == 101
                        && mActivity.getCommandInfo() != null
                        && mCommandInput.getText() != null
                        && mCommandInput.getText().toString().equals(mActivity.getCommandInfo().getCommand_text())) {
                    // Records the unchanged word and moves on without a server round trip.
                    mCommandBuildInterface.recordCommandWord(mCommandInput.getText().toString());
                    mCommandBuildInterface.startBuildSecondStepTask();
                } else {
                    checkCommandWord();
                }
            }
        });
        if (mCommandBuildInterface != null) {
            //第一步默认禁用下一步
            mCommandBuildInterface.setNextStatus(false);
        }
        setCommandBuildStepUI();
        // Assigned after the listeners are attached; they read it only when clicked, by which time
        // it is set.
        mActivity = (OrionCommandBuildActivity) getActivity();

        mCommandInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //隐藏键盘
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UIUtil.hideKeyboard(mActivity);
                }
                // Returning false leaves the IME action to the default handling after the keyboard
                // is hidden.
                return false;
            }
        });
    }

    private void setCommandBuildStepUI() {
        mCommandBuildInterface.setHeadHintText(getString(R.string.orion_sdk_command_setting_first_step_hint));
        mCommandBuildInterface.setStepNumPick(R.drawable.orion_sdk_command_pic_1_3);
    }

    /**
     * 校验命令词，校验通过后进入第二步
     */
    public void checkCommandWord() {
        // An empty box shows a toast and returns before the loading indicator appears, so nothing
        // needs dismissing.
        if (TextUtils.isEmpty(mCommandInput.getText())) {
            ToastUtil.showToast(R.string.orion_sdk_input_empty);
            return;
        }
        mActivity.showLoading("");
        // Captured as final so the result is applied to the word that was sent, even if the box
        // changes while the request runs.
        final String commandWord = mCommandInput.getText().toString();
        OrionClient.getInstance().checkCommandWord(commandWord, new JsonXYCallback<CommandCheckResponse>() {
            @Override
            public void onSucceed(CommandCheckResponse model) {
                checkCommandWordSuccess(model, commandWord);
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The network toast is extra; the error code is still reported through showErr
                // either way.
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtil.showToast(R.string.orion_sdk_network_not_good);
                }
                if (isAdded()) {
                    mActivity.dismissLoading();
                }
                OrionCommandUtils.showErr(errCode);
            }
        });
    }

    /**
     * 命令词校验请求成功后的处理
     */
    private void checkCommandWordSuccess(CommandCheckResponse model, String commandWord) {
        // On success the word is recorded before step two starts, so the second step can use it.
        if (model.isStatus()) {
            //校验通过后记录命令词并进入第二步
            mCommandBuildInterface.recordCommandWord(commandWord);
            mCommandBuildInterface.startBuildSecondStepTask();
        } else {
            if (isAdded()) {
                mActivity.showDialog(model.getText());
            }
        }
        // Loading is dismissed on both outcomes, but only while the fragment is attached to its
        // activity.
        if (isAdded()) {
            mActivity.dismissLoading();
        }
    }

    /**
     * Must be set before onCreateView, because setCommandBuildStepUI and the watcher call this
     * callback.
     */
    public void setCommandBuildInterface(OrionCommandBuild commandBuildInterface) {
        mCommandBuildInterface = commandBuildInterface;
    }

    @Nullable
    @Override
    public View getView() {
        // Returns the layout inflated in onCreateView; it is null until onCreateView has run.
        return mContentView;
    }
}
