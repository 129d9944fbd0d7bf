// Stand-in for the Orion SDK (outside code): a bean that the speaker cloud answers with.
package com.sdk.orion.bean;

public class MediaPlayerInfoBean {
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private Player player;
        private PlayItem play_item;

        public Player getPlayer() {
            return player;
        }

        public PlayItem getPlay_item() {
            return play_item;
        }
    }

    public static class Player {
        private int play_mode;
        private int volume;
        private String status;
        private String speed;

        public int getPlay_mode() {
            return play_mode;
        }

        public int getVolume() {
            return volume;
        }

        /** The speaker's action: "1" playing, "2" paused. */
        public String getStatus() {
            return status;
        }

        /** The speed's rid, e.g. "100" for 1.0X. */
        public String getSpeed() {
            return speed;
        }
    }

    public static class PlayItem {
        private int itemType;
        private String title;
        private String track_title;
        private String album_title;
        private String singer;
        private String cover;
        private boolean collected;

        public int getItemType() {
            return itemType;
        }

        public String getTitle() {
            return title;
        }

        public String getTrack_title() {
            return track_title;
        }

        public String getAlbum_title() {
            return album_title;
        }

        public String getSinger() {
            return singer;
        }

        public String getCover() {
            return cover;
        }

        public boolean isCollected() {
            return collected;
        }
    }
}
