/*
 * Lets click advice proceed into ItemClickListener's click handling: run unpacks the listener,
 * clicked view and join point stored by ItemClickListener.onClick, passes them to handleItemClick
 * and returns null because onClick is void.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Around-advice closure that runs the woven body of ItemClickListener.onClick
public class ItemClickClosure  extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(29570);
        Object[] state = this.state;
        ItemClickListener.handleItemClick((ItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(29570);
        return null;
    }
}
