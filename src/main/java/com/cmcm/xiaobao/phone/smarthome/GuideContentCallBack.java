/*
 * Parses the guide content JSON with Gson into the list type from GuideBeanListToken. A failed
 * request shows the fragment's retry view instead.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.google.gson.Gson;
import com.sdk.orion.callback.ContentCallBack;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * Callback for the guide content request; the result reaches the fragment through showGuide.
 */
class GuideContentCallBack extends ContentCallBack {

    final SmartHomeGuideFragment guideFragment;

    GuideContentCallBack(SmartHomeGuideFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onSucceed(Object o) {
        AppMethodBeat.i(38024);
        // The result has to be a String, or this cast throws ClassCastException.
        onSucceed((String) o);
        AppMethodBeat.o(38024);
    }

    public void onSucceed(String s) {
        AppMethodBeat.i(38019);
        Gson gson = new Gson();
        // GuideBeanListToken supplies the generic list type, so Gson can build the element
        // objects. A null or empty body gives a null list.
        List list = (List) gson.fromJson(s, new GuideBeanListToken(this).getType());
        SmartHomeGuideFragment.showGuide(guideFragment, list);
        AppMethodBeat.o(38019);
    }

    @Override
    public void onFailed(int i, String s) {
        AppMethodBeat.i(38022);
        guideFragment.showRetryView();
        AppMethodBeat.o(38022);
    }
}
