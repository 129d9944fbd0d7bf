/*
 * Hosts the forgotten-password screen: launch starts this activity from another with a right-slide
 * transition, and onCreate fills the content root with the fragment.
 */
package com.aldazo.aispeaker.xmlogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.fragment.forgetpwd.XmForgetPwdFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XmForgetPwdActivity extends BaseFragmentActivity2 {

    /**
     * The transition is applied to the calling activity right after startActivity.
     */
    public static void launch(Activity activity) {
        AppMethodBeat.i(15667);
        Intent intent = new Intent(activity, XmForgetPwdActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        AppMethodBeat.o(15667);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(15669);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // Uses the fragment returned by XmForgetPwdFragment.dismissProgressDialog();
        // replaceFragment commits synchronously, so the fragment is in place before onCreate
        // returns.
        replaceFragment(android.R.id.content, XmForgetPwdFragment.dismissProgressDialog());
        AppMethodBeat.o(15669);
    }

}
