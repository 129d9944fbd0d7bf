/*
 * Runnable that attaches the BaseActivityLikeFragment to its host activity, but only when the
 * host's class name contains XmLoginActivity. The host is then cast to BaseFragmentActivity, so
 * any host whose name matches must be of that type.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import com.aldazo.aispeaker.xmlogin.activity.BaseFragmentActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoginActivityRunnable implements Runnable {
   final BaseActivityLikeFragment fragment;

   LoginActivityRunnable(BaseActivityLikeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      AppMethodBeat.i(11032);
      if (this.fragment.getHostActivity() != null && this.fragment.getHostActivity().getClass().getName().contains("XmLoginActivity")) {
         ((BaseFragmentActivity)this.fragment.getHostActivity()).attachFragment(this.fragment);
      }

      AppMethodBeat.o(11032);
   }
}
