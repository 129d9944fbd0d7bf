// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class BannerListBean {
    private String pic;
    private String url;

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
