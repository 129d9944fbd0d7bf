package com.aldazo.aispeaker.xmlogin.fragment.base;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Forwards slide events to the owner. A cancelled slide hides the previous page again and a
 * started one shows it, both without sliding; a finished one does nothing here.
 */
class SlideCallbackAdapter implements SlideView.SlideListener {
    final BaseFragment2 owner;
    SlideCallbackAdapter(BaseFragment2 owner){
        this.owner = owner;
    }
    @Override
    public void onSlideCancelled() {
        AppMethodBeat.i(21542);
        owner.hidePreFragment(false,true);
        AppMethodBeat.o(21542);
    }

    @Override
    public void onSlideFinished() {

    }

    @Override
    public void onSlideStarted() {
        AppMethodBeat.i(21541);
        owner.showPreFragment(false,true);
        AppMethodBeat.o(21541);
    }
}
