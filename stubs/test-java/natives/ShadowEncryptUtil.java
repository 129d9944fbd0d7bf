// Stand-in for the "encrypt" native library (libencrypt.so, which cannot load on the JVM) behind EncryptUtil's
// native members. The app reads only the device token: a random id made on first use and kept in the app's private
// preferences, so it stays the same for the install. Registered for every test in robolectric.properties.
package natives;

import android.content.Context;
import android.content.SharedPreferences;

import com.ximalaya.ting.android.encryptservice.EncryptUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.UUID;

@Implements(EncryptUtil.class)
public class ShadowEncryptUtil {

    /** The device token (EncryptUtil.getDeviceToken); null before EncryptUtil.init has given a context. */
    @Implementation
    protected String DiFyJCysuI(Context context) {
        if (context == null) {
            return null;
        }
        synchronized (ShadowEncryptUtil.class) {
            SharedPreferences prefs = context.getSharedPreferences("encrypt_device", Context.MODE_PRIVATE);
            String token = prefs.getString("device_token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("device_token", token).apply();
            }
            return token;
        }
    }
}
