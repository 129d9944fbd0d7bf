/*
 * Runs the device picker dialog and relays events between the inner DeviceListFragment and an
 * outer BleScanCallback. onCreateDialog inflates the layout, wires the scan button and binds the
 * list fragment with this object as its listener; onResume and onPause start and stop scanning.
 * Inflation and button clicks are routed through aspect around-advice: each builds a join point
 * and argument array, wraps them in InflateJoinPoint or OnClickJoinPoint, and the advice runs the
 * real work in inflateView or onScanClicked. A pick or a pause dismisses the dialog, and dismissal
 * removes the list fragment.
 */
package com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.aspect.LayoutInflaterAspect;
import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.bleconnect.callback.BleScanCallback;
import com.aldazo.aispeaker.xtzs.utils.ActivityUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * DialogFragment which displays an associated DeviceListFragment. This Fragment is passed a
 * reference to a BleScanCallback which will be invoked on pick.
 */
public
class DevicePickerFragment extends DialogFragment
        implements BleScanCallback, View.OnClickListener {

    /**
     * Built once in the static initializer; onCreateDialog and onClick pass these to
     * Factory.makeJP, so they must exist before either runs.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private String title;

    private BleScanCallback listener;
    /**
     * Set in newInstance; onResume starts a scan when true and stops any running scan when false.
     */
    private boolean startScanningOnResume;
    private DeviceListFragment deviceList;
    private Button scanButton;
    /**
     * Mirrors the button text; only setScanButtonState writes it, so startScan and stopScan use it
     * to skip redundant calls.
     */
    private boolean scanning;

    static {
        AppMethodBeat.i(89957);
        initStaticParts();
        AppMethodBeat.o(89957);
    }

    /**
     * Initializes a new instance of the {@code DevicePickerFragment} class with
     * the specified properties.
     *
     * @param listener   The callback.
     * @param title      The title, or {@code null} to use a default.
     * @param scanOnShow Whether to scan immediately.
     * @return A {@link DevicePickerFragment} instance.
     */
    public static DevicePickerFragment newInstance(
            BleScanCallback listener,
            String title,
            boolean scanOnShow) {
        AppMethodBeat.i(89935);
        DevicePickerFragment instance = new DevicePickerFragment();
        instance.title = title;
        instance.listener = listener;
        instance.startScanningOnResume = scanOnShow;
        instance.setStyle(STYLE_NORMAL, R.style.DialogTheme);
        AppMethodBeat.o(89935);
        return instance;
    }

    // Builds the join point descriptions used by the inflate and click aspects.
    private static void initStaticParts() {
        AppMethodBeat.i(89961);
        Factory factory = new Factory("DevicePickerFragment.java", DevicePickerFragment.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "", "android.view.View"), 98);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.aispeaker.xtzs.ui.bleconnect.dvicepicker.DevicePickerFragment",
                        "android.view.View", "v", "", "void"), 114);
        AppMethodBeat.o(89961);
    }

    /**
     * Looks the list fragment up by id and registers this picker as its listener, so picks and
     * stops in the list reach onDeviceConnected and onScanStopped here; the lookup result is
     * dereferenced at once, so that fragment must be present.
     */
    private void bindDeviceList() {
        AppMethodBeat.i(89938);
        deviceList = (DeviceListFragment) getFragmentManager().findFragmentById(R.id.device_picker_id);
        deviceList.setPickerListener(this);
        AppMethodBeat.o(89938);
    }

    private void startScan() {
        AppMethodBeat.i(89939);
        // Repeated resumes do not restart a scan already running; stopScan guards the same way.
        if (!scanning) {
            setScanButtonState(true);
            deviceList.setScanning(true);
        }
        AppMethodBeat.o(89939);
    }

    private void stopScan() {
        AppMethodBeat.i(89940);
        if (scanning) {
            setScanButtonState(false);
            deviceList.setScanning(false);
        }
        AppMethodBeat.o(89940);
    }

    @Override
    public void onConnectStateChanged(BluetoothDevice device, boolean isConnected) {
    }

    @Override
    public void onScanStopped() {
        AppMethodBeat.i(89948);
        if (listener != null) {
            listener.onScanStopped();
        }
        AppMethodBeat.o(89948);
    }


    @Override
    public void onClick(View view) {
        try {
            AppMethodBeat.i(89944);
            // The join point records this fragment as target and the view as argument; the args
            // order fragment, view, join point must match the indices OnClickJoinPoint.run reads.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            ViewClickAspect clickAspect = ViewClickAspect.getInstance();
            Object[] args = new Object[]{this, view, joinPoint};
            // The click aspect decides when to invoke the closure, whose run calls onScanClicked
            // to toggle scanning.
            clickAspect.aroundOnClick(new OnClickJoinPoint(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(89944);
        } catch (Throwable throwable) {
            // rethrow throws the original throwable; the surrounding throw only tells the compiler
            // the method ends here.
            throw rethrow(throwable);
        }
    }

    @Override
    @SuppressLint("LongLogTag")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(89942);
// Get the layout inflater
            Activity activity = getActivity();
            LayoutInflater inflater = activity.getLayoutInflater();
            // The layout id is boxed here and unboxed in InflateJoinPoint; the args order
            // fragment, inflater, id, null root, join point must match its indices.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    Conversions.intObject(R.layout.devicepicker_layout), null);
            LayoutInflaterAspect inflateAspect = LayoutInflaterAspect.getInstance();
            Object[] args = new Object[]{this, inflater, Conversions.intObject(R.layout.devicepicker_layout), null, joinPoint};
            View view = (View) inflateAspect.aroundInflate(new InflateJoinPoint(args).linkClosureAndJoinPoint(4112));

            scanButton = (Button) view.findViewById(R.id.scan_button);
            scanButton.setOnClickListener(this);

            bindDeviceList();

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            // A null title falls back to the default picker title string.
            String actualTitle = title;
            if (actualTitle == null) {
                actualTitle = getActivity().getString(R.string.devicepicker_default_title);
            }

            builder.setTitle(actualTitle);

            ActivityUtils.onDialogCreate(getActivity());

            builder.setView(view);
            AlertDialog dialog = builder.create();
            AppMethodBeat.o(89942);
            return dialog;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        AppMethodBeat.i(89956);
        super.onDismiss(dialog);
// Remove the device list fragment.
        if (deviceList != null) {
            // Uses the list fragment's own manager so that fragment does not outlive the dialog.
            FragmentTransaction t = deviceList.getFragmentManager().beginTransaction();
            t.remove(deviceList).commit();
        }
        AppMethodBeat.o(89956);
    }

    @Override
    public void onLeScan(final BluetoothDevice device,
                         final int rssi,
                         final byte[] scanRecord) {
        AppMethodBeat.i(89953);
        deviceList.onLeScanResult(device, rssi, scanRecord);
        AppMethodBeat.o(89953);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(89955);
        super.onPause();
        // Every pause stops a running scan and closes the picker.
        stopScan();
        dismiss();
        AppMethodBeat.o(89955);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(89954);
        super.onResume();
        if (startScanningOnResume) {
            startScan();
        } else {
            stopScan();
        }
        AppMethodBeat.o(89954);
    }

    @Override
    public void onDeviceConnected(BluetoothDevice device) {
        AppMethodBeat.i(89947);
        // The outer listener hears of the pick first; dismissal then triggers onDismiss, which
        // removes the list fragment.
        if (listener != null) {
            listener.onDeviceConnected(device);
        }
        dismiss();
        AppMethodBeat.o(89947);
    }

    @Override
    public void onDeviceDisconnected(BluetoothDevice device) {
        AppMethodBeat.i(89952);
        deviceList.addDevice(device);
        AppMethodBeat.o(89952);
    }

    @Override
    public void onScanStarted() {
        AppMethodBeat.i(89949);
        if (listener != null) {
            listener.onScanStarted();
        }
        AppMethodBeat.o(89949);
    }

    private void setScanButtonState(boolean scanning) {
        AppMethodBeat.i(89937);
        // While scanning the button offers to stop; otherwise it offers to scan.
        if (scanning) {
            scanButton.setText(R.string.devicepicker_menu_stop);
        } else {
            scanButton.setText(R.string.devicepicker_menu_scan);
        }
        this.scanning = scanning;
        AppMethodBeat.o(89937);
    }

    /**
     * Performs the real inflate behind the aspect; the null root returns the view unattached.
     */
    static final View inflateView(DevicePickerFragment fragment, LayoutInflater inflater, int resource,
            ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(89959);
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(89959);
        return view;
    }

    /**
     * Runs inside the click aspect after PluginAgent records the click. With scanning false, the
     * flag becomes true, the button shows the stop text and the list starts a scan; a second click
     * reverses both.
     */
    static final void onScanClicked(DevicePickerFragment fragment, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(89960);
        PluginAgent.aspectOf().onClick(joinPoint);
        boolean scanning = !fragment.scanning;
        fragment.setScanButtonState(scanning);
        fragment.deviceList.setScanning(scanning);
        AppMethodBeat.o(89960);
    }

    // Rethrows a checked throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
