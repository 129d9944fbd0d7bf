/*
 * Screen where the user types a four-character wake word, which is then checked, scored and added
 * through OrionClient. A build click runs submitWakeWord, which validates the input, shows the
 * loading dialog and sends the word to checkWakeWord. handleCheckResult then scores a single
 * candidate directly or lets the user pick among several pinyin readings. The callback objects
 * receive this activity and can reach its private steps through the static accessors near the end.
 * The switching flag decides whether leaving the screen opens a rollback dialog with
 * selectedPosition or just finishes.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.ximalaya.ting.android.firework.FireworkTracer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.aspect.ViewClickAspect;
import app.sdk.wakeword.res.values.AttrIds;
import app.sdk.wakeword.res.values.Ids;
import app.sdk.wakeword.res.values.LayoutIds;
import app.res.drawable.StringIds;
import app.sdk.wakeword.res.values.StyleIds;
import app.sdk.wakeword.res.values.util.WakeWordExtras;
import app.sdk.wakeword.res.values.util.WakeWordToast;

import com.aldazo.sdk.lib.wakeupword.widget.HorizontalProgressBar;
import com.aldazo.sdk.lib.wakeupword.widget.PinyinSelectDialog;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordLoadingHelper;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordRollback;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.bean.WakeWordCheckBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.WakeWordReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.utils.InputFilter;
import com.sdk.orion.utils.ToastUtil;
import com.sdk.orion.ui.baselibrary.widget.LoadingDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class WakeWordBuildActivity extends BaseActivity implements View.OnClickListener,
        WakeWordLoadingHelper.WakeWordActionListener {
    /**
     * Join-point descriptors, filled once by initJoinPoints in the static initializer and later
     * passed to Factory.makeJP by onClick, handleCheckResult, checkWakeWord2 and onBackPressed.
     */
    private static JoinPoint.StaticPart jpShowPinyinDialog = null;
    private static JoinPoint.StaticPart jpOnClick = null;
    private static JoinPoint.StaticPart jpShowLoadingDialog = null;
    private static JoinPoint.StaticPart jpOnBackPressed = null;

    private EditText wakeWordInput;
    ImageView clearInputButton;
    private ImageView leftButton;
    private TextView titleView;
    private TextView buildButton;
    private TextView hintView;
    LinearLayout shadeLayout;
    private HorizontalProgressBar progressBar;
    /**
     * Built in initData around the progress bar, with this activity as its action listener, and
     * released in onDestroy.
     */
    WakeWordLoadingHelper presenter;

    /**
     * Copied from the input in submitWakeWord only after the input passes validation. startPreview
     * puts it into the WakeWordBean.
     */
    String wakeWord;
    /**
     * Set in handleCheckResult when the check returns exactly one candidate. startPreview copies
     * its spelling only if it is not null.
     */
    WakeWordCheckBean.WakeWordBean selectedWord;
    int selectedPosition;
    LoadingDialog loadingDialog;
    
    String wakeWordSpelling;
    /**
     * When true, both the back key and the left title button open the rollback dialog instead of
     * finishing. onSuccess and onFail reset it to false.
     */
    boolean switching;

    @Override
    public boolean showPlayer() {
        return false;
    }

    private TextWatcher inputWatcher;

    public WakeWordBuildActivity() {
        AppMethodBeat.i(10629);
        wakeWordSpelling = null;
        switching = false;
        // The watcher is created here, before onCreate, so it already exists when initView
        // attaches it to the input.
        inputWatcher = new BuildInputWatcher(this);
        AppMethodBeat.o(10629);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(10631);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(LayoutIds.orion_sdk_fragment_wake_word_add);
        initView();
        // initView has already run initData once, so this second run builds a new presenter and a
        // new loadingDialog in place of the first ones.
        initData();
        AppMethodBeat.o(10631);
    }

    private void initTheme() {
        AppMethodBeat.i(10637);
        // The rl_top title bar is adjusted only when the base activity's mHandleStatusBar flag is
        // set.
        if (mHandleStatusBar) {
            OrionResConfig.handleTitleBar(this, Ids.rl_top);
        }
        AppMethodBeat.o(10637);
    }

    private void initView() {
        AppMethodBeat.i(10634);
        initTheme();

        wakeWordInput = findViewById(Ids.et_wake_word_input);
        clearInputButton = findViewById(Ids.iv_clear_input);
        leftButton = findViewById(Ids.iv_left);
        titleView = findViewById(Ids.tv_title);
        buildButton = findViewById(Ids.tv_wake_word_build);
        shadeLayout = findViewById(Ids.layout_shade);
        progressBar = findViewById(Ids.pb_progress_bar);
        hintView = findViewById(Ids.tv_hint);
        leftButton.setOnClickListener(this);
        clearInputButton.setOnClickListener(this);
        buildButton.setOnClickListener(this);
        wakeWordInput.addTextChangedListener(inputWatcher);

        initData();
        AppMethodBeat.o(10634);
    }

    private void initData() {
        AppMethodBeat.i(10636);
        // The build button starts disabled. Only setBuildButtonEnabled, also reachable through
        // its static form, turns it back on.
        setBuildButtonEnabled(false);
        titleView.setText(StringIds.orion_sdk_wake_word_title_add);
        String indicatorColor = AttrUtils.getColorStringAttr(this, AttrIds.orion_sdk_custom_indicator_color);
        // The format string receives four arguments in this order: color, name, color, name. The
        // result is then parsed as HTML, so the resource text must have four matching
        // placeholders.
        String result = String.format(getResources().getString(StringIds.orion_sdk_wake_word_add_hint), indicatorColor,
                OrionResConfig.getInstance().getName(), indicatorColor, OrionResConfig.getInstance().getName());
        hintView.setText(HtmlCompat.fromHtml(result));

        presenter = new WakeWordLoadingHelper(this, progressBar);
        presenter.setActionListener(this);
        loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadText("");
        AppMethodBeat.o(10636);
    }

    @Override
    public void onClick(View view) {
        // The click is wrapped in a closure that carries this activity, the view and a join point,
        // so that ViewClickAspect can run around it. onClickImpl takes the same three values. Any
        // throwable is rethrown unchecked through sneakyThrow.
        try {
            AppMethodBeat.i(10638);
            JoinPoint jp = Factory.makeJP(jpOnClick, this, this, view);
            ViewClickAspect.getInstance().aroundOnClick(new WakeWordBuildClickClosure(new Object[]{this, view, jp}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(10638);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Dispatches on the view id. Clear empties the input, hides its icon and disables building.
     * Build submits the word and reports the click. Left reports the click, then opens the
     * rollback dialog or finishes. Any other id only triggers the PluginAgent call.
     */
    static final void onClickImpl(WakeWordBuildActivity activity, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(10705);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == Ids.iv_clear_input) {
            activity.wakeWordInput.setText("");
            activity.clearInputButton.setVisibility(View.GONE);
            activity.setBuildButtonEnabled(false);
        } else if (id == Ids.tv_wake_word_build) {
            activity.submitWakeWord();
            ClickReport.report("添加唤醒词页", "", "生成");
        } else if (id == Ids.iv_left) {
            WakeWordReport.report("1", "2", "", "", "");
            if (activity.switching) {
                WakeWordRollback.showRollbackDialog(activity, activity.selectedPosition);
            } else {
                activity.finish();
            }
        }
        AppMethodBeat.o(10705);
    }

    /**
     * Disabled means not clickable, background alpha 50 out of 255 and view alpha 0.5. Enabled
     * restores 255 and 1.0 and makes the button clickable again.
     */
    private void setBuildButtonEnabled(boolean enabled) {
        AppMethodBeat.i(10640);
        if (enabled) {
            buildButton.getBackground().setAlpha(255);
            buildButton.setAlpha(1.0f);
            buildButton.setClickable(true);
        } else {
            buildButton.setClickable(false);
            buildButton.getBackground().setAlpha(50);
            buildButton.setAlpha(0.5f);
        }
        AppMethodBeat.o(10640);
    }

    /**
     * Input is valid only if it is non-empty, exactly 4 characters long and passes
     * InputFilter.checkChineseCHaracters. A 3- or 5-character entry fails on length before the
     * character check runs.
     */
    private boolean isInputValid() {
        AppMethodBeat.i(10644);
        if (TextUtils.isEmpty(wakeWordInput.getText())) {
            AppMethodBeat.o(10644);
            return false;
        }

        String inputStr = wakeWordInput.getText().toString();
        if (inputStr.length() != 4 || !InputFilter.checkChineseCHaracters(inputStr)) {
            AppMethodBeat.o(10644);
            return false;
        }
        AppMethodBeat.o(10644);
        return true;
    }

    private void submitWakeWord() {
        AppMethodBeat.i(10642);
        // Invalid input only shows a toast and sends no request. The WakeWordReport below is sent
        // in both cases.
        if (!isInputValid()) {
            WakeWordToast.show(this, getString(StringIds.orion_sdk_wake_word_build_nonsupport));
        } else {
            wakeWord = wakeWordInput.getText().toString();
            checkWakeWord2(wakeWord);
        }
        WakeWordReport.report("1", "1", "", "", "");
        AppMethodBeat.o(10642);
    }

    /**
     * A null or empty list does nothing. With one candidate it is stored, its spelling is kept and
     * it is scored right away. With two or more, a pinyin dialog lets the user choose, and its
     * listeners take over from there.
     */
    private void handleCheckResult(List<WakeWordCheckBean.WakeWordBean> list) {
        AppMethodBeat.i(10649);
        if (list == null || list.size() == 0) {
            AppMethodBeat.o(10649);
        } else if (list.size() == 1) {
            selectedWord = list.get(0);
            wakeWordSpelling = selectedWord.getWake_word_spelling();
            scoreWakeWord(selectedWord);
            AppMethodBeat.o(10649);
        } else {
            PinyinSelectDialog dialog = new PinyinSelectDialog(this,
                    StyleIds.common_dialog_style, list);
            // afterDialogShow is reported whether show returns or throws. On a throw, the
            // AppMethodBeat exit is also recorded before rethrowing, so every entry is matched by
            // an exit.
            JoinPoint jp = Factory.makeJP(jpShowPinyinDialog, this, dialog);
            try {
                dialog.show();
            } catch (Throwable throwable) {
                PluginAgent.aspectOf().afterDialogShow(jp);
                AppMethodBeat.o(10649);
                throw throwable;
            }
            PluginAgent.aspectOf().afterDialogShow(jp);
            // The title, the cancel setting and the listeners are applied after show. With cancel
            // disabled, the dialog only closes through its confirm or dismiss listeners.
            dialog.setTitle(getString(StringIds.orion_sdk_please_choose_voice_right));
            dialog.setCancelEnabled(false);
            dialog.setOnConfirmListener(new PinyinConfirmListener(this));
            dialog.setOnDismissClickListener(new DismissClickListener(this));
            dialog.setOnItemSelectListener(new PinyinSelectListener(this, list));
            AppMethodBeat.o(10649);
        }
    }

    private void scoreWakeWord(WakeWordCheckBean.WakeWordBean wakeword) {
        AppMethodBeat.i(10651);
        // A null candidate returns early and sends no score request.
        if (wakeword == null) {
            AppMethodBeat.o(10651);
            return;
        }
        ScoreWakeWordCallback mCallback = new ScoreWakeWordCallback(this, wakeword);
        OrionClient.getInstance().wakeWordScore(wakeword, mCallback);
        AppMethodBeat.o(10651);
    }

    private void checkWakeWord2(String wakeword) {
        AppMethodBeat.i(10658);
        JoinPoint jp = Factory.makeJP(jpShowLoadingDialog, this, loadingDialog);
        try {
            loadingDialog.show();
        } catch (Throwable throwable) {
            PluginAgent.aspectOf().afterDialogShow(jp);
            AppMethodBeat.o(10658);
            throw throwable;
        }
        // The loading dialog is already showing before the check request goes out. Its show call
        // is bracketed like the pinyin dialog's, with afterDialogShow reported on both paths.
        PluginAgent.aspectOf().afterDialogShow(jp);
        CheckWakeWordCallback mCallback = new CheckWakeWordCallback(this);
        OrionClient.getInstance().checkWakeWord(wakeword, mCallback);
        AppMethodBeat.o(10658);
    }


    private void addWakeWord2(String wakeword, String word_spelling, String wake_word_source_type) {
        AppMethodBeat.i(10661);
        AddWakeWordCallback mCallback = new AddWakeWordCallback(this);
        // The three strings are passed unchanged to OrionClient, together with a callback that
        // holds this activity.
        OrionClient.getInstance().addWakeWord(wakeword, word_spelling, wake_word_source_type, mCallback);
        AppMethodBeat.o(10661);
    }

    @Override
    public void onSuccess() {
        AppMethodBeat.i(10664);
        // switching is cleared on success here and on failure in onFail, so after either result
        // the back key simply finishes.
        switching = false;
        ToastUtil.showToast(StringIds.orion_sdk_wake_word_switch_success);
        WakeWordReport.report("1", "3", "", "", "");
        startPreview();
        AppMethodBeat.o(10664);
    }

    private void startPreview() {
        AppMethodBeat.i(10654);
        WakeWordBean bean = new WakeWordBean();
        bean.setWake_word(wakeWord);
        // The bean gets a spelling only when selectedWord is set. Otherwise it carries the word
        // alone.
        if (selectedWord != null) {
            bean.setWake_word_spelling(selectedWord.getWake_word_spelling());
        }
        Intent intent = new Intent(this, WakeWordPreviewActivity.class);
        intent.putExtra(WakeWordExtras.MODE, 1);
        intent.putExtra(WakeWordExtras.WAKE_WORD, bean);
        startActivity(intent);
        AppMethodBeat.o(10654);
    }

    @Override
    public void onFail() {
        AppMethodBeat.i(10666);
        switching = false;
        ToastUtil.showToast(StringIds.orion_sdk_wake_word_build_fail);
        AppMethodBeat.o(10666);
    }

    /**
     * Cancel from the loading helper is deliberately ignored.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same rollback-or-finish rule as the left button, but sends no
        // WakeWordReport.
        AppMethodBeat.i(10669);
        JoinPoint jp = Factory.makeJP(jpOnBackPressed, this, this);
        FireworkTracer.getInstance().onBackPressed(jp);
        if (switching) {
            WakeWordRollback.showRollbackDialog(this, selectedPosition);
        } else {
            finish();
        }
        AppMethodBeat.o(10669);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(10671);
        super.onDestroy();
        // presenter is always non-null here, because initData runs during onCreate.
        presenter.destroy();
        AppMethodBeat.o(10671);
    }

    static {
        // The descriptors must exist before any instance can build a join point, so they are
        // filled when the class loads.
        AppMethodBeat.i(10702);
        initJoinPoints();
        AppMethodBeat.o(10702);
    }

    // Accessors used by the callback classes of this package.
    static void setBuildButtonEnabled(WakeWordBuildActivity activity, boolean enabled) {
        // Static bridges that give other classes of this package access to the private methods of
        // a given activity.
        AppMethodBeat.i(10676);
        activity.setBuildButtonEnabled(enabled);
        AppMethodBeat.o(10676);
    }

    static void scoreWakeWord(WakeWordBuildActivity activity, WakeWordCheckBean.WakeWordBean wakeword) {
        AppMethodBeat.i(10683);
        activity.scoreWakeWord(wakeword);
        AppMethodBeat.o(10683);
    }

    static void addWakeWord2(WakeWordBuildActivity activity, String wakeword, String word_spelling,
            String wake_word_source_type) {
        AppMethodBeat.i(10687);
        activity.addWakeWord2(wakeword, word_spelling, wake_word_source_type);
        AppMethodBeat.o(10687);
    }

    /**
     * The raw List is passed on unchecked, so its elements must be WakeWordCheckBean.WakeWordBean
     * or the typed method fails when it reads them.
     */
    static void handleCheckResult(WakeWordBuildActivity activity, List list) {
        AppMethodBeat.i(10692);
        activity.handleCheckResult(list);
        AppMethodBeat.o(10692);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(10707);
        Factory factory = new Factory("WakeWordBuildActivity.java", WakeWordBuildActivity.class);
        // onClick and onBackPressed are recorded as method-execution, while the two dialog show
        // calls are recorded as method-call. The signature strings must stay in step with the real
        // method names and types.
        jpOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.sdk.lib.wakeupword.ui.WakeWordBuildActivity", "android.view.View", "view", "", "void"), 129);
        jpShowPinyinDialog = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.sdk.lib.wakeupword.widget.PinyinSelectDialog", "", "", "", "void"), 234);
        jpShowLoadingDialog = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.LoadingDialog", "", "", "", "void"), 311);
        jpOnBackPressed = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onBackPressed", "com.aldazo.sdk.lib.wakeupword.ui.WakeWordBuildActivity", "", "", "", "void"), 391);
        AppMethodBeat.o(10707);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown as it is, checked or not. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...), because the
        // method never returns normally.
        throw (T) thrown;
    }
}
