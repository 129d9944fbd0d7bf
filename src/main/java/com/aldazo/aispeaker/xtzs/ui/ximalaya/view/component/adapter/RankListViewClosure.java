package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import f.a.a.a.a_2;
import f.a.a.a.b_2;

import org.aspectj.lang.JoinPoint;

/**
 * Despite the class name, this runs QuickEntryAdapter.inflateItemView with the captured state. The
 * slot order must match the caller's array.
 */
public class RankListViewClosure extends a_2 {
	public RankListViewClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		AppMethodBeat.i(103596);
		Object[] state = this.state;
		View view = QuickEntryAdapter.inflateItemView(
				(QuickEntryAdapter) state[0],
				(LayoutInflater) state[1],
				b_2.b(state[2]),
				(ViewGroup) state[3],
				b_2.a(state[4]),
				(JoinPoint) state[5]
		);
		AppMethodBeat.o(103596);
		return view;
	}
}
