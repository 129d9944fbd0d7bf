/*
 * Captures NewestWelfareCssModel for Gson, matching NewestWelfareCssTypeToken.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewestWelfareCssModel;

final class VipTrackChangeCssTypeToken extends TypeToken<NewestWelfareCssModel> {}
