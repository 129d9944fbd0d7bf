/*
 * Singleton front for the encrypt native library. init stores an application context and loads the
 * library at most once per process. The public methods then pass that stored context, not their
 * own context argument, to native methods and return what those give. So init must run before any
 * other call: until then appContext is null, and until the library loads every native call throws
 * UnsatisfiedLinkError.
 */
package com.ximalaya.ting.android.encryptservice;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public class EncryptUtil {

    /**
     * Synchronized, although the holder already guarantees a single instance; the context argument
     * is not used.
     */
    public static synchronized EncryptUtil getInstance(Context context) {
        AppMethodBeat.i(5447);
        EncryptUtil encryptUtil = EncryptUtilHolder.instance;
        AppMethodBeat.o(5447);
        return encryptUtil;
    }

    /**
     * The JVM initialises this holder class on first access and creates the single instance then.
     */
    private static class EncryptUtilHolder {
        private final static EncryptUtil instance;

        static {
            AppMethodBeat.i(5179);
            instance = new EncryptUtil();
            AppMethodBeat.o(5179);
        }
    }


    @SuppressWarnings("WeakerAccess")
    public void initDefault(Context context) {
        AppMethodBeat.i(5445);
        // A null loader makes init fall back to System.loadLibrary.
        init(context, null);
        AppMethodBeat.o(5445);
    }

    public void init(Context context, EncryptLibLoader loader) {
        AppMethodBeat.i(5442);
        // A null context returns without setting appContext or loading anything.
        if (context == null) {
            AppMethodBeat.o(5442);
            return;
        }
        // Keeps an app-wide context rather than the one passed in, so the singleton never holds a
        // short-lived context such as an Activity.
        if (context instanceof Application) {
            appContext = context;
        } else {
            appContext = context.getApplicationContext();
        }

        /* native 库只加载一次 */
        if (!loaded) {
            // The outer check skips the lock once the library is loaded; the check under the class
            // lock stops two threads from both loading it.
            synchronized (EncryptUtil.class) {
                try {
                    if (!loaded) {
                        if (loader != null) {
                            loader.load(appContext, "encrypt");
                        } else {
                            System.loadLibrary("encrypt");
                        }
                        // Set only after load returns, so a load that throws leaves it false and
                        // the next init tries again.
                        loaded = true;
                    }
                } catch (Throwable e) {
                    // Closes the AppMethodBeat pair before rethrowing, so the caller gets the
                    // original failure.
                    AppMethodBeat.o(5442);
                    throw e;
                }
            }
        }
        AppMethodBeat.o(5442);
    }


    /**
     * Set by init and passed to every native call below; it stays null until init gets a non-null
     * context.
     */
    private Context appContext;

    private long nativeHandle = -1L;



    /**
     * The context parameter is ignored; the appContext stored by init is used instead.
     */
    public String getDeviceToken(Context context) {
        AppMethodBeat.i(5484);
        String deviceToken = DiFyJCysuI(appContext);
        AppMethodBeat.o(5484);
        return deviceToken;
    }


    /**
     * Source-only marker with no members; it tags the int sign parameter of several natives.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SignatureType {
    }

    /**
     * Returns what pztoMPECxj gives for appContext and the argument; decryptString does the same
     * with xkRCxxvRyg.
     */
    public String encryptString(String key) {
        AppMethodBeat.i(5507);
        String decodeValue = pztoMPECxj(appContext, key);
        AppMethodBeat.o(5507);
        return decodeValue;
    }

    public String decryptString(String value) {
        AppMethodBeat.i(5505);
        String decodeValue = xkRCxxvRyg(appContext, value);
        AppMethodBeat.o(5505);
        return decodeValue;
    }

    /**
     * flags goes straight to the native call; the context argument is ignored here, as in
     * getSignature and transformString.
     */
    public List<PackageInfo> getPackages(Context context, int flags) {
        AppMethodBeat.i(5482);
        List<PackageInfo> fv = FHgVGyqxfS(appContext, flags);
        AppMethodBeat.o(5482);
        return fv;
    }

    public String getSignature(Context context) {
        AppMethodBeat.i(5485);
        String signature = ccPupPdvsy(appContext);
        AppMethodBeat.o(5485);
        return signature;
    }

    public String transformString(Context context, String value) {
        AppMethodBeat.i(5514);
        String result = BcKbEfrDzY(appContext, value);
        AppMethodBeat.o(5514);
        return result;
    }

    /**
     * Static, so one load covers the whole process; it is read and written only inside init.
     */
    private static boolean loaded = false;

    /**
     * Private, so instances come only from the holder.
     */
    private EncryptUtil() {
    }

    /**
     * Native methods bound from the library loaded in init; any call made before that load throws
     * UnsatisfiedLinkError.
     */
    private native String BcKbEfrDzY(Context context, String value);

    private native byte[] CDgktIIANb(Context context, long handle, byte[] data, int size);

    private native String CXckuGqVjR(Context context, String value) throws Exception;

    private native int CvnptSZaSD(Context context);

    private native byte[] CzKkNDGgGN(Context context, byte[] data, byte[] key);

    private native String DiFyJCysuI(Context context);

    private native List<PackageInfo> FHgVGyqxfS(Context context, int flags);

    private native String FSBHgWGpgJ(Context context);

    private native String HmgBYDINhJ(Context context, String subject, String target);

    private native String IGRKwqAeIy(Context context);

    private native String JNWmBAJNgx(Context context, String[] exceptions, String[] keys, @SignatureType int sign);

    private native byte[] JyjuCwhCrR(Context context, byte[] data) throws Exception;

    private native void KsWwogugwC(Context context, long handle);

    private native byte[] MqQxcnOsmv(Context context, long handle, byte[] data, int size);

    private native String NMHNdZITqv(Context context, String value);

    private native byte[] NQkNBJQOla(Context context, byte[] data, byte[] key);

    private native String NcNDfnLRMV(Context context, String value) throws Exception;

    private native String PcOgPmMjNe(Context context, String value) throws Exception;

    private native byte[] UwzexXsFMh(Context context, byte[] data) throws Exception;

    private native String XebJWAoKaW(Context context, String[] exceptions, String[] keys, @SignatureType int sign);

    private native String aeEnRKQkRe(Context context, String value) throws Exception;

    private native String atHumbzbje(Context context, String value);

    private native String ccPupPdvsy(Context context);

    private native byte[] dOyhPwzepD(Context context, byte[] data);

    private native String fDjombsDPu(Context context, String[] exceptions, String[] keys, @SignatureType int sign);

    private native String iXLuySzjTJ(Context context, String[] exceptions, String[] keys, @SignatureType int sign);

    private native String itCKqYhSgz(Context context, String[] exceptions, String[] keys, @SignatureType int sign);

    private native byte[] kSWHOJfbhC(Context context, byte[] data, byte[] key);

    private native String kmSwOlgLlA(Context context, String value);

    private native String mPkWFwScuM(Context context, String[] exceptions, String[] keys, @SignatureType int sign);

    private native String nWVLnivopv(Context context, String value);

    private native String nzRadmTKkI(Context context, String value);

    private native byte[] oEhBSAsnFa(Context context, byte[] data, byte[] key);

    private native byte[] oXAMfPkTlE(Context context, byte[] data) throws Exception;

    private native String pztoMPECxj(Context context, String value);

    private native String ruIHDjpGvY(Context context, String value) throws Exception;

    private native String tJwdfJkBUg(Context context, Map<String, String> map);

    private native long tLlXrXICPg(Context context);

    private native String uVdnRjCerq(Context context, String value);

    private native String wwEtSjloAq(Context context, String value);

    private native String xkRCxxvRyg(Context context, String value);
}
