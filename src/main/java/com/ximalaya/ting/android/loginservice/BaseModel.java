package com.ximalaya.ting.android.loginservice;

/**
 * The passport's answer envelope: ret 0 for success, otherwise an error code with its message.
 */
public class BaseModel {
    private int ret;
    private String msg;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
