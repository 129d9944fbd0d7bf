package com.aldazo.aispeaker.xtzs.popup;

/**
 * The queue of the app's pop-ups, which UpdatePop tells when its dialog is dismissed. The update
 * pop-up is the app's only one and nothing queues a pop-up here, so a dismissal has no next pop-up
 * to show: this holds only the members that UpdatePop calls.
 */
public class PopupManager {
    private static final PopupManager sInstance = new PopupManager();

    public static PopupManager getInstance() {
        return sInstance;
    }

    public void onPopDismissed() {
    }
}
