package common.platform.base.app.lifecycle.callback;

/**
 * Something to do once an action has completed.
 */
public interface ActionCallback {
    void onAction();
}
