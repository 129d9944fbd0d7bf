/*
 * Fetches and keeps the beginner init bean as one process-wide instance. loadBeginnerInit sends
 * the latitude and longitude saved in LocationHelper to OrionClient, and BeginnerInitCallback
 * stores the result in beginnerInit. getBeginnerInit returns null before the first successful load
 * and after a null response.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.manager;

import com.sdk.orion.bean.BeginnerInitBean;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import com.aldazo.aispeaker.xtzs.utils.location.LocationHelper;

public class BeginnerInitManager {
    BeginnerInitBean beginnerInit;

    public interface BeginnerInitListener {
        void onFailed(int code, String message);

        void onInitSuccess(boolean vipShowed, boolean interestShowed);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization runs that exactly once.
     */
    private static class InstanceHolder {
        private static final BeginnerInitManager instance;

        static {
            AppMethodBeat.i(91486);
            instance = new BeginnerInitManager();
            AppMethodBeat.o(91486);
        }
    }

    public static BeginnerInitManager getInstance() {
        AppMethodBeat.i(102938);
        BeginnerInitManager beginnerInitManager = InstanceHolder.instance;
        AppMethodBeat.o(102938);
        return beginnerInitManager;
    }

    private BeginnerInitManager() {
    }

    public BeginnerInitBean getBeginnerInit() {
        return this.beginnerInit;
    }

    public void loadBeginnerInit(BeginnerInitListener notifyInitResult) {
        AppMethodBeat.i(102940);
        // Sends the saved coordinates as they are at call time, not a fresh location fix. The call
        // returns before the response arrives.
        OrionClient.getInstance().getBeginnerInit(LocationHelper.getInstance().getSavedLatitude(), LocationHelper.getInstance().getSavedLongitude(), new BeginnerInitCallback(this, notifyInitResult));
        AppMethodBeat.o(102940);
    }
}
