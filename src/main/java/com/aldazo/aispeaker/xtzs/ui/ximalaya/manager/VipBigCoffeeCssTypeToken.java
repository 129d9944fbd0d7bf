/*
 * Captures VIPAudiobookCssModel for Gson, which is the same type VipAudiobookCssTypeToken
 * captures.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPAudiobookCssModel;

final class VipBigCoffeeCssTypeToken extends TypeToken<VIPAudiobookCssModel> {}
