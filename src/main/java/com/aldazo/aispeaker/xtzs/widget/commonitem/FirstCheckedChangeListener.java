/*
 * Relays checked-state changes from a compound button to the item view's firstCheckedListener,
 * reporting each one to PluginAgent first. The join point's static part is built once at class
 * load and reused, and each event adds the button and the boxed checked flag. Unlike the click
 * listeners, no around aspect wraps this path.
 */
package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.widget.CompoundButton;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class FirstCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    // Static part of the onCheckedChanged join point, built in the static initializer.
    private static JoinPoint.StaticPart staticPart = null;

    final com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView itemView;

    FirstCheckedChangeListener(com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(95140);
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, buttonView, Conversions.booleanObject(isChecked));
        PluginAgent.aspectOf().onCheckedChanged(joinPoint);
        // With no listener set, the change is still reported to PluginAgent but goes no further.
        if (itemView.firstCheckedListener != null) {
            itemView.firstCheckedListener.onCheckedChanged(buttonView, isChecked);
        }
        AppMethodBeat.o(95140);
    }

    static {
        AppMethodBeat.i(95141);
        initStaticPart();
        AppMethodBeat.o(95141);
    }

    /** Builds the join point static part for onCheckedChanged. */
    private static void initStaticPart() {
        AppMethodBeat.i(95142);
        Factory factory = new Factory("CommonItemView.java", FirstCheckedChangeListener.class);
        // The colon-separated type and name lists must keep the same order as the arguments given
        // to makeJP: the button first, then the checked flag.
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCheckedChanged", "com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView$1", "android.widget.CompoundButton:boolean", "buttonView:isChecked", "", "void"), 736);
        AppMethodBeat.o(95142);
    }
}
