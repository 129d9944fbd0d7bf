/*
 * Builds one XdcsEvent from a TrackerEventBuilder and queues it with EventBatcher when run. Fixed
 * keys go in first: appName and serviceId from the constructor, then resource, tid and traffic
 * from TrafficSourceManager, each only when non-empty. The builder's own props are copied last, so
 * a builder key with the same name overrides any of them.
 */
package com.aldazo.aispeaker.xmlogin.xdcs.usertracker;

import android.text.TextUtils;

import com.aldazo.aispeaker.xmlogin.common.source.TrafficSourceManager;
import com.ximalaya.ting.android.opensdk.model.xdcs.XdcsEvent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class TrackTask implements Runnable {
    final String appName;
    final TrackerEventBuilder owner;
    final String serviceId;

    TrackTask(TrackerEventBuilder trackerEventBuilder, String appName, String serviceId) {
        this.owner = trackerEventBuilder;
        this.appName = appName;
        this.serviceId = serviceId;
    }

    public void run() {
        AppMethodBeat.i(11037);
        // A builder with null props yields no event at all.
        if (this.owner.props == null) {
            AppMethodBeat.o(11037);
            return;
        }
        XdcsEvent xdcsEvent = new XdcsEvent();
        if (!TextUtils.isEmpty(this.appName)) {
            xdcsEvent.getProps().put("appName", this.appName);
        }
        if (!TextUtils.isEmpty(this.serviceId)) {
            xdcsEvent.getProps().put("serviceId", this.serviceId);
        }
        if (!TextUtils.isEmpty(TrafficSourceManager.getInstance().getResource())) {
            xdcsEvent.getProps().put("x_xmly_resource", TrafficSourceManager.getInstance().getResource());
        }
        if (!TextUtils.isEmpty(TrafficSourceManager.getInstance().getTid())) {
            xdcsEvent.getProps().put("x_xmly_tid", TrafficSourceManager.getInstance().getTid());
        }
        if (!TextUtils.isEmpty(TrafficSourceManager.getInstance().getTraffic())) {
            xdcsEvent.getProps().put("x_xmly_traffic", TrafficSourceManager.getInstance().getTraffic());
        }
        // Props are read here, when the task runs, not when it was created, so changes made to the
        // builder in between are included.
        if (!this.owner.props.isEmpty()) {
            xdcsEvent.getProps().putAll(this.owner.props);
        }
        // The timestamp is set just before offer, which compares it with the batch's first-event
        // time.
        xdcsEvent.setTs(System.currentTimeMillis());
        EventBatcher.getInstance().offer(xdcsEvent);
        AppMethodBeat.o(11037);
    }
}
