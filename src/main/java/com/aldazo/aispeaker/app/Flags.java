/*
 * Three Boolean constants that all refer to the same boxed true value.
 */
package com.aldazo.aispeaker.app;

public final class Flags {
    public static final Boolean TRUE_VALUE = true;
    public static final Boolean DEFAULT_VALUE = TRUE_VALUE;
    public static final Boolean FALLBACK_VALUE = DEFAULT_VALUE;
}
