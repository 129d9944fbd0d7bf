/*
 * Keeps one shared copy of the speaker's current media status and fans each update out to
 * registered listeners. Adding a listener registers a fresh speaker status callback. Each status
 * that callback receives becomes a MediaStatusBean, built against the previous one, and goes
 * through updateStatus, which stores it, clears text and notifies every listener in order.
 * Removing the last listener unregisters the callback.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.MediaStatusBean;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;

import java.util.ArrayList;
import java.util.List;

public class MediaStatusManager {
    public static final String TAG = MediaStatusManager.class.getSimpleName();

    /**
     * This is null until the first status arrives, and onSucceed passes it to MediaStatusBean.from
     * as the previous state.
     */
    private MediaStatusBean mediaStatus;
    private List<MediaStatusListener> listeners;
    private OrionISpeakerStatusCallback statusCallback;
    /**
     * The value lasts only until the next updateStatus, which always resets it to an empty string.
     */
    private String text;

    /**
     * INSTANCE is built once, when getInstance first loads this holder class.
     */
    private static class SingletonHolder {
        private static final MediaStatusManager INSTANCE = new MediaStatusManager();
    }

    public static MediaStatusManager getInstance() {
        return MediaStatusManager.SingletonHolder.INSTANCE;
    }

    private MediaStatusManager () {
        text = "";
        listeners = new ArrayList<>();
    }

    public void registerStatusListener(){
        // The callback is stored in the field before it is registered, so addListener and
        // removeListener can later unregister this exact callback.
        statusCallback = new OrionISpeakerStatusCallback() {
            @Override
            public void onSucceed(SpeakerStatus speakerStatus) {
                MediaStatusBean mediaStatusBean = MediaStatusBean.from(speakerStatus, mediaStatus);
                if (mediaStatusBean.isMediaItemChange()) {
                    text = "";
                }
                mediaStatus = mediaStatusBean;
                updateStatus(mediaStatus);
            }

            @Override
            public void onFailed(int code, String errorMessage) {
            }
        };
        OrionSpeakerStatusManager.getInstance().registerListener(statusCallback);
    }

    public interface MediaStatusListener{
        void onStatusChanged(MediaStatusBean mediaStatus);
    }

    /**
     * Each call replaces the status callback registered with OrionSpeakerStatusManager with a
     * fresh one. The statusCallback field keeps it, and removeListener unregisters it once no
     * listener is left.
     */
    public void addListener(MediaStatusListener listener){
        if (statusCallback != null) {
            OrionSpeakerStatusManager.getInstance().unregisterListener(statusCallback);
        }
        registerStatusListener();
        // ArrayList allows duplicates, so a listener added twice is notified twice per update.
        listeners.add(listener);
    }

    public void removeListener(MediaStatusListener listener){
        // This removes only the first matching entry.
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            OrionSpeakerStatusManager.getInstance().unregisterListener(statusCallback);
        }
    }

    public void updateStatus(MediaStatusBean mediaStatus){
        this.mediaStatus = mediaStatus;
        text = "";
        if (listeners != null && listeners.size() > 0){
            for (MediaStatusListener listener : listeners){
                listener.onStatusChanged(mediaStatus);
            }
        }
    }



    public MediaStatusBean getMediaStatus() {
        return mediaStatus;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
