/*
 * Shows the failed network-setup screen and routes the user to help, to the quite_wifi_btn exit or
 * to a retry. onCreate calls initViews, which reads device_type and fail_count from the launching
 * intent, may show a CloseDialog, registers a local finish receiver for type 1 and reports a page
 * view; onDestroy reports the exit and unregisters the receiver. Clicks go through
 * ViewClickAspect.aroundOnClick, and handleClick holds the per-view logic. Before finishing, the
 * screen sets a result code for the caller: 1 from quite_wifi_btn, and 2 from back or from a retry
 * when BluetoothConfig.defaultValue equals BluetoothConstants.flag.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import app.aspect.ViewClickAspect;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothConfig;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothConstants;
import com.sdk.orion.ui.baselibrary.web.OrionWebViewPage;
import com.aldazo.aispeaker.xtzs.ui.web.WebUrls;
import com.aldazo.aispeaker.xtzs.widget.dialog.CloseDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public class WifiConnectFailActivity extends Activity implements View.OnClickListener {
    private TextView reconnectButton;
    private WifiConnectFailActivity.LocalFinishReceiver finishReceiver;
    /**
     * Defaults to 1, so an intent without device_type gets the type-1 button text, the finish
     * receiver and the BluetoothAutoConnectActivity retry.
     */
    private int deviceType = 1;
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart showDialogJoinPoint = null;

    private static void initJoinPoints() {
        AppMethodBeat.i(106630);
        Factory factory = new Factory("WifiConnectFailActivity.java", WifiConnectFailActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.connect.WifiConnectFailActivity", "android.view.View", "v", "", "void"), 96);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.aispeaker.xtzs.widget.dialog.CloseDialog", "", "", "", "void"), 147);
        AppMethodBeat.o(106630);
    }

    private void initViews() {
        AppMethodBeat.i(106618);
        ImageView helpImage = findViewById(R.id.always_connect_fail);
        reconnectButton = findViewById(R.id.reconnect_wifi_btn);
        findViewById(R.id.quite_wifi_btn).setOnClickListener(this);
        reconnectButton.setOnClickListener(this);
        helpImage.setOnClickListener(this);
        TextView titleText = findViewById(R.id.title_text);
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("device_type")) {
            deviceType = getIntent().getIntExtra("device_type", 1);
            titleText.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.pic_failed_box), null, null);
        }

        // The dialog needs every condition: both extras present, fail_count at least 2,
        // defaultValue equal to BluetoothConstants.flag, a non-null from, and
        // CloseDialogUtils.shouldShow; for example, a fail_count of 1 never shows it.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("fail_count") && getIntent().getExtras().containsKey("from") && getIntent().getIntExtra("fail_count", 0) >= 2 && BluetoothConfig.defaultValue == BluetoothConstants.flag && getIntent().getStringExtra("from") != null && com.aldazo.aispeaker.xtzs.utils.CloseDialogUtils.shouldShow()) {
            showCloseDialog();
        }

        // The receiver exists only for device type 1, which is why onDestroy checks it for null
        // before unregistering.
        if (deviceType == 1) {
            reconnectButton.setText("蓝牙配网");
            finishReceiver = new WifiConnectFailActivity.LocalFinishReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver, new IntentFilter("action_close_connect_wifi_fail"));
        }

        com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder builder = new com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder();
        builder.pageViewWithName(9488, "connectFail");
        builder.putParam("currPage", "connectFail");
        builder.putParam("currPageId", "v217pg1911007");
        builder.putParam("prodId", "" + deviceType);
        builder.send();
        AppMethodBeat.o(106618);
    }

    private void showCloseDialog() {
        AppMethodBeat.i(106621);
        CloseDialog closeDialog = new CloseDialog(this, R.style.ActionSheetDialogStyle);
        closeDialog.setCanceledOnTouchOutside(false);
        // The join point is built before show, and the finally block reports it to PluginAgent and
        // calls AppMethodBeat.o even if show throws.
        JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, closeDialog);
        try {
            closeDialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(106621);
        }

    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(106619);
            // The click is not handled here directly. This activity, the view and the join point
            // go into the closure's state array, and the aspect's aroundOnClick receives the
            // linked closure.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] state = new Object[]{this, v, joinPoint};
            aspect.aroundOnClick(new FailOnClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(106619);
        } catch (Throwable throwable) {
            // rethrow lets a checked throwable from the aspect leave onClick, which declares none,
            // without being wrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(106617);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wifi_connect_fail);
        initViews();
        AppMethodBeat.o(106617);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(106623);
        super.onDestroy();
        com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder builder = new com.ximalaya.ting.android.xmtrace.TraceManager.TraceBuilder();
        // The page exit carries the same currPageId and prodId as the page view sent in initViews.
        builder.sendPageExit(9489);
        builder.putParam("currPageId", "v217pg1911007");
        builder.putParam("prodId", "" + deviceType);
        builder.send();
        if (finishReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        }

        AppMethodBeat.o(106623);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(106622);
        // Back reports result 2 and finishes instead of the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(2);
            finish();
            AppMethodBeat.o(106622);
            return false;
        } else {
            boolean flag = super.onKeyDown(keyCode, event);
            AppMethodBeat.o(106622);
            return flag;
        }
    }

    @Override
    protected void onResume() {
        AppMethodBeat.i(106620);
        super.onResume();
        AppMethodBeat.o(106620);
    }

    static final void handleClick(WifiConnectFailActivity activity, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(106628);
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.always_connect_fail:
                OrionWebViewPage.startWebViewActivity(activity, activity.getString(R.string.help_network), WebUrls.HELP_NETWORK_URL);
                break;
            case R.id.quite_wifi_btn:
                activity.setResult(1);
                // Leaving through quite_wifi_btn also sets BluetoothConfig.defaultValue to
                // BluetoothConstants.flag, which both the retry branch below and the dialog check
                // in initViews read.
                BluetoothConfig.defaultValue = BluetoothConstants.flag;
                activity.finish();
                break;
            case R.id.reconnect_wifi_btn:
                // For device type 1, a retry opens BluetoothAutoConnectActivity on top and leaves
                // this screen open; the action_close_connect_wifi_fail broadcast can close it
                // later through LocalFinishReceiver.
                if (activity.deviceType == 1) {
                    activity.startActivity(new Intent(activity, BluetoothAutoConnectActivity.class));
                } else {
                    // For other types the shared defaultValue decides: flag returns result 2 and
                    // finishes, enabledFlag opens BluetoothConnectActvity, and any other value
                    // does nothing.
                    if (BluetoothConfig.defaultValue == BluetoothConstants.flag) {
                        activity.setResult(2);
                        activity.finish();
                        AppMethodBeat.o(106628);
                        return;
                    }
                    if (BluetoothConfig.defaultValue == BluetoothConstants.enabledFlag) {
                        activity.startActivity(new Intent(activity, BluetoothConnectActvity.class));
                    }
                }
        }

        AppMethodBeat.o(106628);
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public WifiConnectFailActivity() {
    }

    public class LocalFinishReceiver extends BroadcastReceiver {
        public LocalFinishReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppMethodBeat.i(93189);
            if ("action_close_connect_wifi_fail".equals(intent.getAction())) {
                WifiConnectFailActivity.this.finish();
            }

            AppMethodBeat.o(93189);
        }
    }

    static {
        // The join points are built when the class initializes, before any instance's onClick or
        // showCloseDialog can use them.
        AppMethodBeat.i(106624);
        initJoinPoints();
        AppMethodBeat.o(106624);
    }
}
