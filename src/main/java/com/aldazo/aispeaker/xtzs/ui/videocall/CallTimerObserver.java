/*
 * Mirrors an RxJava tick stream into the call duration display. onSubscribe stores the
 * subscription as the activity's callTimer. Each tick is saved as elapsedSeconds and then written,
 * formatted, into both the horizontal and the normal calling-time views.
 */
package com.aldazo.aispeaker.xtzs.ui.videocall;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.ClickFilter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CallTimerObserver implements Observer {
    final TRTCVideoCallActivity activity;
    CallTimerObserver(TRTCVideoCallActivity activity) {
        this.activity = activity;
    }

    public void updateTimer(Long val) {
        AppMethodBeat.i(104389);

        activity.elapsedSeconds = val;

        String textToUpdate;
        // The value is integer-divided by 1000, 60 and 60, which is positive only from 3,600,000
        // upward. So 3,600,000 picks FORMAT_WITH_HOURS, while 3,599,999 still picks
        // FORMAT_WITHOUT_HOURS.
        if(val / 1000 / 60 / 60 > 0)
            textToUpdate = ClickFilter.formatTime(val, ClickFilter.FORMAT_WITH_HOURS);
        else textToUpdate = ClickFilter.formatTime(val, ClickFilter.FORMAT_WITHOUT_HOURS);
        activity.horizontalCallingTimeView.setText(textToUpdate);
        activity.callingTimeView.setText(textToUpdate);

        AppMethodBeat.o(104389);
    }

    @Override
    public void onNext(Object value) {
        AppMethodBeat.i(104390);
        updateTimer((Long) value);
        AppMethodBeat.o(104390);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        AppMethodBeat.i(104387);

        activity.callTimer = disposable;

        AppMethodBeat.o(104387);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
