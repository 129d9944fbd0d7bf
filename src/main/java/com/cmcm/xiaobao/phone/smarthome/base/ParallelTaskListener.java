/*
 * Callback created for one step of a parallel task; either outcome stores the step's result in the
 * task's shared results map and then calls finish, which decides whether all steps are done.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

/**
 * 记下并行任务中一步的结果 (成功为 null), 再让任务检查是否全部完成
 */
class ParallelTaskListener implements TaskCallback<Object> {
    final ParallelSmartHomeTask task;
    final SmartHomeStep step;

    ParallelTaskListener(ParallelSmartHomeTask task, SmartHomeStep step) {
        this.task = task;
        this.step = step;
    }

    @Override
    public void onSuccess(Object data) {
        task.results.put(step, null);
        task.finish();
    }

    @Override
    public void onError(Exception e) {
        task.results.put(step, e);
        task.finish();
    }
}
