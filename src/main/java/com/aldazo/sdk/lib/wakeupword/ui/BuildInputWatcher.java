/*
 * Keeps the wake word input's two controls in step with its text after every edit: non-empty text
 * shows the clear button and enables the build button, while empty text disables the build button
 * and hides the clear button. The other two watcher callbacks do nothing.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class BuildInputWatcher implements TextWatcher {

    final WakeWordBuildActivity activity;

    BuildInputWatcher(WakeWordBuildActivity activity){
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // TextUtils.isEmpty counts both null and zero-length text as empty.
        if (!TextUtils.isEmpty(s)){
            activity.clearInputButton.setVisibility(View.VISIBLE);
            WakeWordBuildActivity.setBuildButtonEnabled(activity, true);
        }else {
            WakeWordBuildActivity.setBuildButtonEnabled(activity, false);
            activity.clearInputButton.setVisibility(View.GONE);
        }
    }
}
