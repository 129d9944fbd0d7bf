/*
 * Delivers a fetched media player info bean, or an error code and message on failure.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import com.sdk.orion.bean.MediaPlayerInfoBean;

public interface OrionIMediaPlayerInfoCallback {

    void onSucceed(MediaPlayerInfoBean mediaPlayerInfoBean);

    void onFailed(int code, String message);

}
