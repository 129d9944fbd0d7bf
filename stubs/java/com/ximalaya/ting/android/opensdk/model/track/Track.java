// Stand-in for the content platform SDK (outside code): a track the player can play.
package com.ximalaya.ting.android.opensdk.model.track;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;

public class Track extends PlayableModel {
    @SerializedName("is_paid")
    private boolean isPaid;

    public boolean isPaid() {
        return isPaid;
    }
}
