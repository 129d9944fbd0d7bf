/*
 * Tab list model for ContentFragment. Each tab bean carries the id that is used as the floor id, a
 * display name, a source, and a web page flag with its URL. The bean is Serializable because
 * ContentFragment puts it into a page fragment's argument Bundle.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * 首页内容 tab 列表
 */
public class HomePageTabModel {
    /**
     * May be null; ContentFragment then shows no tabs.
     */
    private List<HomePageTabDataBean> data;

    public List<HomePageTabDataBean> getData() {
        return data;
    }

    /**
     * 一个 tab：id 即楼层 id；is_router_h5 为真时整页是 h5_url 网页
     */
    public static class HomePageTabDataBean implements Serializable {
        private String id;
        private String name;
        private String source;
        private boolean is_router_h5;
        private String h5_url;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public boolean isIs_router_h5() {
            return is_router_h5;
        }

        public String getH5_url() {
            return h5_url;
        }
    }
}
