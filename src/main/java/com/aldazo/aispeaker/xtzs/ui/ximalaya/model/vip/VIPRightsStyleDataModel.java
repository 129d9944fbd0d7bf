/*
 * Holds one member right's id, name and link, read from a response, with getters only.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

/**
 * 会员权益：名称和详情链接
 */
public class VIPRightsStyleDataModel {
    private long rights_id;
    private String rights_name;
    private String link_url;

    public long getRights_id() {
        return rights_id;
    }

    public String getRights_name() {
        return rights_name;
    }

    public String getLink_url() {
        return link_url;
    }
}
