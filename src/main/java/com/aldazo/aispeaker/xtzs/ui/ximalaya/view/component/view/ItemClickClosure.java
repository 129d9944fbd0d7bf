/*
 * An AroundClosure that replays a list item click by unpacking six state values and calling
 * DefaultRecommendItemClickListener.handleItemClick. The args passed to run are ignored, and run
 * always returns null.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ItemClickClosure extends AroundClosure {
    public ItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(84747);
        // Conversions unboxes the Integer and Long that onItemClick boxed, so for position 2 and
        // id 7 the handler gets back the primitives 2 and 7L.
        DefaultRecommendItemClickListener.handleItemClick((DefaultRecommendItemClickListener) this.state[0], (AdapterView) this.state[1], (View) this.state[2], Conversions.intValue(this.state[3]), Conversions.longValue(this.state[4]), (JoinPoint) this.state[5]);
        AppMethodBeat.o(84747);
        return null;
    }
}
