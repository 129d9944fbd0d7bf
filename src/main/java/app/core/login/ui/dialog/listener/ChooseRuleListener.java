package app.core.login.ui.dialog.listener;

/**
 * Hears that the user agreed to the user agreement and privacy policy.
 */
public interface ChooseRuleListener {
    void onConfirm();
}
