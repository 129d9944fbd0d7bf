/*
 * A centred feedback-option label that switches between selected and unselected styling on each
 * tap. Every constructor runs initView, which applies the default background and text colour from
 * theme attributes and installs a FeedBackSelectTextViewClickListener. That listener reads
 * mIsSelect, calls updateViewStatus to toggle and restyle, then passes mFeedbackBean to the
 * OnFeedBackSelectListener. The listener is used without a null check, so
 * setOnFeedBackSelectListener and setFeedBackViewContent should both run before the first tap.
 */
package com.sdk.orion.lib.history.widgets.feedback.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.sdk.orion.bean.FeedBackOptionBean;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * @desc: 自定义播放历史反馈View
 */
public class FeedBackSelectTextView extends AppCompatTextView {
    // 反馈选择的封装类
    OnFeedBackSelectListener mOnFeedBackSelectListener;
    // 当前点击的view的封装类实例
    FeedBackOptionBean mFeedbackBean;
    // view是否被选择
    boolean mIsSelect = false;

    public FeedBackSelectTextView(Context context) {
        super(context);
        AppMethodBeat.i(62096);
        initView(context);
        AppMethodBeat.o(62096);
    }

    public FeedBackSelectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(62098);
        initView(context);
        AppMethodBeat.o(62098);
    }

    public FeedBackSelectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(62101);
        initView(context);
        AppMethodBeat.o(62101);
    }

    // 供点击监听器调用，更改view的状态
    static void updateViewStatus(FeedBackSelectTextView view, boolean isSelect) {
        AppMethodBeat.i(62111);
        view.setViewStatus(isSelect);
        AppMethodBeat.o(62111);
    }

    // 初始化View的时候设置View的样式
    private void initView(Context context) {
        AppMethodBeat.i(62104);
        // 居中显示
        this.setGravity(Gravity.CENTER);
        // The unselected background comes from a theme attribute, so it follows the current theme.
        this.setBackgroundDrawable(AttrUtils.getDrawableAttr(getContext(),R.attr.orion_sdk_music_feedback_select_text_background));
        // 设置字号、颜色
        this.setTextSize(14);
        this.setTextColor(AttrUtils.getColorAttr(getContext(),R.attr.orion_sdk_music_feedback_select_text_text_color));
        // Field initializers run after super() and before each constructor body, so
        // onClickListener is already set when initView installs it.
        this.setOnClickListener(onClickListener);
        AppMethodBeat.o(62104);
    }

    // view点击的时候更改view的状态（selected or not）
    final void setViewStatus(boolean isSelect) {
        // isSelect is the state before the tap, and the new state is its negation, so passing
        // false selects and passing true deselects; on a first tap, false becomes true and the
        // selected background and colour are applied.
        AppMethodBeat.i(62110);
        // 取反 初始值为false
        mIsSelect = !isSelect;
        // 设置背景样式
        this.setBackgroundDrawable(mIsSelect?AttrUtils.getDrawableAttr(getContext(),R.attr.orion_sdk_music_feedback_select_text_background_selected):AttrUtils.getDrawableAttr(getContext(),R.attr.orion_sdk_music_feedback_select_text_background));
        // 设置文字颜色
        this.setTextColor(mIsSelect?AttrUtils.getColorAttr(getContext(),R.attr.orion_sdk_music_feedback_select_text_text_color_selected):AttrUtils.getColorAttr(getContext(),R.attr.orion_sdk_music_feedback_select_text_text_color));
        AppMethodBeat.o(62110);
    }

    // 设置View的文字内容
    public void setFeedBackViewContent(FeedBackOptionBean feedBackOptionBean) {
        AppMethodBeat.i(62106);
        this.mFeedbackBean = feedBackOptionBean;
        // Binding replaces the bean that later taps report.
        this.setText(feedBackOptionBean.getRstr());
        AppMethodBeat.o(62106);
    }

    // view 点击监听器
    private OnClickListener onClickListener = new FeedBackSelectTextViewClickListener(this);


    // view选择的状态接口
    public interface OnFeedBackSelectListener {
        /**
         * Called with the bound bean when a tap has made the view selected.
         */
        void onSelect(FeedBackOptionBean data);

        /**
         * Called with the bound bean when a tap has made the view unselected.
         */
        void onDeselect(FeedBackOptionBean data);
    }


    /**
     * 设置view选择的状态接口
     *
     * @param OnFeedBackSelectListener
     */
    public void setOnFeedBackSelectListener(OnFeedBackSelectListener OnFeedBackSelectListener) {
        this.mOnFeedBackSelectListener = OnFeedBackSelectListener;
    }

}
