// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class UseHelpIBean {
    private int resource_type;
    private String resource_url;
    private String target_url;
    private List<UseHelpItemBean> list;

    public int getResource_type() {
        return resource_type;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getTarget_url() {
        return target_url;
    }

    public List<UseHelpItemBean> getList() {
        return list;
    }

    public static class UseHelpItemBean {
        private String name;
        private String target;

        public String getName() {
            return name;
        }

        public String getTarget() {
            return target;
        }
    }
}
