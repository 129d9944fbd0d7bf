/*
 * Gives Gson the VIPAudiobookCssModel type for parsing that model from JSON.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPAudiobookCssModel;

final class VipAudiobookCssTypeToken extends TypeToken<VIPAudiobookCssModel> {}
