/*
 * Handles clicks for BarcodeActivity. onClick packs this listener, the clicked view and an AspectJ
 * join point into an OnClickClosure and passes it to ViewClickAspect. The closure's run then calls
 * handleClick. handleClick reports the click to PluginAgent and reads the activity's content
 * input. It shows a short toast when the input is empty, and otherwise passes the text to
 * scanBitmap. The static block builds the join point's static part when the class initializes, so
 * it is set before any instance can receive a click.
 */
package com.aldazo.aispeaker.xtzs.ui.codeScanner.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BarcodeClickListener implements View.OnClickListener {
	/**
	 * Static part shared by every instance when it builds each click's join point; it is assigned
	 * once, by initStaticParts.
	 */
	private static JoinPoint.StaticPart clickStaticPart = null;
	final BarcodeActivity activity;

	static {
		AppMethodBeat.i(95567);
		initStaticParts();
		AppMethodBeat.o(95567);
	}

	BarcodeClickListener(BarcodeActivity activity) {
		super();
		this.activity = activity;
	}

	// Builds the join point description used for tracing onClick
	private static void initStaticParts() {
		AppMethodBeat.i(95570);
		Factory factory = new Factory("BarcodeActivity.java", BarcodeClickListener.class);
		clickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.codeScanner.ui.BarcodeActivity$2",
				"android.view.View", "v", "", "void"), 106);
		AppMethodBeat.o(95570);
	}

	@Override
	public void onClick(View v) {
		try {
			AppMethodBeat.i(95566);
			// The join point records this listener as both this and target, and v as its only
			// argument.
			JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
			ViewClickAspect aspect = ViewClickAspect.aspectOf();
			// Order matters: OnClickClosure.run casts index 0 to the listener, index 1 to the view
			// and index 2 to the join point.
			Object[] state = {this, v, joinPoint};
			// The click handling runs through the aspect, which calls handleClick via the closure
			aspect.aroundOnClick(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
			AppMethodBeat.o(95566);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static final void handleClick(BarcodeClickListener listener, View v, JoinPoint joinPoint) {
		// Each exit below, including the early return for empty input, pairs AppMethodBeat.o with
		// this i call.
		AppMethodBeat.i(95569);
		PluginAgent.aspectOf().onClick(joinPoint);
		String text = listener.activity.contentInput.getText().toString();

	    if(TextUtils.isEmpty(text)) {
	    	Toast.makeText(listener.activity, "请先输入条形码内容!!", Toast.LENGTH_SHORT).show();
	    	AppMethodBeat.o(95569);
	        return;
	    }
        
	    listener.activity.scanBitmap(text);
	    AppMethodBeat.o(95569);
	}

	// Rethrows any throwable without having to declare it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is erased, so this cast does nothing at run time. The original throwable, checked or
		// not, propagates unchanged, and no RuntimeException is ever returned.
		throw (T) thrown;
	}
}
