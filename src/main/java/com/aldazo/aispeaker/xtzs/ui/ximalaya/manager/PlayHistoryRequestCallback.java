/*
 * Turns the raw response string into a PlayHistoryListV2 through its String constructor. Any
 * exception that constructor throws propagates out of success.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.history.PlayHistoryListV2;
import com.ximalaya.ting.android.opensdk.datatrasfer.BaseRequest;

final class PlayHistoryRequestCallback implements BaseRequest.IRequestCallBack {
    @Override
    public Object success(String response) throws Exception {
        return new PlayHistoryListV2(response);
    }
}
