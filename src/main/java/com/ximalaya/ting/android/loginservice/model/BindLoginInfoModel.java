/*
 * Mutable holder for a login result that still needs a phone bound. It also keeps the data the
 * binding step uses: the time stored with it, the mobile number with its country code, and whether
 * the login used e-mail. Fields stay null, zero or false until they are set, and the setters check
 * nothing.
 */
package com.ximalaya.ting.android.loginservice.model;

import com.ximalaya.ting.android.host.manager.login.model.LoginInfoModelNew;

/**
 * A login that still has to bind a phone, kept until the binding is done.
 */
public class BindLoginInfoModel {
    private LoginInfoModelNew loginInfoModel;
    /**
     * Holds whatever time the caller stores; the model itself never reads or compares it.
     */
    private long curTimeStamp;
    private String mobile;
    private String countryCode;
    private boolean isLoginByEmail;

    public LoginInfoModelNew getLoginInfoModel() {
        return loginInfoModel;
    }

    public void setLoginInfoModel(LoginInfoModelNew loginInfoModel) {
        this.loginInfoModel = loginInfoModel;
    }

    public long getCurTimeStamp() {
        return curTimeStamp;
    }

    public void setCurTimeStamp(long curTimeStamp) {
        this.curTimeStamp = curTimeStamp;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public boolean isLoginByEmail() {
        return isLoginByEmail;
    }

    public void setLoginByEmail(boolean loginByEmail) {
        isLoginByEmail = loginByEmail;
    }
}
