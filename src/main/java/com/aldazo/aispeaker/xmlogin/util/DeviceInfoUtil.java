/*
 * Collects device and app identifiers and keeps most of them in static fields after the first
 * usable read, so later calls return the cached string. The user agent takes the longest path: the
 * memory cache, then a preference copy saved for the current SDK level, then WebSettings, then a
 * WebView built on the main thread. A call made off the main thread instead posts a
 * UserAgentLoader and answers with the http.agent property for now. saveUserAgent is the one place
 * that writes the preference pair and the memory cache together, and the two static blocks bracket
 * class initialisation with AppMethodBeat calls.
 */
package com.aldazo.aispeaker.xmlogin.util;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.aldazo.aispeaker.xmlogin.util.crypto.MacEncryptor;
import com.aldazo.aispeaker.xmlogin.manager.task.DelayedTaskPoster;
import com.ximalaya.ting.android.opensdk.constants.ConstantsOpenSdk;
import com.aldazo.aispeaker.xmlogin.opensdk.httputil.util.BASE64Encoder;
import com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil;
import com.ximalaya.ting.android.encryptservice.DeviceTokenUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ScreenUtil;
import com.ximalaya.ting.android.xdeviceframework.util.AppVersionUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.BaseDeviceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceInfoUtil extends BaseDeviceUtil {
    static {
        // Opens a bracket that the static block at the end of the class closes; static
        // initialisers run in text order, so every field initialiser in between runs inside it.
        AppMethodBeat.i(24221);
    }

    private final static String TAG = DeviceInfoUtil.class.getSimpleName();

    /**
     * Cache for getEncodedDeviceInfo: the URL-encoded screen width and height.
     */
    public static String encodedDeviceInfo;
    /**
     * Cache for getAppVersion, holding the app version name cut to at most four dot-separated
     * parts.
     */
    public static String systemVersion;
    /**
     * Cache for getManufacturer, filled only by a successful encoding.
     */
    public static String encodedManufacturer;

    /**
     * Cache for getMacAddress: the Base64 text of the encrypted MAC with its colons removed.
     */
    public static String encryptedMac;

    public static Boolean cachedBoolean = null;
    public static String cachedString = "";
    /**
     * Resolved once by getChannel; an empty string means no source gave a channel, and it is not
     * retried because only null triggers a lookup.
     */
    private static String channel = null;


    /**
     * Lazy copy of the http.agent system property. It becomes empty after a read that threw, but
     * stays null when the property is absent, so that case is read again on the next call.
     */
    private static String httpAgent = null;

    public static String getHttpAgent() {
        AppMethodBeat.i(24091);
        if (httpAgent != null) {
            String agent = httpAgent;
            AppMethodBeat.o(24091);
            return agent;
        }
        try {
            httpAgent = System.getProperty("http.agent");
        } catch (Exception e) {
            httpAgent = "";
        }

        String agent = httpAgent;
        AppMethodBeat.o(24091);
        return agent;
    }


    public static String getDeviceToken(Context context) {
        AppMethodBeat.i(24175);
        // 是否在开发模式，使用一些调试功能，让增加一些额外逻辑
        if (ConstantsOpenSdk.isDebug) {
            // In debug builds, a non-empty uuid_for_test preference replaces the real token; an
            // empty value falls through to DeviceTokenUtil.
            String s = SharedPreferencesUtil.getInstance(context).getString("uuid_for_test");
            if (!TextUtils.isEmpty(s)) {
                AppMethodBeat.o(24175);
                return s;
            }
        }
        String deviceToken = DeviceTokenUtil.getDeviceToken(context);
        AppMethodBeat.o(24175);
        return deviceToken;
    }

    private final static String[] specialModels = {"PCT-AL10", "PCT-TL10", "PCT-L29", "VCE-AL00", "VCE-TL00", "VCE-L22"};

    public static String getChannel(Context context) {
        AppMethodBeat.i(24047);
        if (channel == null) {
            // Sources are tried in order until one gives a non-empty string: primary, secondary,
            // the two preinstall checks with fixed channel names, then fallback, backup and
            // default. Example: if primary and secondary are empty and the primary preinstall
            // check is true, the result is yz-xm2018 and the later sources are never read.
            String ch = AppInstallUtil.getPrimaryChannel();
            if (TextUtils.isEmpty(ch)) {
                ch = AppInstallUtil.getSecondaryChannel();
                if (TextUtils.isEmpty(ch)) {
                    if (AppInstallUtil.isPrimaryPreinstall("com.ximalaya.ting.android")) {
                        ch = "yz-xm2018";
                    } else if (AppInstallUtil.isSecondaryPreinstall("com.ximalaya.ting.android")) {
                        ch = "yz-xiaomi";
                    } else {
                        ch = AppInstallUtil.getFallbackChannel();
                        if (TextUtils.isEmpty(ch)) {
                            ch = AppInstallUtil.getBackupChannel();
                            if (TextUtils.isEmpty(ch)) {
                                ch = AppInstallUtil.getDefaultChannel();
                                TextUtils.isEmpty(ch);
                            }
                        }
                    }
                }
            }

            // The outcome is stored even when empty, so the chain runs only on the first call in
            // the process.
            if (TextUtils.isEmpty(ch)) {
                channel = "";
            } else {
                channel = ch;
            }
        }
        String channel1 = channel;
        AppMethodBeat.o(24047);
        return channel1;
    }

    public static String getWebViewUserAgent(Context context) {
        AppMethodBeat.i(24075);
        // WebSettings.getDefaultUserAgent exists from API 17 (JELLY_BEAN_MR1); older devices and
        // any failure give null, and a value that is found is persisted through saveUserAgent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                String userAgent = WebSettings.getDefaultUserAgent(context);
                saveUserAgent(context, userAgent);
                AppMethodBeat.o(24075);
                return userAgent;
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                AppMethodBeat.o(24075);
                return null;
            }
        }
        AppMethodBeat.o(24075);
        return null;
    }

    /**
     * Memory cache shared with saveUserAgent and UserAgentLoader; it is package-private so the
     * loader can read and fill it.
     */
    static String userAgent;
    public static String getUserAgent(Context context) {
        AppMethodBeat.i(24072);
        //如果有缓存,则直接拿缓存
        if(!TextUtils.isEmpty(userAgent) ){
            String result = userAgent;
            AppMethodBeat.o(24072);
            return result;
        }
        String ua = SharedPreferencesUtil.getInstance(context).getString("TINGMAIN_KEY_WEBVIEW_USEAGENT");
        int savedVerion = SharedPreferencesUtil.getInstance(context).getInt("TINGMAIN_KEY_WEBVIEW_USEAGENT_SAVE_OS_VERSION", 0);
        // The saved copy counts only if it was stored under the current SDK_INT; after an OS
        // update savedVerion differs and the agent is loaded again. A missing version reads as 0,
        // which never equals a real SDK level.
        if(!TextUtils.isEmpty(ua) && Build.VERSION.SDK_INT == savedVerion){
            userAgent = ua;
            AppMethodBeat.o(24072);
            return ua;
        }
        String loadUA = null;
        try {
            loadUA = getWebViewUserAgent(context);
            if (!TextUtils.isEmpty(loadUA)) {
                userAgent = loadUA;
                AppMethodBeat.o(24072);
                return loadUA;
            }

            //在主线程中直接通过WebView加载
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // getWebViewAgentString returns null on failure, which leaves the cache null so a
                // later call tries again.
                loadUA = getWebViewAgentString(context);
                userAgent = loadUA;
            } else {
                //先用http.agent来填充,并在主线程中初始化webview
                DelayedTaskPoster.getInstance().post(new UserAgentLoader(context));
                // The http.agent value is returned but not put in userAgent, so callers get it
                // until the posted loader fills the cache.
                loadUA = getHttpAgent();
            }
            AppMethodBeat.o(24072);
            return loadUA;
        }catch ( Exception e){
            e.printStackTrace();
        } catch (Throwable t){
            t.printStackTrace();
        }

        // Any exception or error in the chain ends with the http.agent value, which is also not
        // cached.
        loadUA = getHttpAgent();
        AppMethodBeat.o(24072);
        return loadUA;
    }

    public static boolean isAirplaneModeOn(Context context) {
        AppMethodBeat.i(24038);
        // An absent setting reads as 0, so only a stored 1 counts as airplane mode on.
        boolean isOn = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        AppMethodBeat.o(24038);
        return isOn;

    }

    /**
     * 获取app版本信息
     */
    public static String getAppVersion(Context context) {
        AppMethodBeat.i(24056);
        if (!TextUtils.isEmpty(systemVersion)) {
            String str = systemVersion;
            AppMethodBeat.o(24056);
            return str;
        }
        systemVersion = AppVersionUtil.getVersionName(context);

        if(!TextUtils.isEmpty(systemVersion) ){
            String[] versions = systemVersion.split("\\.");
            if(versions != null && versions.length > 3){
                //只保留前四段版本号
                StringBuilder version = null;
                for (int i = 0; i < 4; i++) {
                    if(version == null){
                        version = new StringBuilder();
                        version.append(versions[i]);
                    } else {
                        version.append(".");
                        version.append(versions[i]);
                    }
                }
                if(version != null){
                    systemVersion = version.toString();
                }
            }
        }
        String str = systemVersion;
        AppMethodBeat.o(24056);
        return str;
    }

    static String getWebViewAgentString(Context context){
        AppMethodBeat.i(24088);
        String userAgent = null;
        try {
            // With the application context, the temporary WebView does not reference a caller's
            // activity, and it is destroyed right after its agent is read. Any Throwable yields
            // null, and nothing is saved.
            WebView webView = new WebView(context.getApplicationContext());
            userAgent = webView.getSettings().getUserAgentString();
            saveUserAgent(context, userAgent);
            webView.destroy();
        } catch (Throwable t){
            t.printStackTrace();
        }
        AppMethodBeat.o(24088);
        return userAgent;
    }

    private static void saveUserAgent(Context context,String userAgent){
        AppMethodBeat.i(24080);
        // Empty agents are ignored. The SDK_INT stored beside the agent is what getUserAgent
        // compares to decide whether the saved copy is still valid.
        if(!TextUtils.isEmpty(userAgent)){
            SharedPreferencesUtil.getInstance(context).saveString("TINGMAIN_KEY_WEBVIEW_USEAGENT",userAgent);
            SharedPreferencesUtil.getInstance(context).saveInt("TINGMAIN_KEY_WEBVIEW_USEAGENT_SAVE_OS_VERSION",Build.VERSION.SDK_INT);
            DeviceInfoUtil.userAgent = userAgent;
        }
        AppMethodBeat.o(24080);
    }

    private static int cachedInt = 0;
    private static boolean cachedFlag = false;

    public static String getManufacturer() {
        AppMethodBeat.i(24134);
        if (!TextUtils.isEmpty(encodedManufacturer)) {
            String str = encodedManufacturer;
            AppMethodBeat.o(24134);
            return str;
        }

        try {
            String manufacturer = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(manufacturer)) {
                // Only a non-empty manufacturer that encodes gets cached; otherwise the field
                // stays unset and the next call tries again. Example: a name with a space, such as
                // Foo Bar, becomes Foo+Bar.
                encodedManufacturer = URLEncoder.encode(manufacturer, "utf-8");
            }
        } catch (Exception exception) {
        }

        String str = encodedManufacturer;
        AppMethodBeat.o(24134);
        return str;
    }

    public static String getMacAddress(Context context, boolean checkWifi) {
        AppMethodBeat.i(24017);
        if (!TextUtils.isEmpty(encryptedMac)) {
            String str = encryptedMac;
            AppMethodBeat.o(24017);
            return str;
        }

        // getLocalMacAddress comes from BaseDeviceUtil and receives checkWifi unchanged; an empty
        // result is returned as is and not cached, so later calls retry.
        String tempMac = getLocalMacAddress(context, checkWifi);

        if (TextUtils.isEmpty(tempMac)) {
            AppMethodBeat.o(24017);
            return tempMac;
        }
        // Colons are removed before encryption, so the encrypted value covers only the hex digits;
        // the bytes are then Base64 encoded and cached.
        tempMac = tempMac.replace(":", "");
        byte[] pass = MacEncryptor.encrypt(tempMac);
        encryptedMac = BASE64Encoder.encode(pass);
        String str = encryptedMac;
        AppMethodBeat.o(24017);
        return str;
    }

    public static String getEncodedDeviceInfo(Context context) {
        AppMethodBeat.i(24130);
        if (!TextUtils.isEmpty(encodedDeviceInfo)) {
            String str = encodedDeviceInfo;
            AppMethodBeat.o(24130);
            return str;
        }
        try {
            // Width and height are joined by a comma and URL-encoded, so 1080 by 1920 gives
            // 1080%2C1920. On the encoding exception the field keeps its previous value.
            encodedDeviceInfo = URLEncoder.encode(ScreenUtil.getScreenWidth(context) + "," + ScreenUtil.getScreenHeight(context), "utf-8");
        } catch (UnsupportedEncodingException e) {
            String str = encodedDeviceInfo;
            AppMethodBeat.o(24130);
            return str;
        }
        String str = encodedDeviceInfo;
        AppMethodBeat.o(24130);
        return str;
    }

    static {
        // Closes the bracket opened by the first static block.
        AppMethodBeat.o(24221);
    }
}
