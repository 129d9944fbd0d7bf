package com.ximalaya.ting.android.loginservice.model;

import com.ximalaya.ting.android.loginservice.BaseModel;

/**
 * Answer to an SMS-code check: on success bizKey is the key that proves the code was right.
 */
public class VerifySmsResponse extends BaseModel {
    private String bizKey;

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }
}
