// Stand-in for the content platform SDK (outside code): the SDK's HTTP layer. Requests go to the in-process
// platform (see datatrasfer.ContentPlatform), so there is nothing to set up.
package com.ximalaya.ting.android.opensdk.httputil;

import android.content.Context;

public class BaseCall {
    /** Code of a request that failed without an answer from the server. */
    public static final int ERROR_CODE_DEFALUT = 604;

    public static void init(Context context) {
    }
}
