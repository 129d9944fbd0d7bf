/*
 * Runnable that puts the activity's codeBitmap into codeImage. It reads the field when it runs,
 * not when it is created, so it shows whatever bitmap was set last; as a view update it belongs on
 * the main thread.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BitmapUpdater implements Runnable {
	final BarcodeActivity activity;

	BitmapUpdater(BarcodeActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		AppMethodBeat.i(75855);
		activity.codeImage.setImageBitmap(activity.codeBitmap);
		AppMethodBeat.o(75855);
	}
}
