// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class SkillListWithStyleBean {
    public static class BannerItem {
        public String title;
        public String banner_id;
    }
}
