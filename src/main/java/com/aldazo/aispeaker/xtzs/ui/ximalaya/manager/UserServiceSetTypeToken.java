/*
 * Captures DataModel<UserPersonalServiceSetModel> as a Gson TypeToken. getType() comes from the
 * class declaration, so every instance yields the same type.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSetModel;

class UserServiceSetTypeToken extends TypeToken<DataModel<UserPersonalServiceSetModel>> {
    final UserServiceSetRequestCallback owner;

    UserServiceSetTypeToken(UserServiceSetRequestCallback owner) {
        this.owner = owner;
    }

}
