// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class EQDetailBean {
    public Data data;

    public static class Data {
        public String title;
        public int extandGroup;
        public String banner;
        public Details details;
        public List<EQDetailTopic> intro;
    }

    public static class Details {
        public String h5_url;
    }

    public static class EQDetailTopic {
        public String title;
        public String price;
        public int topic_pay;
        public String command;
        public String productNo;
        public List<EQDetailSession> sessions;
    }

    public static class EQDetailSession {
        public String title;
        public String need_to_pay;
    }
}
