package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Animation listener that acts only when an animation ends: if targetFragment is now hidden and
 * the BaseFragment2 can still update its UI, it shows the previous fragment again. Start and
 * repeat events are ignored.
 */
class FragmentHideAnimationListener implements Animation.AnimationListener {
   final Fragment targetFragment;
   final BaseFragment2 fragment;

   FragmentHideAnimationListener(BaseFragment2 fragment, Fragment targetFragment) {
      this.fragment = fragment;
      this.targetFragment = targetFragment;
   }

   @Override
   public void onAnimationStart(Animation animation) {
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      AppMethodBeat.i(11044);
      if (this.targetFragment.isHidden() && this.fragment.canUpdateUi()) {
         // isHidePrevious is read when the animation ends, not when the listener is built.
         this.fragment.showPreFragment(this.fragment.isHidePrevious(), false);
      }

      AppMethodBeat.o(11044);
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
