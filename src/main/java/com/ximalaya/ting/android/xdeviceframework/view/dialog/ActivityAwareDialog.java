/*
 * Shows the dialog only when its context is not an Activity, or is an Activity that is neither
 * finishing nor destroyed; otherwise show() returns silently. Both constructors pass straight
 * through to BaseDialog.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.ximalaya.ting.android.firework.dialog.BaseDialog;

public class ActivityAwareDialog<T extends Dialog> extends BaseDialog<T>{

	public ActivityAwareDialog(@NonNull Context context) {
		super(context);
	}

	public ActivityAwareDialog(@NonNull Context context, int themeId) {
		super(context,themeId);
	}

	@Override
	public void show() {

		Context context = getContext();

		if(context instanceof Activity){//如果是Activity环境变量，检测Activity是否处于Finishing或已销毁状态
			Activity activity = (Activity) context;
			// Showing a dialog on a finishing or destroyed Activity's window can fail, so the call
			// is skipped rather than attempted.
			if(activity.isFinishing() || activity.isDestroyed()){
				return;
			}
		}

		super.show();
	}
}
