package com.tencent.liteav.trtcvideocalldemo.provider;

/**
 * Module:   DataProvider
 * <p>
 * Function: 获取数据提供者
 *
 */
public interface DataProvider {
    /**
     * 获取用户昵称
     *
     * @return 昵称
     */
    String getUserName();
}
