/*
 * Handles the reply to a speaker status request by writing either 设备在线 or 设备离线 into the TextView
 * given at construction; onFailed leaves the text unchanged.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.widget.TextView;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SpeakerStatusCallback extends JsonXYCallback {

	SpeakerStatusCallback(ContentTopSpeakerListAdapter adapter, TextView statusTv) {
		this.adapter = adapter;
		this.statusText = statusTv;
	}

	final ContentTopSpeakerListAdapter adapter;
	final TextView statusText;

	@Override
	public void onFailed(int i, String s) {
	}

	@Override
	public void onSucceed(Object response) {
		AppMethodBeat.i(106271);
		// The untyped response is cast to SpeakerStatus before delegating; any other type throws
		// ClassCastException.
		onSucceed((SpeakerStatus) response);
		AppMethodBeat.o(106271);
	}

	public void onSucceed(SpeakerStatus speakerStatus) {
		AppMethodBeat.i(106269);
		// Starts offline, so a null status and a status whose isNetworOk is false both show 设备离线.
		boolean online = false;
		if (speakerStatus != null) {
			if (speakerStatus.isNetworOk()) {
				online = true;
			}
		}
		statusText.setText(online ? "设备在线" : "设备离线");
		AppMethodBeat.o(106269);
	}
}
