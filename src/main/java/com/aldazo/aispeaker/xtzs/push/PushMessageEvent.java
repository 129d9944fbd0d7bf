package com.aldazo.aispeaker.xtzs.push;

import com.aldazo.aispeaker.xtzs.utils.bean.PushNotificationBean;

/**
 * Posted for a push command (xyos.push.*) with its notice data. The command is readable as action and as type.
 */
public class PushMessageEvent {

    public final String action;
    public final String type;
    public final PushNotificationBean.DataBean.NoticeDataBean noticeData;

    public PushMessageEvent(String action, PushNotificationBean.DataBean.NoticeDataBean noticeData) {
        this.action = action;
        this.type = action;
        this.noticeData = noticeData;
    }
}
