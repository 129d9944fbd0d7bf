/*
 * Memberless marker annotation kept only in source, so class files and reflection never see it.
 */
package com.aldazo.aispeaker.xtzs.subs.net;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Client {
}
