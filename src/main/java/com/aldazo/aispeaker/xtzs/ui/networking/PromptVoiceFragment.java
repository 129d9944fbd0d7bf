/*
 * Shows the voice prompt page, the last step of set-up. initView finds the page's views, sets the
 * prompt image and makes the Next text open the home screen through PromptVoiceClickListener.
 */
package com.aldazo.aispeaker.xtzs.ui.networking;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PromptVoiceFragment extends BaseFragment {

    @Override
    protected void initView() {
        AppMethodBeat.i(93436);
        TextView tvSucPrompt = (TextView) findViewById(R.id.tv_suc_prompt);
        ImageView ivVoice = ((ImageView) findViewById(R.id.iv_prompt_voice));
        Button btnVoice = ((Button) findViewById(R.id.btn_prompt_over));
        TextView tvNext = ((TextView) findViewById(R.id.next));

        ivVoice.setImageResource(R.drawable.networking_prompt_voice);

        // The listener keeps this fragment so that, when the tap is handled, it can reach the host
        // activity to start home and finish.
        tvNext.setOnClickListener(new PromptVoiceClickListener(this));
        AppMethodBeat.o(93436);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_prompt_voice;
    }
}
