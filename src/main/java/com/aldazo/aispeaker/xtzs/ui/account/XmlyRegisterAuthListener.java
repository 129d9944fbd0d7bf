/*
 * Adds nothing, so register results take exactly the login path.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

/**
 * 注册并授权的结果，与登录授权的处理相同
 */
class XmlyRegisterAuthListener extends XmlyAuthListener {

    XmlyRegisterAuthListener(XYLoginFragment fragment) {
        super(fragment);
    }
}
