/*
 * Carries the inflate arguments for SingleLineThreeAlbumProvider into the layout-inflater aspect
 * and, when the aspect proceeds, inflates through SingleLineThreeAlbumProvider.inflateAroundBody.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SecondaryClassificationClosure extends AroundClosure {

	public SecondaryClassificationClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(96375);
		Object[] state = this.state;
		// The args parameter is ignored; state is read by index in the order
		// SingleLineThreeAlbumProvider.onCreateView builds it: provider, inflater, boxed layout
		// id, parent, boxed attachToRoot, join point.
		View view = SingleLineThreeAlbumProvider.inflateAroundBody((SingleLineThreeAlbumProvider) state[0], (LayoutInflater) state[1], Conversions.intValue(state[2]), (ViewGroup) state[3], Conversions.booleanValue(state[4]), (JoinPoint) state[5]);
		AppMethodBeat.o(96375);
		return view;
	}

}
