package com.aldazo.aispeaker.xmlogin.util.config;

/**
 * Where the user agreement and the privacy policy are published.
 */
public class AgreementConfig {
    private static final AgreementConfig INSTANCE = new AgreementConfig();

    public static AgreementConfig getInstance() {
        return INSTANCE;
    }

    public String getUserAgreementUrl() {
        return "https://agreement.example/user";
    }

    public String getPrivacyPolicyUrl() {
        return "https://agreement.example/privacy";
    }
}
