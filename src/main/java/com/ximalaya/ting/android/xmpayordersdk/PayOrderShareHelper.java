/*
 * Static helpers for a list of order numbers kept in shared preferences under share_pay_order_no;
 * removeOrderNo deletes one entry and saves the list back. It also holds a static activity and
 * callback reference.
 */
package com.ximalaya.ting.android.xmpayordersdk;

import android.app.Activity;
import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class PayOrderShareHelper {
    public static Activity activity = null;
    protected static PayCallback callback;

    public static void removeOrderNo(Context context, String orderNo) {
        AppMethodBeat.i(4270);
        ArrayList<String> list = SharedPreferencesUtil.getInstance(context).getArrayList("share_pay_order_no");
        // No stored list means there is nothing to remove.
        if (list == null) {
            AppMethodBeat.o(4270);
            return;
        }

        // ArrayList.remove drops only the first equal entry and returns false when there is none,
        // so the list is saved again only when it changed.
        if (list.remove(orderNo)) {
            SharedPreferencesUtil.getInstance(context).saveArrayList("share_pay_order_no", list);
        }
        AppMethodBeat.o(4270);
    }

    public interface PayCallback {

    }
}
