/*
 * A plain data holder for cookie settings: key and value pairs for a token, a remember-me entry
 * and a device entry, plus a domain and a path, each read and written through a getter and a
 * setter with no checks.
 */
package com.sdk.orion.ui.baselibrary.base;

public class CookiesModel {

    private String token_key;
    private String token_value;
    private String remeber_me_key;
    private String remeber_me_value;
    private String device_key;
    private String device_value;
    private String domain;
    private String path;

    public String getToken_key() {
        return token_key;
    }

    public String getToken_value() {
        return token_value;
    }

    public String getRemeber_me_key() {
        return remeber_me_key;
    }

    public String getRemeber_me_value() {
        return remeber_me_value;
    }

    public String getDevice_key() {
        return device_key;
    }

    public String getDevice_value() {
        return device_value;
    }

    public String getDomain() {
        return domain;
    }

    public String getPath() {
        return path;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public void setRemeber_me_key(String remeber_me_key) {
        this.remeber_me_key = remeber_me_key;
    }

    public void setRemeber_me_value(String remeber_me_value) {
        this.remeber_me_value = remeber_me_value;
    }

    public void setDevice_key(String device_key) {
        this.device_key = device_key;
    }

    public void setDevice_value(String device_value) {
        this.device_value = device_value;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
