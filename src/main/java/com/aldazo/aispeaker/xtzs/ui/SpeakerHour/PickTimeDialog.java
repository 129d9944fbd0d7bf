/*
 * Full-screen dialog with a transparent background that lets the user pick an hour and minute and
 * reports the choice through ConfirmListener. Callers set the starting time with setTime and the
 * callback with setConfirmListener before it is shown. onCreateView inflates the layout through
 * LayoutInflaterAspect and InflateClosure, then initView sets the PickTimeView to the starting
 * time and wires up the cancel and confirm listeners. onSelected rewrites hour and minute on every
 * picker change, and ConfirmClickListener reads those same fields when the user confirms.
 */
package com.aldazo.aispeaker.xtzs.ui.SpeakerHour;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.utils.TimeFormatUtil;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;

import org.aspectj.lang.JoinPoint;

/**
 * DialogFragment弹框
 */
public class PickTimeDialog extends DialogFragment implements PickTimeView.onSelectedChangeListener {

    /**
     * Describes the call join point of LayoutInflater.inflate(int, ViewGroup); built once in the
     * static block.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    /**
     * Set in onCreateView before initView runs, because initView looks up its children in it.
     */
    private View          rootView;
    ConfirmListener confirmListener;
    /**
     * hour and minute start at 0, giving 00:00, unless setTime or onSelected changes them.
     */
    int             hour;
    int             minute;

    static {
        AppMethodBeat.i(85448);
        initStaticParts();
        AppMethodBeat.o(85448);
    }

    private static void initStaticParts() {
        AppMethodBeat.i(85450);
        Factory factory = new Factory("PickTimeDialog.java", PickTimeDialog.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 40);
        AppMethodBeat.o(85450);
    }

    /**
     * Parses text in a year-month-day-hour-minute pattern, written with Chinese unit characters,
     * into epoch milliseconds in the default time zone. If parsing fails, it prints the stack
     * trace and returns the current time, so the picker opens at now.
     */
    private long getFormatTime(String date) {
        AppMethodBeat.i(85447);
        try {
            SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            long time = timeFormatter.parse(date).getTime();
            AppMethodBeat.o(85447);
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(85447);
        return System.currentTimeMillis();
    }

    private void initView() {
        AppMethodBeat.i(85443);
        PickTimeView  pickView   = rootView.findViewById(R.id.pickDate);
        TextView      cancelView = rootView.findViewById(R.id.tv_cancel);
        TextView      confirmView  = rootView.findViewById(R.id.tv_confirm);

        pickView.setViewType(2);//设置弹出的时单个时间选择还是联动
        pickView.setOnSelectedChangeListener(this);//设置选择器回调
        pickView.setLeftGone();
        pickView.setRightGone();

        // Each listener keeps this dialog so it can dismiss it or read hour and minute later.
        cancelView.setOnClickListener(new CancelClickListener(this));

        confirmView.setOnClickListener(new ConfirmClickListener(this));
        // The day is fixed, so only hour and minute change the result; setTime(7, 30), for
        // example, gives a 07:30 position. If the string from DateUtil does not match
        // getFormatTime's pattern, the picker falls back to the current time.
        pickView.setTimeMillis(getFormatTime(DateUtil.makeTime(2000, 1, 1, hour, minute)));
        AppMethodBeat.o(85443);
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        AppMethodBeat.i(85439);
        // requestFeature has to run before the dialog's content is set, which
        // super.onActivityCreated does, so this call must come first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(arg0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x0));//透明背景
        // Fills the screen; because the window background is transparent, only the inflated layout
        // is visible.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        AppMethodBeat.o(85439);
    }

    public void setConfirmListener(ConfirmListener listener) {
        // This is read at confirm time, so setting it any time before the user taps confirm is
        // enough.
        confirmListener = listener;
    }

    // Inflation goes through the layout inflater aspect, which then runs inflateView.
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(85437);
            // The layout id is boxed because join point arguments and closure state are Object
            // arrays.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, Conversions.intObject(R.layout.dialog_layout_pick_time), container);
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // The order must match the casts in InflateClosure.run: dialog, inflater, layout id,
            // container, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.dialog_layout_pick_time), container, joinPoint};
            // The around advice runs the closure, and the view from inflateView comes back here as
            // the aspect's result.
            rootView = (View) aspect.aroundInflate(new InflateClosure(state).linkClosureAndJoinPoint(4112));
            // initView reads rootView, so it must come after the assignment above.
            initView();
            View view = rootView;
            AppMethodBeat.o(85437);
            return view;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final View inflateView(PickTimeDialog dialog, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(85449);
        // With a non-null root, inflate attaches the new layout to root and returns root itself
        // rather than the layout's top view.
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(85449);
        return view;
    }

    @Override
    public void onSelected(PickTimeView pickerView, long time) {
        AppMethodBeat.i(85445);
        String hourStr =TimeFormatUtil.format("HH", time);
        String minuteStr =TimeFormatUtil.format("mm", time);
        try {
            hour = Integer.parseInt(hourStr);
            minute = Integer.parseInt(minuteStr);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        AppMethodBeat.o(85445);
    }

    @Override
    public void onCustomSelected(PickTimeView pickerView, String str) {

    }

    /**
     * Only sets the picker's starting time if called before onCreateView, because initView reads
     * these fields just once; a later call changes what confirm reports but not what the picker
     * shows.
     */
    public void setTime(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    // Rethrows whatever the aspect chain throws without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so checked throwables pass out of onCreateView even though it declares
        // none.
        throw (T) thrown;
    }

    public interface ConfirmListener {
        /**
         * Receives the picked hour and minute, plus the dialog, which stays open unless the
         * callback dismisses it.
         */
        void onConfirm(int hour, int minute, DialogFragment dialog);
    }
}
