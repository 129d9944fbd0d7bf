// Stand-in for the Xiaomi push client (outside code, not served by any registry; a push service,
// so a plain stand-in): registerPush(...) registers the app, setAlias(...) sets its alias. There is no push server:
// each alias request is answered at once by the broadcast the app's receiver listens for
// (action RECEIVE_MESSAGE, extras "command" = "set-alias", "resultCode" = 0, "alias").
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

public class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String COMMAND_SET_ALIAS = "set-alias";

    private static String sAppId;
    private static String sAlias;

    public static void registerPush(Context context, String appId, String appKey, PushConfiguration config) {
        sAppId = appId;
    }

    public static void setAlias(Context context, String alias, String category) {
        boolean ok = sAppId != null && alias != null;
        if (ok) {
            sAlias = alias;
        }
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
        intent.setPackage(context.getPackageName());
        intent.putExtra("command", COMMAND_SET_ALIAS);
        intent.putExtra("resultCode", ok ? 0 : -1);
        intent.putExtra("alias", alias);
        context.sendBroadcast(intent);
    }

    public static String getAlias() {
        return sAlias;
    }
}
