/*
 * Parses the raw response into DataModel<UserPersonalServiceSetModel> with Gson.
 * UserServiceSetTypeToken keeps the generic argument, and a null or empty response returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSetModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;


final class UserServiceSetRequestCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String response) throws Exception {
        DataModel<UserPersonalServiceSetModel> data = null;
        if (!TextUtils.isEmpty(response)){
            Gson gson = new Gson();
            // getType() gives the full parameterized type, which a plain class literal cannot
            // express.
            data = gson.fromJson(response, new UserServiceSetTypeToken(this).getType());
        }
        return data;
    }
}
