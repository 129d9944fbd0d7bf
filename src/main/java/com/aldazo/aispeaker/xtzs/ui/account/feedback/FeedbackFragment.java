/*
 * Builds the feedback form: a two-column grid of type choices read from a string array, a content
 * field with a live counter, and a contact field. Changes to the selection or the content re-run
 * updateSubmitState, which enables submit only when the content is non-empty. Submitting disables
 * the button until the request answers.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.sdk.orion.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 意见反馈：选择问题类型、填写内容与联系方式后提交；写了内容才能提交
 */
public class FeedbackFragment extends BaseFragment {
    private CheckedRecyclerAdapter typeAdapter;
    private EditText contentEdit;
    private EditText contactEdit;
    private TextView submitView;

    /**
     * Lets other classes in the package re-run the private submit check.
     */
    static void updateSubmitState(FeedbackFragment fragment) {
        fragment.updateSubmitState();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initView() {
        RecyclerView typeGrid = findViewById(R.id.feedback_grid);
        typeGrid.setLayoutManager(new GridLayoutManager(getContext(), 2));
        typeAdapter = new CheckedRecyclerAdapter(getContext());
        typeAdapter.setItems(Arrays.asList(getResources().getStringArray(R.array.feedback_types)));
        // The type choice does not gate submit, but changing it still re-runs the check.
        typeAdapter.setSelectionListener(this::updateSubmitState);
        typeGrid.setAdapter(typeAdapter);

        contentEdit = findViewById(R.id.et_content);
        contentEdit.addTextChangedListener(new FeedbackTextWatcher(this, findViewById(R.id.tv_count)));
        contactEdit = findViewById(R.id.et_contact);
        submitView = findViewById(R.id.btn_submit);
        submitView.setOnClickListener(v -> submit());
        // Runs once during set-up, so an empty form starts with submit disabled.
        updateSubmitState();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void updateSubmitState() {
        submitView.setEnabled(!isEditTextEmpty(contentEdit));
    }

    private void submit() {
        List<String> types = typeAdapter.getSelectedItem();
        // Disabled before sending so a second tap cannot post the same feedback twice; onError
        // turns it back on through the content check.
        submitView.setEnabled(false);
        SuggestApi.addSuggestion(types, getEditTextString(contentEdit), getEditTextString(contactEdit),
                new SuggestApi.SuggestCallback<SuggestApi.Suggestion>() {
                    @Override
                    public void onResult(SuggestApi.Suggestion result) {
                        ToastUtil.showToast("感谢您的反馈");
                        // The answer can arrive after the fragment has lost its activity, so
                        // finish is called only when one is held.
                        if (mActivity != null) {
                            mActivity.finish();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        ToastUtil.showToast(message);
                        updateSubmitState();
                    }
                });
    }
}
