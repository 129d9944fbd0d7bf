/*
 * Lets Gson deserialise into VIPInformationStyleModel through a TypeToken; it holds no fields or
 * logic.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPInformationStyleModel;

final class VipInformationStyleTypeToken extends TypeToken<VIPInformationStyleModel> {
    VipInformationStyleTypeToken() {
    }
}
