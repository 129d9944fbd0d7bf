/*
 * Adapter observer that keeps a HorizontalListView in step with its data. A change marks the data
 * dirty, while an invalidation calls reset. Both clear the low-data flag and the touch state, then
 * ask for a redraw and a new layout.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.database.DataSetObserver;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class HorizontalListViewDataObserver extends DataSetObserver {
	
	final HorizontalListView listView;

	HorizontalListViewDataObserver( HorizontalListView listView ) {
		this.listView = listView;
	}
	
	@Override
	public void onChanged() {
		AppMethodBeat.i(105544);
		// Only sets the flag for the next layout pass, instead of calling reset as onInvalidated
		// does.
		listView.dataChanged = true;
		listView.lowDataNotified = false;
		listView.resetTouchState();
	    listView.invalidate();
	    listView.requestLayout();
		AppMethodBeat.o(105544);
	}

	@Override
	public void onInvalidated() {
		AppMethodBeat.i(105545);
		listView.lowDataNotified = false;
		listView.resetTouchState();
		// Reset comes after the touch state is cleared and before the redraw and layout requests.
		listView.reset();
	    listView.invalidate();
	    listView.requestLayout();
		AppMethodBeat.o(105545);
	}
}
