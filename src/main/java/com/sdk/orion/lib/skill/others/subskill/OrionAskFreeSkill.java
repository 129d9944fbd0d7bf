/*
 * Shows a toggle button for the ask-free setting and keeps it in step with the server through
 * OrionClient. initView hides the button and gives it the closed look. initExtraData then asks for
 * the current status, and only a non-null reply shows the button and sets mIsOpen from whether the
 * status is "1". Clicks go through OrionAskFreeSkillClickListener: when open, it asks for
 * confirmation before sending "0"; when closed, it sends "1" straight away. switchAskFreeStatus
 * blocks the screen with a loading dialog until either callback runs, then updates mIsOpen, the
 * button and a toast.
 */
package com.sdk.orion.lib.skill.others.subskill;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.orion.bean.AskFreeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skill.others.R;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class OrionAskFreeSkill extends OrionSimpleSkill {
    /**
     * Status strings sent to and compared with the server; only ACTION_OPEN is ever matched, so
     * any status other than "1", including null, reads as closed.
     */
    private static final String ACTION_CLOSE = "0";
    private static final String ACTION_OPEN = "1";

    /**
     * AspectJ static join point descriptors, built once by the static initializer below and reused
     * on every dialog show so PluginAgent.afterDialogShow gets a join point.
     */
    private static JoinPoint.StaticPart showLoadingJoinPoint = null;
    private static JoinPoint.StaticPart showDialogJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(42808);
        Factory factory = new Factory("OrionAskFreeSkill.java", OrionAskFreeSkill.class);
        showLoadingJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show",
                        "com.sdk.orion.ui.baselibrary.widget.NormalLoadingDialog",
                        "", "", "", "void"), 118);
        showDialogJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show",
                        "com.sdk.orion.ui.baselibrary.widget.dialog.CommonRoundAngleDialog",
                        "", "", "", "void"), 194);
        AppMethodBeat.o(42808);
    }

    static {
        AppMethodBeat.i(42806);
        initJoinPoints();
        AppMethodBeat.o(42806);
    }

    private TextView managerButton;

    /**
     * Last known server state, starting false to match the closed look set in initView;
     * package-private because the click listener reads it to choose between confirm-then-close and
     * open.
     */
    boolean mIsOpen;
    /**
     * Created lazily by the first showLoading call and reused for every later request.
     */
    private LoadingDialog mLoading;

    @Override
    public View getContainerView() {
        AppMethodBeat.i(42766);
        View view = View.inflate(BaseApp.mContext, R.layout.orion_sdk_skill_ximalaya, null);
        AppMethodBeat.o(42766);
        return view;
    }

    @Override
    public void initView(Activity activity) {
        AppMethodBeat.i(42760);
        super.initView(activity);

        // R.id.bt_action must already be in the activity's view hierarchy here; the button stays
        // hidden until initExtraData's request succeeds, so a failed or null status leaves nothing
        // to click.
        managerButton = (TextView) activity.findViewById(R.id.bt_action);
        managerButton.setVisibility(View.GONE);
        // Gives the closed look as the default before the server answers.
        updateButtonStatus(false);
        managerButton.setOnClickListener(new OrionAskFreeSkillClickListener(this));
        AppMethodBeat.o(42760);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(42761);
        super.onDestroy();
        AppMethodBeat.o(42761);
    }

    /**
     * The label names the action a click will take rather than the current state: open shows the
     * close text with theme colours, closed shows the open text in white on the button selector
     * drawable. Needs mActivity and managerButton, so initView must have run.
     */
    private void updateButtonStatus(boolean isOpen) {
        AppMethodBeat.i(42765);
        if (isOpen) {
            managerButton.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_skill_ask_free_close_color));
            managerButton.setTextColor(CompatUtils.getColor(mActivity, AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_skill_ask_free_close_text_color)));
            managerButton.setText(mActivity.getString(R.string.orion_sdk_btn_click_close));
        } else {
            managerButton.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
            managerButton.setTextColor(Color.WHITE);
            managerButton.setText(mActivity.getString(R.string.orion_sdk_btn_click_open));
        }
        AppMethodBeat.o(42765);
    }

    @Override
    public void initExtraData() {
        AppMethodBeat.i(42771);
        super.initExtraData();

        // onFailed is empty, so on an error the button simply stays hidden and mIsOpen stays
        // false.
        JsonXYCallback<AskFreeBean> o = new JsonXYCallback<AskFreeBean>(){

            @Override
            public void onSucceed(AskFreeBean askFreeBean) {
                AppMethodBeat.i(42867);
                if(askFreeBean == null) {
                    AppMethodBeat.o(42867);
                    return;
                }
                managerButton.setVisibility(View.VISIBLE);
                // For example, status "1" gives mIsOpen true and the close label, while "0" or any
                // other value gives false and the open label.
                mIsOpen = ACTION_OPEN.equals(askFreeBean.getStatus());
                updateButtonStatus(mIsOpen);
                AppMethodBeat.o(42867);
            }
            @Override
            public void onFailed(int status, String reason) {
            }
        };
        // The request is asynchronous; nothing on screen changes until onSucceed runs.
        OrionClient.getInstance().getAskFreeStatus(o);
        AppMethodBeat.o(42771);
    }

    @Override
    public void onLoadData(Activity activity) {
        AppMethodBeat.i(42752);
        super.onLoadData(activity);
        AppMethodBeat.o(42752);
    }

    @Override
    public void onResume(Activity activity) {
        AppMethodBeat.i(42753);
        super.onResume(activity);
        AppMethodBeat.o(42753);
    }

    private void showLoading() {
        AppMethodBeat.i(42768);
        // Made non-cancelable so the user can neither back out nor tap outside before a callback
        // calls hideLoading.
        if(mLoading == null) {
            mLoading = new LoadingDialog(mActivity);
            mLoading.setLoadText("");
            mLoading.setCanceledOnTouchOutside(false);
            mLoading.setCancelable(false);
        }

        Dialog dlg = mLoading;
        // Pairs the show call with a join point so PluginAgent.afterDialogShow runs in the finally
        // block even if show throws.
        JoinPoint joinPoint = Factory.makeJP(showLoadingJoinPoint, this, dlg);
        try {
            dlg.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(42768);
        }
    }

    private void hideLoading() {
        AppMethodBeat.i(42770);
        // Covers both a dialog that was never created and one that is already dismissed.
        if(mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
        AppMethodBeat.o(42770);
    }

    /**
     * The positive button sends ACTION_CLOSE and the negative button only dismisses; both cancel
     * paths are turned off, so the user must press one of the two buttons.
     */
    final void showCloseConfirmDialog() {
        AppMethodBeat.i(42776);
        Dialog dlg = DialogUtil.createRoundAngleAlertDialog(mActivity, R.string.orion_sdk_ask_free_dialog_msg,
                R.string.orion_sdk_dialog_logout_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(43097);
                        switchAskFreeStatus(ACTION_CLOSE);
                        AppMethodBeat.o(43097);
                    }
                }, R.string.orion_sdk_dialog_logout_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppMethodBeat.i(43090);
                        dialog.dismiss();
                        AppMethodBeat.o(43090);
                    }
                });
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, dlg);
        try {
            dlg.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(42776);
        }
    }

    /**
     * The loading dialog stays up until either callback hides it. On success the new state comes
     * from the action that was sent, not from the reply bean, which is ignored: action "0" sets
     * mIsOpen false, restores the open label and shows the closed toast.
     */
    final void switchAskFreeStatus(final String action) {
        AppMethodBeat.i(42774);
        showLoading();
        JsonXYCallback<AskFreeBean> o = new JsonXYCallback<AskFreeBean>() {
            @Override
            public void onSucceed(AskFreeBean contactBean) {
                AppMethodBeat.i(42823);
                hideLoading();
                mIsOpen = ACTION_OPEN.equals(action);
                updateButtonStatus(mIsOpen);
                Toast.makeText(mActivity, mActivity.getString(mIsOpen ? R.string.orion_sdk_toast_ask_free_open : R.string.orion_sdk_toast_ask_free_close), Toast.LENGTH_SHORT).show();
                AppMethodBeat.o(42823);
            }

            @Override
            public void onFailed(int status, String reason) {
                AppMethodBeat.i(42827);
                hideLoading();
                // A failure leaves mIsOpen and the button as they were and shows the reason
                // supplied by the server.
                Toast.makeText(mActivity, reason, Toast.LENGTH_SHORT).show();
                AppMethodBeat.o(42827);
            }
        };
        OrionClient.getInstance().switchAskFreeStatus(action, o);
        AppMethodBeat.o(42774);
    }
}
