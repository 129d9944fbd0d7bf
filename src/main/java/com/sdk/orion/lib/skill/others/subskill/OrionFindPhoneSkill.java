/*
 * Shows the phone number bound for the find-phone skill, with a button that opens a screen to set
 * or change it. initView reads the "args_boolean" flag from mBundle into mIsExpost. That flag
 * picks which request initExtraData sends and, in the click listener, which fragment opens. A
 * successful fetch, or an activity result carrying a non-empty "cellphone", stores mPhoneNum and
 * refreshes the text; onResume fetches again only while mPhoneNum is still empty.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 找手机/设置手机
 */

public class OrionFindPhoneSkill extends OrionSimpleSkill {
    /**
     * Must equal the 100 passed to startForResult in the click listener; onActivityResult ignores
     * results with any other code.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * The same key the click listener uses for the skill extra.
     */
    public static final String KEY_DATA = "key_data";

    /**
     * Package-private so the click listener can choose the fragment and title from it.
     */
    boolean mIsExpost = false;
    String mPhoneNum;

    private TextView mActionTv;
    private TextView mPhoneNumTv;

    @Override
    public View getContainerView() {
        AppMethodBeat.i(43040);
        final View rootView = View.inflate(BaseApp.mContext, R.layout.orion_sdk_skill_find_phone, null);
        AppMethodBeat.o(43040);
        return rootView;
    }

    @Override
    public boolean isContainerViewAbove() { return true; }

    @Override
    public void initExtraData() {
        AppMethodBeat.i(43050);

        JsonXYCallback<Slots.CellphoneBean> o = new JsonXYCallback<Slots.CellphoneBean>() {
            @Override
            public void onSucceed(Slots.CellphoneBean data) {
                AppMethodBeat.i(42895);
                // Null or empty replies are ignored so a number already on screen is not cleared;
                // onFailed does nothing either.
                if(data == null || TextUtils.isEmpty(data.cellphone)) {
                    AppMethodBeat.o(42895);
                    return;
                }
                mPhoneNum = data.cellphone;
                setPhoneText();
                AppMethodBeat.o(42895);
            }

            @Override
            public void onFailed(int status, String reason) {
            }
        };

        if(!mIsExpost) {
            OrionClient.getInstance().getFindPhoneNumber(o);
        }
        else {
            OrionClient.getInstance().getExpostPhoneNumber(o);
        }
        AppMethodBeat.o(43050);
    }

    @Override
    public void initView(Activity activity) {
        AppMethodBeat.i(43046);
        // initExtraData reads mIsExpost to choose its request, so the flag affects only requests
        // made after this point.
        if (mBundle != null) {
            mIsExpost = mBundle.getBoolean("args_boolean");
        }

        mActionTv = (TextView) activity.findViewById(R.id.bt_action);
        mActionTv.setOnClickListener(new OrionFindPhoneSkillClickListener(this, activity));
        CompatUtils.setBackground(mActionTv, AttrUtils.getDrawableAttr(activity, R.attr.orion_sdk_btn_selector_drawable));

        mPhoneNumTv = (TextView) activity.findViewById(R.id.tv_current_num);
        AppMethodBeat.o(43046);
    }

    /**
     * With a number, the label is formatted from the current-number string and the button offers
     * to modify it; without one, the label is hidden and the button offers to set one.
     */
    private void setPhoneText() {
        AppMethodBeat.i(43051);
        if (!TextUtils.isEmpty(mPhoneNum)) {
            String phonenum = String.format(mActivity.getString(R.string.orion_sdk_find_phone_current_num), mPhoneNum);
            mPhoneNumTv.setVisibility(View.VISIBLE);
            mPhoneNumTv.setText(phonenum);
            mActionTv.setText(R.string.orion_sdk_find_phone_modify);
        } else {
            mPhoneNumTv.setVisibility(View.GONE);
            mActionTv.setText(R.string.orion_sdk_find_phone_set);
        }
        AppMethodBeat.o(43051);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppMethodBeat.i(43049);
        // "cellphone" is also the key the listener uses to pass the current number into the
        // fragment.
        if(requestCode == REQUEST_CODE && data != null) {
            String phone = data.getStringExtra("cellphone");
            if(!TextUtils.isEmpty(phone)) {
                mPhoneNum = phone;
                setPhoneText();
            }
        }
        AppMethodBeat.o(43049);
    }

    @Override
    public void onResume(Activity activity) {
        AppMethodBeat.i(43053);
        super.onResume(activity);
        // Fetches again on every resume until a number is known; once one is stored, later resumes
        // send no request.
        if(TextUtils.isEmpty(mPhoneNum)) {
            initExtraData();
        }
        AppMethodBeat.o(43053);
    }
}
