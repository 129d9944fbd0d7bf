/*
 * Method annotation kept at run time for reflective lookup; its single string value names a
 * preference key and is empty unless given.
 */
package com.sdk.orion.ui.baselibrary.sharedpref.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 保存或获取SP的键<br>
 * {@link boolean, int, float, long, String}
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface KEY {
    String value() default "";
}
