/*
 * Holds one tracking event's fields as public values set by the constructor, plus an
 * upload-immediately flag that is set separately.
 */
package com.ximalaya.ting.android.xmtrace.model;

import java.util.List;
import java.util.Map;

/**
 * 一条待上传的埋点，以 JSON 存入数据库
 */
public class UploadEvent {
    public String serviceId;
    public long clientTime;
    public int dataId;
    public int metaId;
    public Map<String, String> props;
    public boolean manual;
    public long appStartTime;
    public List<ConfigModel.GRes> gres;
    public long seq;
    public int cid;
    /**
     * Marked transient, so serializers that honour the modifier leave it out of the stored form;
     * it lives only on the in-memory object.
     */
    private transient boolean uploadAtOnce;

    public UploadEvent(String serviceId, long clientTime, int dataId, int metaId, Map<String, String> props,
                       boolean manual, long appStartTime, List<ConfigModel.GRes> gres, long seq, int cid) {
        this.serviceId = serviceId;
        this.clientTime = clientTime;
        this.dataId = dataId;
        this.metaId = metaId;
        // props and gres keep the caller's references, so later changes the caller makes to those
        // collections show up in this event.
        this.props = props;
        this.manual = manual;
        this.appStartTime = appStartTime;
        this.gres = gres;
        this.seq = seq;
        this.cid = cid;
    }

    public int getDataId() {
        return dataId;
    }

    public boolean isUploadAtOnce() {
        return uploadAtOnce;
    }

    public void setUploadAtOnce(boolean uploadAtOnce) {
        this.uploadAtOnce = uploadAtOnce;
    }
}
