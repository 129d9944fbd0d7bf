/*
 * Final guide page: it shows a voice icon and a sample spoken prompt taken from the presenter, and
 * HomeNextClickListener handles the next button.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.page;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

public class GuideHomePage extends BaseSubGuidePage {

    private TextView promptView;

    public GuideHomePage(Context context) {
        super(context);
    }

    @Override
    public void inflateLayout() {
        super.inflateLayout();
        TextView titleView = (TextView) findViewById(R.id.tv_suc_prompt);
        promptView = (TextView) findViewById(R.id.tv_suc_prompt3);
        ImageView voiceView = (ImageView) findViewById(R.id.iv_prompt_voice);
        TextView nextView = (TextView) findViewById(R.id.next);
        voiceView.setImageResource(R.drawable.networking_prompt_voice);
        nextView.setOnClickListener(new HomeNextClickListener(this));
        updatePrompt();
    }

    /**
     * Does nothing until bind has set presenter. A non-empty prompt gets a closing quote mark
     * appended. An empty or null prompt is replaced by a fixed fallback text that already ends
     * with that mark.
     */
    public void updatePrompt() {
        if (presenter != null) {
            String txt = presenter.getPromptText();
            if (!TextUtils.isEmpty(txt)) {
                promptView.setText(txt + "”");
            } else {
                promptView.setText("我想听三国第一集”");
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_home;
    }

}
