package com.aldazo.aispeaker.xtzs.usercenter;

import com.sdk.orion.ui.baselibrary.listener.account.UserCenterManager;

/**
 * The app's user centre as the SDK sees it.
 */
public class UserCenterCallback implements UserCenterManager.UserCenterListener {
}
