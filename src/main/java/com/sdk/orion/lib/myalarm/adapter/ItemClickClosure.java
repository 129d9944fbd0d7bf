/*
 * Lets an around advice run the real item-click handling: run ignores its args, reads holder,
 * clicked View and join point from state in the order ItemViewHolder.onClick builds it, and
 * returns null.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(1873);
        Object[] state = this.state;
        OrionAlarmCustomAdapter.ItemViewHolder.onClickAroundBody((OrionAlarmCustomAdapter.ItemViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(1873);
        return null;
    }
}
