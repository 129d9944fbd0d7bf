/*
 * Drives the broadcast variant of the custom alarm edit screen, which has three rows, each with
 * one EditLine input. Clicking a row only moves focus to its input, and the focus listener is what
 * marks the row checked. Marking a row sets the request step type (311, 312 or 313) and enables
 * save only when that row's input holds text. Every text change re-runs the same check, so the
 * save button follows the checked row's content. initData restores a saved scene into the matching
 * row, and moveLayout scrolls the page while the keyboard is up for the third input.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.widget.EditLine;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * @Describe 自定义模式编辑(广播)
 */
public class OrionAlarmCustomEditBroadcastFragment extends BaseOrionAlarmCustomEditFragment implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Inputs for rows 1 to 3, bound in initViews; the row number here matches the checked position
     * and the step type 311 to 313.
     */
    EditLine mBroadcastEditLine1Input1;
    EditLine mBroadcastEditLine2Input1;
    EditLine mBroadcastEditLine3Input1;

    /**
     * 各个Item的选中
     */
    private ImageView mIvBroadcastCheck1;
    private ImageView mIvBroadcastCheck2;
    private ImageView mIvBroadcastCheck3;

    /*************************************************** onClick event start ***************************************************/
    private void onBroadcastViewChecked(int checkedItemPosition) {
        // Makes the given row the only checked one and recomputes save state from that row's
        // input; a position outside 1 to 3 clears every row and leaves save state as it was.
        AppMethodBeat.i(1692);
        // Stored so onTextChanged can re-run this check for the same row without knowing which
        // input changed.
        mCheckedItemPosition = checkedItemPosition;
        // Clearing all rows first keeps exactly one row selected after a switch, for example from
        // row 3 to row 1.
        unCheckAllBroadcast();
        unSelectAllEditView(mLayoutRoot);
        if (checkedItemPosition == 1) {
            findViewById(R.id.rl_broadcast_1).setSelected(true);
            mIvBroadcastCheck1.setSelected(true);
            // This step type is what the base class sends for the chosen row; row 2 gives 312 and
            // row 3 gives 313.
            mRequestStepType = 311;
            onSelectedEditView(mBroadcastEditLine1Input1);
            // An empty input disables save, so a row cannot be saved with no text.
            if (!TextUtils.isEmpty(mBroadcastEditLine1Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (checkedItemPosition == 2) {
            findViewById(R.id.rl_broadcast_2).setSelected(true);
            mIvBroadcastCheck2.setSelected(true);
            mRequestStepType = 312;
            onSelectedEditView(mBroadcastEditLine2Input1);
            if (!TextUtils.isEmpty(mBroadcastEditLine2Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (checkedItemPosition == 3) {
            findViewById(R.id.rl_broadcast_3).setSelected(true);
            mIvBroadcastCheck3.setSelected(true);
            mRequestStepType = 313;
            onSelectedEditView(mBroadcastEditLine3Input1);
            if (!TextUtils.isEmpty(mBroadcastEditLine3Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        }
        AppMethodBeat.o(1692);
    }

    private void unCheckAllBroadcast() {
        // Resets both the row container and its check icon, since the selected look is split
        // across the two views.
        AppMethodBeat.i(1693);
        findViewById(R.id.rl_broadcast_1).setSelected(false);
        findViewById(R.id.rl_broadcast_2).setSelected(false);
        findViewById(R.id.rl_broadcast_3).setSelected(false);
        mIvBroadcastCheck1.setSelected(false);
        mIvBroadcastCheck2.setSelected(false);
        mIvBroadcastCheck3.setSelected(false);
        AppMethodBeat.o(1693);
    }
    /*************************************************** onClick event end ***************************************************/


    @Override
    protected int getEditType() {
        return 1003;
    }

    @Override
    protected String getRequestDomain() {
        return "fm";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_broadcast;
    }

    @Override
    protected List<String> buildRequestParams() {
        // Passes the base class's mRequestParams straight through, with nothing added for this
        // screen.
        return mRequestParams;
    }

    /**
     * 这里处理输入框与播放栏的间距
     */
    @Override
    public int getMiniPlayerBottomMargin() {
        // Converts 70 dp to pixels for the current screen density, so on a 2.0 density device the
        // margin is about 140 px.
        AppMethodBeat.i(1672);
        int dpValue = DensityUtil.dip2px(mActivity, 70);
        AppMethodBeat.o(1672);
        return dpValue;
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(1683);
        // The base class must run first, because mSimpleScene is read right after this.
        super.initData();
        // Restores the saved row from its step type; any other type leaves every row unchecked.
        switch (mSimpleScene.getStep_type()) {
            case 311:
                // The row is checked before its text is set, so save is first computed on the old
                // input. setText then fires onTextChanged through the watcher added in initViews,
                // which re-checks the row and enables save if the restored text is not empty.
                onBroadcastViewChecked(1);
                // Only the first saved parameter is used, because each row has a single input.
                mBroadcastEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 312:
                onBroadcastViewChecked(2);
                mBroadcastEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 313:
                onBroadcastViewChecked(3);
                mBroadcastEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                break;
        }
        AppMethodBeat.o(1683);
    }

    @Override
    protected void initViews() {
        AppMethodBeat.i(1679);
        ((TextView) findViewById(R.id.tv_broadcast_exp_1)).setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>中国之声</font>"));
        ((TextView) findViewById(R.id.tv_broadcast_exp_2)).setText(HtmlCompat.fromHtml("如：播放FM<font color='" + mColorStr + "'>87.6/97.4</font>"));
        ((TextView) findViewById(R.id.tv_broadcast_exp_3)).setText(HtmlCompat.fromHtml("如：播放AM<font color='" + mColorStr + "'>747/603</font>"));
        // Views must be bound here before onBroadcastViewChecked or moveLayout use them.
        mIvBroadcastCheck1 = (ImageView) findViewById(R.id.iv_broadcast_check_1);
        mIvBroadcastCheck2 = (ImageView) findViewById(R.id.iv_broadcast_check_2);
        mIvBroadcastCheck3 = (ImageView) findViewById(R.id.iv_broadcast_check_3);
        mBroadcastEditLine1Input1 = (EditLine) findViewById(R.id.et_broadcast_line1_input1);
        mBroadcastEditLine2Input1 = (EditLine) findViewById(R.id.et_broadcast_line2_input1);
        mBroadcastEditLine3Input1 = (EditLine) findViewById(R.id.et_broadcast_line3_input1);
        // One listener object serves all three inputs, and onFocusChange and onTextChanged tell
        // them apart by view id or by the stored position.
        mBroadcastEditLine1Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine2Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine3Input1.setOnFocusChangeListener(this);
        mBroadcastEditLine1Input1.addTextChangedListener(this);
        mBroadcastEditLine2Input1.addTextChangedListener(this);
        mBroadcastEditLine3Input1.addTextChangedListener(this);
        // A row click only requests focus, and the checking itself happens in onFocusChange.
        findViewById(R.id.rl_broadcast_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(2747);
                mBroadcastEditLine1Input1.requestFocus();
                AppMethodBeat.o(2747);
            }
        });
        findViewById(R.id.rl_broadcast_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(6563);
                mBroadcastEditLine2Input1.requestFocus();
                AppMethodBeat.o(6563);
            }
        });
        findViewById(R.id.rl_broadcast_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(6713);
                mBroadcastEditLine3Input1.requestFocus();
                AppMethodBeat.o(6713);
            }
        });
        hideIcon(R.id.iv_broadcast_left_1);
        hideIcon(R.id.iv_broadcast_left_2);
        hideIcon(R.id.iv_broadcast_left_3);
        AppMethodBeat.o(1679);
    }

    @Override
    protected void moveLayout(boolean layoutMoveSmall) {
        AppMethodBeat.i(1687);
        // The base class adjusts the layout first, and the save button is then hidden while the
        // layout is moved small.
        super.moveLayout(layoutMoveSmall);
        mTvSave.setVisibility(layoutMoveSmall ? View.GONE : View.VISIBLE);
        // Extra scrolling is needed only when the keyboard belongs to the third input.
        if (mShowKeyboardEditLineId == mBroadcastEditLine3Input1.getId()) {
            mScrollView.scrollBy(0, (int) (layoutMoveSmall ?
                    mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small)
                    : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
            // Recorded so a later switch to another input knows a scroll has to be undone.
            this.layoutMoveSmall = layoutMoveSmall;
            this.layoutMoveSmall = layoutMoveSmall;
        } else {
            // When another input takes the keyboard after the third one moved the page, scroll
            // back once and clear the flag so the correction is not applied twice.
            if (this.layoutMoveSmall) {
                // 切换其他View恢复界面
                mScrollView.scrollBy(0, mActivity.getApplication().getResources().getDimensionPixelSize(R.dimen.scroll_y_diff_down_small));
                this.layoutMoveSmall = false;
            }
        }
        AppMethodBeat.o(1687);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        AppMethodBeat.i(1702);
        // Only a gain of focus acts, and losing focus changes nothing.
        int id = v.getId();
        if (id == R.id.et_broadcast_line1_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(1);
                // Row 1 uses plain setFocus, while rows 2 and 3 use the number input variant with
                // different flag values.
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mBroadcastEditLine1Input1);
            }
        } else if (id == R.id.et_broadcast_line2_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(2);
                mInputEditView.setFocusAndInputTypeNumber(mBroadcastEditLine2Input1, true);
                mInputEditView.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.et_broadcast_line3_input1) {
            if (hasFocus) {
                onBroadcastViewChecked(3);
                mInputEditView.setFocusAndInputTypeNumber(mBroadcastEditLine3Input1, false);
                mInputEditView.setVisibility(View.VISIBLE);
            }
        }
        AppMethodBeat.o(1702);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        AppMethodBeat.i(1707);
        // Runs for any of the three inputs and re-evaluates the last checked row, so save turns on
        // or off as that row's text becomes non-empty or empty.
        onBroadcastViewChecked(mCheckedItemPosition);
        AppMethodBeat.o(1707);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
