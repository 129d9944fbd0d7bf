package com.aldazo.aispeaker.xmlogin.util.encrypt;

/**
 * Password rules for a new password.
 */
public class MacEncryptor {
    /**
     * 6 to 16 characters; unless simple passwords are allowed, both letters and digits.
     */
    public static boolean isSafePassword(String password, boolean allowSimple) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            return false;
        }
        if (allowSimple) {
            return true;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (char c : password.toCharArray()) {
            if (Character.isLetter(c)) {
                hasLetter = true;
            } else if (Character.isDigit(c)) {
                hasDigit = true;
            }
        }
        return hasLetter && hasDigit;
    }
}
