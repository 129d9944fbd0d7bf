/*
 * Response model for one tab's floors: a code, a message and the list of floors. Each FloorBean
 * carries a numeric floor type that decides how its style object is read. InitDataCallback casts
 * style by type, so whatever sets it must store the class that matches the floor type.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import java.util.List;

/**
 * 首页某个 tab 的楼层数据
 */
public class ContentFloorData {
    private int code;
    private String message;
    /**
     * May be null; InitDataCallback handles null the same way as an empty list.
     */
    private List<FloorBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<FloorBean> getData() {
        return data;
    }

    public void setData(List<FloorBean> data) {
        this.data = data;
    }

    /**
     * 一个楼层：类型、标题、副标题，以及按类型解析的样式数据
     */
    public static class FloorBean {
        private int floor_type_id;
        private String name;
        private String subtitle;
        /**
         * Typed as Object because its class depends on floor_type_id. For type 16,
         * InitDataCallback reads it as a DefaultRecommendModel.
         */
        private Object style;
        private boolean pullToRefresh;

        public int getFloor_type_id() {
            return floor_type_id;
        }

        public String getName() {
            return name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public Object getStyle() {
            return style;
        }

        public void setStyle(Object style) {
            this.style = style;
        }

        public boolean isPullToRefresh() {
            return pullToRefresh;
        }

        public void setPullToRefresh(boolean pullToRefresh) {
            this.pullToRefresh = pullToRefresh;
        }
    }
}
