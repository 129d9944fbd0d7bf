/*
 * Captures NewestWelfareCssModel for Gson, as NewestWelfareCssTypeToken also does.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.NewestWelfareCssModel;

final class VipOperationCssTypeToken extends TypeToken<NewestWelfareCssModel> {}
