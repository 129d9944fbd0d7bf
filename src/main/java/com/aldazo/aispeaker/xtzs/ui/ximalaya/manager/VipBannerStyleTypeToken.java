/*
 * Lets Gson deserialise into VIPBannerStyleModel through a TypeToken; it has no fields or extra
 * behaviour.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPBannerStyleModel;

final class VipBannerStyleTypeToken extends TypeToken<VIPBannerStyleModel> {
    VipBannerStyleTypeToken() {
    }
}
