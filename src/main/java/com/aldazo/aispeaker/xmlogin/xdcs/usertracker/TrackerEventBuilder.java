/*
 * Collects string properties for one tracking event in a map and sends them through postEvent or
 * setEvent. Each setter skips null or empty values, leaving any earlier value for that key in
 * place, and returns the builder for chaining. postEvent hands a TrackTask holding this builder to
 * TaskScheduler with a 0 delay.
 */
package com.aldazo.aispeaker.xmlogin.xdcs.usertracker;

import android.text.TextUtils;

import com.aldazo.aispeaker.xmlogin.manager.task.TaskScheduler;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;

public class TrackerEventBuilder {
    /**
     * Both constructors assign a fresh map; TrackTask reads it directly from the same package.
     */
    HashMap<String, String> props;

    public TrackerEventBuilder() {
        AppMethodBeat.i(18557);
        this.props = new HashMap<>();
        AppMethodBeat.o(18557);
    }

    public TrackerEventBuilder setId(String id) {
        AppMethodBeat.i(18562);
        if (!(this.props == null || TextUtils.isEmpty(id))) {
            this.props.put("id", id);
        }
        AppMethodBeat.o(18562);
        return this;
    }

    /**
     * Either argument may be null or empty and is then left out; for example, new
     * TrackerEventBuilder("home", null) holds only srcPage=home.
     */
    public TrackerEventBuilder(String srcPage, String item) {
        AppMethodBeat.i(18560);
        this.props = new HashMap<>();
        if (!TextUtils.isEmpty(srcPage)) {
            setSrcPage(srcPage);
        }
        if (!TextUtils.isEmpty(item)) {
            setItem(item);
        }
        AppMethodBeat.o(18560);
    }

    public TrackerEventBuilder setSrcPage(String srcPage) {
        AppMethodBeat.i(18570);
        if (!(this.props == null || TextUtils.isEmpty(srcPage))) {
            this.props.put("srcPage", srcPage);
        }
        AppMethodBeat.o(18570);
        return this;
    }

    public TrackerEventBuilder setSrcModule(String srcModule) {
        AppMethodBeat.i(18612);
        if (!(this.props == null || TextUtils.isEmpty(srcModule))) {
            this.props.put("srcModule", srcModule);
        }
        AppMethodBeat.o(18612);
        return this;
    }

    public TrackerEventBuilder setItem(String item) {
        AppMethodBeat.i(18633);
        if (!(this.props == null || TextUtils.isEmpty(item))) {
            this.props.put("item", item);
        }
        AppMethodBeat.o(18633);
        return this;
    }

    public TrackerEventBuilder setItemId(String itemId) {
        AppMethodBeat.i(18646);
        if (!(this.props == null || TextUtils.isEmpty(itemId))) {
            this.props.put("itemId", itemId);
        }
        AppMethodBeat.o(18646);
        return this;
    }

    /**
     * Stores the number as text, so setItemId(42L) puts "42"; zero and negative values are stored
     * too, while the String overload skips empty text.
     */
    public TrackerEventBuilder setItemId(long itemId) {
        AppMethodBeat.i(18642);
        if (this.props != null) {
            this.props.put("itemId", "" + itemId);
        }
        AppMethodBeat.o(18642);
        return this;
    }

    /**
     * Sends with appName fixed to event and the given serviceId, and returns void, so it ends a
     * chain.
     */
    public void setEvent(String serviceId) {
        AppMethodBeat.i(18803);
        postEvent("event", serviceId);
        AppMethodBeat.o(18803);
    }

    public TrackerEventBuilder setLoginType(String loginType) {
        AppMethodBeat.i(21261);
        if (!(this.props == null || TextUtils.isEmpty(loginType))) {
            this.props.put("loginType", String.valueOf(loginType));
        }
        AppMethodBeat.o(21261);
        return this;
    }

    public void postEvent(String appName, String serviceId) {
        AppMethodBeat.i(18805);
        if (this.props == null) {
            AppMethodBeat.o(18805);
            return;
        }
        // The task keeps a reference to this builder and reads props only when it runs.
        TaskScheduler.schedule(new TrackTask(this, appName, serviceId), 0L);
        AppMethodBeat.o(18805);
    }
}
