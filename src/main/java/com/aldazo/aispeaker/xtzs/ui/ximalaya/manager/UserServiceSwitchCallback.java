/*
 * Parses the raw response into DataModel<UserPersonalServiceSwitchModel> with Gson, through
 * UserServiceSwitchTypeToken, which keeps the generic argument. A null or empty response yields
 * null, and malformed JSON throws out of success.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;


final class UserServiceSwitchCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String response) throws Exception {
        DataModel<UserPersonalServiceSwitchModel> data = null;
        if (!TextUtils.isEmpty(response)){
            Gson gson = new Gson();
            data = gson.fromJson(response, new UserServiceSwitchTypeToken(this).getType());
        }
        return data;
    }
}
