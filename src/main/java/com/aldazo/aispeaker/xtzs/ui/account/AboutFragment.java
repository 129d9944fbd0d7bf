/*
 * Builds the About screen: the logo, app version, contact rows, QR code, legal links, online
 * service and an external-app shortcut. initView finds the views and sets their text and
 * visibility for the current OrionSpeakerMode. It attaches click handlers: most go to onClick,
 * which wraps the click in a LikeClickClosure and passes it to ViewClickAspect. handleViewClick
 * then dispatches by view id to the clipboard, QR-dialog or debug-dialog helpers. Static
 * join-point parts are built once when the class loads, and onClick and showQrCodeDialog need
 * them.
 */
package com.aldazo.aispeaker.xtzs.ui.account;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.aspect.ViewClickAspect;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.debug.DebugHelper;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.web.WebUrls;
import com.aldazo.aispeaker.xtzs.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.aispeaker.xtzs.utils.AppInitHelper;
import com.aldazo.aispeaker.xtzs.utils.BitmapSaver;
import com.aldazo.aispeaker.xtzs.widget.commonitem.CommonItemView;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class AboutFragment extends BaseFragment implements CommonItemView.CommonItemClickListener, View.OnClickListener {
    /**
     * Rolling window of five uptime stamps used by isDoubleClick. It is null until the first call
     * and is reset to null after a hit, so the next run of taps starts from zeros.
     */
    private long[] clickTimes = null;
    private TextView qqTextView;
    /**
     * The QR dialog most recently built by showQrCodeDialog, kept so saveQrCode can close it.
     * dismissDialog clears it only when it is still showing.
     */
    private Dialog dialog;

    private void dismissDialog() {
        AppMethodBeat.i(103301);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        AppMethodBeat.o(103301);
    }

    private void saveQrCode() {
        AppMethodBeat.i(103303);
        // Closes the dialog before saving. The bitmap is decoded from the application's resources,
        // and the success toast appears only when saveToGallery returns true; a failure gives no
        // message.
        dismissDialog();
        if (BitmapSaver.saveToGallery(activity, BitmapFactory.decodeResource(activity.getApplication().getResources(), R.drawable.xiaoya_qcode))) {
            showToast("保存成功");
        }
        AppMethodBeat.o(103303);
    }

    private void showQrCodeDialog() {
        AppMethodBeat.i(103299);
        QCodeDialog.Builder builder = new QCodeDialog.Builder(activity);
        // The dialog's single button, with an empty label, leads to saveQrCode, which uses the
        // dialog field assigned on the next line to close it.
        builder.setButton("", (dialogInterface, i) -> {
            AppMethodBeat.i(103308);
            saveQrCode();
            AppMethodBeat.o(103308);
        });
        dialog = builder.build();
        Dialog shownDialog = dialog;
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, shownDialog);
        // The finally block makes PluginAgent's afterDialogShow run even if show throws.
        try {
            shownDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(103299);
        }
    }

    private void openXiaoyaApp() {
        AppMethodBeat.i(103307);
        // The intent names an explicit class in another package, so it only resolves when that
        // package is installed; the rl_xm_zone handler checks this before calling here.
        Uri uri = Uri.parse("iting://open?msg_type=86&community_id=1762");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setClassName("com.ximalaya.ting.android", "com.ximalaya.ting.android.host.activity.MainActivity");
        // Needed because the started activity belongs to a different app's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        AppMethodBeat.o(103307);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(103292);
        ImageView ivLogo = (ImageView) findViewById(R.id.iv);
        ImageLoader.loadRoundImage(R.drawable.ic_xiaoya, 20, ivLogo);

        // The version row gets its text and listener only when the package lookup succeeds; on
        // NameNotFoundException it keeps its layout text and has no click listener.
        try {
            TextView versionTextView = (TextView) findViewById(R.id.tv_version);
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            versionTextView.setText("V" + packageInfo.versionName);
            versionTextView.setOnClickListener(new LikeClickListener(this, packageInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        qqTextView = (TextView) findViewById(R.id.rt_qq_content);
        TextView weiboTextView = (TextView) findViewById(R.id.rt_weibo_content);
        RelativeLayout rl_qq = (RelativeLayout) findViewById(R.id.rl_qq);
        TextView qcodeSubTitle = (TextView) findViewById(R.id.qcode_sub_title);
        ImageView ivQcode = (ImageView) findViewById(R.id.iv_qcode);
        CommonItemView viewSupportUs = (CommonItemView) findViewById(R.id.view_support_us);

        weiboTextView.setText("@" + getString(R.string.text_contact_weibo_content));
        // These views are sent to onClick and then to handleViewClick by id. The support item uses
        // onItemClick instead.
        qqTextView.setOnClickListener(this);
        weiboTextView.setOnClickListener(this);
        ivQcode.setOnClickListener(this);
        viewSupportUs.setItemClickListener(this);
        qcodeSubTitle.setOnClickListener(this);
        ivLogo.setOnClickListener(this);
        // The contact row is hidden in any of these six modes, but its text is still set below.
        if (OrionSpeakerMode.isModeXy() || OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
            rl_qq.setVisibility(View.GONE);
        }

        // Screen mode wins. Otherwise battery mode picks between two values, and a Nano R device
        // then overrides either one. For example, battery mode on a Nano R device ends with the
        // fourth value.
        if (OrionSpeakerMode.isModeScreen()) {
            qqTextView.setText("100000001");
        } else {
            if (OrionSpeakerMode.isModeBattery()) {
                qqTextView.setText("100000002");
            } else {
                qqTextView.setText("100000003");
            }
            if (AccountStore.isNanoRDevice()) {
                qqTextView.setText("100000004");
            }
        }
        findViewById(R.id.tv_protocol).setOnClickListener(v -> {
            AppMethodBeat.i(103314);
            BaseWebViewFragment.startWebViewActivity(getActivity(), getResources().getString(R.string.about_protocol),
                    "https://pages.vendor.example/mkt/act/bcd36c49763e590f");
            AppMethodBeat.o(103314);
        });

        findViewById(R.id.tv_secret).setOnClickListener(v -> {
            AppMethodBeat.i(103312);
            BaseWebViewFragment.startWebViewActivity(getActivity(), getResources().getString(R.string.about_secret),
                    "https://pages.vendor.example/mkt/act/3d03839b9e9bbfb1");
            AppMethodBeat.o(103312);
        });

        findViewById(R.id.rl_online_service).setOnClickListener((View v) -> {
            AppMethodBeat.i(103311);
            BaseWebViewFragment.startWebViewActivity(getActivity(), "", WebUrls.ONLINE_SERVICE_URL);
            AppMethodBeat.o(103311);
        });

        findViewById(R.id.rl_xm_zone).setOnClickListener((View v) -> {
            AppMethodBeat.i(103310);
            // When the package is missing, the app market is opened with the application context
            // instead of calling openXiaoyaApp, whose explicit-class intent would not resolve.
            if (AppInitHelper.isAppInstalled("com.ximalaya.ting.android")) {
                openXiaoyaApp();
            } else {
                AppInitHelper.openAppMarket(SpeakerApp.getAppContext(), "com.ximalaya.ting.android");
            }
            AppMethodBeat.o(103310);
        });


        AppMethodBeat.o(103292);
    }

    @Override
    public void onItemClick(CommonItemView view) {
        AppMethodBeat.i(103295);
        switch (view.getId()) {
            default:
                break;
        }
        AppMethodBeat.o(103295);
    }

    @Override
    public void onClick(View v) {
        // Packs the fragment, the view and a new join point into a LikeClickClosure and gives it
        // to ViewClickAspect.aroundOnClick. Any Throwable is rethrown unchanged through
        // sneakyThrow.
        try {
            AppMethodBeat.i(103297);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new LikeClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(103297);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns true when five calls fall within 1000 ms. For example, taps at 10000, 10200, 10400,
     * 10600 and 10900 leave clickTimes[0] at 10000, and 10900 - 10000 = 900 ≤ 1000, so the result
     * is true and the window resets. A sixth tap then needs four more.
     */
    public boolean isDoubleClick() {
        AppMethodBeat.i(103293);
        if (clickTimes == null) clickTimes = new long[5];

        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        //实现左移，然后最后一个位置更新距离开机的时间，如果最后一个时间和最开始时间不超过1秒，即连续5次点击
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
        // uptimeMillis is read again here, so the gap is measured from a moment at or just after
        // the stored stamp.
        if (SystemClock.uptimeMillis() - clickTimes[0] <= 1000) {
            clickTimes = null;
            AppMethodBeat.o(103293);
            return true;
        }
        AppMethodBeat.o(103293);
        return false;
    }

    private void copyToClipboard(String content) {
        AppMethodBeat.i(103305);
        // Requires the fragment to be attached, since activity supplies the clipboard service.
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The content is trimmed and stored as plain text with a null label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content.trim()));
        ClipData clipData = clipboardManager.getPrimaryClip();
        clipData.getItemAt(0).getText();
        AppMethodBeat.o(103305);
    }

    /**
     * Keep these declarations above the static block. Static initializers run in textual order, so
     * a "= null" placed after the block would wipe what initJoinPoints set.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart showDialogJoinPoint = null;

    static {
        AppMethodBeat.i(103315);
        initJoinPoints();
        AppMethodBeat.o(103315);
    }

    /**
     * Runs once per class load and creates the static parts that onClick and showQrCodeDialog pass
     * to Factory.makeJP.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(103320);
        Factory jFac = new Factory("AboutFragment.java", AboutFragment.class);
        onClickJoinPoint = jFac.makeSJP("method-execution", jFac.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.account.AboutFragment", "android.view.View", "v", "", "void"), 157);
        showDialogJoinPoint = jFac.makeSJP("method-call", jFac.makeMethodSig("1", "show", "android.app.Dialog", "", "", "", "void"), 188);
        AppMethodBeat.o(103320);
    }

    static final void handleViewClick(AboutFragment fragment, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(103318);
        // The click is reported to PluginAgent before dispatch, so ids with no case below are
        // reported too but do nothing else.
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (view.getId()) {
            case R.id.iv:
                // registerTap is always evaluated first, so the tap is counted even when
                // debugEnabled is false.
                if (DebugHelper.getInstance().registerTap() && DebugHelper.debugEnabled) {
                    DebugHelper.getInstance().showDebugDialog(fragment.getActivity(), true);
                }

                break;
            case R.id.iv_qcode:
                fragment.showQrCodeDialog();
                break;
            case R.id.qcode_sub_title:
                fragment.copyToClipboard("demo_account");
                fragment.showToast("已复制内容：demo_account");
                break;
            case R.id.rt_qq_content: {
                // Copies whatever the contact field shows, which is the mode-dependent value
                // chosen in initView.
                String needCopyString = fragment.qqTextView.getText().toString();
                fragment.copyToClipboard(needCopyString);
                fragment.showToast("已复制内容：" + needCopyString);
                break;
            }
            case R.id.rt_weibo_content:
                fragment.copyToClipboard("@DemoAccount");
                fragment.showToast("已复制内容：@DemoAccount");
                break;
        }
        AppMethodBeat.o(103318);
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, leave callers that don't declare it.
     * Its return type only lets callers write "throw sneakyThrow(t)"; the method never returns.
     */
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
