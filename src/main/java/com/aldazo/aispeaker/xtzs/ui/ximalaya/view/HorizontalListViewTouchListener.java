/*
 * Touch listener that sends every touch event to the HorizontalListView's gesture detector and
 * returns the detector's result. An event therefore counts as consumed only when the detector
 * handles it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HorizontalListViewTouchListener implements View.OnTouchListener {

	final HorizontalListView listView;

	HorizontalListViewTouchListener( HorizontalListView listView ) {
		this.listView = listView;
	}

	@Override
	public boolean onTouch( View v, MotionEvent event ) {
		AppMethodBeat.i(84384);
		boolean handled = listView.gestureDetector.onTouchEvent(event);
		AppMethodBeat.o(84384);
		return handled;
	}
	
}
