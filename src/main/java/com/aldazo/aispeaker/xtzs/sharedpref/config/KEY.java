/*
 * Runtime-retained, method-only annotation holding one string, empty unless set, which reflection
 * can read from the annotated method at run time.
 */
package com.aldazo.aispeaker.xtzs.sharedpref.config;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface KEY {

    String value() default "";

}
