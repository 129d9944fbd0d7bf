/*
 * Singleton that builds each passport endpoint by appending a fixed path to getBaseUrl(). That
 * base is worked out again on every call, so a change to the system property or the environment
 * applies to the next URL.
 */
package com.ximalaya.ting.android.loginservice;

/**
 * The passport's addresses. The host follows AuthTypeMapper.environment unless the system property
 * "passport.url" names another one (for example a passport on this machine).
 */
public class LoginApi {
    private static final LoginApi INSTANCE = new LoginApi();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        // System.getProperty gives null when the property is unset, and an empty value is treated
        // the same way.
        String configured = System.getProperty("passport.url");
        if (configured != null && !configured.isEmpty()) {
            // Only one trailing slash is removed so paths don't double it; for example, "base/"
            // becomes "base", while "base//" still ends with a slash.
            return configured.endsWith("/") ? configured.substring(0, configured.length() - 1) : configured;
        }
        return AuthTypeMapper.environment == 1 ? "https://passport.example" : "https://passport-test.example";
    }

    public String getNonceUrl() {
        return getBaseUrl() + "/nonce";
    }

    public String getLoginUrl() {
        return getBaseUrl() + "/login";
    }

    public String getAccountLoginUrl() {
        return getBaseUrl() + "/accountLogin";
    }

    public String getSmsLoginUrl() {
        return getBaseUrl() + "/smsLogin";
    }

    public String getSendSmsUrl() {
        return getBaseUrl() + "/sendSms";
    }

    public String getVerifySmsUrl() {
        return getBaseUrl() + "/verifySms";
    }

    public String getSetPasswordUrl() {
        return getBaseUrl() + "/setPassword";
    }

    public String getCheckUrl() {
        return getBaseUrl() + "/check";
    }

    public String getThirdPartyAuthUrl(String thirdPartyName) {
        // An empty name, which AuthTypeMapper.mapLoginType gives for unknown types, leaves the
        // path ending in a slash.
        return getBaseUrl() + "/thirdPartyAuth/" + thirdPartyName;
    }

    public String getAuthorizationUrl(String thirdPartyName) {
        return getBaseUrl() + "/authorization/" + thirdPartyName;
    }
}
