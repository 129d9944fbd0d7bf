/*
 * Static helpers for the log uploader: a debuggable check, a network check, digit and UUID-shape
 * tests, and the payload builder that gzips a two-byte length prefix followed by the text.
 */
package com.ximalaya.ting.android.xmlogmanager.uploadlog;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.zip.GZIPOutputStream;

public class UploadUtils {
    public static boolean debuggable;

    static void initDebuggable(Context context) {
        AppMethodBeat.i(546);
        // Cached in the public static field so later readers need no Context.
        debuggable = isDebuggable(context);
        AppMethodBeat.o(546);
    }

    public static boolean isDebuggable(Context context) {
        AppMethodBeat.i(572);
        try {
            ApplicationInfo ai = context.getApplicationInfo();
            // Bit value 2 is ApplicationInfo.FLAG_DEBUGGABLE; any failure counts as not
            // debuggable.
            boolean result = (ai.flags & 2) != 0;
            AppMethodBeat.o(572);
            return result;
        } catch (Exception e) {
            AppMethodBeat.o(572);
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        AppMethodBeat.i(568);
        // A null context counts as connected, while a missing service or any exception counts as
        // offline; a network that is still connecting counts as available.
        if (context == null) {
            AppMethodBeat.o(568);
            return true;
        }
        boolean available = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                AppMethodBeat.o(568);
                return false;
            } else {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    available = true;
                }
                AppMethodBeat.o(568);
                return available;
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(568);
            return false;
        }
    }

    public static byte[] buildPayload(String jsonText, short jsonSize, String charset) {
        AppMethodBeat.i(550);
        // Null or empty text gives null, which the drain task takes as its stop signal.
        if (jsonText != null && jsonText.length() != 0) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            try {
                GZIPOutputStream gzipOS = new GZIPOutputStream(baos);
                // The prefix is compressed along with the text, so it can only be read after
                // decompression; jsonSize 7 on a little-endian device starts the stream with 07
                // 00.
                gzipOS.write(shortToBytes(jsonSize));
                gzipOS.flush();
                gzipOS.write(jsonText.getBytes(charset));
                gzipOS.flush();
                gzipOS.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            byte[] payload = baos.toByteArray();
            AppMethodBeat.o(550);
            return payload;
        } else {
            AppMethodBeat.o(550);
            return null;
        }
    }

    public static boolean isDigitsOnly(String text) {
        AppMethodBeat.i(577);
        // Prints each character it checks to standard output; an empty string passes, and
        // Character.isDigit also accepts non-ASCII digits.
        for (int i = 0; i < text.length(); i++) {
            System.out.println(text.charAt(i));
            if (!Character.isDigit(text.charAt(i))) {
                AppMethodBeat.o(577);
                return false;
            }

        }

        AppMethodBeat.o(577);
        return true;

    }
    public static byte[] shortToBytes(short a) {
        AppMethodBeat.i(557);
        // Low byte first; on big-endian hardware the pair is reversed, so 0x0107 gives 07 01 on
        // little-endian devices and 01 07 on big-endian ones.
        byte[] res = new byte[] { (byte) (a & 0xff), (byte) ((a >> 8) & 0xff) };
        if (ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN) {
            byte[] temp = new byte[res.length];
            for (int i = 0; i < temp.length; i++) {
                temp[i] = res[temp.length - i - 1];
            }
            AppMethodBeat.o(557);
            return temp;
        } else {
            AppMethodBeat.o(557);
            return res;
        }
    }

    public static boolean isValidUuid(String uuid) {
        AppMethodBeat.i(580);
        // Only the number of dash-separated parts is checked, so a-b-c-d-e passes; split drops
        // trailing empty parts, so a-b-c-d- gives four and fails.
        String[] arr = uuid.split("-");
        if (arr.length != 5) {
            AppMethodBeat.o(580);
            return false;
        } else {
            AppMethodBeat.o(580);
            return true;
        }
    }

}
