/*
 * Builds and shows a confirmation dialog from an AlertDialog whose window content is replaced by
 * an inflated custom layout. Setters store texts, listeners and flags; setMessageGravity is the
 * exception and changes the view at once. showOkOnly or showOkAndCancel then calls show(), which
 * applies the title, message and window settings, and afterwards wires up the buttons and
 * separators. Button clicks, back presses and outside touches all end in dialog.cancel(). The
 * dismissListener field also marks whether a button has already handled the click, so a handled
 * click does not run cancelListener again when the cancel comes back through onCancel. HTML
 * messages get their links rerouted to a UrlClickListener.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.R;
import com.ximalaya.ting.android.xdeviceframework.util.ViewUtil;

import java.lang.ref.WeakReference;

public class DialogBuilder {
	public static final String TAG = DialogBuilder.class.getSimpleName();
	/**
	 * Null when the builder was constructed with a null context; show() and cancel() both tolerate
	 * that.
	 */
	AlertDialog dialog;
	/**
	 * Inflated once in the constructor and installed as the dialog window's content on each
	 * show().
	 */
	private View contentView;
	
	private TextView messageView;
	private TextView titleView;
	private Button okButton;
	private Button cancelButton;
	private Button neutralButton;
	/**
	 * Defaults used when the matching setter is not called; they are read only when a show method
	 * runs, so setters must be called first.
	 */
	private String title = "温馨提示";
	private CharSequence message = "是否确认？";
	private String okText = "确定";
	private String neutralText = "忽略";
	private String cancelText = "取消";
	/**
	 * canceledOnTouchOutside also decides in setupCancelButton whether any OnCancelListener is
	 * installed; cancelOnBack and cancelOnTouch must both be true for cancels to be routed through
	 * the cancel button.
	 */
	private boolean cancelable = true;
	private boolean canceledOnTouchOutside = true;
	private boolean cancelOnBack = true;
	private boolean showTitle = true;
	private boolean cancelOnTouch = true;
	private boolean boldOkText = false;
	private DialogInterface.OnKeyListener keyListener;
	/**
	 * When non-null, show() parses the message as HTML and sends link clicks here.
	 */
	private UrlClickListener urlClickListener = null;

	ActionListener okListener;
	ActionListener cancelListener;
	ActionListener neutralListener;
	ActionListener actionListener;

	private Context context;
	/**
	 * A no-op default, so the cancel button's handler sees a non-null value and runs
	 * cancelListener; the button handlers set the field to null to mark the click as handled.
	 */
	private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
		public void onDismiss(DialogInterface dialogInterface) {
		}
	};

	private DialogBuilder() {
		
	}

	/**
	 * With a null context it logs and returns, leaving the dialog and every view null; the show
	 * methods then do nothing, because show() rejects a non-Activity context and they stop on the
	 * null contentView. On API 11 and up the dialog uses the menuDialog theme, and the layout is
	 * inflated with the application context.
	 */
	@SuppressLint("NewApi")
	public DialogBuilder(Context context) {
		if (context == null) {
			Log.e(TAG, "actvity == null");
			return;
		}
		this.context = context;

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB){
			dialog = new AlertDialog.Builder(context,
					com.ximalaya.ting.android.xdeviceframework.R.style.menuDialog).create();
		}else{
			dialog = new AlertDialog.Builder(context).create();
		}
		contentView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.alert_dialog, null);
		if (contentView != null) {
			messageView = (TextView) contentView.findViewById(R.id.msg_tv);
			titleView = (TextView) contentView.findViewById(R.id.title_tv);
			cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
			okButton = (Button) contentView.findViewById(R.id.ok_btn);
			neutralButton = (Button) contentView.findViewById(R.id.neutral_btn);
		}
	}

	@SuppressLint("NewApi")
	private void show() {
		// Skips everything if the context is not an Activity or the Activity is finishing, so an
		// Application context never shows this dialog.
		if (!(context instanceof Activity) || ((Activity) context).isFinishing()){
			return;
		}
		// The window content is replaced only after show(), because AlertDialog installs its own
		// content when first shown, and that would replace a view set earlier.
		dialog.show();
		ViewUtil.dialogShowing = true;
		// The dialog receives the listener object held at this moment, so setDismissListener must
		// be called before a show method to take effect.
		dialog.setOnDismissListener(dismissListener);
		dialog.getWindow().setGravity(Gravity.CENTER);
		dialog.getWindow().setContentView(contentView);
		dialog.setCancelable(cancelable);
		dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {  
			dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);  
			dialog.getWindow().setDimAmount(0.5f);   
		}
		if (keyListener != null) {
			dialog.setOnKeyListener(keyListener);
		}
		// When showTitle is false, the title view keeps whatever visibility the layout gives it.
		if (showTitle) {
			((TextView) contentView.findViewById(R.id.title_tv)).setText(title);
			contentView.findViewById(R.id.title_tv).setVisibility(View.VISIBLE);
		}
		// message.toString() drops any spans a CharSequence message carried before it is parsed as
		// HTML.
		if (urlClickListener != null) {
			setHtmlMessage((TextView) contentView.findViewById(R.id.msg_tv), message.toString(), urlClickListener);
		} else {
			((TextView) contentView.findViewById(R.id.msg_tv)).setText(message);
		}
		((TextView) contentView.findViewById(R.id.msg_tv)).setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	public DialogBuilder setOkText(String okText) {
		this.okText = okText;
		return this;
	}

	/**
	 * 设置Dialog提示信息文本显示方式
	 * 
	 * @param gravity 来自{@link Gravity}
	 */
	public DialogBuilder setMessageGravity(int gravity) {
		// Acts on the view directly rather than storing a value, so it works at any time after
		// construction and does nothing if inflation failed.
		if (messageView != null) {
			messageView.setGravity(gravity);
		}
		
		return this;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * When shown, the neutral button does not close the dialog; it only calls neutralListener.
	 */
	private void setupNeutralButton(boolean showNeutralButton) {
		if (showNeutralButton) {
			Button neutralButton = (Button) contentView.findViewById(R.id.neutral_btn);
			neutralButton.setText(neutralText);
			neutralButton.setOnClickListener(new OnClickListener() {

				public void onClick(View v) {
					if (neutralListener != null) {
						neutralListener.onConfirm();
					}
				}

			});
		} else {
			contentView.findViewById(R.id.neutral_btn).setVisibility(View.GONE);
		}
	}

	public DialogBuilder setShowTitle(boolean showTitle) {
		this.showTitle = showTitle;
		return this;
	}

	public DialogBuilder setOkButton(String okText, ActionListener okListener) {
		this.okText = okText;
		this.okListener = okListener;
		return this;
	}

	/**
	 * show() runs first so the window and texts are in place, then the buttons are set up on the
	 * same contentView. The OK button gets the rounded-bottom background used when it is the only
	 * button, and both separators are hidden.
	 */
	public void showOkOnly() {
		this.show();
		if (contentView == null) {
			return;
		}
		setupNeutralButton(false);
		setupCancelButton(false);
		setupOkButton(true);
		contentView.findViewById(R.id.ok_btn).setBackgroundResource(R.drawable.round_bottom_btn_bg_selector);
		setButtonSeparators(0);
	}

	public DialogBuilder setMessage(CharSequence message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setCancelButton(String cancelText, ActionListener cancelListener) {
		this.cancelText = cancelText;
		this.cancelListener = cancelListener;
		return this;
	}

	/**
	 * Shows OK and Cancel with one separator between them and hides the neutral button.
	 */
	public void showOkAndCancel() {
		this.show();
		if (contentView == null) {
			return;
		}
		setupOkButton(true);
		setupCancelButton(true);
		setupNeutralButton(false);
		setButtonSeparators(1);
	}

	public DialogBuilder setCancelText(String cancelText) {
		this.cancelText = cancelText;
		return this;
	}

	private void setupCancelButton(boolean showCancelButton) {
		if (contentView == null || dialog == null) {
			return;
		}
		if (showCancelButton) {
			Button cancelButton = (Button) contentView.findViewById(R.id.cancel_btn);
			cancelButton.setText(cancelText);
			cancelButton.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {
					// dismissListener is cleared once a button has handled the click.
					if (dismissListener != null && cancelListener != null) {
						cancelListener.onConfirm();
					}
					// Cleared after the check so that the onCancel route below, which clicks this
					// button again when dialog.cancel() fires onCancel, does not run
					// cancelListener a second time.
					dismissListener = null;
					dialog.cancel();
				}
			});
			cancelButton.setVisibility(View.VISIBLE);
		} else {
			contentView.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
		}
		// With canceledOnTouchOutside false, no OnCancelListener is installed, so back-press
		// cancels reach neither button.
		if (!canceledOnTouchOutside) {
			
		} else if (cancelOnBack && cancelOnTouch) {
			// Back presses, outside touches and button-triggered cancels all arrive here, and
			// clicking the cancel button field reruns its handler, which runs cancelListener only
			// while dismissListener is still non-null. Example: a back press with dismissListener
			// still set calls cancelListener once, while an OK click has already nulled the field,
			// so cancelListener is skipped.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface arg0) {
					// setupCancelButton has been called before this
					cancelButton.callOnClick();
				}
			});
		} else {
			// Replaces any earlier cancel listener with one that does nothing, so cancels no
			// longer reach the cancel button.
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface arg0) {
					
				}
			});
		}
	}
	
	private void setupOkButton(boolean showOkButton) {
		if (showOkButton) {
			Button okButton = (Button) contentView.findViewById(R.id.ok_btn);
			okButton.setText(okText);
			okButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// Cleared before okListener runs so that the cancel that follows, routed back
					// through the cancel button, skips cancelListener.
					dismissListener = null;
					if (okListener != null) {
						okListener.onConfirm();
					}
					dialog.cancel();
				}
			});
			okButton.setVisibility(View.VISIBLE);
			okButton.getPaint().setFakeBoldText(boldOkText);
		} else {
			contentView.findViewById(R.id.ok_btn).setVisibility(View.GONE);
		}
	}
	
	/**
	 * 
	 * @param numButton
	 *            0，表示空。其他：
	 *            1，表示显示一个的分割线。
	 *            2，表示显示2个的分隔线
	 */
	private void setButtonSeparators(int numButton) {
		// Values other than 0, 1 and 2 leave both separators as they are.
		if (numButton == 0) {
			contentView.findViewById(R.id.btn_separator_border_1).setVisibility(View.GONE);
			contentView.findViewById(R.id.btn_separator_border_2).setVisibility(View.GONE);
		} else if (numButton == 1) {
			contentView.findViewById(R.id.btn_separator_border_1).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.btn_separator_border_2).setVisibility(View.GONE);
		} else if (numButton == 2) {
			contentView.findViewById(R.id.btn_separator_border_1).setVisibility(View.VISIBLE);
			contentView.findViewById(R.id.btn_separator_border_2).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Stores a wrapper, not the listener itself; the wrapped listener is called only while the
	 * weak reference is still alive, so the caller must hold its own strong reference. Unlike the
	 * other setters, it does not return the builder.
	 */
	public void setDismissListener(final WeakReference<DialogInterface.OnDismissListener> dismissListener) {
		this.dismissListener = new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface dialogInterface) {
				if (dismissListener != null && dismissListener.get() != null) {
					dismissListener.get().onDismiss(dialogInterface);
				}
			}
		};
	}

	public DialogBuilder setCancelOnTouch(boolean cancelOnTouch) {
		this.cancelOnTouch = cancelOnTouch;
		return this;
	}
	
	/**
	 * The null check covers a builder built with a null context.
	 */
	public void cancel(){
		if(dialog != null)
			dialog.cancel();
	}
	
	public static interface ActionListener {

		void onConfirm();
	}
	
	public interface UrlClickListener {
		void onUrlClick(String url);
	}
	
	/**
	 * Html.fromHtml turns anchors into URLSpans, and each one is replaced by a MyURLSpan over the
	 * same range so that clicks go to the listener instead of opening the link. Example: <a
	 * href="u">here</a> becomes "here" with a MyURLSpan on 0..4 carrying u.
	 */
	private static void setHtmlMessage(TextView tv, String message, UrlClickListener urlClickListener) {
		tv.setText(Html.fromHtml(message));
		tv.setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = tv.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) tv.getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			// Copying the text and then clearing all spans removes other formatting such as bold
			// as well, not only the links.
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.clearSpans();// should clear old spans
			for (URLSpan url : urls) {
				MyURLSpan myURLSpan = new MyURLSpan(url.getURL() ,urlClickListener );
				style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			}
			tv.setText(style);
		}
	}
	
	/**
	 * 将链接点击转发给UrlClickListener
	 */
	static class MyURLSpan extends ClickableSpan {

		private String url;
		private UrlClickListener clickListener;

		MyURLSpan(String url, UrlClickListener urlClickListener) {
			this.url = url;
			
			this.clickListener = urlClickListener;
		}

		/**
		 * Does nothing when no listener was given.
		 */
		@Override
		public void onClick(View widget) {
			if (clickListener != null) {
				clickListener.onUrlClick(url);
			}
		}
	}
}
