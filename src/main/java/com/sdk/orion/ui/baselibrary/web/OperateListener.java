/*
 * Single-callback interface signalling that an operation has finished.
 */
package com.sdk.orion.ui.baselibrary.web;

public interface OperateListener {
    void complete();
}
