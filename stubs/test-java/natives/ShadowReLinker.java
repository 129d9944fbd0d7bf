// Stand-in for loading the native libraries that the shadows in this package replace ("encrypt" for EncryptUtil,
// "detect" for PhoneGrade): ReLinker finds no .so on the JVM, so loading those names does nothing; any other
// library is loaded by ReLinker as before. Registered for every test in robolectric.properties.
package natives;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.getkeepsafe.relinker.ReLinker;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.Arrays;
import java.util.List;

@Implements(ReLinker.class)
public class ShadowReLinker {

    private static final List<String> STOOD_IN = Arrays.asList("encrypt", "detect");

    @Implementation
    protected static void loadLibrary(Context context, String library) {
        if (!STOOD_IN.contains(library)) {
            reflector(ReLinkerReflector.class).loadLibrary(context, library);
        }
    }

    @ForType(ReLinker.class)
    interface ReLinkerReflector {
        @Static
        @Direct
        void loadLibrary(Context context, String library);
    }
}
