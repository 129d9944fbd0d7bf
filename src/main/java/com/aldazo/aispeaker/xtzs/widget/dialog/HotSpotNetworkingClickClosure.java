/*
 * Adapts an AspectJ around closure so that, when ViewClickAspect proceeds, the hot-spot dialog's
 * click reaches HotSpotNetworkingClickListener.handleOnClick.
 */
package com.aldazo.aispeaker.xtzs.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HotSpotNetworkingClickClosure extends AroundClosure {
    public HotSpotNetworkingClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(107226);
        // The state slots hold listener, view and join point, in the order onClick packs them;
        // run's own args are ignored and null is returned because onClick is void.
        HotSpotNetworkingClickListener.handleOnClick((HotSpotNetworkingClickListener) this.state[0],((View)this.state[1]), ((JoinPoint)this.state[2]));
        AppMethodBeat.o(107226);
        return null;
    }
}
