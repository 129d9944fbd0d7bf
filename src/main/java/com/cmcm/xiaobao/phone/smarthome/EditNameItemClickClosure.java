/*
 * Runs an item click on SmartHomeEditNameActivity's grid through AspectJ around advice. run
 * unpacks the activity, AdapterView, clicked view, boxed position, boxed id and join point from
 * the state array and calls onItemClickAroundBody.
 */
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

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(30328);
        Object[] state = this.state;
        // Position and id are stored boxed in the state array, so Conversions turns them back into
        // int and long.
        SmartHomeEditNameActivity.onItemClickAroundBody((SmartHomeEditNameActivity) state[0], (AdapterView) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.longValue(state[4]), (JoinPoint) state[5]);
        AppMethodBeat.o(30328);
        return null;
    }
}
