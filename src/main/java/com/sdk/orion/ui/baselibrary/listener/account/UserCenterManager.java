/*
 * Keeps the host's UserCenterListener on a lazily created singleton reached through getIns. Each
 * call to setUserCenterListener replaces the previous listener.
 */
package com.sdk.orion.ui.baselibrary.listener.account;

/**
 * 持有宿主注册的用户中心监听
 */
public class UserCenterManager {

    /**
     * 宿主的用户中心
     */
    public interface UserCenterListener {
    }

    private UserCenterListener mUserCenterListener;

    private UserCenterManager() {
    }

    public static UserCenterManager getIns() {
        return Holder.INSTANCE;
    }

    public void setUserCenterListener(UserCenterListener listener) {
        mUserCenterListener = listener;
    }

    private static class Holder {
        /**
         * Created by the class loader on the first getIns call.
         */
        private static final UserCenterManager INSTANCE = new UserCenterManager();
    }
}
