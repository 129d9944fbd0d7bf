/*
 * Gson type token for List<SmartDeviceType>, used by DeviceTypeListCallback to parse the type list
 * response into typed items.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class DeviceTypeListTypeToken extends TypeToken<List<SmartDeviceType>> {
    final DeviceTypeListCallback outer;

    DeviceTypeListTypeToken(final DeviceTypeListCallback callback) {
        outer = callback;
    }
}
