package com.aldazo.aispeaker.xmlogin.constants;

import com.aldazo.aispeaker.xmlogin.opensdk.constants.BaseConstants;
import com.ximalaya.ting.android.loginservice.AuthTypeMapper;

/**
 * Sets up the login service for the app's server environment.
 */
public class LoginConstants {
    public static void init() {
        AuthTypeMapper.environment = BaseConstants.environmentId;
    }
}
