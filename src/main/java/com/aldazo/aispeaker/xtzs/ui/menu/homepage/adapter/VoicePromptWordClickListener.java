/*
 * Reacts to any click in the prompt word view by requesting a new prompt-word list from
 * XimalayaApi. It keeps the bound list, floor bean and holder so that VoicePromptWordListCallback
 * can refill them and redraw the view when the list arrives.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VoicePromptWordView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 点击更换话术列表的事件监听类
 */
class VoicePromptWordClickListener implements VoicePromptWordView.OnWordClickListener {

    /**
     * The same list object the floor bean's style held at bind time; the callback clears and
     * refills it.
     */
    final List words;
    final ContentFloorData.FloorBean bean;
    final VoiceHintBoardProvider.VoiceHintBoardHolder holder;
    final VoiceHintBoardProvider provider;

    VoicePromptWordClickListener(VoiceHintBoardProvider provider,List words, ContentFloorData.FloorBean bean,VoiceHintBoardProvider.VoiceHintBoardHolder holder){
        this.provider = provider;
        this.words = words;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onWordClick(int position) {
        AppMethodBeat.i(106984);
        // The clicked position is not used, so any word click asks for a whole new list. Each
        // click starts its own request with its own callback.
        XimalayaApi.getPromptWords(new VoicePromptWordListCallback(this));

        AppMethodBeat.o(106984);
    }
}
