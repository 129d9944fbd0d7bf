package com.ximalaya.ting.android.xdeviceframework.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Format checks for the login account: mainland mobile numbers (country code 86), numbers of
 * other regions and e-mail addresses.
 */
public class PhoneNumberUtil {
    private static final Pattern MAINLAND_MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern OTHER_NUMBER = Pattern.compile("^\\d{4,15}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * An empty country code counts as 86.
     */
    public static boolean isPhoneNumber(String countryCode, String number) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        if (TextUtils.isEmpty(countryCode) || "86".equals(countryCode)) {
            return MAINLAND_MOBILE.matcher(number).matches();
        }
        return OTHER_NUMBER.matcher(number).matches();
    }

    public static boolean isEmail(String account) {
        return !TextUtils.isEmpty(account) && EMAIL.matcher(account).matches();
    }
}
