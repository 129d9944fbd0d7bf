package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EditNameItemClickClosure extends AroundClosure {

    public EditNameItemClickClosure(Object[] state){
        super(state);
    }

    /**
     * Reads six slots: activity, adapter view, clicked view, boxed position, boxed id and join
     * point. The two numbers are unboxed with Conversions, so the caller must box them in that
     * order.
     */
    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(30328);
        Object[] _ajcState = this.state;
        SmartHomeEditNameActivity.onItemClickAroundBody((SmartHomeEditNameActivity) _ajcState[0], (AdapterView) _ajcState[1], (View) _ajcState[2], Conversions.intValue(_ajcState[3]), Conversions.longValue(_ajcState[4]), (JoinPoint) _ajcState[5]);
        AppMethodBeat.o(30328);
        return null;
    }
}
