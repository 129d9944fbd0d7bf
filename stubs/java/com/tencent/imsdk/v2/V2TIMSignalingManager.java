// Stand-in for the Tencent IM SDK (V2TIM; its messaging service cannot be had): invitations (call signalling) of
// the signed-in user, through ImCloud.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMSignalingManager {
    /** accept or reject of an invitation that is no longer open (answered, cancelled or timed out). */
    public static final int ERR_INVITATION_NOT_EXIST = 8010;

    final List<V2TIMSignalingListener> listeners = new ArrayList<>();

    public void addSignalingListener(V2TIMSignalingListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void accept(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, "accept", callback);
    }

    public void reject(String inviteID, String data, V2TIMCallback callback) {
        answer(inviteID, "reject", callback);
    }

    private void answer(String inviteID, String answer, V2TIMCallback callback) {
        if (ImCloud.get().answer(this, inviteID, answer)) {
            V2TIMManager.reply(callback, 0, null);
        } else {
            V2TIMManager.reply(callback, ERR_INVITATION_NOT_EXIST, "invitation not exist");
        }
    }
}
