/*
 * Android Handler that forwards each message to a receiver held only through a WeakReference, so a
 * pending message does not keep the receiver reachable. Once the receiver has been collected,
 * messages are dropped.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.os.Handler;
import android.os.Message;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;

public class WeakSmartHomeHandler<T extends MessageReceiver> extends Handler {
    private WeakReference<T> ref;

    public WeakSmartHomeHandler(T receiver) {
        AppMethodBeat.i(38071);
        ref = new WeakReference<>(receiver);
        AppMethodBeat.o(38071);
    }

    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(38073);
        super.handleMessage(msg);
        T receiver = ref.get();
        // A cleared reference means the receiver is gone; the message is ignored and o is still
        // called.
        if (receiver == null) {
            AppMethodBeat.o(38073);
        } else {
            receiver.handleMessage(msg);
            AppMethodBeat.o(38073);
        }
    }
}
