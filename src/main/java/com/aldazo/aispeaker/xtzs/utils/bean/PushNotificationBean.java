/*
 * Holds a push message in three nested levels: the top-level type, then data, then notice_data
 * with the call's fields. The classes expose only getters. They implement Serializable so the
 * whole tree, including the nested beans, can travel in an Intent or Bundle.
 */
package com.aldazo.aispeaker.xtzs.utils.bean;

import java.io.Serializable;

/**
 * A push message as the push channel delivers it: its command type and the notice data of a
 * video call (caller, room signature and tokens).
 */
public class PushNotificationBean implements Serializable {
    /**
     * The command type of the message as a whole, which is separate from the type field inside
     * NoticeDataBean.
     */
    private String type;
    /**
     * This field is null until it is filled, so callers that chain getData().getNotice_data() must
     * check each level for null.
     */
    private DataBean data;

    public String getType() {
        return type;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private NoticeDataBean notice_data;

        public NoticeDataBean getNotice_data() {
            return notice_data;
        }

        public static class NoticeDataBean implements Serializable {
            private String caller_name;
            private String sigId;
            private String call_record_id;
            private String token;
            private String channel_token;
            /**
             * channel is a primitive int, so a missing value reads as 0, while the string fields
             * read as null.
             */
            private int channel;
            private String caller_avatar;
            private String caller_id;
            /**
             * The notice's own type, distinct from the outer message type.
             */
            private String type;

            public String getCaller_name() {
                return caller_name;
            }

            public String getSigId() {
                return sigId;
            }

            public String getCall_record_id() {
                return call_record_id;
            }

            public String getToken() {
                return token;
            }

            public String getChannel_token() {
                return channel_token;
            }

            public int getChannel() {
                return channel;
            }

            public String getCaller_avatar() {
                return caller_avatar;
            }

            public String getCaller_id() {
                return caller_id;
            }

            public String getType() {
                return type;
            }
        }
    }
}
