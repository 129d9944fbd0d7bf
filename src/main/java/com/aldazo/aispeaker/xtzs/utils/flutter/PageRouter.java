/*
 * Opens the screen a URL names. The part before any "?" is looked up in ROUTE_MAP; a hit starts a
 * FlutterBoost activity on a new engine for the mapped Flutter URL. Failing that, a few URL
 * prefixes are checked in turn. The result is true when a branch matched, and false when none did
 * or something threw.
 */
package com.aldazo.aispeaker.xtzs.utils.flutter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestListFragment;
import com.aldazo.aispeaker.xtzs.ui.flutter.MyFlutterActivity;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class PageRouter {
    public static final Map<String, String> ROUTE_MAP;

    static {
        AppMethodBeat.i(102174);
        ROUTE_MAP = new HashMap<String, String>() {
            {
                AppMethodBeat.i(99777);
                put("sample://flutterPage", "xyos://flutter/feedback");
                AppMethodBeat.o(99777);
            }
        };
        AppMethodBeat.o(102174);
    }

    /**
     * Uses request code 0.
     */
    public static boolean openPage(Context context, String url, Map params) {
        AppMethodBeat.i(102167);
        boolean openPage = openPage(context, url, params, 0);
        AppMethodBeat.o(102167);
        return openPage;
    }

    public static boolean openPage(Context context, String url, Map params, int requestCode) {
        AppMethodBeat.i(102172);
        String urlRoute = url.split("\\?")[0];
        Log.i("openPageByUrl", urlRoute + "");
        try {
            Log.i("openPageByUrl", ROUTE_MAP.get(urlRoute) + "" + "防止空信息打印");
            if (ROUTE_MAP.containsKey(urlRoute)) {
                Log.i("openPageByUrl", ROUTE_MAP.get(urlRoute) + "" + "1");
                Intent intent = BoostFlutterActivity.withNewEngine()
                        .url(ROUTE_MAP.get(urlRoute))
                        .params(params)
                        .backgroundMode(BoostFlutterActivity.BackgroundMode.opaque)
                        .build(context);
                Log.i("openPageByUrl", ROUTE_MAP.get(urlRoute) + "" + "2");
                // Only an Activity can start for a result. Other contexts take a delayed path that
                // starts the intent on the current activity without the request code.
                if (context instanceof Activity) {
                    Log.i("openPageByUrl", ROUTE_MAP.get(urlRoute) + "" + "3");
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    Log.i("openPageByUrl", ROUTE_MAP.get(urlRoute) + "" + "2");
                    // The timer runs its one task after 80 ms. cancel in finally ends the timer
                    // thread even if starting the activity throws.
                    final Timer timer = new Timer();
                    final StartActivityTask startTask = new StartActivityTask(intent);
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            try {
                                startTask.run();
                            } finally {
                                timer.cancel();
                            }
                        }
                    }, 80);
                }
                AppMethodBeat.o(102172);
                return true;
            } else if (url.startsWith("sample://flutterFragmentPage")) {
                Log.i("openPageByUrl", "3");
                context.startActivity(new Intent(context, MyFlutterActivity.class));
                AppMethodBeat.o(102172);
                return true;
            } else if (url.startsWith("sample://nativePage")) {
                Log.i("openPageByUrl", "4");
                AppMethodBeat.o(102172);
                return true;
            } else if (url.startsWith("ovs://messageNotice")) {
                Log.i("openPageByUrl", "5");
                Intent startIntent = ContainsFragmentActivity.getStartIntent(context, SuggestListFragment.class, context.getString(R.string.suggest_list_title), true);
                SuggestListFragment.setupStartIntent(startIntent, false);
                context.startActivity(startIntent);
                AppMethodBeat.o(102172);
                return true;
            }
        } catch (Throwable th) {
            AppMethodBeat.o(102172);
            return false;
        }
        AppMethodBeat.o(102172);
        return false;
    }
}
