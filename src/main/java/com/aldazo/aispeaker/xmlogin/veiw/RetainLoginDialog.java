/*
 * Dialog asking the user whether to abandon the current login. The public constructor stores the
 * message and callback and then calls initViews, which inflates the layout and attaches
 * CancelClickListener and ConfirmClickListener; both read this dialog's fields and dismiss it.
 * Cancel runs cancelCallback before dismissing, while confirm only dismisses.
 */
package com.aldazo.aispeaker.xmlogin.veiw;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.aldazo.aispeaker.xmlogin.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ScreenUtil;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.ActivityAwareDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 挽回弹窗
 */
public class RetainLoginDialog extends ActivityAwareDialog {

	private TextView contentView;
	private String message;
	/**
	 * Package-private so CancelClickListener can read it; when null, cancel only dismisses.
	 */
	CancelCallback cancelCallback;
	
	/**
	 * Applies the host_share_dialog style; it is reached only through the public constructor,
	 * which then sets the fields.
	 */
	private RetainLoginDialog(@NonNull Context context) {
		super(context, R.style.host_share_dialog);
	}

	public RetainLoginDialog(@NonNull Context context, String message, CancelCallback callback) {
		this(context);
		AppMethodBeat.i(11054);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Must be assigned before initViews, which copies message into the content view.
		this.message = "真的要放弃本次登录吗?";
		this.cancelCallback = callback;
		initViews();
		AppMethodBeat.o(11054);
	}
	
	private void initViews() {
		AppMethodBeat.i(11055);
		View contentView = View.inflate(getContext(), R.layout.login_layout_retain_login_dialog, null);
		contentView.findViewById(R.id.host_tv_cancel).setOnClickListener(new CancelClickListener(this));
		contentView.findViewById(R.id.host_tv_confirm).setOnClickListener(new ConfirmClickListener(this));
		this.contentView = (TextView) contentView.findViewById(R.id.host_tv_content);
		this.contentView.setText(message);
		setContentView(contentView);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        if (getWindow() != null) {
        	WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        	// The dialog is centered and narrower than the screen by DensityUtil's conversion of
        	// 100: on a 1080-pixel screen where that conversion yields 300, the dialog is 780
        	// pixels wide.
        	layoutParams.width = ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 100);
        	layoutParams.gravity = Gravity.CENTER;
        	getWindow().setAttributes(layoutParams);
        }
        AppMethodBeat.o(11055);
	}
	
	public interface CancelCallback {
		void onCancel();
	}
}
