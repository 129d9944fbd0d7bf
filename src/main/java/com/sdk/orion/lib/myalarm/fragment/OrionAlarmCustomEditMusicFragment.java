/*
 * Edits the music step of a custom alarm through five selectable rows: three rows take typed text
 * (the third has two inputs), the fourth picks a tag from a grid, and the fifth needs no input.
 * Clicks, focus changes, text edits and grid picks all go through onMusicViewChecked. That method
 * highlights one row, sets mRequestStepType and enables the save button only when the row's input
 * is complete. initData restores a saved step by selecting its row and filling its inputs, and
 * buildRequestParams adds the grid tag for the grid row.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAlarmGridAdapter;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.widget.EditLine;
import com.sdk.orion.ui.baselibrary.widget.WrapContentGridView;

import java.util.List;

public class OrionAlarmCustomEditMusicFragment extends BaseOrionAlarmCustomEditFragment implements
        View.OnFocusChangeListener,
        TextWatcher {

    /**
     * Check icons, one per row in order; their selected state marks the chosen row.
     */
    private ImageView mIvMusicCheck1;
    private ImageView mIvMusicCheck2;
    private ImageView mIvMusicCheck3;
    private ImageView mIvMusicCheck4;
    private ImageView mIvMusicCheck5;
    /**
     * Text inputs for rows one to three, where row three has a second input,
     * mMusicEditLine3Input2.
     */
    EditLine mMusicEditLine1Input1;
    EditLine mMusicEditLine2Input1;
    EditLine mMusicEditLine3Input1;
    private EditLine mMusicEditLine3Input2;
    /**
     * Input shown on row four; selecting row four highlights it as the edit view, but only the
     * grid choice decides whether saving is allowed.
     */
    private EditLine mMusicEditLine4Input1;

    /**
     * Grid of music tags for row four; a checked position of -1 means no tag is picked.
     */
    private OrionAlarmGridAdapter mAlarmGridAdapter;

    /**
     * Uses the adapter and the edit lines, so initViews must already have run. The row is selected
     * before setText, so each setText fires onTextChanged with the restored row as
     * mCheckedItemPosition and re-checks the save button with the new text. For 204 the tag is
     * checked before the row is selected, so the save check sees a checked item instead of -1. An
     * unlisted step type selects no row. Types 201, 202 and 204 read params index 0, and 203 reads
     * indexes 0 and 1.
     */
    @Override
    protected void initData() {
        super.initData();
        int stepType = mSimpleScene.getStep_type();
        switch (stepType) {
            case 201:
                onMusicViewChecked(1);
                mMusicEditLine1Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 202:
                onMusicViewChecked(2);
                mMusicEditLine2Input1.setText(mSimpleScene.getParams().get(0));
                break;
            case 203:
                onMusicViewChecked(3);
                mMusicEditLine3Input1.setText(mSimpleScene.getParams().get(0));
                mMusicEditLine3Input2.setText(mSimpleScene.getParams().get(1));
                break;
            case 204:
                mAlarmGridAdapter.checkItemByContent(mSimpleScene.getParams().get(0));
                onMusicViewChecked(4);
                break;
            case 210:
                onMusicViewChecked(5);
                break;
        }
    }

    @Override
    protected void initViews() {
        // Each hint is HTML with its example words wrapped in a font tag using mColorStr, so they
        // show in the highlight color.
        TextView tvMusicExp = findViewById(R.id.tv_music_exp_1);
        tvMusicExp.setText(HtmlCompat.fromHtml("如：播放" + "<font color='" + mColorStr + "'>" + "薛之谦"
                + "</font>" + "的歌曲"));

        tvMusicExp = findViewById(R.id.tv_music_exp_2);
        tvMusicExp.setText(HtmlCompat.fromHtml("如：播放" + "<font color='" + mColorStr + "'>" + "忘情水"
                + "</font>"));

        tvMusicExp = findViewById(R.id.tv_music_exp_3);
        tvMusicExp.setText(HtmlCompat.fromHtml("如：播放" + "<font color='" + mColorStr + "'>" + "刘德华"
                + "</font>" + "的" + "<font color='" + mColorStr + "'>" + "忘情水" + "</font>"));

        tvMusicExp = findViewById(R.id.tv_music_exp_4);
        tvMusicExp.setText(HtmlCompat.fromHtml("请选择一个标签"));

        WrapContentGridView alarmGridView = findViewById(R.id.music_grid_view);
        // Picking any grid tag selects row four; the adapter is assumed to have recorded the pick,
        // because row four's save check reads its checked position.
        mAlarmGridAdapter = new OrionAlarmGridAdapter(mActivity, OrionAlarmGridAdapter.GridComponentData.getMusicList());
        mAlarmGridAdapter.setOnItemSelectedListener(new OrionAlarmGridAdapter.OnItemSelectedListener() {
            @Override
            public void onSelected(int position) {
                onMusicViewChecked(4);
            }
        });
        alarmGridView.setAdapter(mAlarmGridAdapter);

        mIvMusicCheck1 = findViewById(R.id.iv_music_check_1);
        mIvMusicCheck2 = findViewById(R.id.iv_music_check_2);
        mIvMusicCheck3 = findViewById(R.id.iv_music_check_3);
        mIvMusicCheck4 = findViewById(R.id.iv_music_check_4);
        mIvMusicCheck5 = findViewById(R.id.iv_music_check_5);

        mMusicEditLine1Input1 = findViewById(R.id.et_music_line1_input1);
        mMusicEditLine2Input1 = findViewById(R.id.et_music_line2_input1);
        mMusicEditLine3Input1 = findViewById(R.id.et_music_line3_input1);
        mMusicEditLine3Input2 = findViewById(R.id.et_music_line3_input2);
        mMusicEditLine4Input1 = findViewById(R.id.et_music_line4_input1);

        mMusicEditLine1Input1.setOnFocusChangeListener(this);
        mMusicEditLine2Input1.setOnFocusChangeListener(this);
        mMusicEditLine3Input1.setOnFocusChangeListener(this);
        mMusicEditLine3Input2.setOnFocusChangeListener(this);
        mMusicEditLine4Input1.setOnFocusChangeListener(this);

        mMusicEditLine1Input1.addTextChangedListener(this);
        mMusicEditLine2Input1.addTextChangedListener(this);
        mMusicEditLine3Input1.addTextChangedListener(this);
        mMusicEditLine3Input2.addTextChangedListener(this);
        mMusicEditLine4Input1.addTextChangedListener(this);

        // Focusing an input selects its row through onFocusChange
        findViewById(R.id.rl_music_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMusicEditLine1Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_music_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMusicEditLine2Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_music_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMusicEditLine3Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_music_4).setOnClickListener(new View.OnClickListener() {
            // Rows four and five have no text input to focus, so a click selects them directly.
            @Override
            public void onClick(View v) {
                onMusicViewChecked(4);
            }
        });
        findViewById(R.id.rl_music_5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMusicViewChecked(5);
            }
        });

        // The left icons of all five rows are hidden.
        hideIcon(R.id.iv_music_left_1);
        hideIcon(R.id.iv_music_left_2);
        hideIcon(R.id.iv_music_left_3);
        hideIcon(R.id.iv_music_left_4);
        hideIcon(R.id.iv_music_left_5);
    }

    /**
     * Clears every row and edit-view highlight, then selects only the requested row. The save rule
     * is per row: rows 1 and 2 need non-empty text, row 3 needs both inputs filled, row 4 needs a
     * checked tag, and row 5 is always savable. Every row except four resets the grid, so a tag
     * stays checked only while row four is chosen. A position outside 1 to 5 is stored but leaves
     * every row unselected.
     */
    final void onMusicViewChecked(int itemPosition) {
        mCheckedItemPosition = itemPosition;
        unCheckAllMusic();
        unSelectAllEditView(mLayoutRoot);

        if (itemPosition == 1) {
            findViewById(R.id.rl_music_1).setSelected(true);
            mIvMusicCheck1.setSelected(true);
            mRequestStepType = 201;
            onSelectedEditView(mMusicEditLine1Input1);

            if (!TextUtils.isEmpty(mMusicEditLine1Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
            mAlarmGridAdapter.resetItem();

        } else if (itemPosition == 2) {
            findViewById(R.id.rl_music_2).setSelected(true);
            mIvMusicCheck2.setSelected(true);
            mRequestStepType = 202;
            onSelectedEditView(mMusicEditLine2Input1);

            if (!TextUtils.isEmpty(mMusicEditLine2Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
            mAlarmGridAdapter.resetItem();

        } else if (itemPosition == 3) {
            findViewById(R.id.rl_music_3).setSelected(true);
            mIvMusicCheck3.setSelected(true);
            mRequestStepType = 203;
            // Row three's focused input is highlighted as the edit view and the other as a plain
            // selected item; when neither has focus, the second input gets the edit highlight.
            if (mMusicEditLine3Input1.hasFocus()) {
                onSelectedEditView(mMusicEditLine3Input1);
                onSelectedItem(mMusicEditLine3Input2);
            } else {
                onSelectedEditView(mMusicEditLine3Input2);
                onSelectedItem(mMusicEditLine3Input1);
            }

            // Example: first input filled and second empty gives true on the second test, so save
            // stays disabled.
            if (TextUtils.isEmpty(mMusicEditLine3Input1.getText())
                    || TextUtils.isEmpty(mMusicEditLine3Input2.getText())) {
                mTvSave.setEnabled(false);
            } else {
                mTvSave.setEnabled(true);
            }
            mAlarmGridAdapter.resetItem();
        } else if (itemPosition == 4) {
            findViewById(R.id.rl_music_4).setSelected(true);
            mIvMusicCheck4.setSelected(true);
            mRequestStepType = 204;
            onSelectedEditView(mMusicEditLine4Input1);

            if (mAlarmGridAdapter.getCheckedItemPosition() != -1) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (itemPosition == 5) {
            findViewById(R.id.rl_music_5).setSelected(true);
            mIvMusicCheck5.setSelected(true);
            mRequestStepType = 210;
            // Row five has no input, so focus moves to the root layout and away from any edit
            // line.
            mLayoutRoot.requestFocus();
            mTvSave.setEnabled(true);
            mAlarmGridAdapter.resetItem();

        }
    }

    private void unCheckAllMusic() {
        findViewById(R.id.rl_music_1).setSelected(false);
        findViewById(R.id.rl_music_2).setSelected(false);
        findViewById(R.id.rl_music_3).setSelected(false);
        findViewById(R.id.rl_music_4).setSelected(false);
        findViewById(R.id.rl_music_5).setSelected(false);

        mIvMusicCheck1.setSelected(false);
        mIvMusicCheck2.setSelected(false);
        mIvMusicCheck3.setSelected(false);
        mIvMusicCheck4.setSelected(false);
        mIvMusicCheck5.setSelected(false);
    }

    @Override
    protected List<String> buildRequestParams() {
        // Only the grid row adds a value here, the checked tag's content; for other step types the
        // list is returned as it is.
        if (mRequestStepType == 204) {
            mRequestParams.add(mAlarmGridAdapter.getCheckedItemContent());
        }
        return mRequestParams;
    }

    @Override
    protected String getRequestDomain() {
        return "music";
    }

    @Override
    protected int getEditType() {
        return 1000;
    }

    /**
     * After the base behaviour, scrolls by a dimension picked by the input under the keyboard:
     * small for row two, normal for either row three input, big for row four. Each flag records
     * whether its shift is applied, so a repeated call in the same direction does nothing.
     * Example: keyboard up on row two with layoutMoveSmall false scrolls by scroll_y_diff_up_small
     * and sets the flag, and a second up call is skipped.
     */
    @Override
    protected void moveLayout(boolean up) {
        super.moveLayout(up);
        if (mShowKeyboardEditLineId == mMusicEditLine2Input1.getId()) {
            if (layoutMoveSmall != up) {
                mScrollView.scrollBy(0, (int) (up ? mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small)
                        : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
                layoutMoveSmall = up;
            }

        } else if (mShowKeyboardEditLineId == mMusicEditLine3Input1.getId()
                || mShowKeyboardEditLineId == mMusicEditLine3Input2.getId()) {
            if (layoutMoveNormal != up) {
                mScrollView.scrollBy(0, (int) (up ? mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_normal)
                        : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_normal)));
                layoutMoveNormal = up;
            }

        } else if (mShowKeyboardEditLineId == mMusicEditLine4Input1.getId()) {
            if (layoutMoveBig != up) {
                mScrollView.scrollBy(0, (int) (up ? mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_big)
                        : mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_big)));
                layoutMoveBig = up;
            }

        } else {
            // For any other input, including row one's, only the first applied shift found, in
            // small, normal, big order, is undone with its down dimension.
            if (layoutMoveSmall) {
                mScrollView.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small));
                layoutMoveSmall = false;
            } else if (layoutMoveNormal) {
                mScrollView.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_normal));
                layoutMoveNormal = false;
            } else if (layoutMoveBig) {
                mScrollView.scrollBy(0, (int) mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_big));
                layoutMoveBig = false;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (id == R.id.et_music_line1_input1) {
            if (hasFocus) {
                onMusicViewChecked(1);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine1Input1);
            }
        } else if (id == R.id.et_music_line2_input1) {
            if (hasFocus) {
                onMusicViewChecked(2);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine2Input1);
            }

        } else if (id == R.id.et_music_line3_input1) {
            if (hasFocus) {
                onMusicViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine3Input1);
            }

        } else if (id == R.id.et_music_line3_input2) {
            if (hasFocus) {
                onMusicViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine3Input2);
            }

        } else if (id == R.id.et_music_line4_input1) {
            if (hasFocus) {
                onMusicViewChecked(4);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mMusicEditLine4Input1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onMusicViewChecked(mCheckedItemPosition);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_music;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(mActivity, 70);
    }
}
