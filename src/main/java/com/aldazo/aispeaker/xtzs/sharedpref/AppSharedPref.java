/*
 * Turns a preference interface into a working object through a dynamic proxy, cached per interface
 * class so each interface gets one proxy. Each call on that proxy builds a fresh PrefCall from the
 * method's annotations. The PrefCall then reads or writes the shared "app_config" file on every
 * access, so nothing is cached and values written elsewhere show up at once.
 */
package com.aldazo.aispeaker.xtzs.sharedpref;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldazo.aispeaker.xtzs.sharedpref.config.DEFAULT;
import com.aldazo.aispeaker.xtzs.sharedpref.config.KEY;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.sharedpref.core.Call;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;


/**
 * Builds the typed-preference interfaces of the app (such as AppConfig): each method annotated
 * with @KEY and @DEFAULT returns a Call that reads and writes that key in the "app_config" file.
 */
public final class AppSharedPref {
    private static final String PREF_NAME = "app_config";
    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    private AppSharedPref() {
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T get(Class<T> service) {
        Object instance = sServices.get(service);
        if (instance == null) {
            // Methods declared on Object, such as toString or hashCode, are answered by the cache
            // map instead of becoming preferences; every other method returns a new PrefCall.
            instance = Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service},
                    (proxy, method, args) -> method.getDeclaringClass() == Object.class
                            ? method.invoke(sServices, args) : new PrefCall<>(method));
            sServices.put(service, instance);
        }
        return (T) instance;
    }

    static SharedPreferences prefs() {
        return BaseApp.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One preference: the annotated key (plus the suffix given to setKey), its default and its
     * value type, taken from the method's Call<T> return type.
     */
    static final class PrefCall<T> implements Call<T> {
        private final String key;
        private final String def;
        private final Class<?> type;
        private String suffix = "";

        PrefCall(Method method) {
            KEY key = method.getAnnotation(KEY.class);
            DEFAULT def = method.getAnnotation(DEFAULT.class);
            this.key = key != null ? key.value() : method.getName();
            this.def = def != null ? def.value() : "";
            // The method must return Call with a concrete class argument, e.g. Call<Integer> gives
            // Integer.class; a raw Call or a wildcard fails this cast.
            this.type = (Class<?>) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T get() {
            SharedPreferences sp = prefs();
            // Example: key "volume", default "30" and setKey("_2") on a Call<Integer> read the int
            // "volume_2" and return 30 when it is unset. An empty default gives 0, false or "",
            // and a non-numeric default for Integer or Long throws NumberFormatException.
            String k = key + suffix;
            if (type == Boolean.class) {
                return (T) Boolean.valueOf(sp.getBoolean(k, Boolean.parseBoolean(def)));
            } else if (type == Integer.class) {
                return (T) Integer.valueOf(sp.getInt(k, def.isEmpty() ? 0 : Integer.parseInt(def)));
            } else if (type == Long.class) {
                return (T) Long.valueOf(sp.getLong(k, def.isEmpty() ? 0L : Long.parseLong(def)));
            }
            // Any other type argument is read as a String, which fails at the caller when T is not
            // String.
            return (T) sp.getString(k, def);
        }

        @Override
        public void put(T value) {
            SharedPreferences.Editor editor = prefs().edit();
            String k = key + suffix;
            if (value instanceof Boolean) {
                editor.putBoolean(k, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(k, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(k, (Long) value);
            } else {
                // Other types are stored as their string form; a null value removes the key, so
                // the next get() returns the default.
                editor.putString(k, value == null ? null : String.valueOf(value));
            }
            editor.apply();
        }

        @Override
        public Call<T> setKey(String key) {
            // The suffix lives only on this PrefCall. Because the proxy hands out a new one per
            // call, the suffix must be set on the same Call that then does the get or put.
            this.suffix = key == null ? "" : key;
            return this;
        }
    }
}
