/*
 * Supplies LoginManager with the login type by reading the wrapped fragment's loginType field on
 * every call, so a later change to that field shows in the next call.
 */
package com.aldazo.aispeaker.xmlogin.fragment;

import com.aldazo.aispeaker.xmlogin.manager.LoginManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class FragmentLoginTypeProvider implements LoginManager.LoginTypeProvider {
    final BaseLoginFragment fragment;

    FragmentLoginTypeProvider(BaseLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getLoginType() {
        AppMethodBeat.i(9937);
        int loginType = this.fragment.loginType;
        AppMethodBeat.o(9937);
        return loginType;
    }
}
