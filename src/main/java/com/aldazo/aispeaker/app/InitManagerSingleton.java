/*
 * Singleton whose create hook builds the InitManager that getInstance hands out.
 */
package com.aldazo.aispeaker.app;

import com.sdk.orion.ui.baselibrary.utils.Singleton;

final class InitManagerSingleton extends Singleton<InitManager> {

    @Override
    protected InitManager create() {
        return new InitManager();
    }
}
