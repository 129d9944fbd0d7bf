/*
 * A Runnable that clears the pressed state of a MaterialRippleLayout's child view, so that step
 * can be posted to run later; it reads childView when it runs, not when it is constructed.
 */
package com.aldazo.aispeaker.xtzs.widget;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleResetPressedTask implements Runnable {
   final MaterialRippleLayout layout;

   RippleResetPressedTask(MaterialRippleLayout materialRippleLayout) {
      this.layout = materialRippleLayout;
   }

   @Override // java.lang.Runnable
   public void run() {
      AppMethodBeat.i(93130);
      this.layout.childView.setPressed(false);
      AppMethodBeat.o(93130);
   }
}
