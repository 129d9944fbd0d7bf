package com.aldazo.aispeaker.xtzs.push;

/**
 * Posted when the alarms of the control speaker must be loaded again.
 */
public class AlarmRefreshEvent {
}
