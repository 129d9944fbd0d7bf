/*
 * Progress dialog that replaces its window content with a custom layout each time it is shown,
 * filling in the title and message with defaults when they are empty. Title and message are kept
 * in fields so they can be set before show(), and they are also pushed into the current view once
 * it exists. A dismissed flag is set both by dismiss() and by the ProgressCancelListener installed
 * in show().
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.R;

/**
 * 提供一个ProgressBar dialog
 */
public class MyProgressDialog extends ProgressDialog {
	private String title;
	private String message;
	private View contentView;
	private boolean indeterminate = false;
	/**
	 * Package-private so ProgressCancelListener can set it on cancel; nothing here resets it to
	 * false.
	 */
	boolean dismissed = false;
	
	public MyProgressDialog(Context context) {
		super(context);
	}
	/**
	 * Field initializers run before the constructor body, so the listener already holds this
	 * dialog when show() installs it.
	 */
	private OnCancelListener cancelListener = new ProgressCancelListener(this);

	@Override
	public  void dismiss() {
		// Takes a class-wide lock shared by every instance; exceptions from super.dismiss() are
		// printed and swallowed.
		synchronized(MyProgressDialog.class) {
			dismissed = true;
			try {
				super.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void setMessage(CharSequence message) {
		// null becomes an empty string, which show() treats the same as no message.
		this.message = (message==null ? "" : message.toString());
		if (contentView != null) {
			((TextView) contentView.findViewById(R.id.msg_tv)).setText(this.message);
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = (title==null ? "" : title.toString());
		if (contentView != null) {
		((TextView) contentView.findViewById(R.id.title_tv)).setText(this.title);
		}
	}

	@Override
	@SuppressLint("NewApi")
	public void show() {
		// Any exception during show is printed and swallowed, so the caller cannot tell whether
		// the dialog appeared.
		try {
			setOnCancelListener(cancelListener);
			super.show();
			// A fresh view is inflated on each show, so text set while the dialog was hidden comes
			// from the fields, not from an old view.
			contentView = LayoutInflater.from(getContext()).inflate(R.layout.framework_progress_dialog, null);
			getWindow().setContentView(contentView);
			getWindow().setGravity(Gravity.CENTER);
			// When both are empty, the title shows the default text and the message shows the
			// loading text; otherwise an empty title falls back to the default and the message is
			// shown as given.
			if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
				contentView.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
				contentView.findViewById(R.id.title_border).setVisibility(View.VISIBLE);
				((TextView) contentView.findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
				((TextView) contentView.findViewById(R.id.msg_tv)).setText("加载中...");
			} else {
				contentView.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
				contentView.findViewById(R.id.title_border).setVisibility(View.VISIBLE);
				((TextView) contentView.findViewById(R.id.title_tv)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
				((TextView) contentView.findViewById(R.id.msg_tv)).setText(message);
			}

			((ProgressBar) contentView.findViewById(R.id.progress_bar)).setIndeterminate(indeterminate);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {  
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  
				getWindow().setDimAmount(0.5f);  
		    }  
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void dismissDialog() {
		dismiss();
		
	}
}
