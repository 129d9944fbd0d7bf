// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class VideoCallBean {
    private int errno;
    private CallInfoBean call_info;

    public int getErrno() {
        return errno;
    }

    public CallInfoBean getCall_info() {
        return call_info;
    }

    public static class CallInfoBean {
        private int channel;
        private String sigId;
        private String token;
        private String channel_token;
        private String call_record_id;

        public int getChannel() {
            return channel;
        }

        public String getSigId() {
            return sigId;
        }

        public String getToken() {
            return token;
        }

        public String getChannel_token() {
            return channel_token;
        }

        public String getCall_record_id() {
            return call_record_id;
        }
    }
}
