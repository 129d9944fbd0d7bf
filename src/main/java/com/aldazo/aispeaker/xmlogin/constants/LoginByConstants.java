package com.aldazo.aispeaker.xmlogin.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Why the login page was opened, and the title it shows for it.
 */
public class LoginByConstants {
    /** The server no longer accepted the saved login. */
    public static final int LOGIN_BY_TOKEN_INVALID = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginBy {
    }

    public static String getLoginByTitle(@LoginBy int loginBy) {
        if (loginBy == LOGIN_BY_TOKEN_INVALID) {
            return "登录已失效，请重新登录";
        }
        return "手机号登录";
    }
}
