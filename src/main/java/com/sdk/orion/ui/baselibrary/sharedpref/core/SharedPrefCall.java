/*
 * Stores and reads one preference value through SpeakerSharePreferences, picking the typed getter
 * or setter from the class its ServiceMethod reports. The storage key is the ServiceMethod key
 * with an optional suffix from setKey appended, and the default for reads comes from ServiceMethod
 * as text and is parsed to the target type. Only Integer, Float, Boolean, Long and String are
 * handled, and each private helper forwards one typed call to SpeakerSharePreferences.
 */
package com.sdk.orion.ui.baselibrary.sharedpref.core;

import com.sdk.orion.ui.baselibrary.sharedpref.SpeakerSharePreferences;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/***
 * 引用{@link SpeakerSharePreferences}封装
 */
public class SharedPrefCall<T> implements Call<T> {
    private final ServiceMethod<T> serviceMethod;
    /**
     * Suffix appended to the ServiceMethod key; it starts empty so the plain key is used until
     * setKey replaces it.
     */
    private String mKey;

    /***
     *
     * @param serviceMethod 封装SP一个操作所需的必要参数
     */
    public SharedPrefCall(ServiceMethod<T> serviceMethod) {
        AppMethodBeat.i(43055);
        this.mKey = "";
        this.serviceMethod = serviceMethod;
        // Called on each construction, before any get or put on this object.
        SpeakerSharePreferences.init();
        AppMethodBeat.o(43055);
    }

    @Override
    public T get() {
        AppMethodBeat.i(43059);
        // For example, key "volume" with suffix "_2" reads "volume_2".
        String key = serviceMethod.getKey() + mKey;
        String defValue = serviceMethod.getDefault();
        Class<T> classType = serviceMethod.getTypeClass();
        T t = null;
        try {
            // Classes are matched by identity against the boxed types only; any other class leaves
            // t null. An empty or non-numeric default makes the parse throw NumberFormatException,
            // which is caught below so null is returned, while Boolean.parseBoolean never throws
            // and gives false for anything but "true" in any letter case.
            if (classType == Integer.class) {
                t = (T) (Integer) getIntValue(key, Integer.parseInt(defValue));
            } else if (classType == Float.class) {
                t = (T) (Float) getFloatValue(key, Float.parseFloat(defValue));
            } else if (classType == Boolean.class) {
                t= (T) (Boolean) getBooleanValue(key, Boolean.parseBoolean(defValue));
            } else if (classType == Long.class) {
                t= (T) (Long) getLongValue(key, Long.parseLong(defValue));
            } else if (classType == String.class) {
                // String defaults are passed through unparsed.
                t = (T) getStringValue(key, defValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(43059);
        return t;
    }

    @Override
    public void put(T value) {
        AppMethodBeat.i(43062);
        // Same key rule as get, so a value written here is read back by get on an object with the
        // same key and suffix.
        String key = serviceMethod.getKey() + mKey;
        Class<T> valueClass = serviceMethod.getTypeClass();
        try {
            if (valueClass == Integer.class) {
                // A null value fails when it is unboxed to int here, and likewise for float,
                // boolean and long, throwing NullPointerException; the catch below prints it and
                // nothing is stored.
                setIntValue(key, (Integer) value);
            } else if (valueClass == Float.class) {
                setFloatValue(key, (Float) value);
            } else if (valueClass == Boolean.class) {
                setBooleanValue(key, (Boolean) value);
            } else if (valueClass == Long.class) {
                setLongValue(key, (Long) value);
            } else if (valueClass == String.class) {
                setStringValue(key, (String) value);
            }
        } catch (Exception e) {
            // Failures are only printed, so the caller gets no signal that the write did not
            // happen.
            e.printStackTrace();
        }
        AppMethodBeat.o(43062);
    }

    @Override
    public Call<T> setKey(String key) {
        // Replaces any earlier suffix rather than appending to it, and stays in effect for later
        // get and put calls on this object.
        this.mKey = key;
        return this;
    }

    /***
     * long类型数据被保存在SharedPreferences
     * @param key key
     * @param value 待保存的参数
     */
    private void setLongValue(String key, long value) {
        // Each private helper forwards one typed call to SpeakerSharePreferences with the already
        // combined key.
        AppMethodBeat.i(43066);
        SpeakerSharePreferences.setLong(key, value);
        AppMethodBeat.o(43066);
    }


    /***
     * boolean类型数据被保存在SharedPreferences
     * @param key key
     * @param value 待保存的参数
     */
    private void setBooleanValue(String key, boolean value) {
        AppMethodBeat.i(43064);
        SpeakerSharePreferences.setBoolean(key, value);
        AppMethodBeat.o(43064);
    }

    /***
     * int类型数据被保存在SharedPreferences
     * @param key key
     * @param value 待保存的参数
     */
    private void setIntValue(String key, int value) {
        AppMethodBeat.i(43068);
        SpeakerSharePreferences.setInt(key, value);
        AppMethodBeat.o(43068);
    }

    /***
     * float类型数据被保存在SharedPreferences
     * @param key key
     * @param value 待保存的参数
     */
    private void setFloatValue(String key, float value) {
        AppMethodBeat.i(43070);
        SpeakerSharePreferences.setFloat(key, value);
        AppMethodBeat.o(43070);
    }

    /***
     * String类型数据被保存在SharedPreferences
     * @param key key
     * @param value 待保存的参数
     */
    private void setStringValue(String key, String value) {
        AppMethodBeat.i(43072);
        SpeakerSharePreferences.putString(key, value);
        AppMethodBeat.o(43072);
    }

    /***
     * long类型数据从SharedPreferences中读取
     * @param key key
     * @param def 默认值
     * @return def or value
     */
    private long getLongValue(String key, long def) {
        AppMethodBeat.i(43074);
        long l = SpeakerSharePreferences.getLong(key, def);
        AppMethodBeat.o(43074);
        return l;
    }

    /***
     * boolean类型数据从SharedPreferences中读取
     * @param key key
     * @param def 默认值
     * @return def or value
     */
    private boolean getBooleanValue(String key, boolean def) {
        AppMethodBeat.i(43076);
        boolean boo = SpeakerSharePreferences.getBoolean(key, def);
        AppMethodBeat.o(43076);
        return boo;
    }

    /***
     * int类型数据从SharedPreferences中读取
     * @param key key
     * @param def 默认值
     * @return def or value
     */
    private int getIntValue(String key, int def) {
        AppMethodBeat.i(43077);
        int i = SpeakerSharePreferences.getInt(key, def);
        AppMethodBeat.o(43077);
        return i;
    }

    /***
     * float类型数据从SharedPreferences中读取
     * @param key key
     * @param def 默认值
     * @return def or value
     */
    private float getFloatValue(String key, float def) {
        AppMethodBeat.i(43079);
        float f = SpeakerSharePreferences.getFloat(key, def);
        AppMethodBeat.o(43079);
        return f;
    }


    /***
     * String类型数据从SharedPreferences中读取
     * @param key key
     * @param def 默认值
     * @return def or value
     */
    private String getStringValue(String key, String def) {
        AppMethodBeat.i(43080);
        String s = SpeakerSharePreferences.getString(key, def);
        AppMethodBeat.o(43080);
        return s;
    }
}
