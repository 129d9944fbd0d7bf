/*
 * Dialog asking the user to read and accept the user agreement and privacy policy before logging
 * in. onCreate sizes a transparent, full-width window, builds the title with two clickable spans
 * from LoginHelper, and makes this dialog the click listener of both buttons. Each click passes
 * through ViewClickAspect's around-advice via RuleClickClosure, and performClick then dispatches
 * on the view id: cancel only dismisses, confirm notifies the ChooseRuleListener and then
 * dismisses. The listener is read only at click time, so setChooseRuleListener may be called
 * before or after the dialog is shown.
 */
package com.aldazo.aispeaker.xmlogin.veiw;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.aspect.ViewClickAspect;
import app.core.login.ui.dialog.listener.ChooseRuleListener;
import com.aldazo.aispeaker.xmlogin.R;
import com.aldazo.aispeaker.xmlogin.manager.user.LoginHelper;
import com.ximalaya.ting.android.xdeviceframework.view.dialog.ActivityAwareDialog;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginRuleDialog extends ActivityAwareDialog implements View.OnClickListener {

    private TextView titleView;

    /**
     * Nullable because the layout may lack the view; onCreate then attaches no listener or trace
     * data to it.
     */
    @Nullable
    private ImageView cancelButton;

    @Nullable
    private TextView loginButton;

    /**
     * Null means confirming just dismisses the dialog.
     */
    @Nullable
    private ChooseRuleListener chooseRuleListener;

    public LoginRuleDialog(@NonNull Context context) {
        super(context);
    }

    static final void performClick(LoginRuleDialog loginHintChooseRuleDialog, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(9771);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        // Ids other than the two buttons fall through and do nothing.
        if (id == R.id.login_cancel) {
            loginHintChooseRuleDialog.dismiss();
        } else if (id == R.id.login_ok) {
            // The listener is notified before dismiss, so it runs while the dialog is still
            // showing.
            if (loginHintChooseRuleDialog.chooseRuleListener != null) {
                loginHintChooseRuleDialog.chooseRuleListener.onConfirm();
            }
            loginHintChooseRuleDialog.dismiss();
        }
        AppMethodBeat.o(9771);
    }

    private static void initJoinPointStaticPart() {
        AppMethodBeat.i(9772);
        Factory factory = new Factory("LoginHintChooseRuleDialog.java", LoginRuleDialog.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xmlogin.veiw.LoginHintChooseRuleDialog", "android.view.View", "v", "", "void"), 99);
        AppMethodBeat.o(9772);
    }

    /**
     * Set by the static block further down, which runs after this null initializer because static
     * initializers execute in textual order.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(9769);
            ViewClickAspect.getInstance().aroundOnClick(new RuleClickClosure(new Object[]{this, view, Factory.makeJP(onClickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(9769);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static {
        AppMethodBeat.i(9770);
        initJoinPointStaticPart();
        AppMethodBeat.o(9770);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(9768);
        super.onCreate(savedInstanceState);
        // Sizing is skipped when there is no window. ColorDrawable(0) is fully transparent, so
        // only the layout's own background shows; the width spans the screen and the height
        // follows the content.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            getWindow().setAttributes(layoutParams);
        }
        // Must come before setContentView, since a window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_layout_hint_choose_rule);
        titleView = findViewById(R.id.login_title);
        // The title is built piece by piece so that each span can be placed by counting back from
        // the current end: the 6-character prefix plus the 8-character 《用户服务协议》 gives length 14,
        // so the agreement span covers 6 to 14.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("请先仔细阅读");
        String contentStr = "《用户服务协议》";
        spannableStringBuilder.append(contentStr);
        spannableStringBuilder.setSpan(LoginHelper.createUserAgreementSpan(getContext()), spannableStringBuilder.length() - contentStr.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("和");
        spannableStringBuilder.append("《隐私政策》");
        // The 6 is the length of 《隐私政策》: after 和 the text is 15 long and this append makes it 21,
        // so this span covers 15 to 21; EXCLUSIVE_EXCLUSIVE keeps the next appended text out of
        // both spans.
        spannableStringBuilder.setSpan(LoginHelper.createPrivacyPolicySpan(getContext()), spannableStringBuilder.length() - 6, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("，确认是否同意");
        titleView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the clickable spans would not receive taps; a highlight color
        // of 0 is transparent, so tapping a span leaves no colored box.
        titleView.setMovementMethod(LinkMovementMethod.getInstance());
        titleView.setHighlightColor(0);
        cancelButton = findViewById(R.id.login_cancel);
        loginButton = findViewById(R.id.login_ok);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
            AutoTraceHelper.bindData(cancelButton, "");
        }
        if (loginButton != null) {
            loginButton.setOnClickListener(this);
            AutoTraceHelper.bindData(loginButton, "");
        }
        // Tapping outside or pressing back closes the dialog without calling chooseRuleListener,
        // the same as the cancel button.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        AppMethodBeat.o(9768);
    }

    public void setChooseRuleListener(@Nullable ChooseRuleListener chooseRuleListener) {
        this.chooseRuleListener = chooseRuleListener;
    }

    /**
     * Rethrows a throwable from the woven advice without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so a checked throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
