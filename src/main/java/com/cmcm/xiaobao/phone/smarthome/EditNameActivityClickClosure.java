/*
 * Runs a click on SmartHomeEditNameActivity through AspectJ around advice. The state array holds
 * the activity, the clicked view and the join point, and run passes them to the activity's
 * onClickAroundBody.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EditNameActivityClickClosure extends AroundClosure {

    public EditNameActivityClickClosure(Object[] state){
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(33275);
        Object[] state = this.state;
        // Indexes 0, 1 and 2 must follow the order in which the state array was built, or the
        // casts fail.
        SmartHomeEditNameActivity.onClickAroundBody((SmartHomeEditNameActivity) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(33275);
        return null;
    }
}
