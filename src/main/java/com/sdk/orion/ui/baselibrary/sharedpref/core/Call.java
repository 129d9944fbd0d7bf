package com.sdk.orion.ui.baselibrary.sharedpref.core;

/**
 * SharedPreferences数据持久层代理通用接口
 */
public interface Call<T> {
    /***
     * @return SP的具体类型值，依赖源接口方法的返回值类型
     */
    T get();

    /***
     * 写SP的数据
     */
    void put(T t);

    /***
     * 设置获取或保存SP的键
     * @param key 自定义键
     * @return 当前代理对象
     */
    Call<T> setKey(String key);
}
