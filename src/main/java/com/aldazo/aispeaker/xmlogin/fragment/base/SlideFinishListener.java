/*
 * SlideView finish callback that finishes the BaseActivityLikeFragment on the UI thread and always
 * reports true back to the SlideView.
 */
package com.aldazo.aispeaker.xmlogin.fragment.base;

import com.ximalaya.ting.android.xdeviceframework.view.SlideView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class SlideFinishListener implements SlideView.OnFinishListener {
   final BaseActivityLikeFragment fragment;

   SlideFinishListener(BaseActivityLikeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public boolean onFinish() {
      AppMethodBeat.i(8804);
      this.fragment.finishOnUiThread();
      AppMethodBeat.o(8804);
      return true;
   }
}
