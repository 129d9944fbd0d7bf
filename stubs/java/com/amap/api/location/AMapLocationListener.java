// Stand-in for the AMap location SDK (outside code: a maps service, so a plain stand-in; its
// members keep the short names the app calls). The fix comes from Android's LocationManager.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
