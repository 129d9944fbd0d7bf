// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class SkillDetailData {
    public static class DataBean {
        private String skill_id;
        private String skill_name;
        private String skill_icon_url;
        private String category_name;
        private String skill_intro;
        private String skill_sh_company;
        private String skill_sh_company_url;
        private String skill_support_device_tips;
        private List<String> order_words;
        private List<String> order_words_all;

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSkill_icon_url() {
            return skill_icon_url;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getSkill_intro() {
            return skill_intro;
        }

        public String getSkill_sh_company() {
            return skill_sh_company;
        }

        public String getSkill_sh_company_url() {
            return skill_sh_company_url;
        }

        public String getSkill_support_device_tips() {
            return skill_support_device_tips;
        }

        public List<String> getOrder_words() {
            return order_words;
        }

        public List<String> getOrder_words_all() {
            return order_words_all;
        }
    }
}
