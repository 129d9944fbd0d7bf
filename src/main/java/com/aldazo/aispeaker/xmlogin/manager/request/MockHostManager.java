/*
 * Process-wide singleton that redirects requests to a fixed mock host when the "key_is_open_mock"
 * preference is set. isMockEnabled reads the preference once and caches it, so later changes to
 * the preference are not seen. rewriteUrl swaps the host in a URL string. rewriteRequest does the
 * same for an OkHttp Request and records the old host in an X-Host-Original header.
 */
package com.aldazo.aispeaker.xmlogin.manager.request;

import android.net.Uri;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import okhttp3.Request;

public class MockHostManager {
    private Boolean mockEnabled;

    /**
     * The holder defers creating the instance until getInstance first touches it, and class
     * initialization makes that creation happen once.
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
        Boolean enabled = this.mockEnabled;
        if (enabled == null) {
            enabled = Boolean.valueOf(SharedPreferencesUtil.getInstance(app.lifecycle.BaseAppLike.getMyApplicationContext()).getBoolean("key_is_open_mock"));
            this.mockEnabled = enabled;
            boolean isEnabled = enabled.booleanValue();
            AppMethodBeat.o(29293);
            return isEnabled;
        }
        boolean isEnabled = enabled.booleanValue();
        AppMethodBeat.o(29293);
        return isEnabled;
    }

    public String rewriteUrl(String url) {
        AppMethodBeat.i(29298);
        if (isMockEnabled()) {
            try {
                Uri uri = Uri.parse(url);
                if (!(uri == null || uri.getHost() == null)) {
                    // Only the first occurrence of the host is replaced, so a copy of the host
                    // later in the path or query stays as it is.
                    url = url.replaceFirst(uri.getHost(), "mobile.mock.ximalaya.com");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(29298);
        return url;
    }

    public Request rewriteRequest(Request request) {
        AppMethodBeat.i(29303);
        if (isMockEnabled() && request != null) {
            String host = request.url().host();
            // Unlike rewriteUrl, replace swaps every occurrence of the host in the full URL
            // string.
            request = request.newBuilder().url(request.url().toString().replace(host, "mobile.mock.ximalaya.com")).header("X-Host-Original", host).build();
        }
        AppMethodBeat.o(29303);
        return request;
    }
}
