/*
 * Shows an original text with an optional corrected text, an image and a divider line, all
 * inflated from XML and found by id in onFinishInflate. setCorrectText either hides the correction
 * or shows it and strikes through the original at half opacity, then calls adjustLayout.
 * adjustLayout aligns the image and divider with whichever visible text is longer and stacks the
 * texts below the divider. The constructors add no children, so both public methods need the
 * inflated layout.
 */
package com.sdk.orion.ui.baselibrary.widget.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class UserVoiceView extends RelativeLayout {

    private TextView mOriginText;
    private TextView mCorrectText;
    private ImageView mImg;
    private View mLine;

    /**
     * These parameter objects are reused on every adjustLayout call, so rules set earlier persist
     * unless cleared with 0; the image is 34 dp tall and the divider 1 px.
     */
    private RelativeLayout.LayoutParams mImgLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(34f));
    private RelativeLayout.LayoutParams mLineLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, 1);
    private RelativeLayout.LayoutParams mTextLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    private RelativeLayout.LayoutParams mCorrectLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    public UserVoiceView(Context context) {
        super(context);
        AppMethodBeat.i(38416);
        AppMethodBeat.o(38416);
    }

    public UserVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(38420);
        AppMethodBeat.o(38420);
    }

    public UserVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(38427);
        AppMethodBeat.o(38427);
    }

    private void initView() {
        AppMethodBeat.i(38430);
        mOriginText = findViewById(R.id.item_voice_text);
        mCorrectText = findViewById(R.id.item_voice_text_correct);
        mImg = findViewById(R.id.item_voice);
        mLine = findViewById(R.id.item_divider);
        AppMethodBeat.o(38430);
    }

    public void adjustLayout() {
        AppMethodBeat.i(38451);
        int maxId = R.id.item_voice_text;
        // Picks the longer of the two texts by character count, and the correction only if it is
        // visible, for example "abc" against a visible "abcd" picks the correction.
        if (mCorrectText.getVisibility() == View.VISIBLE && mCorrectText.length() > mOriginText.length()) {
            maxId = R.id.item_voice_text_correct;
        }

        mImgLayout.addRule(RelativeLayout.ALIGN_RIGHT, maxId);
        mImg.setLayoutParams(mImgLayout);

        mLineLayout.addRule(RelativeLayout.ALIGN_RIGHT, maxId);
        // Aligning both edges makes the divider span exactly the width of the longer text.
        mLineLayout.addRule(RelativeLayout.ALIGN_LEFT, maxId);
        mLineLayout.addRule(RelativeLayout.BELOW, R.id.item_voice);
        mLine.setLayoutParams(mLineLayout);

        // The shorter text is right-aligned to the longer one, and the longer one's right rule is
        // cleared with 0.
        if (maxId == R.id.item_voice_text_correct) {
            mTextLayout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.item_voice_text_correct);
            mCorrectLayout.addRule(RelativeLayout.ALIGN_RIGHT, 0);
        } else {
            mTextLayout.addRule(RelativeLayout.ALIGN_RIGHT, 0);
            mCorrectLayout.addRule(RelativeLayout.ALIGN_RIGHT, R.id.item_voice_text);
        }

        // Original sits 10 dp under the divider and the correction 10 dp under the original.
        mTextLayout.addRule(RelativeLayout.BELOW, R.id.item_divider);
        mTextLayout.setMargins(0, DensityUtil.dp2px(10f), 0, 0);
        mOriginText.setLayoutParams(mTextLayout);

        mCorrectLayout.addRule(RelativeLayout.BELOW, R.id.item_voice_text);
        mCorrectLayout.setMargins(0, DensityUtil.dp2px(10f), 0, 0);
        mCorrectText.setLayoutParams(mCorrectLayout);

        requestLayout();
        AppMethodBeat.o(38451);
    }

    @Override
    protected void onFinishInflate() {
        AppMethodBeat.i(38433);
        super.onFinishInflate();
        initView();
        AppMethodBeat.o(38433);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(38435);
        super.onLayout(changed, l, t, r, b);
        AppMethodBeat.o(38435);
    }

    public void setCorrectText(@Nullable String correctText) {
        AppMethodBeat.i(38441);
        // Null or empty input hides the correction and undoes the strike-through and dimming, so
        // the view can be reset after an earlier correction.
        if (TextUtils.isEmpty(correctText)) {
            mCorrectText.setVisibility(GONE);
            mOriginText.getPaint().setFlags(mOriginText.getPaintFlags() & ~ Paint.STRIKE_THRU_TEXT_FLAG);
            mOriginText.setAlpha(1f);
        } else {
            mCorrectText.setText(correctText);
            mCorrectText.setVisibility(VISIBLE);
            mOriginText.getPaint().setFlags(mOriginText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mOriginText.setAlpha(0.5f);
        }

        adjustLayout();
        AppMethodBeat.o(38441);
    }
}
