package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Carries the item-click arguments into the around advice. The argument passed to run is ignored;
 * only state is used.
 */
public class DeviceItemClickClosure extends AroundClosure {

    public DeviceItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(25708);
        // The state indexes must match the array built in DeviceItemClickListener.onItemClick and
        // ProductItemClickListener.onItemClick: listener, parent, view, boxed position, boxed id,
        // join point. The listener's class picks the body to run.
        if (state[0] instanceof ProductItemClickListener) {
            ProductItemClickListener.showDeviceSettings((ProductItemClickListener) state[0], (AdapterView) state[1],
                    (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        } else {
            DeviceItemClickListener.handleItemClick((DeviceItemClickListener) state[0], (AdapterView) state[1],
                    (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        }
        AppMethodBeat.o(25708);
        return null;
    }
}
