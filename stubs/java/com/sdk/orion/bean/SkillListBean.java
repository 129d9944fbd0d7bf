// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SkillListBean {
    private String category_name;
    private List<DataBean> data;

    public String getCategory_name() {
        return category_name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {
        private String skill_id;
        private String skill_name;
        private int skill_type;
        private String skill_icon_url;
        private String auth_type;
        private String ovs_platform_id;
        private int is_smarthome;

        public DataBean() {
        }

        public DataBean(String skillId, int skillType) {
            this.skill_id = skillId;
            this.skill_type = skillType;
        }

        protected DataBean(Parcel in) {
            skill_id = in.readString();
            skill_name = in.readString();
            skill_type = in.readInt();
            skill_icon_url = in.readString();
            auth_type = in.readString();
            ovs_platform_id = in.readString();
            is_smarthome = in.readInt();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(skill_id);
            dest.writeString(skill_name);
            dest.writeInt(skill_type);
            dest.writeString(skill_icon_url);
            dest.writeString(auth_type);
            dest.writeString(ovs_platform_id);
            dest.writeInt(is_smarthome);
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public String getSkill_icon_url() {
            return skill_icon_url;
        }

        public void setSkill_icon_url(String skill_icon_url) {
            this.skill_icon_url = skill_icon_url;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public String getOvs_platform_id() {
            return ovs_platform_id;
        }

        public int getIs_smarthome() {
            return is_smarthome;
        }

        public void setIs_smarthome(int is_smarthome) {
            this.is_smarthome = is_smarthome;
        }
    }
}
