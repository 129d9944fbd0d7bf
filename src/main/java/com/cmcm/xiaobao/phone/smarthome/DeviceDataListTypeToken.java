/*
 * Gson type token for List<SmartHomeDataBean>, letting DeviceStudyListCallback parse a JSON array
 * into typed device beans.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceDataListTypeToken extends TypeToken<List<SmartHomeDataBean>> {
    final DeviceStudyListCallback outer;

    DeviceDataListTypeToken(final DeviceStudyListCallback callback) {
        outer = callback;
    }
}
