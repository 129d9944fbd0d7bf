/*
 * Stand-in for the UI monitor SDK (xmuimonitorbase), outside code that no registry serves:
 * the listener that AppMethodBeat tells of activity starts.
 */
package com.ximalaya.ting.android.xmuimonitorbase.listeners;

public interface IAppMethodBeatListener {
    void onActivityFocused(String activity);

    void onActivityOnCreate(String activity);
}
