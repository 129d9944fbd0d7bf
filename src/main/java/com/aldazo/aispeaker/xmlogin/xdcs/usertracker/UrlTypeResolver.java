/*
 * Classifies a URL into a numeric type: plugin-portal paths are checked first, then the collector
 * host, else -1. The path list is fixed in a static initializer and matched as plain substrings
 * anywhere in the URL.
 */
package com.aldazo.aispeaker.xmlogin.xdcs.usertracker;

import android.net.Uri;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class UrlTypeResolver {
    private static List<String> knownPaths;

    static {
        AppMethodBeat.i(31640);
        // An anonymous ArrayList subclass filled in its instance initializer; this class never
        // changes the list afterward.
        knownPaths = new ArrayList<String>() {
            {
                AppMethodBeat.i(21552);
                add("dog-portal/checkOld2/all/");
                add("dog-portal/checkOld/plugin/");
                add("dog-portal/checkOld/pluginJar/");
                add("nuwa-portal/check/plugin/");
                add("nuwa-portal/check/pluginJar/");
                add("nuwa-portal/collect/");
                AppMethodBeat.o(21552);
            }
        };
        AppMethodBeat.o(31640);
    }

    // 7 for plugin portal paths, 3 for the collector host, -1 otherwise.
    public static int resolveType(String url) {
        AppMethodBeat.i(31636);
        // Null or empty input returns -1 before any parsing.
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(31636);
            return -1;
        }
        Uri uri = Uri.parse(url);
        for (String path : knownPaths) {
            if (url.contains(path)) {
                AppMethodBeat.o(31636);
                return 7;
            }
        }
        // The host must match exactly, so a subdomain of that host falls through to -1.
        if ("events-collector.example".equals(uri.getHost())) {
            AppMethodBeat.o(31636);
            return 3;
        }
        AppMethodBeat.o(31636);
        return -1;
    }
}
