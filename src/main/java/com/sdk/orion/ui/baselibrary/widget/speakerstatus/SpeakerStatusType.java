/*
 * Six tip kinds; click listeners pass one to SpeakerStatusUtil.getModeFromType or
 * removeStatusFromMap.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

/**
 * 音箱状态提示条的类型
 */
public enum SpeakerStatusType {
    TYPE_WIFI_CLOSE,
    TYPE_MIC_CLOSE,
    TYPE_BLUETOOTH_OPEN,
    TYPE_UPGRADE_SHOW,
    TYPE_UPGRADE_OFFLINE,
    CHILD_MODE
}
