/*
 * Lazy holder in which subclasses supply create and get returns the cached result.
 */
package com.sdk.orion.ui.baselibrary.utils;

/**
 * 懒加载的单例: 第一次 get 时 create, 之后返回同一个实例
 */
public abstract class Singleton<T> {

    private volatile T mInstance;

    protected abstract T create();

    public final T get() {
        if (mInstance == null) {
            // The second null check under the lock stops concurrent first callers from each
            // running create, and volatile makes the built instance visible to other threads. A
            // null result from create is not cached.
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create();
                }
            }
        }
        return mInstance;
    }
}
