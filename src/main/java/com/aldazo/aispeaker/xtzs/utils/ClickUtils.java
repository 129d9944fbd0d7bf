package com.aldazo.aispeaker.xtzs.utils;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;

/**
 * Click helpers. Nothing in the app sets a ClickAspect on a view, so this holds only what
 * ClickAspectTask calls.
 */
public class ClickUtils {

    /**
     * A click listener whose clicks pass through ViewClickAspect by ClickAspectTask into handleLogic.
     */
    public static class ClickAspect {

        static void handleLogic(ClickAspect target, View view, JoinPoint joinPoint) {
            PluginAgent.aspectOf().onClick(joinPoint);
        }
    }
}
