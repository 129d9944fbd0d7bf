/*
 * Shows the Bluetooth connect intro screen with a back arrow and a start button, both using this
 * activity as click listener. A click goes through ViewClickAspect around advice with a join point
 * built from the static descriptor. The back arrow finishes the screen. The start button writes
 * BluetoothConstants.enabledFlag into the static BluetoothConfig.defaultValue and then opens
 * BluetoothSearchActivity.
 */
package com.aldazo.aispeaker.xtzs.ui.connect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseActivity;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothConfig;
import com.aldazo.aispeaker.xtzs.ui.connect.bluetooth.BluetoothConstants;
import com.aldazo.aispeaker.xtzs.utils.StatusBarUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 蓝牙连接页面
 */
public class BluetoothConnectActvity extends BaseActivity implements View.OnClickListener {

    @Override
    protected boolean showPlayer() {
        return false;
    }

    /**
     * Built once by initJoinPoints in the static initializer, before any click can arrive.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(102916);
        initJoinPoints();
        AppMethodBeat.o(102916);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(102908);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_buletooth);
        initView();
        initData();
        AppMethodBeat.o(102908);
    }

    /**
     * 初始化
     */
    private void initView() {
        AppMethodBeat.i(102910);
        initTheme();
        TextView textView = findViewById(R.id.tv_title);
        textView.setText(R.string.bluetooth_title);
        ImageView imageView = findViewById(R.id.iv_left);
        TextView startConnect = findViewById(R.id.tv_start_connect);
        startConnect.setOnClickListener(this);
        imageView.setOnClickListener(this);
        AppMethodBeat.o(102910);
    }

    private void initTheme() {
        AppMethodBeat.i(102912);
        // mHandleStatusBar is a BaseActivity flag; when it is set, the top bar gets
        // status-bar-height padding so its title sits below the status bar.
        if (mHandleStatusBar) {
            View backView = findView(R.id.rl_top);
            int backHeight = StatusBarUtil.getStatusBarHeight();

            backView.setPadding(0, backHeight, 0, 0);

        }
        AppMethodBeat.o(102912);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(102914);
            // Packs the activity, the clicked view and a join point into the closure's argument
            // array, then lets ViewClickAspect run it as around advice.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundOnClick(new ConnectActivityOnClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(102914);
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, is rethrown unchanged through
            // rethrowUnchecked, since onClick may not declare Throwable.
            throw rethrowUnchecked(throwable);
        }
    }

    static final void handleClick(BluetoothConnectActvity bluetoothConnectActvity, View view, JoinPoint a2) {
        AppMethodBeat.i(102919);
        PluginAgent.aspectOf().onClick(a2);
        switch (view.getId()) {
            case R.id.iv_left: {//返回
                bluetoothConnectActvity.finish();
                break;
            }
            case R.id.tv_start_connect: {//开始连接
                // The static config value is written before the new screen opens; this case has no
                // break, but it is the last one, so the switch ends anyway.
                BluetoothConfig.defaultValue = BluetoothConstants.enabledFlag;
                bluetoothConnectActvity.openActivity(BluetoothSearchActivity.class);
            }
        }
        AppMethodBeat.o(102919);
    }

    private void initData() {

    }

    private static void initJoinPoints() {
        AppMethodBeat.i(102920);
        Factory joinPointFactory = new Factory("BluetoothConnectActvity.java", BluetoothConnectActvity.class);
        onClickJoinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.connect.BluetoothConnectActvity", "android.view.View", "view", "", "void"), 61);
        AppMethodBeat.o(102920);
    }

    // rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Unchecked cast to an erased T: the compiler accepts the checked throw, and nothing is
        // checked at run time.
        throw (T) thrown;
    }
}
