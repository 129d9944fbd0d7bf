// Stand-in for the Tencent IM service (a messaging cloud that cannot be had), run in this process: it knows which
// user this device's client signed in as, and carries invitations (call signalling) to that user. The other party,
// such as a speaker, invites and cancels here and reads the answer back.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ImCloud {
    private static final ImCloud sInstance = new ImCloud();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, V2TIMSignalingManager> mOnline = new HashMap<>();
    /** Open invitations: id -> inviter, invitee, data. */
    private final Map<String, String[]> mOpen = new HashMap<>();
    /** How each closed invitation ended: accept, reject, cancel or timeout. */
    private final Map<String, String> mAnswers = new HashMap<>();

    public static ImCloud get() {
        return sInstance;
    }

    synchronized void login(String userId, V2TIMSignalingManager client) {
        logout(client);
        mOnline.put(userId, client);
    }

    synchronized void logout(V2TIMSignalingManager client) {
        mOnline.values().remove(client);
    }

    synchronized String userOf(V2TIMSignalingManager client) {
        for (Map.Entry<String, V2TIMSignalingManager> e : mOnline.entrySet()) {
            if (e.getValue() == client) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * Invites a signed-in user; the invitation times out after timeoutSecs unless answered or cancelled first.
     * Returns its id, or null when the invitee is not signed in.
     */
    public synchronized String invite(String inviter, String invitee, final String data, int timeoutSecs) {
        final V2TIMSignalingManager client = mOnline.get(invitee);
        if (client == null) {
            return null;
        }
        final String id = UUID.randomUUID().toString();
        final List<String> invitees = Collections.singletonList(invitee);
        mOpen.put(id, new String[]{inviter, invitee, data});
        deliver(client, l -> l.onReceiveNewInvitation(id, inviter, "", invitees, data));
        mHandler.postDelayed(() -> {
            if (close(id, "timeout") != null) {
                deliver(client, l -> l.onInvitationTimeout(id, invitees));
            }
        }, timeoutSecs * 1000L);
        return id;
    }

    public synchronized void cancel(String inviteId) {
        String[] invitation = close(inviteId, "cancel");
        V2TIMSignalingManager client = invitation == null ? null : mOnline.get(invitation[1]);
        if (client != null) {
            deliver(client, l -> l.onInvitationCancelled(inviteId, invitation[0], invitation[2]));
        }
    }

    /** accept, reject, cancel or timeout once the invitation is closed; null while it is open. */
    public synchronized String answerOf(String inviteId) {
        return mAnswers.get(inviteId);
    }

    /** The invitee's answer; false when the invitation is not open for that client. */
    synchronized boolean answer(V2TIMSignalingManager client, String inviteId, String answer) {
        String[] invitation = mOpen.get(inviteId);
        if (invitation == null || mOnline.get(invitation[1]) != client) {
            return false;
        }
        close(inviteId, answer);
        return true;
    }

    private synchronized String[] close(String inviteId, String answer) {
        String[] invitation = mOpen.remove(inviteId);
        if (invitation != null) {
            mAnswers.put(inviteId, answer);
        }
        return invitation;
    }

    private void deliver(final V2TIMSignalingManager client, final Event event) {
        mHandler.post(() -> {
            for (V2TIMSignalingListener listener : new ArrayList<>(client.listeners)) {
                event.on(listener);
            }
        });
    }

    private interface Event {
        void on(V2TIMSignalingListener listener);
    }
}
