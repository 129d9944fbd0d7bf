package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Around-advice closure for recommend-list item clicks. When the advice proceeds, run() unpacks
 * the saved state and calls handleItemClick.
 */
public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        AppMethodBeat.i(84747);
        // Indexes must match the array built in onItemClick: listener, parent, view, boxed
        // position, boxed id, join point.
        Object _this = this.state[0];
        Object arg1 = this.state[1];
        Object arg2 = this.state[2];
        Object arg3 = this.state[3];
        Object arg4 = this.state[4];
        Object target = this.state[5];
        DefaultRecommendItemClickListener.handleItemClick((DefaultRecommendItemClickListener) _this, (AdapterView) arg1, (View) arg2, Conversions.intValue(arg3), Conversions.longValue(arg4), (JoinPoint) target);
        AppMethodBeat.o(84747);
        return null;
    }
}
