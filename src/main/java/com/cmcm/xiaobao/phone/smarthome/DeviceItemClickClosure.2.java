package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class DeviceItemClickClosure extends f.a.a.a.a_2 {

    /**
     * State holds the listener, parent, view, boxed position, boxed id and join point, in the
     * order DeviceItemClickListener2.onItemClick builds them.
     */
    public DeviceItemClickClosure(Object[] itsState) {
        super(itsState);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(36499);
        Object[] state = this.state;
        DeviceItemClickListener2.showDeviceSettings((DeviceItemClickListener2) state[0], (AdapterView) state[1],
                (View) state[2], f.a.a.a.b_2.b(state[3]), f.a.a.a.b_2.c(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(36499);
        return null;
    }
}
