/*
 * Runs the first step of building a voice command. The user types a command word, and edits are
 * undone when the trimmed text exceeds 50 characters or when an emoji is inserted. A Next button
 * in the host activity sends the word to the server for a check, then the flow moves on. A
 * TextWatcher keeps a copy of the last accepted text so it can restore rejected edits, and it
 * toggles Next and the clear icon. An OrionCommandBuild callback receives the accepted word and
 * starts the second step.
 */
package com.sdk.orion.lib.xb.fragment;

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
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;

public class OrionCommandBuildFirstStepFragment extends Fragment {
    /**
     * Upper bound on the trimmed length of the input; onTextChanged reverts any edit that goes
     * past it.
     */
    private static final int MAX_LENGTH = 50;
    private View mContentView;
    OrionCommandBuild mCommandBuildInterface;
    /**
     * Assigned from getActivity() inside initView, so it can only be used once onCreateView has
     * run.
     */
    OrionCommandBuildActivity mActivity;
    ImageView mClearInput;
    EditText mCommandInput;
    TextView mNext;

    /**
     * Last accepted trimmed text, put back into the field when an edit is rejected.
     */
    private String mInputTmp = "";
    private TextWatcher mCommandInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // remember the last accepted text so a rejected input can be undone
            if (null != s && s.toString().trim().length() <= start) {
                // Saved only when the change starts at or past the end of the trimmed text. With
                // "ab" and start 2 (typing at the end), it saves "ab"; an edit at start 0 keeps
                // the older copy.
                mInputTmp = s.toString().trim();
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Measures the whole field after trimming, so leading and trailing spaces don't count
            // toward the limit.
            int inputLength = mCommandInput.getText().toString().trim().length();

            if (inputLength > MAX_LENGTH) {
                ToastUtil.showToast(R.string.orion_sdk_input_num_limt_hint);
                // setText runs this watcher again with the restored text, and the cursor is then
                // moved to its end.
                mCommandInput.setText(mInputTmp);
                mCommandInput.setSelection(mInputTmp.length());
                return;
            } else if (inputLength != 0 && before == 0 && s.length() > start && InputFilter.isEmojiCharacter(s.charAt(start))) {
                mCommandInput.setText(mInputTmp);
                mCommandInput.setSelection(mInputTmp.toString().trim().length());
                ToastUtil.showToast(R.string.orion_sdk_input_emojy_hint);
                return;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Next is enabled and the clear icon shown only while the field has content after
            // trimming.
            if (!TextUtils.isEmpty(s) && mCommandInput.getText().toString().trim().length() > 0 &&
                    !"\n".equals(mCommandInput.getText().toString())) {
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
    public View getView() {
        // Returns the inflated layout kept in mContentView.
        return mContentView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.orion_sdk_layout_command_first_step, container, false);
        // initView must run before initData, because it assigns mActivity, which initData reads.
        initView();
        initData();
        return mContentView;
    }

    private void initData() {
        if (mActivity.getCommandInfo() != null) {
            // Prefills the text of an existing command; the watcher then runs and enables Next.
            mCommandInput.setText(mActivity.getCommandInfo().getCommand_text());
            mCommandInput.setSelection(mCommandInput.getText().length());
        }
    }

    private void initView() {
        mClearInput = (ImageView) mContentView.findViewById(R.id.iv_clear_input);
        mCommandInput = (EditText) mContentView.findViewById(R.id.et_command_input);
        TextView hint = (TextView) mContentView.findViewById(R.id.tv_hint);
        hint.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_command_setting_word_hint));
        // The Next button is looked up in the host activity's layout rather than this fragment's.
        mNext = (TextView) getActivity().findViewById(R.id.tv_next);

        mNext.setVisibility(View.VISIBLE);
        mNext.setText(R.string.orion_sdk_command_next_text);

        mCommandInput.addTextChangedListener(mCommandInputWatcher);
        mClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also runs afterTextChanged, which disables Next through the
                // callback.
                mCommandInput.setText("");
                mClearInput.setVisibility(View.GONE);
                mNext.setClickable(false);
            }
        });
        mNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑指令后不需要重新校验
                if (mActivity.getCommandTaskType() == 101
                        && mActivity.getCommandInfo() != null && mCommandInput.getText() != null
                        && mCommandInput.getText().toString().equals(mActivity.getCommandInfo().getCommand_text())) {
                    // With task type 101 and text unchanged from the stored command, this makes
                    // the same calls as a passing server check, skipping the request.
                    mCommandBuildInterface.recordCommandWord(mCommandInput.getText().toString());
                    mCommandBuildInterface.startBuildSecondStepTask();
                } else {
                    checkCommandWord();
                }
            }
        });
        if (mCommandBuildInterface != null) {
            mCommandBuildInterface.setNextStatus(false);
        }

        // Calls mCommandBuildInterface without a null check, so setCommandBuildInterface must be
        // called before onCreateView.
        setCommandBuildStepUI();
        mActivity = (OrionCommandBuildActivity) getActivity();
        mCommandInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    UIUtil.hideKeyboard(mActivity);
                }
                // Returning false lets the editor's default action still run after the keyboard is
                // hidden.
                return false;
            }
        });
    }

    private void setCommandBuildStepUI() {
        mCommandBuildInterface.setHeadHintText(getString(R.string.orion_sdk_command_setting_first_step_hint));
        mCommandBuildInterface.setStepNumPick(R.drawable.orion_sdk_command_pic_1_3);
    }

    public void checkCommandWord() {
        // Only an empty field is stopped here; whitespace-only text is still sent.
        if (TextUtils.isEmpty(mCommandInput.getText())) {
            ToastUtil.showToast(R.string.orion_sdk_input_empty);
            return;
        }
        mActivity.showLoading("");
        // Captured as final so that the word recorded on success is the one that was checked, even
        // if the field changes during the request.
        final String commandWord = mCommandInput.getText().toString();
        OrionClient.getInstance().checkCommandWord(commandWord, new JsonXYCallback<CommandCheckResponse>() {
            @Override
            public void onSucceed(CommandCheckResponse response) {
                checkCommandWordSuccess(response, commandWord);
            }

            @Override
            public void onFailed(int code, String msg) {
                // The network toast appears only when offline, while showErr(code) reports the
                // failure code in every case.
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtil.showToast(R.string.orion_sdk_network_not_good);
                }
                // The isAdded checks skip activity calls once the fragment has been detached while
                // the request was pending.
                if (isAdded()) {
                    mActivity.dismissLoading();
                }
                OrionCommandUtils.showErr(code);
            }
        });
    }

    private void checkCommandWordSuccess(CommandCheckResponse response, String commandWord) {
        if (response.isStatus()) {
            // A true status means the word passed, so it is recorded and the flow moves on;
            // otherwise the server's text is shown in a dialog.
            mCommandBuildInterface.recordCommandWord(commandWord);
            mCommandBuildInterface.startBuildSecondStepTask();
        } else {
            if (isAdded()) {
                mActivity.showDialog(response.getText());
            }
        }
        if (isAdded()) {
            // Loading is dismissed on both branches, after the outcome has been handled.
            mActivity.dismissLoading();
        }
    }

    public void setCommandBuildInterface(OrionCommandBuild commandBuildInterface) {
        this.mCommandBuildInterface = commandBuildInterface;
    }
}
