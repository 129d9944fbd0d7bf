package com.aldazo.aispeaker.xmlogin.fragment.base;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Forwards slide events to the owner. a hides the previous page and c shows it, both without
 * sliding; b does nothing.
 */
class SlideCallbackAdapter implements SlideView.b_2 {
    final BaseFragment2 owner;
    SlideCallbackAdapter(BaseFragment2 owner){
        this.owner = owner;
    }
    @Override
    public void a() {
        AppMethodBeat.i(21542);
        owner.hidePreFragment(false,true);
        AppMethodBeat.o(21542);
    }

    @Override
    public void b() {

    }

    @Override
    public void c() {
        AppMethodBeat.i(21541);
        owner.showPreFragment(false,true);
        AppMethodBeat.o(21541);
    }
}
