/*
 * Ends a call that nobody answers, driven by an RxJava tick stream. onSubscribe keeps the
 * subscription on the activity as ringTimer. Each tick above 60, while activity.callPending is
 * set, leaves the room, cancels the seconds timer, logs a "timeout" state, plays the ring-off
 * sound, shows a no-answer toast and closes the activity.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.aldazo.aispeaker.xtzs.utils.SoundPlayer;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CallTimeoutObserver implements Observer {
    final TRTCVideoCallActivity activity;
    CallTimeoutObserver(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    public void checkTimeout(Long val) {
        AppMethodBeat.i(100435);

        // Clearing callPending first makes the teardown happen once. For example, tick 61 ends the
        // call, while tick 62 finds the flag false and does nothing unless the flag has been set
        // again.
        if(val > 60 && activity.callPending) {
            activity.callPending = false;

            TRTCVideoCallActivity.leaveRoom(activity);
            TRTCVideoCallActivity.cancelSecondsTimer(activity);
            TRTCVideoCallActivity.logCallState(activity, activity.callRecordId, "timeout", activity.callerId, AccountStore.getNickName());

            SoundPlayer.playRingOff(activity);

            ToastUtil.showToast("对方无应答");

            activity.finish();
        }

        AppMethodBeat.o(100435);
    }

    @Override
    public void onNext(Object value) {
        AppMethodBeat.i(100438);
        checkTimeout((Long) value);
        AppMethodBeat.o(100438);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        AppMethodBeat.i(100431);
        activity.ringTimer = disposable;
        AppMethodBeat.o(100431);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
