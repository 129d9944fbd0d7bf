// Stand-in for the content platform SDK's player cache (outside code). Nothing is played on the phone, so nothing
// is cached.
package com.ximalaya.ting.android.player;

public class PlayCacheUtil {

    public static void clearCache(String playUrl) {
    }
}
