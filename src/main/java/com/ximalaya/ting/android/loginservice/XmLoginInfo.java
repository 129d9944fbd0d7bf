package com.ximalaya.ting.android.loginservice;

/**
 * What a login was started with: the account the user typed, or what a third-party account's SDK
 * handed back.
 */
public class XmLoginInfo {
    public int loginType;
    public InputLoginInfo inputLoginInfo;
    public AuthInfo authInfo;

    public static class InputLoginInfo {
        private final String name;

        public InputLoginInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * A third-party sign-in: an access token with the user's id there, or a one-time code.
     */
    public static class AuthInfo {
        public String accessToken;
        public String openId;
        public String code;
    }
}
