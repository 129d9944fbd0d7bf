/*
 * Captures the generic type List<LoginInfoModelNew> as a TypeToken subclass, so Gson can see the
 * element type at runtime.
 */
package com.aldazo.aispeaker.xmlogin.util;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

import java.util.List;

class LoginAccountsTypeToken extends TypeToken<List<LoginInfoModelNew>> {
    LoginAccountsTypeToken() {
        super();
    }
}
