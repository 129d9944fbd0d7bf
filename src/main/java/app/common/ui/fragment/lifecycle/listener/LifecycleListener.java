package app.common.ui.fragment.lifecycle.listener;

/**
 * Work a page queues until its enter or exit animation has ended.
 */
public interface LifecycleListener {
    void execute();
}
