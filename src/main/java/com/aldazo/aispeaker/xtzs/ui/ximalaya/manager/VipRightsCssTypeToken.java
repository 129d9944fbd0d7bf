/*
 * Gives Gson the VIPRightsCssModel type for parsing it from JSON.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPRightsCssModel;

final class VipRightsCssTypeToken extends TypeToken<VIPRightsCssModel> {}
