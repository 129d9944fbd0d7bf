/*
 * Holds the arguments of one music row inflate call and, when run, forwards them to
 * OrionFavoriteMusicAdapter.inflateMusicItem, returning the resulting View.
 */
package com.sdk.orion.lib.favorite.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MusicInflateClosure extends AroundClosure {

    public MusicInflateClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        AppMethodBeat.i(24824);
        Object[] state = this.state;
        View result = OrionFavoriteMusicAdapter.inflateMusicItem(((OrionFavoriteMusicAdapter) state[0]),
                (LayoutInflater) state[1],
                Conversions.intValue(state[2]),
                (ViewGroup) state[3],
                Conversions.booleanValue(state[4]),
                (JoinPoint) state[5]);
        AppMethodBeat.o(24824);
        return result;
    }
}
