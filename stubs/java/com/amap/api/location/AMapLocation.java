// Stand-in for the AMap location SDK (outside code: a maps service, so a plain stand-in; its
// members keep the short names the app calls). The fix comes from Android's LocationManager.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private final int errorCode;

    public AMapLocation(Location location, int errorCode) {
        super(location == null ? new Location("amap") : location);
        this.errorCode = errorCode;
    }

    /**
     * The error code: 0 for a good fix.
     */
    public int w() {
        return errorCode;
    }
}
