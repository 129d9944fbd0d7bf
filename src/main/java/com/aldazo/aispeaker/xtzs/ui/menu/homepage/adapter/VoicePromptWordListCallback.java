/*
 * Applies a fetched prompt-word list to the listener that requested it. On success it replaces the
 * contents of the shared word list, stores the list back as the floor's style and redraws the
 * view. A failure changes nothing.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.support.annotation.NonNull;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.ResultCallback;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.VoicePromptWordModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 话术列表回调
 */
class VoicePromptWordListCallback implements ResultCallback {

    final VoicePromptWordClickListener owner;

    VoicePromptWordListCallback(VoicePromptWordClickListener m){
        owner = m;
    }


    public void applyWordList(@NonNull List<VoicePromptWordModel> wordList) {
        AppMethodBeat.i(107421);

        // clear then addAll keeps the same list object, so the bean's style and the listener still
        // point at it. For example, 3 old words and 5 fetched words leave exactly those 5.
        owner.words.clear();
        owner.words.addAll(wordList);

        // Setting the style first means the bean passed to setValue already holds the new words.
        owner. bean.setStyle(owner.words);
        owner.holder.voicePromptWordView.setValue(owner.bean);

        AppMethodBeat.o(107421);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(107422);
        // The cast is unchecked: a non-List result throws ClassCastException, and element types
        // are not checked until they are read.
        applyWordList((List<VoicePromptWordModel>)result);
        AppMethodBeat.o(107422);
    }

    @Override
    public void onFail(String reason) {

    }

}
