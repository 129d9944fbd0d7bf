/*
 * Scroll listener that triggers loading in a LoadMoreListView: onScroll keeps atBottom current,
 * and onScrollStateChanged calls onLoadMore once scrolling stops at the bottom.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.widget.AbsListView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {

	final LoadMoreListView listView;

	LoadMoreScrollListener( LoadMoreListView listView ) {
		this.listView = listView;
	}

	@Override
	public void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount ) {
		AppMethodBeat.i(103364);
		// True when the last visible row is the last item; for example 10 + 5 == 15 of 15. An
		// empty list (0 + 0 == 0) also counts as bottom.
		listView.atBottom = ( (firstVisibleItem + visibleItemCount) == totalItemCount );
		AppMethodBeat.o(103364);
	}

	@Override
	public void onScrollStateChanged( AbsListView view, int scrollState ) {
		AppMethodBeat.i(103363);
		// State 0 is the idle scroll state, so loading starts only after scrolling stops. It also
		// needs no load in progress, the list at its bottom, and status other than 4.
		if ( ( scrollState == 0 ) && ( listView.loading == false ) && ( listView.atBottom == true ) && ( listView.status != 4 ) ) {
			listView.onLoadMore();
		}
		AppMethodBeat.o(103363);
	}
}
