/*
 * Captures List of VoicePromptWordModel so Gson can deserialize a JSON array of voice prompt
 * words.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.VoicePromptWordModel;

import java.util.List;

final class VoicePromptWordListTypeToken extends TypeToken<List<VoicePromptWordModel>> {}
