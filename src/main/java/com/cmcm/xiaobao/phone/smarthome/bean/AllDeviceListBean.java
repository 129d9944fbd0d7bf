/*
 * Read-only data holder for the supported-devices response: list holds device types, each with a
 * key, name, two logos and its products, all read through getters only.
 */
package com.cmcm.xiaobao.phone.smarthome.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持的设备: 按类型分组的产品
 */
public class AllDeviceListBean {
    private ArrayList<DeviceTypeBean> list;

    public ArrayList<DeviceTypeBean> getList() {
        return list;
    }

    public static class DeviceTypeBean {
        private String type_key;
        private String type_name;
        private String type_logo;
        /**
         * Logo for the type when it is the selected tab, as opposed to type_logo for the
         * unselected state.
         */
        private String type_logo_select;
        /**
         * May be null; DeviceItemAdapter treats null as a type with no products.
         */
        private List<DeviceItemBean> products;

        public String getType_key() {
            return type_key;
        }

        public String getType_name() {
            return type_name;
        }

        public String getType_logo() {
            return type_logo;
        }

        public String getType_logo_select() {
            return type_logo_select;
        }

        public List<DeviceItemBean> getProducts() {
            return products;
        }
    }

    public static class DeviceItemBean {
        private String product_name;
        private String product_logo;

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_logo() {
            return product_logo;
        }
    }
}
