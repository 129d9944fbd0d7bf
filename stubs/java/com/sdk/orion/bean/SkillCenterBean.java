// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class SkillCenterBean {
    private int categoryStyle;
    private List<SkillCollect> skillCollect;
    private List<String> queryCollect;
    private String categoryName;
    private String moduleId;
    private String moduleName;
    private String image;
    private String url;

    public String getCategoryName() {
        return categoryName;
    }

    public String getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getCategoryStyle() {
        return categoryStyle;
    }

    public List<SkillCollect> getSkillCollect() {
        return skillCollect;
    }

    public List<String> getQueryCollect() {
        return queryCollect;
    }

    public static class SkillCollect {
        private String skillId;
        private String skillName;
        private String skillIcon;
        private float skillScore;
        private int skillUpdate;
        private List<UsageDetail> usageDetailList;

        public SkillCollect() {
        }

        public SkillCollect(String skillId, String skillName) {
            this.skillId = skillId;
            this.skillName = skillName;
        }

        public String getSkillId() {
            return skillId;
        }

        public String getSkillName() {
            return skillName;
        }

        public void setSkill_name(String skillName) {
            this.skillName = skillName;
        }

        public String getSkillIcon() {
            return skillIcon;
        }

        public float getSkillScore() {
            return skillScore;
        }

        public int getSkillUpdate() {
            return skillUpdate;
        }

        public List<UsageDetail> getUsageDetailList() {
            return usageDetailList;
        }
    }

    public static class UsageDetail {
        private String usageDetail;

        public String getUsageDetail() {
            return usageDetail;
        }
    }
}
