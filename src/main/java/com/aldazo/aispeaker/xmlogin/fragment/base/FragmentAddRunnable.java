/*
 * Runnable that adds targetFragment over the activity's whole content area, and does so only when
 * the network is available. It begins a transaction on the BaseFragment2's fragment manager and
 * chooses the animations. It then adds the target into android.R.id.content, puts the transaction
 * on the back stack and commits it.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.aldazo.aispeaker.xmlogin.R;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FragmentAddRunnable implements Runnable {
   final BaseFragment2 fragment;
   final Activity activity;
   final int exitAnim;
   final int enterAnim;
   final Fragment targetFragment;

   FragmentAddRunnable(BaseFragment2 fragment, Activity activity, int enterAnim, int exitAnim, Fragment targetFragment) {
      this.fragment = fragment;
      this.activity = activity;
      this.enterAnim = enterAnim;
      this.exitAnim = exitAnim;
      this.targetFragment = targetFragment;
   }

   @Override
   public void run() {
      AppMethodBeat.i(26772);
      if (NetUtil.checkNetWrokAvailable(this.activity)) {
         FragmentTransaction transaction = null;
         if (this.fragment.getFragmentManager() != null) {
            transaction = this.fragment.getFragmentManager().beginTransaction();
         }

         // With no fragment manager there is no transaction, so the run ends here, after the
         // matching AppMethodBeat.o call.
         if (transaction == null) {
            AppMethodBeat.o(26772);
            return;
         }

         try {
            // The given animations are used only when both ids are non-zero. For example,
            // enterAnim 0 with any exitAnim falls back to the slide-in-right and slide-out-right
            // pair.
            if (this.enterAnim != 0 && this.exitAnim != 0) {
               transaction.setCustomAnimations(this.enterAnim, this.exitAnim, this.enterAnim, this.exitAnim);
            } else {
               transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
            }

            transaction.add(android.R.id.content, this.targetFragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      AppMethodBeat.o(26772);
   }
}
