/*
 * Holds the domain, intent and version of one generic request; the constructor sets all three, and
 * the fields stay public and mutable.
 */
package com.sdk.orion.utils;

/**
 * 一次通用请求的领域与意图 (如 domain "feedback", intent "add")
 */
public class Action {
    public String domain;
    public String intent;
    public int version;

    public Action(String domain, String intent, int version) {
        this.domain = domain;
        this.intent = intent;
        this.version = version;
    }
}
