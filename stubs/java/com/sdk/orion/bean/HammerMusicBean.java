// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class HammerMusicBean {
    private String track_id;
    private String title;
    private String artist;
    private String album;
    private int copyright;
    private String source;
    private String sub_source;
    private boolean playing;
    private boolean selected;
    private boolean selectable;
    private boolean vodLoading;

    public String getTrack_id() {
        return track_id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public int getCopyright() {
        return copyright;
    }

    public String getSource() {
        return source;
    }

    public String getSub_source() {
        return sub_source;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public boolean isVodLoading() {
        return vodLoading;
    }

    public void setVodLoading(boolean vodLoading) {
        this.vodLoading = vodLoading;
    }
}
