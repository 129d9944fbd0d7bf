package com.cmcm.xiaobao.phone.smarthome.model;

/**
 * 绑定平台前的一步引导, package_name 为平台自己的 App
 */
public class SmartHomeGuideBean {
    public String title;
    public String content;
    public String package_name;
}
