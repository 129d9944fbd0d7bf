/*
 * Clicks on BaseAlertDialog's buttons, one method per button.
 */
package com.huawei.updatesdk.service.dialog;

public interface ButtonCallback {
    void onPositiveClick();

    void onNegativeClick();
}
