/*
 * Holds one signing parameter; compareTo orders by name only, so sorting a list gives name order
 * whatever the values are.
 */
package com.sdk.orion.utils;

/**
 * 签名用的一个参数; 按参数名排序
 */
public class NameValueParam implements Comparable<NameValueParam> {

    private final String name;
    private final Object value;

    public NameValueParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public int compareTo(NameValueParam other) {
        // String comparison is case-sensitive by code unit, so "B" sorts before "a"; a null name
        // throws NullPointerException.
        return name.compareTo(other.name);
    }
}
