/*
 * Keeps the last good device location in account preferences. startLocation prepares one shared
 * location client and starts it, and its listener writes each accepted fix as the "LOC_LAT" and
 * "LOC_LONG" strings. getSavedLatitude and getSavedLongitude read those strings back as floats.
 * The helper is a lazily created singleton.
 */
package com.aldazo.aispeaker.xtzs.utils.location;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class LocationHelper {

    /**
     * Null until the first startLocation call, then kept for later calls.
     */
    private AMapLocationClient locationClient;

    private LocationHelper() {

    }

    public static LocationHelper getInstance() {
        AppMethodBeat.i(96928);
        LocationHelper locationHelper = SingletonHolder.INSTANCE;
        AppMethodBeat.o(96928);
        return locationHelper;
    }

    /**
     * Returns a new option object on each call, set to high accuracy mode. The protocol call is
     * static, so it acts on the option class rather than on this instance.
     */
    private AMapLocationClientOption createOption() {
        AppMethodBeat.i(96931);
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.a(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.a(false);
        locationOption.a(30000L);
        locationOption.b(2000L);
        locationOption.c(true);
        locationOption.d(true);
        locationOption.e(false);
        AMapLocationClientOption.a(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        locationOption.f(false);
        locationOption.g(true);
        locationOption.b(true);
        AppMethodBeat.o(96931);
        return locationOption;
    }

    /**
     * Returns 0 when nothing is saved or the string does not parse; the listener never stores 0. A
     * stored double such as "31.2304" is narrowed to float precision.
     */
    public float getSavedLatitude() {
        AppMethodBeat.i(96932);
        String latStr = AccountStore.getStringPref("LOC_LAT");
        if (TextUtils.isEmpty(latStr)) {
            AppMethodBeat.o(96932);
            return 0;
        }
        try {
            float savedLatitude = Float.valueOf(latStr);
            AppMethodBeat.o(96932);
            return savedLatitude;
        } catch (Exception e) {
            AppMethodBeat.o(96932);
            return 0;
        }
    }

    /**
     * Uses the same parsing and 0 fallback as getSavedLatitude, reading the "LOC_LONG" preference.
     */
    public float getSavedLongitude() {
        AppMethodBeat.i(96933);
        String longStr = AccountStore.getStringPref("LOC_LONG");
        if (TextUtils.isEmpty(longStr)) {
            AppMethodBeat.o(96933);
            return 0;
        }
        try {
            float savedLongitude = Float.valueOf(longStr);
            AppMethodBeat.o(96933);
            return savedLongitude;
        } catch (Exception e) {
            AppMethodBeat.o(96933);
            return 0;
        }
    }

    public void startLocation() {
        AppMethodBeat.i(96930);
        // The first call creates the client; later calls reuse it and start it again.
        boolean created = locationClient == null;
        if (created) {
            locationClient = new AMapLocationClient(BaseApp.mContext);
        }
        locationClient.setLocationOption(createOption());

        AMapLocationListener listener = loc -> {
            AppMethodBeat.i(96936);
            if (loc != null) {
                Log.d("test_location", "location lat: " + loc.getLatitude() + ", long: " + loc.getLongitude());
            }
            // A fix is saved only when w() returns 0 and both coordinates are non-zero. A fix at
            // exactly 0 latitude or longitude therefore keeps the previous values.
            if (null != loc && loc.w() == 0) {
                // 更新位置信息
                if (loc.getLatitude() != 0 && loc.getLongitude() != 0) {
                    AccountStore.saveStringPref("LOC_LAT", String.valueOf(loc.getLatitude()));
                    AccountStore.saveStringPref("LOC_LONG", String.valueOf(loc.getLongitude()));
                }
            }
            AppMethodBeat.o(96936);
        };

        // Only a newly created client gets a listener, so later calls keep the listener attached
        // the first time.
        if (created) {
            locationClient.setLocationListener(listener);
        }
        locationClient.b();

        AppMethodBeat.o(96930);
    }

    /**
     * JVM class initialisation creates INSTANCE once, on the first getInstance call, with no
     * explicit locking.
     */
    private static class SingletonHolder {
        private static final LocationHelper INSTANCE;

        static {
            AppMethodBeat.i(108168);
            INSTANCE = new LocationHelper();
            AppMethodBeat.o(108168);
        }
    }
}
