/*
 * Gives Gson the NewestWelfareCssModel type for deserializing that model from JSON.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewestWelfareCssModel;

final class NewestWelfareCssTypeToken extends TypeToken<NewestWelfareCssModel> {}
