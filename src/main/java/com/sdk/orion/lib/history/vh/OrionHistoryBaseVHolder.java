/*
 * Fills one dialogue-history row, showing the user's request and the box's answer, from an
 * XYSpeakerHistory.ListBean. initView resolves the child views once, and onBindView then writes
 * text, the timestamp and visibilities. onBindView hands off to four private helpers for the
 * correction buttons, the voice-icon animation and the request and response feedback states. The
 * presenter decides between the horizontal and vertical voice layouts and receives every click.
 * initView must run before onBindView, because the helpers dereference the fields it sets.
 */
package com.sdk.orion.lib.history.vh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.util.UIUtil;
import com.sdk.orion.ui.baselibrary.widget.list.UserVoiceView;
import com.sdk.orion.utils.Constant;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * 对话历史ViewHolder基类
 */
public abstract class OrionHistoryBaseVHolder extends BaseViewHolder<XYSpeakerHistory.ListBean, OrionHistoryContract.Presenter> {

    protected UserVoiceView itemVoiceLayout;//录音图标布局
    protected RelativeLayout itemVoiceHorLayout;//横向录音图标布局
    protected ImageView itemHorVoice;//横向录音图标
    protected TextView itemHorVoiceText;//横向录音文本
    protected ImageView itemVoice;//用户录音图标
    protected TextView itemVoiceText;//用户录音文本
    protected TextView voiceLength;//录音时长
    protected TextView voiceSucess;//语音是否正确
    protected TextView responseError;// 响应错误
    protected ImageView requestSucImg;//正确图标
    protected ImageView responseSucImg;//错误图标
    protected TextView timeView;//历史记录时间
    protected View timeLayout;//时间窗布局（所有）
    protected TextView boxText;//盒子回答文本
    protected RelativeLayout responseLayout;//回答布局
    protected ImageView boxIcon;//盒子图标
    protected View itemDivider;
    /**
     * Formats creation times to minute resolution in the default time zone; each holder keeps its
     * own instance because SimpleDateFormat carries mutable state.
     */
    private DateFormat mSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    protected LayoutInflater mLayoutInflater;
    protected Context mContext;

    /**
     * Inflater and context both come from the row view, so they are set before initView runs.
     */
    protected OrionHistoryBaseVHolder(View itemView) {
        super(itemView);
        mLayoutInflater = (LayoutInflater) itemView.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = itemView.getContext();
    }

    /**
     * Child views are looked up once per holder; subclasses must call super, or every field below
     * stays null and onBindView fails.
     */
    @CallSuper
    @Override
    public void initView() {
        itemDivider = itemView.findViewById(R.id.item_divider);
        itemVoiceLayout = itemView.findViewById(R.id.item_voice_layout);
        itemVoiceHorLayout = itemView.findViewById(R.id.hor_item_voice_layout);
        itemHorVoice = itemView.findViewById(R.id.hor_item_voice);
        itemHorVoiceText = itemView.findViewById(R.id.hor_item_voice_text);
        itemVoice = itemView.findViewById(R.id.item_voice);
        itemVoiceText = itemView.findViewById(R.id.item_voice_text);
        voiceLength = itemView.findViewById(R.id.voice_length);
        voiceSucess = itemView.findViewById(R.id.voice_sucess);
        responseError = itemView.findViewById(R.id.response_error);
        requestSucImg = itemView.findViewById(R.id.voice_sucess_img);
        responseSucImg = itemView.findViewById(R.id.response_error_img);
        timeView = itemView.findViewById(R.id.user_voice_time);
        timeLayout = itemView.findViewById(R.id.time_view);
        boxText = itemView.findViewById(R.id.box_text);
        responseLayout = itemView.findViewById(R.id.response_layout);
        boxIcon = itemView.findViewById(R.id.box_icon);
    }

    /**
     * Subclasses must call super; the order below matters because the feedback helpers read
     * visibilities set a few lines earlier.
     */
    @CallSuper
    @Override
    public void onBindView(@Nullable XYSpeakerHistory.ListBean listBean) {
        super.onBindView(listBean);
        // A null bean returns after the base bind and leaves the row's previous content in place.
        if (listBean == null) {
            return;
        }

        // The card text is written only when it is non-empty. Otherwise boxText is cleared.
        if (listBean.getResponse() != null && listBean.getResponse().getCard() != null && !TextUtils.isEmpty(listBean.getResponse().getCard().getText())) {
            boxText.setText(listBean.getResponse().getCard().getText());
        } else {
            boxText.setText("");
        }

        // Both request text views get the same text, so whichever voice layout is shown already
        // holds it.
        itemVoiceText.setText(listBean.getRequest().getText());
        itemHorVoiceText.setText(listBean.getRequest().getText());

        // A creation timestamp of 0 hides the whole time bar and its label.
        if (listBean.getCreateTs() == 0) {
            timeLayout.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            // The timestamp is in seconds, so it is scaled to milliseconds; the long literal keeps
            // large second values from overflowing int arithmetic.
            String time = mSdf.format(listBean.getCreateTs() * 1000L);
            timeView.setVisibility(View.VISIBLE);
            timeView.setText(time);
        }

        // The chosen layout is first shown and then hidden again when the request text is empty or
        // the domain is "BizPush"; the other layout always stays hidden.
        if (getPresenter().useHorizontalVoiceLayout()) {
            itemVoiceLayout.setVisibility(View.GONE);
            itemVoiceHorLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listBean.getRequest().getText()) && !"BizPush".equals(listBean.getRequest().getDomain())) {
                itemVoiceHorLayout.setVisibility(View.VISIBLE);
            } else {
                itemVoiceHorLayout.setVisibility(View.GONE);
            }
        } else {
            itemVoiceLayout.setVisibility(View.VISIBLE);
            itemVoiceHorLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(listBean.getRequest().getText()) && !"BizPush".equals(listBean.getRequest().getDomain())) {
                itemVoiceLayout.setVisibility(View.VISIBLE);
            } else {
                itemVoiceLayout.setVisibility(View.GONE);
            }
        }


        // Listeners are set again on every bind so that a recycled row replays the bean it now
        // shows, not an earlier one.
        itemVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().downLoadTts(listBean);
            }
        });

        itemVoiceHorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().downLoadTts(listBean);
            }
        });

        // The outer user-voice container follows the same rule as the voice layouts: non-empty
        // request text and a domain other than "BizPush".
        itemView.findViewById(R.id.history_item_user_voice_id).setVisibility(!TextUtils.isEmpty(listBean.getRequest().getText()) && !"BizPush".equals(listBean.getRequest().getDomain()) ? View.VISIBLE : View.GONE);
        // The response-correction button and its icon appear only when needCorrect is set and the
        // domain is not "other"; handleResponseFeedback later copies this button's visibility onto
        // the icon.
        responseError.setVisibility(listBean.needCorrect && !"other".equals(listBean.getRequest().getDomain()) ? View.VISIBLE : View.GONE);
        responseSucImg.setVisibility(listBean.needCorrect && !"other".equals(listBean.getRequest().getDomain()) ? View.VISIBLE : View.GONE);
        //纠错回答
        handleErrorView(listBean);
        //处理录音
        handleVoiceView(listBean);
        //处理request反馈
        handleRequestFeedback(listBean);
        //处理response反馈
        handleResponseFeedback(listBean);
        //语音显示图标处理
        if (TextUtils.isEmpty(Constant.getPersonalityIcon())) {
            // With no personality icon configured, the bundled launcher drawable is loaded; it
            // also serves as the error and fallback image for a configured icon.
            Glide.with(mContext).load(R.drawable.ic_launcher_xy).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(boxIcon);
        } else {
            Glide.with(mContext).load(Constant.getPersonalityIcon()).error(R.drawable.ic_launcher_xy).fallback(R.drawable.ic_launcher_xy).into(boxIcon);
        }
    }

    /**
     * Wires the two correction buttons; each builds a ListItemInfo from a kind code, the row's
     * current position and the history id.
     */
    private void handleErrorView(@Nullable final XYSpeakerHistory.ListBean listBean) {
        voiceSucess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 0: request feedback
                OrionHistoryContract.ListItemInfo itemInfo = new OrionHistoryContract.ListItemInfo(0, getPresenter().getHistoryPosition(listBean), listBean.getHistoryId());
                getPresenter().doneFeedbackRequest(itemInfo);
                // The confirmation toast shows right after the presenter call and does not wait
                // for any result.
                Toast.makeText(mContext, R.string.orion_sdk_response_ok, Toast.LENGTH_SHORT).show();
            }
        });

        responseError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus is taken and the keyboard hidden before the presenter opens the error view
                // anchored on this button.
                view.requestFocus();
                UIUtil.hideKeyboard(view);
                // 1: response error
                OrionHistoryContract.ListItemInfo listItemInfo = new OrionHistoryContract.ListItemInfo(1, getPresenter().getHistoryPosition(listBean), listBean.getHistoryId());
                getPresenter().showResponseErrView(view, listBean.getRequest().getDomain(), listBean.getRequest().getIntent(), listItemInfo);
            }
        });
    }

    /**
     * Only the icon of the active layout (horizontal or vertical) is updated; the speaking
     * attribute is cast to AnimationDrawable and started.
     */
    private void handleVoiceView(@Nullable XYSpeakerHistory.ListBean listBean) {
        if (listBean.getRequest().isSpeaking) {
            //说话状态
            if (getPresenter().useHorizontalVoiceLayout()) {
                itemHorVoice.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking));
                ((AnimationDrawable) itemHorVoice.getDrawable()).start();
            } else {
                itemVoice.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking));
                ((AnimationDrawable) itemVoice.getDrawable()).start();
            }
        } else {
            //未说话状态
            if (getPresenter().useHorizontalVoiceLayout()) {
                // Any running animation is stopped before the static image replaces it, so a
                // recycled row does not keep animating.
                Drawable drawable = itemHorVoice.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                itemHorVoice.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking_static));
            } else {
                Drawable drawable = itemVoice.getDrawable();
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).stop();
                }
                itemVoice.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_request_voice_speaking_static));
            }
        }
    }

    /**
     * Three request states: feedback text present means done and disabled, state 1 means
     * correcting with an animated icon, and anything else means the enabled default prompt.
     */
    private void handleRequestFeedback(@Nullable XYSpeakerHistory.ListBean listBean) {
        if (!TextUtils.isEmpty(listBean.getRequest().feedback)) {
            voiceSucess.setText(R.string.orion_sdk_response_correct_donw);
            voiceSucess.setEnabled(false);
            requestSucImg.setVisibility(View.VISIBLE);
            requestSucImg.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_done));
        } else {
            if (listBean.request.state == 1) {
                //纠错中
                voiceSucess.setText(R.string.orion_sdk_request_correcting);
                requestSucImg.setVisibility(View.VISIBLE);
                requestSucImg.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_editing));
                // The editing attribute is cast to AnimationDrawable; a null drawable skips the
                // start call.
                AnimationDrawable animationDrawable = (AnimationDrawable) requestSucImg.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
                // Correct text on the voice view is cleared in both states that have no feedback.
                itemVoiceLayout.setCorrectText(null);
            } else {
                voiceSucess.setEnabled(true);
                // The prompt string goes through OrionResConfig.changeNameInRes before it is
                // displayed.
                voiceSucess.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good));
                requestSucImg.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_feedback_img));
                itemVoiceLayout.setCorrectText(null);
            }
        }
    }

    /**
     * Same three states as for the request, but a null response falls through to the default
     * prompt.
     */
    private void handleResponseFeedback(@Nullable XYSpeakerHistory.ListBean listBean) {
        if (listBean.response != null && !TextUtils.isEmpty(listBean.response.feedback)) {
            responseError.setText(R.string.orion_sdk_response_correct_donw);
            responseError.setEnabled(false);
            // The icon mirrors the button's visibility, so when onBindView has hidden the button,
            // the done icon stays hidden too.
            responseSucImg.setVisibility(responseError.getVisibility());
            responseSucImg.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_done));
        } else {
            if (listBean.response != null && listBean.response.state == 1) {
                //纠错中
                responseError.setText(R.string.orion_sdk_response_correcting);
                // As with the done state, the correcting icon is shown only if the button is
                // visible.
                responseSucImg.setVisibility(responseError.getVisibility());
                responseSucImg.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img_editing));
                AnimationDrawable animationDrawable = (AnimationDrawable) responseSucImg.getDrawable();
                if (animationDrawable != null) {
                    animationDrawable.start();
                }
            } else {
                responseError.setEnabled(true);
                responseError.setText(OrionResConfig.changeNameInRes(R.string.orion_sdk_response_not_good_response));
                // This branch leaves the icon's visibility as onBindView set it and changes only
                // the image.
                responseSucImg.setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_home_response_feedback_img));
            }
        }
    }

}
