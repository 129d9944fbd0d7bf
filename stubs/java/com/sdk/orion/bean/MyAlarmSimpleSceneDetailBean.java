// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class MyAlarmSimpleSceneDetailBean {
    private String id;
    private String title;
    private List<StepsBean> steps;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<StepsBean> getSteps() {
        return steps;
    }

    public static class StepsBean {
        private String domain;
        private String desc;
        private int step_type;
        private List<String> params;

        public String getDomain() {
            return domain;
        }

        public String getDesc() {
            return desc;
        }

        public int getStep_type() {
            return step_type;
        }

        public List<String> getParams() {
            return params;
        }
    }
}
