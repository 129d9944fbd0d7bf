/*
 * Runnable that asks a HorizontalListView for a new layout pass, so the request can be posted to
 * run later instead of being made inline.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HorizontalListViewLayoutRunnable implements Runnable {
	final HorizontalListView listView;

	HorizontalListViewLayoutRunnable( HorizontalListView listView ) {
		this.listView = listView;
	}
	
	@Override
	public void run() {
		AppMethodBeat.i(102000);
		listView.requestLayout();
		AppMethodBeat.o(102000);
	}
	
}
