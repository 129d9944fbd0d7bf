/*
 * Only touch dispatch is guarded; every other view callback behaves exactly as in FrameLayout, and
 * the three constructors just forward to it.
 */
package com.aldazo.aispeaker.xmlogin.veiw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * FrameLayout that swallows exceptions thrown while dispatching touch events.
 */
public class CatchGetPrivateFlagsCrachFrameLayout extends FrameLayout {

    public CatchGetPrivateFlagsCrachFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CatchGetPrivateFlagsCrachFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CatchGetPrivateFlagsCrachFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
	public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(23357);
		// Starts as true so that, when super throws, the event is reported as consumed rather than
		// passed on for further handling.
		boolean dispatchTouchEvent = true;
		try{
			dispatchTouchEvent =  super.dispatchTouchEvent(event);
		} catch (Exception e){
			e.printStackTrace();
		}

        AppMethodBeat.o(23357);
		return dispatchTouchEvent;
	}
}
