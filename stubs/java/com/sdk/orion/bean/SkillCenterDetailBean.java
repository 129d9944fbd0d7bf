// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class SkillCenterDetailBean {
    private String skillId;
    private String skillName;
    private String skillVersion;
    private String skillCompany;
    private String skillCompanyUrl;
    private String skillIcon;
    private float skillScore;
    private String skillNo;
    private String scoreNum;
    private String skillVersionUpdateTime;
    private String skillVersionInfo;
    private String skillIntroduce;
    private String skillLogin;
    private int skillUpdate;
    private List<SkillCenterBean.UsageDetail> skillUsage;

    public String getSkillId() {
        return skillId;
    }

    public String getSkillName() {
        return skillName;
    }

    public String getSkillVersion() {
        return skillVersion;
    }

    public String getSkillCompany() {
        return skillCompany;
    }

    public String getSkillCompanyUrl() {
        return skillCompanyUrl;
    }

    public String getSkillIcon() {
        return skillIcon;
    }

    public float getSkillScore() {
        return skillScore;
    }

    public String getSkillNo() {
        return skillNo;
    }

    public String getScoreNum() {
        return scoreNum;
    }

    public String getSkillVersionUpdateTime() {
        return skillVersionUpdateTime;
    }

    public String getSkillVersionInfo() {
        return skillVersionInfo;
    }

    public String getSkillIntroduce() {
        return skillIntroduce;
    }

    public String getSkillLogin() {
        return skillLogin;
    }

    public int getSkillUpdate() {
        return skillUpdate;
    }

    public List<SkillCenterBean.UsageDetail> getSkillUsage() {
        return skillUsage;
    }
}
