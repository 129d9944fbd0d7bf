/*
 * Turns an annotated interface method into a shared-preference item by reading its annotations and
 * return type once, through Builder.build.
 */
package com.sdk.orion.ui.baselibrary.sharedpref.core;

import com.sdk.orion.ui.baselibrary.sharedpref.config.DEFAULT;
import com.sdk.orion.ui.baselibrary.sharedpref.config.KEY;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口方法上的一个 SP 项: 键 (@KEY), 默认值 (@DEFAULT, 没有时为 null) 与值的类型 (Call&lt;T&gt; 的 T)
 */
public class ServiceMethod<T> {

    private final String mKey;
    private final String mDefault;
    private final Class<T> mTypeClass;

    private ServiceMethod(Builder<T> builder) {
        mKey = builder.mKey;
        mDefault = builder.mDefault;
        mTypeClass = builder.mTypeClass;
    }

    public String getKey() {
        return mKey;
    }

    public String getDefault() {
        return mDefault;
    }

    public Class<T> getTypeClass() {
        return mTypeClass;
    }

    public static class Builder<T> {
        private final Method mMethod;
        private String mKey;
        private String mDefault;
        private Class<T> mTypeClass;

        public Builder(Method method) {
            mMethod = method;
        }

        @SuppressWarnings("unchecked")
        public ServiceMethod<T> build() {
            // The method must carry @KEY; if it does not, getAnnotation returns null and this line
            // throws a NullPointerException.
            mKey = mMethod.getAnnotation(KEY.class).value();
            DEFAULT def = mMethod.getAnnotation(DEFAULT.class);
            mDefault = def == null ? null : def.value();
            Type returnType = mMethod.getGenericReturnType();
            // The return type must be parameterized, with a plain class as its first type
            // argument; for example, Call<String> yields String.class. Any other return type makes
            // this cast throw a ClassCastException.
            mTypeClass = (Class<T>) ((ParameterizedType) returnType).getActualTypeArguments()[0];
            return new ServiceMethod<>(this);
        }
    }
}
