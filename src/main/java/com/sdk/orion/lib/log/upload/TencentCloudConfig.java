/*
 * Builds the remote folder path for uploaded log archives from the client id, the current day and
 * the device id.
 */
package com.sdk.orion.lib.log.upload;

import android.text.TextUtils;

import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TencentCloudConfig {
    public static final String APP_ID = "YOUR_COS_APP_ID";
    public static final String APP_SECRET = "YOUR_COS_APP_SECRET";
    public static final String BUCKET = "xyclientdebuglog";

    public TencentCloudConfig() {
    }

    public static String getRemotePath() {
        AppMethodBeat.i(68352);
        String deviceId = PublicMethod.getDeviceId();
        // Without a device id, a fixed placeholder name keeps this path segment non-empty.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "mobile_device_id";
        }

        StringBuilder folder = (new StringBuilder()).append(File.separator).append("androidclient").
                append(File.separator).append(LogUploadManager.getInstance().getOvsClientId()).append(File.separator);
        String formattedTime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis()));
        // For example, client id "default" and no device id give
        // "/androidclient/default/<yyyy-MM-dd>/mobile_device_id/". The trailing separator lets
        // callers append the file name.
        folder.append(formattedTime).append(File.separator).append(deviceId).append(File.separator);
        String result = folder.toString();
        AppMethodBeat.o(68352);
        return result;
    }
}
