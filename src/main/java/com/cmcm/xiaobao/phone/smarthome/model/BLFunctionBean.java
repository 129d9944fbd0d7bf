/*
 * Button model whose id and name have getters only, while function can also be changed through its
 * setter.
 */
package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 红外遥控上的一个按键, function 为它对应的动作
 */
public class BLFunctionBean {
    private String id;
    private String name;
    private String function;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }
}
