/*
 * Carries the generic type List<BLFunctionType> to Gson, so ButtonListCallback can parse the
 * type_function array into typed entries.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionType;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BLFunctionTypeListToken extends TypeToken<List<BLFunctionType>> {

    final ButtonListCallback owner;

    BLFunctionTypeListToken(ButtonListCallback o) {
        owner = o;
    }
}
