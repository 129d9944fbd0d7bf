package com.ximalaya.ting.android.xdeviceframework.util;

/**
 * Marks an activity whose state (created, resumed, paused) the framework may look at.
 */
public interface ActivityStateListener {
}
