/*
 * Menu item listener for a RichWebView: a click passes the item's title to onTextCopy, dismisses
 * the selection and returns true to mark the click handled.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.view.MenuItem;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RichWebViewMenuListener implements MenuItem.OnMenuItemClickListener {

	final RichWebView richWebView;

	RichWebViewMenuListener( RichWebView richWebView ) {
		super();
		this.richWebView = richWebView;
	}

	@Override
	public boolean onMenuItemClick( MenuItem item ) {
		AppMethodBeat.i(98095);
		// The cast needs the title to be a String; any other CharSequence would throw
		// ClassCastException.
		richWebView.onTextCopy( ( String ) item.getTitle() );
		richWebView.dismissSelection();
		AppMethodBeat.o(98095);
		return true;
	}
}
