/*
 * Carries the arguments of one item click into ViewClickAspect's around advice and, when the
 * advice proceeds, unpacks them and calls AllDeviceItemClickListener.handleItemClick.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AllDeviceItemClickAspectRunnable extends org.aspectj.runtime.internal.AroundClosure {
    public AllDeviceItemClickAspectRunnable(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(30099);
        Object[] state = this.state;
        // The slots follow the order packed in onItemClick: listener, parent, view, boxed
        // position, boxed id, join point. The two numbers are unboxed back to int and long.
        AllDeviceItemClickListener.handleItemClick((AllDeviceItemClickListener) state[0], (AdapterView) state[1], (View) state[2], org.aspectj.runtime.internal.Conversions.intValue(state[3]), org.aspectj.runtime.internal.Conversions.longValue(state[4]), (org.aspectj.lang.JoinPoint) state[5]);
        AppMethodBeat.o(30099);
        return null;
    }
}
