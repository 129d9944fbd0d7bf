/*
 * Holds one page of an album's tracks: the paging counts plus the tracks themselves. Each track
 * has an id, title, index, source, duration and the album it belongs to. No field has a setter, so
 * values only arrive through whatever maps the response onto the fields.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model;

import java.util.List;

/**
 * 专辑的一页声音
 */
public class TrackListBean {
    private int total_page;
    private int total_count;
    /**
     * Compare with total_page to decide whether another page can be requested.
     */
    private int current_page;
    private List<Track> items;

    public int getTotal_page() {
        return total_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<Track> getItems() {
        return items;
    }

    /**
     * One track in the page. The nested AlbumBean carries the owning album's id and title, so a
     * track can be shown without loading the full album.
     */
    public static class Track {
        private long id;
        private String track_title;
        private int track_index;
        private int source;
        private long duration;
        private AlbumBean album;

        public long getId() {
            return id;
        }

        public String getTrack_title() {
            return track_title;
        }

        public int getTrack_index() {
            return track_index;
        }

        public int getSource() {
            return source;
        }

        public long getDuration() {
            return duration;
        }

        public AlbumBean getAlbum() {
            return album;
        }

        public static class AlbumBean {
            private long album_id;
            private String album_title;

            public long getAlbum_id() {
                return album_id;
            }

            public String getAlbum_title() {
                return album_title;
            }
        }
    }
}
