package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

/**
 * Refreshes the content-platform token at start; the new token is kept for the next request.
 */
public class TokenRefreshHelper {

    public static void refresh() {
        XmlyRequests.refreshToken(new ExpiredTokenRefreshCallback());
    }
}
