/*
 * WebViewClient for a RichWebView. After each page load it sends the page body's height to a
 * JavaScript interface, then tells the page-load listener. Navigation requests are offered first
 * to the view's urlHandler.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RichWebViewClient extends WebViewClient {
	
	final RichWebView richWebView;

	RichWebViewClient( RichWebView richWebView ) {
		super();
		this.richWebView = richWebView;
	}
	
	@Override
	public void onPageFinished( WebView view, String url ) {
		AppMethodBeat.i(108508);
		// Runs a JavaScript call to JsInterface.resize with the body's rendered height, before the
		// page-load listener is notified.
		view.loadUrl( "javascript:JsInterface.resize(document.body.getBoundingClientRect().height)" );
		// Skipped when no page-load listener is set.
		if ( richWebView.pageLoadListener != null ) richWebView.pageLoadListener.onPageLoaded();
		AppMethodBeat.o(108508);
	}
	
	@Override
	public boolean shouldOverrideUrlLoading( WebView view, String url ) {
		AppMethodBeat.i(108509);
		/* 加载自定义协议链接 */
		if ( ( richWebView.urlHandler != null ) && ( richWebView.urlHandler.handleUrl(url) == true ) ) {
			AppMethodBeat.o(108509);
			return true;
		}
		
		AppMethodBeat.o(108509);
		return true;
	}
}
