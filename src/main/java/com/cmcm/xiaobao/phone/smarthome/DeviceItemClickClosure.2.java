package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DeviceItemClickClosure extends AroundClosure {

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
                (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(36499);
        return null;
    }
}
