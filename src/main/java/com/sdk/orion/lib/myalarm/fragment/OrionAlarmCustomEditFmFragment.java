/*
 * Edit screen for a custom alarm step with three radio-style items, each owning one or two
 * EditLine fields that share the single mInputEditView. Focus on a field or a tap on an item row
 * leads through onFocusChange into onFMViewChecked. That method records mCheckedItemPosition,
 * clears every check and selection, marks the chosen item, sets mRequestStepType to 301, 302 or
 * 303, and enables mTvSave only when that item's fields hold text. Every text change re-runs
 * onFMViewChecked for the current position, so the save state follows typing, and initData
 * restores an existing step by checking the matching item and filling its fields from the scene
 * params.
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

import java.util.List;

/**
 * 设置内容页-设置自定义闹钟Fragment：电台资讯
 */

/**
 * 这个片段有3个Fm条目，它们只是输入框不同而已，每个条目都使用同一个输入法editview。
 * 通过 setFocus(期望焦点编辑框) 方法将某一个editline和输入法editview关联在一起
 */
public class OrionAlarmCustomEditFmFragment extends BaseOrionAlarmCustomEditFragment implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Check markers of the three items; onFMViewChecked sets their selected state together with
     * the matching row, and unCheckAllFM clears all three.
     */
    private ImageView mIvFMCheck1;
    private ImageView mIvFMCheck2;
    private ImageView mIvFMCheck3;
    //条目1
    EditLine mFMEditLine1Input1;
    //条目2
    EditLine mFMEditLine2Input1;
    //条目3
    EditLine mFMEditLine3Input1;
    /**
     * Second field of item 3; item 3 can be saved only when both this field and mFMEditLine3Input1
     * have text.
     */
    private EditLine mFMEditLine3Input2;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm_custom_edit_fm;
    }

    @Override
    protected void initViews() {
        //这3个条目的提示语，全部加上了 变色字体
        TextView tvExp1 = (TextView) findViewById(R.id.tv_fm_exp_1);
        tvExp1.setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>段子来了</font>"));
        TextView tvExp2 = (TextView) findViewById(R.id.tv_fm_exp_2);
        tvExp2.setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>相声/小说/有声书</font>等"));
        TextView tvExp3 = (TextView) findViewById(R.id.tv_fm_exp_3);
        tvExp3.setText(HtmlCompat.fromHtml("如：播放<font color='" + mColorStr + "'>单田芳</font>主播的<font color='" + mColorStr + "'>乱世枭雄</font>"));
        mIvFMCheck1 = (ImageView) findViewById(R.id.iv_fm_check_1);
        mIvFMCheck2 = (ImageView) findViewById(R.id.iv_fm_check_2);
        mIvFMCheck3 = (ImageView) findViewById(R.id.iv_fm_check_3);
        mFMEditLine1Input1 = (EditLine) findViewById(R.id.et_fm_line1_input1);
        mFMEditLine2Input1 = (EditLine) findViewById(R.id.et_fm_line2_input1);
        mFMEditLine3Input1 = (EditLine) findViewById(R.id.et_fm_line3_input1);
        mFMEditLine3Input2 = (EditLine) findViewById(R.id.et_fm_line3_input2);
        // The fragment listens on all four fields: gaining focus selects the owning item and binds
        // mInputEditView, and any text change refreshes the item selection and the save button.
        mFMEditLine1Input1.setOnFocusChangeListener(this);
        mFMEditLine2Input1.setOnFocusChangeListener(this);
        mFMEditLine3Input1.setOnFocusChangeListener(this);
        mFMEditLine3Input2.setOnFocusChangeListener(this);
        mFMEditLine1Input1.addTextChangedListener(this);
        mFMEditLine2Input1.addTextChangedListener(this);
        mFMEditLine3Input1.addTextChangedListener(this);
        mFMEditLine3Input2.addTextChangedListener(this);
        // Tapping a row only asks for focus on its first field, so row taps and field taps share
        // the onFocusChange path; for row 3 the request goes to mFMEditLine3Input1, not to its
        // second field.
        findViewById(R.id.rl_fm_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFMEditLine1Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_fm_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFMEditLine2Input1.requestFocus();
            }
        });
        findViewById(R.id.rl_fm_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFMEditLine3Input1.requestFocus();
            }
        });
        hideIcon(R.id.iv_fm_left_1);
        hideIcon(R.id.iv_fm_left_2);
        hideIcon(R.id.iv_fm_left_3);
    }

    @Override
    protected void moveLayout(boolean layoutMoveSmall) {
        super.moveLayout(layoutMoveSmall);
        // Save is hidden while the layout is shrunk and shown again when it is restored.
        mTvSave.setVisibility(layoutMoveSmall ? View.GONE : View.VISIBLE);
        // While the keyboard belongs to either field of item 3, the scroll view shifts by
        // scroll_y_diff_up_small when shrinking and by scroll_y_diff_down_small when restoring,
        // and layoutMoveSmall remembers the state. If the keyboard belongs to another field but an
        // earlier shrink left the view shifted, it scrolls back once by the down amount and clears
        // the flag, so the offset is not left behind.
        if (mShowKeyboardEditLineId == mFMEditLine3Input1.getId() || mShowKeyboardEditLineId == mFMEditLine3Input2.getId()) {
            mScrollView.scrollBy(0, (int) (layoutMoveSmall ?
                    mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_up_small) :
                    mActivity.getApplication().getResources().getDimension(R.dimen.scroll_y_diff_down_small)));
            this.layoutMoveSmall = layoutMoveSmall;
            this.layoutMoveSmall = layoutMoveSmall;
        } else if (this.layoutMoveSmall) {
            mScrollView.scrollBy(0, mActivity.getApplication().getResources().getDimensionPixelSize(R.dimen.scroll_y_diff_down_small));
            this.layoutMoveSmall = false;
        }
    }

    @Override
    protected List<String> buildRequestParams() {
        // Returned as is; this class adds nothing of its own to the request params.
        return mRequestParams;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        return DensityUtil.dip2px(mActivity, 70);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only step types 301, 302 and 303 restore anything; any other type leaves every item
        // unchecked. Each case checks the item before setting its text, so when the text watcher
        // fires it re-runs onFMViewChecked for that same item and the save state matches the
        // restored text.
        switch (mSimpleScene.getStep_type()) {
            case 301:
                onFMViewChecked(1);
                mFMEditLine1Input1.setText((CharSequence) mSimpleScene.getParams().get(0));
                break;
            case 302:
                onFMViewChecked(2);
                mFMEditLine2Input1.setText((CharSequence) mSimpleScene.getParams().get(0));
                break;
            case 303:
                onFMViewChecked(3);
                // For 303 the params list needs at least two entries, or get(1) throws. Example
                // with the watchers attached: after the first setText only field 1 has text, so
                // save stays disabled; after the second setText both have text and save becomes
                // enabled.
                mFMEditLine3Input1.setText((CharSequence) mSimpleScene.getParams().get(0));
                mFMEditLine3Input2.setText((CharSequence) mSimpleScene.getParams().get(1));
                break;
        }
    }

    //编辑的类型=电台资讯类
    @Override
    protected int getEditType() {
        // Constant this screen reports to the base class as its edit type.
        return 1001;
    }


    @Override
    protected String getRequestDomain() {
        return "fm";
    }

    private void onFMViewChecked(int position) {
        //记录索引
        mCheckedItemPosition = position;
        //将3个全部取消选择，
        unCheckAllFM();
        //将所有输入框全部取消选择，
        unSelectAllEditView(mLayoutRoot);
        //然后设置选择某一个
        if (mCheckedItemPosition == 1) {
            findViewById(R.id.rl_fm_1).setSelected(true);
            mIvFMCheck1.setSelected(true);
            mRequestStepType = 301;
            //选中对应的输入框
            onSelectedEditView(mFMEditLine1Input1);
            //如果此时 区域1 有文本内容，才能保存
            if (!TextUtils.isEmpty(mFMEditLine1Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (mCheckedItemPosition == 2) {
            findViewById(R.id.rl_fm_2).setSelected(true);
            mIvFMCheck2.setSelected(true);
            mRequestStepType = 302;
            //选中对应的输入框
            onSelectedEditView(mFMEditLine2Input1);
            //如果此时 区域2 有文本内容，才能保存
            if (!TextUtils.isEmpty(mFMEditLine2Input1.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        } else if (mCheckedItemPosition == 3) {
            findViewById(R.id.rl_fm_3).setSelected(true);
            mIvFMCheck3.setSelected(true);
            mRequestStepType = 303;
            //选中有焦点的输入框，另一个输入框作为选中条目
            if (mFMEditLine3Input1.hasFocus()) {
                onSelectedEditView(mFMEditLine3Input1);
                onSelectedItem(mFMEditLine3Input2);
            } else {
                onSelectedEditView(mFMEditLine3Input2);
                onSelectedItem(mFMEditLine3Input1);
            }
            //如果此时 区域3的2个子条目 都有文本内容，才能保存
            if (!TextUtils.isEmpty(mFMEditLine3Input1.getText()) && !TextUtils.isEmpty(mFMEditLine3Input2.getText())) {
                mTvSave.setEnabled(true);
            } else {
                mTvSave.setEnabled(false);
            }
        }
    }

    //因为我们点击了某一个条目，所以需要将其额外的条目的 选中状态 都取消掉。
    private void unCheckAllFM() {
        findViewById(R.id.rl_fm_1).setSelected(false);
        findViewById(R.id.rl_fm_2).setSelected(false);
        findViewById(R.id.rl_fm_3).setSelected(false);
        mIvFMCheck1.setSelected(false);
        mIvFMCheck2.setSelected(false);
        mIvFMCheck3.setSelected(false);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus acts; losing focus changes nothing, because the next field that gains
        // focus rebinds mInputEditView. Both item-3 fields select item 3, but each binds
        // mInputEditView to itself, so typing goes into the field that took focus.
        if (v.getId() == R.id.et_fm_line1_input1) {
            if (hasFocus) {
                //选中条目1
                onFMViewChecked(1);
                //将这个唯一的输入法editView显示出来
                mInputEditView.setVisibility(View.VISIBLE);
                //让这个输入法editView和 区域的第一个editLine关联
                mInputEditView.setFocus(mFMEditLine1Input1);
            }
        } else if (v.getId() == R.id.et_fm_line2_input1) {
            if (hasFocus) {
                onFMViewChecked(2);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine2Input1);
            }
        } else if (v.getId() == R.id.et_fm_line3_input1) {
            if (hasFocus) {
                onFMViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine3Input1);
            }
        } else if (v.getId() == R.id.et_fm_line3_input2) {
            if (hasFocus) {
                onFMViewChecked(3);
                mInputEditView.setVisibility(View.VISIBLE);
                mInputEditView.setFocus(mFMEditLine3Input2);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Runs on every edit, including setText calls from initData. If mCheckedItemPosition is not 1,
     * 2 or 3, the call only clears all checks and selections and leaves mTvSave unchanged.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //输入框文字变化时，刷新当前条目的选中状态和 mTvSave 的可用状态
        onFMViewChecked(mCheckedItemPosition);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
