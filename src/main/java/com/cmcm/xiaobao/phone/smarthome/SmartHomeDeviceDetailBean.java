/*
 * Holds the device detail response: name, location, model, brand, logo, and example voice queries
 * grouped by name. Only getters are declared, so other code in this document can read the fields
 * but not set them.
 */
package com.cmcm.xiaobao.phone.smarthome;

import java.util.ArrayList;

/**
 * 设备详情
 */
public class SmartHomeDeviceDetailBean {
    private String iot_equip_rename;
    private String iot_equip_location;
    private String iot_equip_name;
    private String iot_equip_subtype_name;
    private String model_name;
    private String brand_name;
    private String equip_type_logo;
    private int show_querys;
    private ArrayList<QueryExmaplesBean> query_exmaples;
    private int change_type;

    public String getIot_equip_rename() {
        return iot_equip_rename;
    }

    public String getIot_equip_location() {
        return iot_equip_location;
    }

    public String getIot_equip_name() {
        return iot_equip_name;
    }

    public String getIot_equip_subtype_name() {
        return iot_equip_subtype_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getEquip_type_logo() {
        return equip_type_logo;
    }

    public int getShow_querys() {
        return show_querys;
    }

    /**
     * Returns the stored list itself, so any change the caller makes shows up in this bean.
     */
    public ArrayList<QueryExmaplesBean> getQuery_exmaples() {
        return query_exmaples;
    }

    public int getChange_type() {
        return change_type;
    }

    /**
     * One named group of example phrases. getQuerys returns the list as stored, not a copy.
     */
    public static class QueryExmaplesBean {
        private String name;
        private ArrayList<String> querys;

        public String getName() {
            return name;
        }

        public ArrayList<String> getQuerys() {
            return querys;
        }
    }
}
