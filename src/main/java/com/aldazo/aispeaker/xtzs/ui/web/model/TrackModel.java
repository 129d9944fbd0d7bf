package com.aldazo.aispeaker.xtzs.ui.web.model;

/**
 * The track the speaker plays, as sent to H5 pages in onTrackChanged: playStatus 1 playing, 0
 * paused.
 */
public class TrackModel {
    private int playStatus;
    private long albumId;
    private long trackId;
    private int trackPayType;

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    public void setTrackPayType(int trackPayType) {
        this.trackPayType = trackPayType;
    }
}
