/*
 * Checks PhoneNumberUtil's account rules by example. With code 86 a number passes only with eleven
 * digits led by 1. Code 852 takes eight plain digits but not a hyphen. An e-mail needs a dotted
 * domain.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The account checks of the login pages: mainland numbers, numbers of other regions, e-mail.
 */
public class PhoneNumberUtilTest {

    @Test
    public void mainlandNumbersHaveElevenDigitsStartingWithOne() {
        assertTrue(PhoneNumberUtil.isPhoneNumber("86", "13800001111"));
        // An empty region code is checked by the same eleven-digit rule as 86.
        assertTrue(PhoneNumberUtil.isPhoneNumber("", "13800001111"));
        assertFalse(PhoneNumberUtil.isPhoneNumber("86", "23800001111"));
        assertFalse(PhoneNumberUtil.isPhoneNumber("86", "1380000111"));
        assertTrue(PhoneNumberUtil.isPhoneNumber("852", "61234567"));
        assertFalse(PhoneNumberUtil.isPhoneNumber("852", "6123-4567"));
    }

    @Test
    public void anEmailNeedsANameAndADomain() {
        assertTrue(PhoneNumberUtil.isEmail("reader@mail.example"));
        assertFalse(PhoneNumberUtil.isEmail("reader@mail"));
        assertFalse(PhoneNumberUtil.isEmail("13800001111"));
    }
}
