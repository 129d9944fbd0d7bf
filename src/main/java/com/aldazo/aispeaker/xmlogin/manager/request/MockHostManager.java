package com.aldazo.aispeaker.xmlogin.manager.request;

import android.net.Uri;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import okhttp3.Request;

/**
 * Redirects request hosts to a fixed mock host when the key_is_open_mock preference is set.
 */
public class MockHostManager {
    /**
     * Null until the first read. After that the preference stays cached for the life of the
     * singleton, so later changes are not seen.
     */
    private Boolean mockEnabled;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and the JVM runs that
     * class initialisation once.
     */
    private static class InstanceHolder {
        private static final MockHostManager instance;

        static {
            AppMethodBeat.i(21491);
            instance = new MockHostManager();
            AppMethodBeat.o(21491);
        }
    }

    public static MockHostManager getInstance() {
        AppMethodBeat.i(29291);
        MockHostManager mockHostManager = InstanceHolder.instance;
        AppMethodBeat.o(29291);
        return mockHostManager;
    }

    private MockHostManager() {
    }

    public boolean isMockEnabled() {
        AppMethodBeat.i(29293);
        Boolean bool = this.mockEnabled;
        if (bool == null) {
            bool = Boolean.valueOf(SharedPreferencesUtil.getInstance(app.lifecycle.BaseAppLike.getMyApplicationContext()).getBoolean("key_is_open_mock"));
            this.mockEnabled = bool;
            boolean booleanValue = bool.booleanValue();
            AppMethodBeat.o(29293);
            return booleanValue;
        }
        boolean booleanValue2 = bool.booleanValue();
        AppMethodBeat.o(29293);
        return booleanValue2;
    }

    public String rewriteUrl(String str) {
        AppMethodBeat.i(29298);
        if (isMockEnabled()) {
            try {
                Uri parse = Uri.parse(str);
                if (!(parse == null || parse.getHost() == null)) {
                    str = str.replaceFirst(parse.getHost(), "mobile.mock.ximalaya.com");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(29298);
        return str;
    }

    public Request rewriteRequest(Request request) {
        AppMethodBeat.i(29303);
        if (isMockEnabled() && request != null) {
            String host = request.url().host();
            // replace swaps every occurrence of the host in the URL string. The X-Host-Original
            // header keeps the original host.
            request = request.newBuilder().url(request.url().toString().replace(host, "mobile.mock.ximalaya.com")).header("X-Host-Original", host).build();
        }
        AppMethodBeat.o(29303);
        return request;
    }
}
