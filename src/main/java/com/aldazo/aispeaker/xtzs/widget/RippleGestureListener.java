/*
 * Feeds touch gestures of a MaterialRippleLayout into its long-click handling. onDown clears the
 * long-click flag for each new gesture. onLongPress performs the child's long click and, only if
 * the child handled it, optionally starts a ripple and then releases the child's pressed state.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {
   final MaterialRippleLayout layout;

   RippleGestureListener(MaterialRippleLayout materialRippleLayout) {
      this.layout = materialRippleLayout;
   }

   @Override // android.view.GestureDetector.SimpleOnGestureListener
   public boolean onDown(MotionEvent motionEvent) {
      AppMethodBeat.i(75780);
      this.layout.longClickPerformed = false;
      // SimpleOnGestureListener.onDown returns false, so that is what this returns.
      boolean onDown = super.onDown(motionEvent);
      AppMethodBeat.o(75780);
      return onDown;
   }

   @Override // android.view.GestureDetector.SimpleOnGestureListener
   public void onLongPress(MotionEvent motionEvent) {
      AppMethodBeat.i(75778);
      // The flag records whether the child consumed the long click; an unhandled long press leaves
      // the ripple and press state alone.
      this.layout.longClickPerformed = this.layout.childView.performLongClick();
      if (this.layout.longClickPerformed) {
         if (this.layout.rippleOnLongPress) {
            // A null end action means no Runnable follows this ripple.
            MaterialRippleLayout.startRipple(this.layout, null);
         }
         MaterialRippleLayout.releaseChildPress(this.layout);
      }
      AppMethodBeat.o(75778);
   }
}
