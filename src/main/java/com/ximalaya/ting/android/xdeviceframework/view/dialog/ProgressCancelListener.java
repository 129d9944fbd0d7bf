/*
 * Marks a MyProgressDialog as dismissed when it is cancelled; MyProgressDialog installs one on
 * itself in show(). Unlike dismiss(), it sets the flag without taking the class lock.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.content.DialogInterface;

/**
 * 取消时将progressDialog标记为已关闭
 */
class ProgressCancelListener implements DialogInterface.OnCancelListener {

	final MyProgressDialog progressDialog;

	ProgressCancelListener(MyProgressDialog dialog) {
		progressDialog = dialog;
	}

	public void onCancel(DialogInterface dialog) {
		progressDialog.dismissed = true;
	}
}
