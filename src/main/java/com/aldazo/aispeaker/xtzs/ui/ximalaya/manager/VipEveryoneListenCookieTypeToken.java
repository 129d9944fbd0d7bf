/*
 * Gives Gson the VIPEveryoneListenCookieModel type so JSON can be parsed into that model.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPEveryoneListenCookieModel;

final class VipEveryoneListenCookieTypeToken extends TypeToken<VIPEveryoneListenCookieModel> {}
