// Stand-in for the content platform SDK (outside code): anything the player can play.
package com.ximalaya.ting.android.opensdk.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class PlayableModel extends XimalayaResponse {
}
