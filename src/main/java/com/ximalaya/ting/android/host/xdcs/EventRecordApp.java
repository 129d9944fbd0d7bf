package com.ximalaya.ting.android.host.xdcs;

/**
 * Base of the events the app records for upload.
 */
public class EventRecordApp {
}
