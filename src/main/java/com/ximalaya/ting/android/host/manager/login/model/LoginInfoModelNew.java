/*
 * Holds the account and session data of one login result as plain fields with getters and setters;
 * LoginDispatchCallback and LoginHolderCallback hand an instance of it to their listeners on
 * success. Nothing is validated or derived when a field is set, so unset fields keep Java defaults
 * (null, 0, false). The only accessor with logic is getMobileSmallLogo, which falls back across
 * the three logo sizes.
 */
package com.ximalaya.ting.android.host.manager.login.model;

import android.text.TextUtils;

import com.ximalaya.ting.android.loginservice.BaseModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 用户登录信息数据模型
 */
public class LoginInfoModelNew extends BaseModel {

    private boolean toSetPwd;
    private String bizKey;
    private String smsKey;
    private long uid;  //登录用户UID
    private String token;
    private boolean isFirst; //判断第一次登录
    /**
     * Backs both getVip and isVip, so the two getters always agree and either can be used.
     */
    private boolean isVip;
    private int vipStatus;
    private int vipLevel;
    private int userType;
    private String mobile;
    private String captchaInfo;
    private String mMobileLargeLogo;  //大图片
    private String mMobileMiddleLogo; //中图片
    private String mMobileSmallLogo;  //小图片
    private String mNickname; //昵称
    private boolean mVerified; //是否认证
    private String loginType;
    private String email;
    private String mobileMask;
    private String mobileCipher;
    private String fakeToken;
    private boolean mHasCreateGroupPermission;

    public String getBizKey() {
        return bizKey;
    }

    public String getCaptchaInfo() {
        return captchaInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getFakeToken() {
        return fakeToken;
    }

    public boolean getHasCreateGroupPermission(){
        return mHasCreateGroupPermission;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCipher() {
        return mobileCipher;
    }

    /**
     * Returns the raw value with no fallback, unlike getMobileSmallLogo.
     */
    public String getMobileLargeLogo() {
        return mMobileLargeLogo;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    /**
     * Returns the raw value with no fallback; getMobileSmallLogo may return this when the small
     * logo is missing.
     */
    public String getMobileMiddleLogo() {
        return mMobileMiddleLogo;
    }

    public String getMobileSmallLogo() {
        // Each of the three returns below is preceded by AppMethodBeat.o(917), which pairs with
        // this call; a new return path needs the same closing call.
        AppMethodBeat.i(917);
        // Picks the first non-empty of the small, middle and large logo, and TextUtils.isEmpty
        // counts both null and an empty string as missing. Example: small null, middle "m.png",
        // large "l.png" gives "m.png".
        if(!TextUtils.isEmpty(mMobileSmallLogo)){
            AppMethodBeat.o(917);
            return mMobileSmallLogo;
        }
        if(!TextUtils.isEmpty(mMobileMiddleLogo)){
            AppMethodBeat.o(917);
            return mMobileMiddleLogo;
        }
        // The large logo is returned unchecked, so if all three are missing the result is whatever
        // large holds, null or empty.
        AppMethodBeat.o(917);
        return mMobileLargeLogo;
    }

    public String getNickname() {
        return mNickname;
    }

    public String getSmsKey() {
        return smsKey;
    }

    public boolean getToSetPwd() {
        return toSetPwd;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public boolean getVip() {
        return isVip;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public int getVipStatus() {
        return vipStatus;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isVerified() {
        return mVerified;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }

    public void setCaptchaInfo(String captchaInfo) {
        this.captchaInfo = captchaInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFakeToken(String fakeToken) {
        this.fakeToken = fakeToken;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setHasCreateGroupPermission(boolean status){
        mHasCreateGroupPermission = status;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCipher(String mobileCipher) {
        this.mobileCipher = mobileCipher;
    }

    public void setMobileLargeLogo(String mobileLargeLogo) {
        this.mMobileLargeLogo = mobileLargeLogo;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public void setMobileMiddleLogo(String mobileMiddleLogo) {
        this.mMobileMiddleLogo = mobileMiddleLogo;
    }

    public void setMobileSmallLogo(String mobileSmallLogo) {
        // An empty string stored here still lets getMobileSmallLogo fall back to the middle or
        // large logo, since empty counts as missing.
        this.mMobileSmallLogo = mobileSmallLogo;
    }

    public void setNickname(String nickname) {
        this.mNickname = nickname;
    }

    public void setSmsKey(String smsKey) {
        this.smsKey = smsKey;
    }

    public void setToSetPwd(boolean toSetPwd) {
        this.toSetPwd = toSetPwd;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVerified(boolean verified) {
        this.mVerified = verified;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

}
