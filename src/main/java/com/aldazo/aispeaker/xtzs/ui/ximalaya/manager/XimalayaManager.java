package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

/**
 * Held by a page for the content requests it starts. Requests to the platform are answered on the
 * next pass of the main loop and keep nothing open, so releasing a page has nothing to cancel.
 */
public class XimalayaManager {

    public void release(Class<?> pageClass, Object[] args) {
    }
}
