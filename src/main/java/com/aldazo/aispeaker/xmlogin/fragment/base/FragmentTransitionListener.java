/*
 * Animation listener that follows a BaseFragment2's transition: it sets the fragment's animating
 * flag when the animation starts and clears it when it ends. At the end, if the fragment can still
 * update its UI, it hides the previous fragment when targetFragment is visible and keepOnBack is
 * off. It then posts a task that runs every registered LifecycleListener and clears the fragment's
 * animations for the enter or exit direction.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.support.v4.app.Fragment;
import android.view.animation.Animation;

import app.common.ui.fragment.lifecycle.listener.LifecycleListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Iterator;
import java.util.List;

class FragmentTransitionListener implements Animation.AnimationListener {
   final Fragment targetFragment;
   final boolean isEnter;
   final BaseFragment2 fragment;

   FragmentTransitionListener(BaseFragment2 fragment, Fragment targetFragment, boolean isEnter) {
      this.fragment = fragment;
      this.targetFragment = targetFragment;
      this.isEnter = isEnter;
   }

   @Override
   public void onAnimationEnd(Animation animation) {
      AppMethodBeat.i(28861);
      // When the UI can't be updated, animating stays true and nothing else runs.
      if (!this.fragment.canUpdateUi()) {
         AppMethodBeat.o(28861);
      } else {
         this.fragment.animating = false;
         if (!this.targetFragment.isHidden() && !this.fragment.keepOnBack) {
            this.fragment.hidePreFragment(this.fragment.isHidePrevious(), false);
         }

         if (this.fragment.listeners != null) {
            this.fragment.postRunnable((Runnable) () -> {
               AppMethodBeat.i(28869);
               // listeners is read again inside the posted task and null-checked, since the field
               // can change between posting and running.
               List<LifecycleListener> listeners = this.fragment.listeners;
               if (listeners != null) {
                  Iterator<LifecycleListener> iterator = listeners.iterator();

                  while(iterator.hasNext()) {
                     LifecycleListener listener = iterator.next();
                     listener.execute();
                  }
               }

               this.fragment.clearAnimations(this.isEnter);
               AppMethodBeat.o(28869);
            });
         }

         AppMethodBeat.o(28861);
      }
   }

   @Override
   public void onAnimationStart(Animation animation) {
      this.fragment.animating = true;
   }

   @Override
   public void onAnimationRepeat(Animation animation) {
   }
}
