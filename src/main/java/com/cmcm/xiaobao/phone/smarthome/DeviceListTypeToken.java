/*
 * Gson TypeToken for List<SmartHomeDataBean>, so a JSON array parses into typed device beans
 * despite generic erasure. It keeps a SmartHomeListCallback reference.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceListTypeToken extends TypeToken<List<SmartHomeDataBean>> {

    final SmartHomeListCallback callback;

    DeviceListTypeToken(SmartHomeListCallback callback) {
        this.callback = callback;
    }
}
