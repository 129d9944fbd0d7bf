/*
 * Base list holder for one speaker history entry. It shows the user's spoken request text, the
 * reply text, a creation time and two feedback controls, one under the request and one under the
 * response. initView must run before binding, because it looks up every child view that the bind
 * step writes to. The Object overload of onBindView casts its argument and forwards it to the
 * typed overload. That overload sets text, visibility, animations and three click listeners on
 * every bind. Each feedback control shows one of three states: feedback already given, correcting
 * (state 1), or open for input.
 */
package com.sdk.orion.lib.history.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.widget.list.UserVoiceView;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrionBaseResponseVHolder extends BaseViewHolder {

    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    protected RelativeLayout mResponseLayout;
    //语音输入框
    protected View mItemDivider;
    protected ImageView mItemVoice;
    protected TextView mItemVoiceText;
    protected UserVoiceView mItemVoiceLayout;
    //正确布局
    protected TextView mVoiceLength;
    protected TextView mVoiceSucess;
    //错误布局
    protected TextView mResponseError;

    protected ImageView mRequestSucImg;
    protected ImageView mResponseSucImg;

    /**
     * One formatter per holder, with minute precision in the device's default time zone.
     */
    private DateFormat mSdf;

    protected TextView mTimeView;
    protected TextView mBoxText;

    protected ImageView boxIcon;

    protected View mTimeLayout;

    protected OrionBaseResponseVHolder(View itemView) {
        super(itemView);
        AppMethodBeat.i(68664);
        mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        mLayoutInflater = (LayoutInflater) itemView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = itemView.getContext();
        AppMethodBeat.o(68664);
    }

    @Override
    @CallSuper
    public void initView() {
        AppMethodBeat.i(68668);
        mItemDivider = itemView.findViewById(R.id.item_divider);

        mItemVoice = itemView.findViewById(R.id.item_voice);
        mItemVoiceText = itemView.findViewById(R.id.item_voice_text);
        mItemVoiceLayout = itemView.findViewById(R.id.item_voice_layout);

        mVoiceLength = itemView.findViewById(R.id.voice_length);
        mVoiceSucess = itemView.findViewById(R.id.voice_sucess);

        mResponseError = itemView.findViewById(R.id.response_error);

        mRequestSucImg = itemView.findViewById(R.id.voice_sucess_img);
        // Despite the field name, this is the icon beside the response-side button
        // (response_error_img).
        mResponseSucImg = itemView.findViewById(R.id.response_error_img);

        mTimeView = itemView.findViewById(R.id.user_voice_time);
        mBoxText = itemView.findViewById(R.id.box_text);
        mTimeLayout = itemView.findViewById(R.id.time_view);
        mResponseLayout = itemView.findViewById(R.id.response_layout);

        boxIcon = itemView.findViewById(R.id.box_icon);
        AppMethodBeat.o(68668);
    }

    @Override
    @CallSuper
    public void onBindView(@Nullable Object object) {
        AppMethodBeat.i(68676);
        // A non-null object that is not a ListBean throws ClassCastException here. Null is passed
        // on to the typed overload.
        onBindView((XYSpeakerHistory.ListBean) object);
        AppMethodBeat.o(68676);
    }

    @CallSuper
    public void onBindView(@Nullable XYSpeakerHistory.ListBean data) {
        AppMethodBeat.i(68674);
        // The super call runs the base class's version, not the Object overload above, so it does
        // not recurse.
        super.onBindView(data);
        // With null data nothing is reset, so the views keep whatever the previous bind set.
        if (null == data) {
            AppMethodBeat.o(68674);
            return;
        }

        // Response, card and request must all be non-null; a null at any step throws.
        mBoxText.setText(data.getResponse().getCard().getText());

        mItemVoiceText.setText(data.getRequest().getText());

        Log.d("test_time", data.getHistoryId() + ": " + data.getCreateTs());
        // A zero timestamp means there is no time to show, so the container and the text are both
        // hidden.
        if (data.getCreateTs() == 0) {
            mTimeLayout.setVisibility(View.GONE);
            mTimeView.setVisibility(View.GONE);
        } else {
            // The value is multiplied by 1000 because Date takes milliseconds; for example, 90
            // becomes 90000.
            mTimeLayout.setVisibility(View.VISIBLE);
            // createTs is in seconds
            String time = mSdf.format(new Date(data.getCreateTs() * 1000));
            mTimeView.setVisibility(View.VISIBLE);
            mTimeView.setText(time);
        }

        // Listeners are created again on every bind so each one captures the entry currently
        // shown. This matters because holders are reused for other entries.
        mItemVoiceLayout.setOnClickListener(new DownloadTtsClickListener(this, data));

        // The request bubble is hidden when the request text is empty.
        itemView.findViewById(R.id.home_item_user_voice_id).setVisibility(TextUtils.isEmpty(data.getRequest().getText()) ? View.GONE : View.VISIBLE);
        // The response button and its icon show only when needCorrect is true and the domain is
        // not "other". For example, needCorrect true with domain "other" hides both.
        mResponseError.setVisibility(!data.needCorrect || "other".equals(data.getRequest().getDomain()) ? View.GONE : View.VISIBLE);
        mResponseSucImg.setVisibility(!data.needCorrect || "other".equals(data.getRequest().getDomain()) ? View.GONE : View.VISIBLE);

        mVoiceSucess.setOnClickListener(new DoneFeedbackClickListener(this, data));
        mResponseError.setOnClickListener(new ResponseErrorClickListener(this, data));

        // The cast assumes the speaking resource inflates to an AnimationDrawable; it throws
        // otherwise.
        if (data.getRequest().isSpeaking) {
            mItemVoice.setImageResource(R.drawable.orion_sdk_list_voic_speaking);
            AnimationDrawable animationDrawable = (AnimationDrawable) mItemVoice.getDrawable();
            animationDrawable.start();
        } else {
            // A reused holder may still carry a running speaking animation, so it is stopped
            // before the static icon replaces it.
            Drawable drawable = mItemVoice.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
                animationDrawable.stop();
            }
            mItemVoice.setImageResource(R.drawable.orion_sdk_ic_home_voice);
        }

        // Non-empty request feedback means feedback is done, so the button is disabled and shows
        // the done icon.
        if (!TextUtils.isEmpty(data.getRequest().feedback)) {
            mVoiceSucess.setText(R.string.orion_sdk_response_correct_donw);
            mVoiceSucess.setEnabled(false);

            mRequestSucImg.setVisibility(View.VISIBLE);
            mRequestSucImg.setImageResource(R.drawable.orion_sdk_ic_modify_input_04);
        } else {
            // State 1 means a correction is in progress: the button shows correcting text and an
            // animated icon.
            if (data.request.state == 1) {
                mVoiceSucess.setText(R.string.orion_sdk_request_correcting);
                mRequestSucImg.setVisibility(View.VISIBLE);
                mRequestSucImg.setImageResource(R.drawable.orion_sdk_list_correcting);
                AnimationDrawable animationDrawable = (AnimationDrawable) mRequestSucImg.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
                mItemVoiceLayout.setCorrectText(null);
            } else {
                // This is the open state: the button is re-enabled because a previous bind on this
                // reused holder may have disabled it.
                mVoiceSucess.setEnabled(true);
                mVoiceSucess.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good));
                mRequestSucImg.setImageResource(R.drawable.orion_sdk_base_ic_question_mark);
                mItemVoiceLayout.setCorrectText(null);
            }
        }

        // The response side follows the same three states. Here the icon copies the button's
        // visibility, so it stays hidden whenever the needCorrect/domain rule above hid the
        // button.
        if (!TextUtils.isEmpty(data.getResponse().feedback)) {
            mResponseError.setText(R.string.orion_sdk_response_correct_donw);
            mResponseError.setEnabled(false);

            mResponseSucImg.setVisibility(mResponseError.getVisibility());
            mResponseSucImg.setImageResource(R.drawable.orion_sdk_ic_modify_input_04);
        } else {
            // Unlike the request side, the response button's enabled flag is not changed in the
            // correcting state.
            if (data.response.state == 1) {
                mResponseError.setText(R.string.orion_sdk_response_correcting);
                mResponseSucImg.setVisibility(mResponseError.getVisibility());
                mResponseSucImg.setImageResource(R.drawable.orion_sdk_list_correcting);
                AnimationDrawable animationDrawable = (AnimationDrawable) mResponseSucImg.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            } else {
                mResponseError.setEnabled(true);
                mResponseError.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good_response));
                mResponseSucImg.setImageResource(R.drawable.orion_sdk_base_ic_question_mark);
            }
        }

        // The assistant icon is loaded only when a personality name is set. If the load fails or
        // the source is null, the launcher image is shown instead.
        if (null != Constant.getPersonalityName()) {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy)
                    .fallback(R.drawable.ic_launcher_xy).into(boxIcon);
        }
        AppMethodBeat.o(68674);

    }
}
