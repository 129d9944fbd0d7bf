/*
 * Turns the speaker's status into a small immutable value holding the play state, album id and
 * track id. It also flags whether the track differs from the previous value. Callers keep the last
 * result and pass it back into from, so change detection depends on that order of calls.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

import com.sdk.orion.bean.SpeakerStatus;

/**
 * 音箱当前播放的内容：状态（state_play / state_paused）、专辑 id 和声音 id
 */
public class MediaStatusBean {
    private String state;
    private long albumId;
    private long id;
    private boolean mediaItemChange;

    public MediaStatusBean(String state, long albumId, long id, boolean mediaItemChange) {
        this.state = state;
        this.albumId = albumId;
        this.id = id;
        this.mediaItemChange = mediaItemChange;
    }

    /**
     * 音箱状态中的播放内容；action "1" 为播放中，其余为暂停。与 previous 不是同一条声音时 mediaItemChange 为真
     */
    public static MediaStatusBean from(SpeakerStatus status, MediaStatusBean previous) {
        // Both ids stay 0 when there is no status or no on-demand part, so a missing track reads
        // as id 0.
        long albumId = 0;
        long trackId = 0;
        if (status != null && status.action_vod != null) {
            albumId = toLong(status.action_vod.album_id);
            trackId = toLong(status.action_vod.track_id);
        }
        String state = status != null && "1".equals(status.action) ? "state_play" : "state_paused";
        // A null previous counts as a change, so the first status always reports a change. The
        // same track paused and then played does not report one, because only the track id is
        // compared.
        return new MediaStatusBean(state, albumId, trackId, previous == null || previous.id != trackId);
    }

    /**
     * A missing or non-numeric id becomes 0 instead of throwing: "abc" gives 0.
     */
    private static long toLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getState() {
        return state;
    }

    public long getAlbumId() {
        return albumId;
    }

    public long getId() {
        return id;
    }

    public boolean isMediaItemChange() {
        return mediaItemChange;
    }
}
