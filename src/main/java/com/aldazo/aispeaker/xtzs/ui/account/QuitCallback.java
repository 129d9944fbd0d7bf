/*
 * Reuses the login-result handling and changes only the toast text.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

/**
 * 退出儿童账号的结果，成功后同样重新查询状态
 */
class QuitCallback extends XmLoginCallback {

    QuitCallback(XmChildrenFragment fragment) {
        super(fragment, "已退出儿童控制");
    }
}
