package com.aldazo.aispeaker.xtzs.ui.basefw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

/**
 * Base of the app's own screens: the SDK base activity (status bar, mini player) plus the
 * context and activity fields that the app's screens use.
 */
public class BaseActivity extends com.sdk.orion.ui.baselibrary.activity.BaseActivity {

    protected Context context;
    protected Activity activity;
    private boolean resumed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    public void openActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /** The text of the field as typed; "" for an empty field. */
    public String getEditStr(EditText editText) {
        return editText == null ? "" : editText.getText().toString();
    }

    /** True unless activity is a resumed screen of that class. */
    public boolean isActivityInBackground(Class<? extends Activity> activityClass, Activity activity) {
        return !(activityClass.isInstance(activity) && activity instanceof BaseActivity && ((BaseActivity) activity).resumed);
    }
}
