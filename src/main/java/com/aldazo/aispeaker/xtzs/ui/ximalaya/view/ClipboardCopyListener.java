/*
 * Copy callback for a RichWebView: it shows a short confirmation toast, then puts the given label
 * and text on the system clipboard as a plain-text clip.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ClipboardCopyListener implements RichWebView.TextCopyListener {
	
	final RichWebView richWebView;
	
	ClipboardCopyListener( RichWebView richWebView ) {
		super();
		this.richWebView = richWebView;
	}
	
	@Override
	public void onClick( String label, String text ) {
		AppMethodBeat.i(100629);
		ToastUtil.showToast( "已复制" );
		// The clipboard service is looked up through the application context reached from the web
		// view's context.
		ClipboardManager clipboard = ( ClipboardManager ) richWebView.getContext().getApplicationContext().getSystemService( Context.CLIPBOARD_SERVICE );
		// The label only describes the clip; text is what gets pasted.
		ClipData clip = ClipData.newPlainText( label, text );
		clipboard.setPrimaryClip( clip );
		AppMethodBeat.o(100629);
	}
}
