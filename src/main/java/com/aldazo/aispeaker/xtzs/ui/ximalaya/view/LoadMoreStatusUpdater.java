/*
 * Runnable that sets a LoadMoreListView's footer for a status code. Codes 1, 2 and 4 hide the
 * spinner and show a network-error, no-data or no-more-data message. Code 3 shows only the
 * spinner, and any other code hides the whole footer.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadMoreStatusUpdater implements Runnable {

	final LoadMoreListView listView;

	final int type;

	LoadMoreStatusUpdater( LoadMoreListView listView, int type ) {
		this.listView = listView;
		this.type = type;
	}

	@Override
	public void run() {
		AppMethodBeat.i(92934);
		// Each case ends in break, so case order does not matter.
		switch ( type ) {
			case 1:
				// INVISIBLE keeps the view's space, so the footer height stays the same when
				// switching between spinner and text.
				listView.progressView.setVisibility( View.INVISIBLE );
				listView.statusText.setVisibility( View.VISIBLE );
				listView.statusText.setText( "网络出错" );
				break;
			case 2:
				listView.progressView.setVisibility( View.INVISIBLE );
				listView.statusText.setVisibility( View.VISIBLE );
				listView.statusText.setText( "没有获得数据" );
				break;
			case 4:
				listView.progressView.setVisibility( View.INVISIBLE );
				listView.statusText.setVisibility( View.VISIBLE );
				listView.statusText.setText( "没有更多数据" );
				break;
			case 3:
				listView.progressView.setVisibility( View.VISIBLE );
				listView.statusText.setVisibility( View.INVISIBLE );
				break;
			default:
				// Only footerView changes here; progress and status views keep their old
				// visibility, and cases 1 to 4 set both of them again.
				listView.footerView.setVisibility( View.INVISIBLE );
				break;
		}
		AppMethodBeat.o(92934);
	}
}
