// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

import java.util.List;

public class XYOpenPlatform {
    public static class XYAuthorizeBean {
        private String deviceCode;

        public String getDeviceCode() {
            return deviceCode;
        }
    }

    public static class XMResponseBean {
        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public static class ResponseBean {
            private DataBean data;

            public DataBean getData() {
                return data;
            }

            public static class DataBean {
                private String osAccessToken;
                private String osRefreshToken;
                private long osExpiresIn;

                public String getOsAccessToken() {
                    return osAccessToken;
                }

                public String getOsRefreshToken() {
                    return osRefreshToken;
                }

                public long getOsExpiresIn() {
                    return osExpiresIn;
                }
            }
        }
    }

    public static class XYRefreshXmlyToken {
        private List<TokenBean> list;

        public List<TokenBean> getList() {
            return list;
        }

        public static class TokenBean {
            private String thirdAccessToken;
            private long thirdExpiresIn;
            private String thirdUserId;

            public String getThirdAccessToken() {
                return thirdAccessToken;
            }

            public long getThirdExpiresIn() {
                return thirdExpiresIn;
            }

            public String getThirdUserId() {
                return thirdUserId;
            }
        }
    }

    public static class XYStatusBesn {
        private String status;
        private String message;

        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
