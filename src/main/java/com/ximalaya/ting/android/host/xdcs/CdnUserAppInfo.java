/*
 * Carries the outter_app_name, outter_app_version and outter_package_name strings plus the
 * batteryVol and batteryCharge values as the payload that CdnEventApp holds in props.
 */
package com.ximalaya.ting.android.host.xdcs;

import android.support.annotation.Keep;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

@Keep
public class CdnUserAppInfo {

	/**
	 * The fields are public as well as exposed through setters, so callers can write them directly
	 * and bypass the setters.
	 */
	public String outter_app_name;
	public String outter_app_version;
	public String outter_package_name;
	public int batteryVol;
	public boolean batteryCharge;
	
	public int getBatteryVol() {
		return batteryVol;
	}

	public String getOutter_app_name() {
		return outter_app_name;
	}

	public String getOutter_app_version() {
		return outter_app_version;
	}

	public String getOutter_package_name() {
		return outter_package_name;
	}

	public boolean isBatteryCharge() {
		return batteryCharge;
	}

	public void setBatteryCharge(boolean batteryCharge) {
		this.batteryCharge = batteryCharge;
	}

	public void setBatteryVol(int batteryVol) {
		this.batteryVol = batteryVol;
	}

	public void setOutter_app_name(String outter_app_name) {
		this.outter_app_name = outter_app_name;
	}

	public void setOutter_app_version(String outter_app_version) {
		this.outter_app_version = outter_app_version;
	}

	public void setOutter_package_name(String outter_package_name) {
		this.outter_package_name = outter_package_name;
	}

	@Override
	public String toString() {
		AppMethodBeat.i(5170);
		// The separators are mixed: full-width commas and no equals sign come before the two
		// battery values, e.g. outter_app_version=3.1，batteryVol 80，batteryCharge true].
		String toStringResult = "CdnUserAppInfo [outter_app_name=" + outter_app_name + ", outter_package_name="
				+ outter_package_name + ", outter_app_version=" + outter_app_version + "，batteryVol " + batteryVol + "，batteryCharge "+batteryCharge+"]";
		AppMethodBeat.o(5170);
		return toStringResult;
	}
	
	
	
}
