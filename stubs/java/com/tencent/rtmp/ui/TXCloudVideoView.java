// Stand-in for the Tencent TRTC SDK's video view (the native engine renders into it; it cannot run here): the view
// shows a plain dark frame while a user's stream is drawn into it, and tells whose stream that is.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private String mUserId;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The user whose stream the engine draws here; null when nothing is drawn. */
    public void setUserId(String userId) {
        mUserId = userId;
        setBackgroundColor(userId == null ? Color.TRANSPARENT : Color.DKGRAY);
    }

    public String getUserId() {
        return mUserId;
    }
}
