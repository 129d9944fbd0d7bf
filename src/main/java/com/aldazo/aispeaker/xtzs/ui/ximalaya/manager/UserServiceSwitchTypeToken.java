/*
 * Captures DataModel<UserPersonalServiceSwitchModel> for Gson. The type comes from the class
 * declaration, not from the stored callback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSwitchModel;

class UserServiceSwitchTypeToken extends TypeToken<DataModel<UserPersonalServiceSwitchModel>> {
    final UserServiceSwitchCallback callback;

    UserServiceSwitchTypeToken(UserServiceSwitchCallback callback) {
        this.callback = callback;
    }
}
