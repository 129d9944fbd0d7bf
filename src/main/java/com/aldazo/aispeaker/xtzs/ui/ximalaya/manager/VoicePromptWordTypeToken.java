/*
 * Captures DataModel<List<VoicePromptWordModel>> for Gson, so both the wrapper and the list
 * elements get their real types.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.VoicePromptWordModel;

import java.util.List;

class VoicePromptWordTypeToken extends TypeToken<DataModel<List<VoicePromptWordModel>>> {
    final VoicePromptWordRequestCallback owner;

    VoicePromptWordTypeToken(VoicePromptWordRequestCallback owner) {
        this.owner = owner;
    }

}
