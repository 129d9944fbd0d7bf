/*
 * Holds the member page's floor response: a code, a message and a list of floors. Each floor's
 * style, css and cookie are typed as Object, so their shape can vary with floor_type_id. The
 * setters let a caller replace them with typed models once the type is known.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip;

import java.util.List;

/**
 * 会员页楼层数据
 */
public class VIPFloorModel {
    private int code;
    private String message;
    private List<FloorModel> data;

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

    public List<FloorModel> getData() {
        return data;
    }

    public void setData(List<FloorModel> data) {
        this.data = data;
    }

    /**
     * 一个会员楼层：样式、css 和 cookie 按楼层类型解析
     */
    public static class FloorModel {
        private int floor_type_id;
        private String name;
        /**
         * Left as Object because its structure follows floor_type_id. Check the type before
         * casting this or css or cookie.
         */
        private Object style;
        private Object css;
        private Object cookie;

        public int getFloor_type_id() {
            return floor_type_id;
        }

        public String getName() {
            return name;
        }

        public Object getStyle() {
            return style;
        }

        public void setStyle(Object style) {
            this.style = style;
        }

        public Object getCss() {
            return css;
        }

        public void setCss(Object css) {
            this.css = css;
        }

        public Object getCookie() {
            return cookie;
        }

        public void setCookie(Object cookie) {
            this.cookie = cookie;
        }
    }
}
