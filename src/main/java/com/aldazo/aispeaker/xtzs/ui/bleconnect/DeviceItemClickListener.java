/*
 * Handles taps on BleWifiConnectActivity's scanned-device list through AspectJ around advice.
 * onItemClick packs its arguments and a JoinPoint into an OnItemClickClosure and passes it to
 * ViewClickAspect.aroundOnItemClick. When the advice proceeds, the closure calls the static
 * handleItemClick, which either connects to the tapped device or restarts the speaker search. The
 * StaticPart built once in the static initializer is shared by every JoinPoint made here.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect;

import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.AdapterView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.xtzs.ui.bleconnect.scan.BleScanManager;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    static {
        AppMethodBeat.i(107956);
        initStaticPart();
        AppMethodBeat.o(107956);
    }

    final BleWifiConnectActivity activity;

    DeviceItemClickListener(BleWifiConnectActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        AppMethodBeat.i(107958);
        Factory factory = new Factory("BleWifiConnectActivity.java", DeviceItemClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.BleWifiConnectActivity$4", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:l", "", "void"), 679);
        AppMethodBeat.o(107958);
    }

    /**
     * The click body, run from the closure once the advice proceeds. When canScan returns
     * false, searchSpeakers runs and nothing connects.
     */
    static final void handleItemClick(DeviceItemClickListener listener, AdapterView adapterView, View view, int position, long l, JoinPoint joinPoint) {
        AppMethodBeat.i(107957);
        // The join point is reported to PluginAgent before the canScan check, so every tap is
        // reported whichever branch follows.
        PluginAgent.aspectOf().onItemLick(joinPoint);
        if (BleWifiConnectActivity.canScan(listener.activity)) {
            // getDevice may return null for the position; in that case the click does nothing
            // further.
            BluetoothDevice bleDevice = listener.activity.deviceAdapter.getDevice(position);
            if (bleDevice != null) {
                // Both flags are cleared before connect, so each new attempt starts with neither
                // flag set from an earlier one.
                listener.activity.isConnectTimeout = false;
                listener.activity.isConnectFailed = false;
                BleScanManager.getInstance().connect(bleDevice);
                if (listener.activity.deviceAdapter != null) {
                    listener.activity.deviceAdapter.resetStatus();
                    listener.activity.deviceAdapter.addDevice(bleDevice, 0, 0, 3);
                }
            }
        } else {
            BleWifiConnectActivity.searchSpeakers(listener.activity);
        }
        AppMethodBeat.o(107957);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            AppMethodBeat.i(107955);
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(l)});
            ViewClickAspect viewClickAspect = ViewClickAspect.getInstance();
            // The array order (listener, adapterView, view, boxed position, boxed id, joinPoint)
            // must match the indices OnItemClickClosure.run reads. Changing one without the other
            // breaks its casts.
            OnItemClickClosure onItemClickClosure = new OnItemClickClosure(new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(l), joinPoint});
            viewClickAspect.aroundOnItemClick(onItemClickClosure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(107955);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any Throwable from the around advice without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
