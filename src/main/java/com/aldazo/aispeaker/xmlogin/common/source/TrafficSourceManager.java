package com.aldazo.aispeaker.xmlogin.common.source;

/**
 * Where the current visit came from (resource, tracking id, traffic channel), added to every
 * tracking event; empty while the app was opened directly.
 */
public class TrafficSourceManager {
    private static final TrafficSourceManager INSTANCE = new TrafficSourceManager();
    private String resource;
    private String tid;
    private String traffic;

    public static TrafficSourceManager getInstance() {
        return INSTANCE;
    }

    public String getResource() {
        return resource;
    }

    public String getTid() {
        return tid;
    }

    public String getTraffic() {
        return traffic;
    }
}
