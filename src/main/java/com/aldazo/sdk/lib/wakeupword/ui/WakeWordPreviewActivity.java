/*
 * Shows one wake word taken from the intent, either right after it was built (mode 1) or for
 * editing (mode 2). onCreate sets the layout, initView finds the views and wires their clicks to
 * this activity, and initData adapts the title to the mode before bindWakeWord fills in the word,
 * spelling and id. In edit mode the right-hand text opens a delete confirmation, and
 * deleteWakeWord shows a loading dialog and sends the request with DeleteCallback. Outcomes arrive
 * in onSuccess and onFail because this activity is the WakeWordLoadingHelper's action listener;
 * success returns to the wake word list, and so does the complete text.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.sdk.wakeword.core.R;
import com.lib.sdk.wakeword.core.constants.WakeWordConstants;
import com.aldazo.sdk.lib.wakeupword.widget.HorizontalProgressBar;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordLoadingHelper;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordRollback;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.WakeWordReport;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;

public class WakeWordPreviewActivity extends BaseActivity implements View.OnClickListener, WakeWordLoadingHelper.WakeWordActionListener {

    private TextView wakeWordText;
    private TextView pinyinText;
    private TextView completeText;
    private ImageView leftButton;
    private TextView rightText;
    private TextView titleText;
    private TextView headHintText;
    private WakeWordBean wakeWord;
    /**
     * 1 means after building and 2 means editing; any other value, including the default 0, skips
     * both setups.
     */
    private int mode;
    LoadingDialog loadingDialog;

    int wakeWordId;
    /**
     * Checked by the back handling in edit mode; onSuccess and onFail clear it.
     */
    boolean switching=false;
    int pendingWakeWordId;
    LinearLayout shadeLayout;
    private HorizontalProgressBar progressBar;
    WakeWordLoadingHelper progressHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orion_sdk_fragment_wake_word_preview);
        initView();
        initData();
    }

    /**
     * Reads the bean from the intent; if none is present, the texts and wakeWordId are left as
     * they were, but the helper is still built.
     */
    private void bindWakeWord() {
        wakeWord = (WakeWordBean) getIntent().getSerializableExtra(WakeWordConstants.EXTRA_WAKE_WORD);
        // In edit mode setupEditMode has already looked up progressBar, so the helper receives it.
        progressHelper = new WakeWordLoadingHelper(this,progressBar);
        progressHelper.setActionListener(this);
        if(wakeWord!=null){
            wakeWordText.setText(wakeWord.getWake_word());
            pinyinText.setText(wakeWord.getWake_word_spelling());
            wakeWordId = wakeWord.getId();
        }
    }

    /**
     * Swaps the complete button for the delete text and looks up the shade and progress views,
     * which no other mode does.
     */
    private void setupEditMode() {
        completeText.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        shadeLayout = (LinearLayout) findViewById(R.id.layout_shade);
        progressBar = (HorizontalProgressBar) findViewById(R.id.pb_progress_bar);
        titleText.setText(R.string.orion_sdk_wake_word_title_edit);
        rightText.setText(R.string.orion_sdk_wake_word_delete);
    }

    /**
     * Must run after initView, whose views it configures; the title, hint and mode-specific setup
     * all come before bindWakeWord.
     */
    private void initData() {
        mode = getIntent().getIntExtra(WakeWordConstants.EXTRA_MODE, 0);
        // 1: add mode, 2: edit mode
        switch (mode){
            // After a build, the back arrow is hidden and the header announces success.
            case 1:
                titleText.setText(R.string.orion_sdk_wake_word_title_add);
                leftButton.setVisibility(View.GONE);
                headHintText.setText(getResources().getString(R.string.orion_sdk_wake_word_preview_build_success));
                break;
            case 2:
                setupEditMode();
                break;
        }
        bindWakeWord();
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadText("");
    }

    /**
     * Applies title bar styling only when the base class flag mHandleStatusBar is set.
     */
    private void initTheme() {
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, R.id.rl_top);
        }
    }


    private void initView() {
        initTheme();
        wakeWordText = (TextView) findViewById(R.id.tv_wake_word);
        pinyinText = (TextView) findViewById(R.id.tv_wake_word_pinyin);
        completeText = (TextView) findViewById(R.id.tv_complete);
        leftButton = (ImageView) findViewById(R.id.iv_left);
        rightText = (TextView) findViewById(R.id.tv_right);
        titleText = (TextView) findViewById(R.id.tv_title);
        headHintText = (TextView) findViewById(R.id.tv_wakeup_word_head_hint);
        leftButton.setOnClickListener(this);
        rightText.setOnClickListener(this);
        completeText.setOnClickListener(this);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    private void openWakeWordList() {
        Intent intent = ContainsFragmentActivity.getStartIntent(this, WakeWordFragment.class,
                getString(R.string.orion_sdk_wake_word_title), false);
        // With clear-top, if a ContainsFragmentActivity is already in the task, the activities
        // above it, this one included, are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // In edit mode with a switch pending, back opens the rollback dialog for pendingWakeWordId
        // instead of closing the screen.
        if(mode ==2 && switching) WakeWordRollback.showRollbackDialog(this,pendingWakeWordId);
        else finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only edit mode releases the helper; the null check covers a destroy that happens before
        // bindWakeWord ran.
        if (mode == 2) {
            WakeWordLoadingHelper helper = progressHelper;
            if (helper != null) {
                helper.release();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is swallowed in add mode
        if (keyCode == KeyEvent.KEYCODE_BACK && mode == 1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Edit mode hides the complete text, so this path opens the list after a build.
        if (id == R.id.tv_complete) {
            openWakeWordList();
        } else if (id == R.id.iv_left) {
            if(mode ==2 && switching)WakeWordRollback.showRollbackDialog(this,pendingWakeWordId);
            else finish();
        } else if (id == R.id.tv_right) {
            // Does nothing when no bean arrived in the intent.
            if(wakeWord!=null){
                // equals is called on the constant, so a null status counts as not custom: the
                // general hint is shown and the report gets "2".
                boolean isCustom = WakeWordConstants.STATUS_CUSTOM.equals(wakeWord.getStatus());
                showDeleteConfirm(getString(isCustom?
                        R.string.orion_sdk_wake_word_delete_hint1
                        : R.string.orion_sdk_wake_word_delete_hint));
                WakeWordReport.report("3", "4", wakeWord.getWake_word(), wakeWord.getWake_word_spelling(), isCustom?"1":"2");
            }
        }
    }

    /**
     * Opens the list first, then clears the flag and confirms the delete with a toast.
     */
    @Override
    public void onSuccess() {
        openWakeWordList();
        switching=false;
        ToastUtil.showToast(R.string.orion_sdk_wake_word_delete_success);
    }

    @Override
    public void onCancel() {

    }

    /**
     * Only clears the flag and shows the failure toast; this screen stays open.
     */
    @Override
    public void onFail() {
        switching=false;
        ToastUtil.showToast(R.string.orion_sdk_wake_word_delete_fail);
    }

    /**
     * The loading dialog is shown before the request; DeleteCallback, bound to this activity,
     * receives the reply.
     */
    void deleteWakeWord(int wakeWordId) {
        loadingDialog.show();
        OrionClient.getInstance().deletWakeWord(wakeWordId, new DeleteCallback(this));
    }

    /**
     * Takes the hint chosen by custom status; the confirm and cancel buttons each get a listener
     * bound to this activity.
     */
    private void showDeleteConfirm(String hint) {
        CommonDialog deleteDialog = DialogUtil.createAlertDialog(this,
                BaseApp.getAppContext().getString(R.string.orion_sdk_pay_dialog_prompting), hint,
                BaseApp.getAppContext().getString(R.string.orion_sdk_my_voice_update_account_sure_text),
                new DeleteConfirmListener(this), BaseApp.getAppContext().getString(R.string.orion_sdk_cancel), new DeleteCancelListener(this));
        deleteDialog.setButtonColor(-2, R.color.red);
        // Outside touches and cancelling are both disabled, so the dialog waits for one of its
        // buttons.
        deleteDialog.setCanceledOnTouchOutside(false);
        deleteDialog.setCancelable(false);
        deleteDialog.show();
    }
}
