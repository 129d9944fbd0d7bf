/*
 * Collects a feedback report from three text fields (type, location and action) and posts it to
 * the SDK's feedback endpoint. Each field gets its own FeedbackTextWatcher, and the submit view
 * gets a FeedbackClickListener. isInputEmpty gives them a shared check for whether any field is
 * still blank. submitFeedback sends the three strings, and FeedbackCallBack receives the reply.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.model.BLFeedback;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SmartHomeFeedbackFragment extends BaseFragment {
    private EditText typeEdit;
    private EditText locationEdit;
    private EditText actionEdit;
    TextView submitView;

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_feedback_fragment;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(33012);
        // Resize mode lets the layout shrink above the keyboard instead of panning, and
        // STATE_HIDDEN keeps the keyboard closed when the screen opens.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        typeEdit = (EditText) findViewById(R.id.et_type);
        locationEdit = (EditText) findViewById(R.id.et_location);
        actionEdit = (EditText) findViewById(R.id.et_action);
        submitView = (TextView) findViewById(R.id.tv_submit);
        // Each field gets a separate watcher instance, so an edit in any of the three fields
        // triggers the check.
        addTextWatcher(typeEdit);
        addTextWatcher(locationEdit);
        addTextWatcher(actionEdit);
        submitView.setOnClickListener(new FeedbackClickListener(this));
        AppMethodBeat.o(33012);
    }

    public void submitFeedback() {
        AppMethodBeat.i(33013);
        // The argument order is type, location, action; BLFeedback's constructor receives them in
        // that order.
        BLFeedback feedback = new BLFeedback(getEditTextString(typeEdit), getEditTextString(locationEdit), getEditTextString(actionEdit));
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/broadLinkFeedbackProblem", feedback, new FeedbackCallBack(this));
        AppMethodBeat.o(33013);

    }

    private void addTextWatcher(EditText editText) {
        AppMethodBeat.i(33014);
        editText.addTextChangedListener(new FeedbackTextWatcher(this));
        AppMethodBeat.o(33014);
    }

    final boolean isInputEmpty() {
        AppMethodBeat.i(33015);
        // Returns true when at least one field is empty, not only when all three are. The order of
        // the checks only affects which one ends the evaluation early, not the result.
        boolean empty = isEditTextEmpty(actionEdit) || isEditTextEmpty(locationEdit) || isEditTextEmpty(typeEdit);
        AppMethodBeat.o(33015);
        return empty;
    }
}
