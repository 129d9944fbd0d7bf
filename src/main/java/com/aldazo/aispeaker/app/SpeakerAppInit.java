/*
 * Boots the app through TinkerApplication, naming SpeakerApp as the lifecycle delegate and
 * TinkerLoader as loader.
 */
package com.aldazo.aispeaker.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SpeakerAppInit extends TinkerApplication {
    public SpeakerAppInit() {
        super(7, "com.aldazo.aispeaker.app.SpeakerApp", "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
