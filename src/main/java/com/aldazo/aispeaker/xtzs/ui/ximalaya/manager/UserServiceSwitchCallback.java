package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.Gson;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.UserPersonalServiceSwitchModel;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;

import common.platform.core.data.StringUtil;

final class UserServiceSwitchCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String response) throws Exception {
        DataModel<UserPersonalServiceSwitchModel> data = null;
        if (!StringUtil.isEmpty((CharSequence) response)){
            Gson gson = new Gson();
            data = gson.fromJson(response, new UserServiceSwitchTypeToken(this).getType());
        }
        return data;
    }
}
