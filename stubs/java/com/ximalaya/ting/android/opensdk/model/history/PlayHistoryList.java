// Stand-in for the content platform SDK (outside code): base of a user's play history page.
package com.ximalaya.ting.android.opensdk.model.history;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class PlayHistoryList extends XimalayaResponse {
}
