// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class BeginnerInfoListBean {
    private MusicBean music;
    private FmBean fm;
    private ChildBean child;
    private String prompt;

    /** A sentence the guide suggests saying to the speaker. */
    public String getPrompt() {
        return prompt;
    }

    public MusicBean getMusic() {
        return music;
    }

    public FmBean getFm() {
        return fm;
    }

    public ChildBean getChild() {
        return child;
    }

    public static class ChildBean {
        private String title;
        private String sub_title;
        private List<AgesBean> ages;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public List<AgesBean> getAges() {
            return ages;
        }

        public static class AgesBean {
            private int age_id;
            private String text;

            public int getAge_id() {
                return age_id;
            }

            public String getText() {
                return text;
            }
        }
    }

    public static class FmBean {
        private String p_title;
        private String p_sub_title;
        private List<GroupsBean> groups;

        public String getP_title() {
            return p_title;
        }

        public String getP_sub_title() {
            return p_sub_title;
        }

        public List<GroupsBean> getGroups() {
            return groups;
        }

        public static class GroupsBean {
            private String group_name;
            private List<ItemBean> items;

            public String getGroup_name() {
                return group_name;
            }

            public List<ItemBean> getItems() {
                return items;
            }
        }
    }

    public static class MusicBean {
        private String p_title;
        private String p_sub_title;
        private String c_title;
        private String c_sub_title;
        private List<ItemBean> items;
        /** Singers in groups; the guide shows one group at a time. */
        private List<List<ItemBean>> singers;

        public List<ItemBean> getItems() {
            return items;
        }

        public List<List<ItemBean>> getSingers() {
            return singers;
        }

        public String getP_title() {
            return p_title;
        }

        public String getP_sub_title() {
            return p_sub_title;
        }

        public String getC_title() {
            return c_title;
        }

        public String getC_sub_title() {
            return c_sub_title;
        }
    }

    /** A choice of the guide: a music style, a singer or a programme. */
    public static class ItemBean {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
