package com.sdk.orion.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SignUtilTest {

    @Test
    public void theSignIsTheMd5OfTheSortedParametersWithTheSecretInBase64() throws Exception {
        // the parameters are given out of order; the sign sorts them by name
        assertEquals("0a4d5f811334e673c8fd6ad48c16b47a",
                SignUtil.getAppSign(SignUtil.getMuseParams("c1", "code", "100"), "sk"));
        // a missing value is signed as empty
        assertEquals("d244b2a1776e6cf277fd429c59d78fee",
                SignUtil.getAppSign(SignUtil.getMuseParams("c1", null, "100"), "sk"));
    }
}
