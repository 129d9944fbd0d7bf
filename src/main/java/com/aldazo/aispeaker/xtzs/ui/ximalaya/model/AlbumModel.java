/*
 * Extends the SDK's Album with the vip-free, finished and kind fields that a response carries,
 * plus two playback fields that the app sets itself.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * 内容平台专辑，附带会员免费、完结状态和类型
 */
public class AlbumModel extends Album {
    private boolean is_vip_free;
    /**
     * 2 表示已完结
     */
    private int is_finished;
    private String kind;
    private boolean ximaBookTrackPlay;
    private long currentPlayTrackId;

    public boolean isIs_vip_free() {
        return is_vip_free;
    }

    /**
     * Returns the raw number rather than a boolean, so compare it with 2 to test for finished.
     */
    public int getIsFinished() {
        return is_finished;
    }

    public String getKind() {
        return kind;
    }

    public void setXimaBookTrackPlay(boolean ximaBookTrackPlay) {
        this.ximaBookTrackPlay = ximaBookTrackPlay;
    }

    public void setCurrentPlayTrackId(long currentPlayTrackId) {
        this.currentPlayTrackId = currentPlayTrackId;
    }
}
