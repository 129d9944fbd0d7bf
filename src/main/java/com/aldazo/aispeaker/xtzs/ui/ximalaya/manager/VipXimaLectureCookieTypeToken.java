/*
 * Gives Gson the VIPXimaLectureCookieModel type for parsing that model from JSON.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPXimaLectureCookieModel;

final class VipXimaLectureCookieTypeToken extends TypeToken<VIPXimaLectureCookieModel> {}
