package com.aldazo.aispeaker.xmlogin.model.account;

/**
 * A region and its calling code, as picked on the region page.
 */
public class InternationalCodeModel {
    public String countryName;
    public String countryCode;

    public InternationalCodeModel(String countryName, String countryCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
    }
}
