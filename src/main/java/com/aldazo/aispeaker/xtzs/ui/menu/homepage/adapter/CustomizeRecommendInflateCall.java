/*
 * A closure passed to LayoutInflaterAspect.aroundInflate by
 * CustomizeRecommendAdapterProvider.onCreateView. When the aspect runs it, it unpacks the captured
 * state and inflates through CustomizeRecommendAdapterProvider.inflateCustomizeRecommend.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CustomizeRecommendInflateCall extends AroundClosure {
    public CustomizeRecommendInflateCall(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(98780);
        // run ignores args and reads only the captured state. That array must hold, in order: the
        // provider, the inflater, the boxed layout id, the parent, the boxed attachToRoot flag and
        // the join point.
        Object[] state = this.state;
        LayoutInflater layoutInflater = (LayoutInflater) state[1];
        int resource = Conversions.intValue(state[2]);
        ViewGroup viewGroup = (ViewGroup) state[3];
        boolean attachToRoot = Conversions.booleanValue(state[4]);
        JoinPoint joinPoint = (JoinPoint) state[5];
        View view = CustomizeRecommendAdapterProvider.inflateCustomizeRecommend(
                (CustomizeRecommendAdapterProvider) state[0], layoutInflater, resource, viewGroup, attachToRoot, joinPoint);
        AppMethodBeat.o(98780);
        return view;
    }
}
