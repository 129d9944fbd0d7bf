// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class XYSpeakerHistory {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String historyId;
        private long createTs;
        public boolean needCorrect;
        public RequestBean request;
        public ResponseBean response;

        public String getHistoryId() {
            return historyId;
        }

        public long getCreateTs() {
            return createTs;
        }

        public RequestBean getRequest() {
            return request;
        }

        public ResponseBean getResponse() {
            return response;
        }

        public static class RequestBean {
            private String text;
            private String domain;
            private String intent;
            public boolean isSpeaking;
            public String feedback;
            public int state;

            public String getText() {
                return text;
            }

            public String getDomain() {
                return domain;
            }

            public String getIntent() {
                return intent;
            }
        }

        public static class ResponseBean {
            private CardBean card;
            public String feedback;
            public int state;

            public CardBean getCard() {
                return card;
            }

            public static class CardBean {
                private String text;

                public String getText() {
                    return text;
                }
            }

            public static class OrderBean {
            }
        }
    }
}
