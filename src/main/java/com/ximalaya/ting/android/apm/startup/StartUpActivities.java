/*
 * Holds one shared list of activity class names; CopyOnWriteArrayList lets it be read while
 * another thread adds to it.
 */
package com.ximalaya.ting.android.apm.startup;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 启动流程中的关键 activity（完整类名），由宿主在初始化时填入
 */
public class StartUpActivities {
    public static final List<String> startUpActivities = new CopyOnWriteArrayList<>();
}
