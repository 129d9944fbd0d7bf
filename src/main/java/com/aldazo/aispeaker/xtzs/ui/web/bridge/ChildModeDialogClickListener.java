/*
 * A dialog button action that navigates to the child-mode route through JumpUtil and then
 * dismisses the clicked dialog, whichever button was pressed.
 */
package com.aldazo.aispeaker.xtzs.ui.web.bridge;

import android.content.DialogInterface;

import com.sdk.orion.ui.baselibrary.utils.JumpUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ChildModeDialogClickListener implements DialogInterface.OnClickListener {
    final BaseWebViewFragment fragment;

    ChildModeDialogClickListener(BaseWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppMethodBeat.i(106177);
        JumpUtil.goToWhere("ovs://childmode?source=我页");
        dialog.dismiss();
        AppMethodBeat.o(106177);
    }
}
