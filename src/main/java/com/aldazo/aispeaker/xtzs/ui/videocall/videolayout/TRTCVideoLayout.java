/*
 * A frame holding one TXCloudVideoView that fills it, created in the constructor and exposed
 * through getVideoView. It also holds the id of the user shown in it, which starts as null and can
 * be set only from within this package.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall.videolayout;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One user's place in a call: the view that user's video is drawn into.
 */
public class TRTCVideoLayout extends FrameLayout {
    private final TXCloudVideoView videoView;
    private String userId;

    public TRTCVideoLayout(Context context) {
        super(context);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }
}
