/*
 * Subclasses Gson's TypeToken so the generic type List<BLFunctionBean> survives erasure and
 * ButtonListCallback can parse button_list into typed beans.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BLFunctionBeanListToken extends TypeToken<List<BLFunctionBean>> {

    final ButtonListCallback owner;

    BLFunctionBeanListToken(ButtonListCallback o) {
        owner = o;
    }
}
