/*
 * Reacts to a change in the barcode format radio group. It reports the change to PluginAgent
 * through a join point, then writes codeWidth, codeFormat and codeHeight on the owning
 * BarcodeActivity for the checked button. The static block creates the join point's static part
 * before any callback can run.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import android.widget.RadioGroup;

import com.aldazo.aispeaker.app.R;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class BarcodeRadioListener implements RadioGroup.OnCheckedChangeListener {
	private static JoinPoint.StaticPart checkedChangedStaticPart = null;
	final BarcodeActivity activity;

	static {
		AppMethodBeat.i(107912);
		initStaticParts();
		AppMethodBeat.o(107912);
	}

	BarcodeRadioListener(BarcodeActivity activity) {
		super();
		this.activity = activity;
	}

	// Builds the join point description used for tracing onCheckedChanged
	private static void initStaticParts() {
		AppMethodBeat.i(107913);
		Factory factory = new Factory("BarcodeActivity.java", BarcodeRadioListener.class);
		checkedChangedStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onCheckedChanged", "com.aldazo.aispeaker.xtzs.ui.codeScanner.ui.BarcodeActivity$1",
				"android.widget.RadioGroup:int", "group:checkedId", "", "void"), 92);
		AppMethodBeat.o(107913);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		AppMethodBeat.i(107911);
		// checkedId is boxed with Conversions.intObject so it fits the join point's Object
		// arguments.
		JoinPoint joinPoint = Factory.makeJP(checkedChangedStaticPart, this, this, group, Conversions.intObject(checkedId));
		PluginAgent.aspectOf().rGOnCheckedChanged(joinPoint);
		// Width is set for any checked id. Format and height change only for the two known
		// buttons, so any other id leaves them as they were. Example: with codeSize 400, Code 128
		// gives 400 by 200. Integer division means 401 would also give a height of 200.
		activity.codeWidth = activity.codeSize;
	    if (checkedId == R.id.rb_qr_code) {
	    	// QR code: square image
	    	activity.codeFormat = 17;
	    	activity.codeHeight = activity.codeSize;
	    } else if (checkedId == R.id.rb_code_128) {
	    	// Code 128: half as high as wide
	    	activity.codeFormat = 18;
	    	activity.codeHeight = activity.codeSize / 2;
	    }
		AppMethodBeat.o(107911);
	}
}
