/*
 * Cleans up after a ripple animation on a MaterialRippleLayout: unless the ripple is persistent,
 * it collapses the radius and restores the default alpha, then runs the stored end action when
 * allowed, and finally clears the child's pressed state.
 */
package com.aldazo.aispeaker.xtzs.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleAnimatorListener extends AnimatorListenerAdapter {
   final Runnable endAction;
   final MaterialRippleLayout layout;

   RippleAnimatorListener(MaterialRippleLayout materialRippleLayout, Runnable runnable) {
      this.layout = materialRippleLayout;
      this.endAction = runnable;
   }

   @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
   public void onAnimationEnd(Animator animator) {
      AppMethodBeat.i(102804);
      if (!this.layout.persistentRipple) {
         this.layout.setRadius(0.0f);
         this.layout.setRippleAlpha(this.layout.defaultRippleAlpha);
      }
      Runnable runnable = this.endAction;
      // The condition reduces to endAction != null && runActionOnRippleEnd, so a null action or a
      // false flag runs nothing.
      if (!(runnable == null || !this.layout.runActionOnRippleEnd || runnable == null)) {
         this.endAction.run();
      }
      this.layout.childView.setPressed(false);
      AppMethodBeat.o(102804);
   }
}
