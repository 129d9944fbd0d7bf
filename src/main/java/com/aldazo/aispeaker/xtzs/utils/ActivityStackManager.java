/*
 * Keeps one process-wide stack of activities that callers push and remove. It answers count and
 * class queries over that stack, and can finish every activity above a matched one. The single
 * instance is created lazily by the holder class on the first getInstance call. The stack field is
 * static but is assigned in the private constructor, so it exists only after that first call.
 * Nothing here pushes or removes on its own, and finishActivitiesUntil calls finish without taking
 * entries off the stack, so callers must still call removeActivity.
 */
package com.aldazo.aispeaker.xtzs.utils;

import android.app.Activity;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 管理Activity
 */
public class ActivityStackManager {
    /**
     * The JVM initializes this holder only when instance is first read, and class initialization
     * runs once under the JVM's own lock, so no explicit locking is needed.
     */
    private static class SingletonHolder {
        private
        static final ActivityStackManager instance;

        static {
            //静态内部类类加载后这行代码就会执行
            AppMethodBeat.i(106088);
            instance = new ActivityStackManager();
            AppMethodBeat.o(106088);
        }
    }

    public
    static ActivityStackManager getInstance() {
        AppMethodBeat.i(102830);
        //首次调用时才会加载SingletonHolder
        ActivityStackManager appManager = SingletonHolder.instance;
        AppMethodBeat.o(102830);
        return appManager;
    }

    private static Stack<Activity> activities;

    private
    ActivityStackManager() {
        AppMethodBeat.i(102829);
        activities = new Stack<>();
        AppMethodBeat.o(102829);
    }


    /**
     * 入栈
     */
    public
    void pushActivity(Activity task) {
        AppMethodBeat.i(102832);
        // The stack does not check for duplicates, so pushing the same activity twice adds two
        // entries.
        activities.push(task);
        AppMethodBeat.o(102832);
    }


    /**
     * 删除栈中相应实例
     */
    public
    void removeActivity(Activity activity) {
        AppMethodBeat.i(102833);
        // Stack.remove(Object) drops only the first equal entry, counting from the bottom. An
        // activity that is not in the stack is ignored.
        activities.remove(activity);
        AppMethodBeat.o(102833);
    }

    /**
     * 获得当前Activity栈的个数
     */
    public
    int getActivityCount() {
        AppMethodBeat.i(102834);
        int activityCount = activities.size();
        AppMethodBeat.o(102834);
        return activityCount;
    }

    public
    boolean hasActivity(Class<?> cls) {
        AppMethodBeat.i(102839);
        for (Activity activity : activities) {
            // This is an exact class match, so a subclass of cls does not count.
            // finishActivitiesUntil uses isAssignableFrom instead, so there a subclass does match.
            if (activity.getClass().equals(cls)) {
                AppMethodBeat.o(102839);
                return true;
            }
        }

        AppMethodBeat.o(102839);
        return false;
    }

    /**
     * 从栈顶开始查找第一个匹配的Activity，结束它之上的所有Activity（includeTarget为true时连同它本身）
     *
     * @return 是否找到匹配的
     */
    public
    boolean finishActivitiesUntil(Class<? extends Activity> targetClass, boolean includeTarget) {
        AppMethodBeat.i(102841);
        List<Activity> toBeFinished = new ArrayList<Activity>();
        // Walks from the top of the stack downward. Example: with stack [A, B, C], target A and
        // includeTarget false, C and B are collected, A matches, C and B are finished and true is
        // returned. With no match, nothing is finished and false is returned.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity current = activities.get(i);
            if (targetClass.isAssignableFrom(current.getClass())) {
                if (includeTarget) {
                    toBeFinished.add(current);
                }
                for (Activity activity : toBeFinished) {
                    activity.finish();
                }
                AppMethodBeat.o(102841);
                return true;
            } else {
                toBeFinished.add(current);
            }
        }
        AppMethodBeat.o(102841);
        return false;
    }
}
