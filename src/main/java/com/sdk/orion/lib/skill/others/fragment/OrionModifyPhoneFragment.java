/*
 * Screen for viewing and changing a stored phone number for a skill. initView wires the listeners,
 * then fills the field from the passed argument or, failing that, from a server lookup. Confirm
 * validates the input and sends it with setFindPhoneNumberXY; on success handleModifySuccess swaps
 * the form for the success view. Whether that view (sv) is visible is the shared state:
 * clickRightBtn and handleClickBack both branch on it, and once it shows, mPhoneNumber is handed
 * back to the activity as a result extra.
 */
package com.sdk.orion.lib.skill.others.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.XYOpenPlatform.XYStatusBesn;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.SkillDetailReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;

public class OrionModifyPhoneFragment extends BaseFragment {

    private static final String REGEX_MOBILE = "^(0|86|17951)?(13[0-9]|15[012356789]|17[678]|18[0-9]|14[57])[0-9]{8}$";
    /**
     * Package-private so ClearClickListener can reach it; assigned in initView and null before
     * that.
     */
    EditText mEditText;
    private SkillListBean.DataBean mSkill;
    /**
     * Starts as the passed argument, is replaced by the server value only while the field is
     * empty, and becomes the submitted number after a successful save; this is what the caller
     * gets back.
     */
    private String mPhoneNumber;
    /**
     * Same key for the incoming argument and the outgoing result extra.
     */
    public static final String CELLPHONE_NUMBER = "cellphone";

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_find_phone;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // May be null; modifyCellPhoneNumber checks it before reporting.
        this.mSkill = (SkillListBean.DataBean) bundle.getParcelable("key_data");
        this.mPhoneNumber = bundle.getString(CELLPHONE_NUMBER);
    }

    @Override
    protected void initView() {
        final ImageView clearIv = (ImageView) findViewById(R.id.iv_clear);
        mEditText = (EditText) findViewById(R.id.et_num);
        clearIv.setOnClickListener(new ClearClickListener(OrionModifyPhoneFragment.this));

        View confirmView = findViewById(R.id.tv_confirm);
        // Button background comes from a theme attribute, so it follows the host theme.
        CompatUtils.setBackground(confirmView, AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_btn_selector_drawable));
        confirmView.setOnClickListener(new ConfirmClickListener(OrionModifyPhoneFragment.this));

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clear icon is shown only while the field has text, e.g. tapping it empties the
                // field and this hides it again.
                if (TextUtils.isEmpty(s.toString())) {
                    clearIv.setVisibility(View.GONE);
                } else {
                    clearIv.setVisibility(View.VISIBLE);
                }
            }
        });
        TextView textView = (TextView) findViewById(R.id.tv_find_phone_say);
        String content = OrionResConfig.changeNameInRes(R.string.orion_sdk_find_phone_tip, 2);
        textView.setText(content);

        // A number passed in wins; the server is asked only when none was given.
        if (TextUtils.isEmpty(mPhoneNumber)) {
            requestPhone();
        } else {
            setEditText();
        }
    }

    private void requestPhone() {
        OrionClient.getInstance().getFindPhoneNumber(new JsonXYCallback<Slots.CellphoneBean>() {
            @Override
            public void onSucceed(Slots.CellphoneBean cellphoneBean) {
                // A null or blank reply leaves the field as it is; onFailed is silent as well.
                if (cellphoneBean == null || TextUtils.isEmpty(cellphoneBean.cellphone)) {
                    return;
                }
                // only fill in the stored number if the user has not typed anything yet
                if (TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                    mPhoneNumber = cellphoneBean.cellphone;
                    setEditText();
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    private void setEditText() {
        // Field is overwritten only when there is a number, then the cursor goes after the trimmed
        // text so the user can keep typing.
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            mEditText.setText(mPhoneNumber);
        }
        String phoneString = mEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneString)) {
            mEditText.setSelection(phoneString.length());
        }
    }

    @Override
    public void clickRightBtn() {
        // success view hidden: still editing the number
        if (findViewById(R.id.sv).getVisibility() == View.GONE) {
            // Trim first so input of only spaces counts as empty.
            String phone = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast(R.string.orion_sdk_skill_others_empty_phone_warning);
                return;
            }
            // Inner spaces are removed before the length check, e.g. "138 0013 8000" becomes 11
            // characters and passes; length is the only check made here.
            phone = phone.replaceAll(" ", "");
            if (phone.length() != 11) {
                showToast(R.string.orion_sdk_skill_others_please_enter_phone);
                return;
            }
            modifyCellPhoneNumber(phone);
        } else {
            // After a successful save, this button finishes the screen with RESULT_OK and the
            // saved number.
            Intent intent = new Intent();
            intent.putExtra(CELLPHONE_NUMBER, mPhoneNumber);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        }
    }

    private void modifyCellPhoneNumber(final String phoneNumber) {
        OrionClient.getInstance().setFindPhoneNumberXY(phoneNumber, new JsonXYCallback<XYStatusBesn>() {
            @Override
            public void onSucceed(XYStatusBesn mobBaseBeann) {
                String statusMsg = mobBaseBeann.getMessage();
                String status = mobBaseBeann.getStatus();
                // Only the literal status "success" counts; otherwise the server message is shown
                // if present, else a generic failure text.
                if ("success".equals(status)) {
                    handleModifySuccess();
                    // Updated only on success, so a failed attempt keeps the earlier number for
                    // the result.
                    mPhoneNumber = phoneNumber;
                    ((BaseActivity) mActivity).hideKeyboard(mEditText);
                    if (mSkill != null) {
                        // Reporting is skipped when no skill was passed in.
                        SkillDetailReporter.reportSkill(mSkill.getSkill_id(), mSkill.getSkill_name(), "3");
                    }
                } else if (!TextUtils.isEmpty(statusMsg)) {
                    showToast(statusMsg);
                } else {
                    showToast(R.string.orion_sdk_skill_others_notify_failed);
                }
            }

            @Override
            public void onFailed(int errorClode, String errorMessage) {
                showToast(R.string.orion_sdk_skill_others_notify_failed);
            }
        });
    }

    /**
     * Hides the input rows and confirm button and shows sv; that visibility is what clickRightBtn
     * and handleClickBack test afterwards. The title-bar casts require a ContainsFragmentActivity
     * host.
     */
    private void handleModifySuccess() {
        findViewById(R.id.tv).setVisibility(View.GONE);
        findViewById(R.id.ll_num).setVisibility(View.GONE);
        findViewById(R.id.view_divider).setVisibility(View.GONE);
        findViewById(R.id.tv_confirm).setVisibility(View.GONE);
        findViewById(R.id.sv).setVisibility(View.VISIBLE);
        ((ContainsFragmentActivity) mActivity).setTitleText(null);
        ((ContainsFragmentActivity) mActivity).setRightText(R.string.orion_sdk_phone_finish);
        ((ContainsFragmentActivity) mActivity).setRightTextColor(AttrUtils.getColorResIdAttr(mActivity,
                R.attr.orion_sdk_skill_detail_title_right_text_color));
    }

    @Override
    public boolean handleClickBack() {
        // Leaving by back after a save still delivers RESULT_OK with the number; before a save no
        // result is set. Actual back handling is left to the superclass.
        if (findViewById(R.id.sv).getVisibility() == View.VISIBLE) {
            Intent intent = new Intent();
            intent.putExtra(CELLPHONE_NUMBER, mPhoneNumber);
            mActivity.setResult(Activity.RESULT_OK, intent);
        }
        return super.handleClickBack();
    }

}
