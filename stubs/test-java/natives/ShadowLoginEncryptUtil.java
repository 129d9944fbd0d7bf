// Stand-in for the login service's native signing library (liblogin_encrypt.so, which cannot load on the JVM) behind
// LoginEncryptUtil's native signer: it signs the sorted request string with loginencrypt.LoginEncryptNative, which the
// passport stand-in checks. Registered for every test in robolectric.properties.
package natives;

import android.content.Context;

import com.ximalaya.ting.android.loginencrypt.LoginEncryptNative;
import com.ximalaya.ting.android.loginservice.LoginEncryptUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LoginEncryptUtil.class)
public class ShadowLoginEncryptUtil {

    @Implementation
    protected String ovOXhcmCiH(Context context, boolean isProduction, String keyStr) {
        return LoginEncryptNative.sign(isProduction, keyStr);
    }
}
