/*
 * Lets the click aspect's around advice run a category row's click body later: run takes the view
 * holder, view and join point from state slots 0 to 2, calls onClick_aroundBody0 and returns null,
 * since a click has no result.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CategoryClickClosure extends AroundClosure {
    public CategoryClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(54331);
        Object[] state = this.state;
        OrionSkillCenterAdapter.ViewHolder.onClick_aroundBody0((OrionSkillCenterAdapter.ViewHolder) state[0], (View) state[1], (JoinPoint) state[2]);
        AppMethodBeat.o(54331);
        return null;
    }
}
