/*
 * Method annotation kept at run time, so reflection can read it; its single string value holds a
 * default and is empty when unset.
 */
package com.sdk.orion.ui.baselibrary.sharedpref.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 获取SP默认值<br>
 * {@link boolean, int, float, long, String}
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DEFAULT {
    String value() default "";
}
