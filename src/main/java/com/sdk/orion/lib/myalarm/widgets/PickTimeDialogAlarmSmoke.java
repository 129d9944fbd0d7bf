/*
 * Shows a full-screen, untitled dialog holding a PickTimeView for picking an hour and minute, or
 * one entry of a caller-supplied string list. Callers set the listener, time or data array before
 * the view is created. onCreateView inflates the layout through LayoutInflaterAspect via
 * InflateClosure, then initView wires the picker and the Cancel and Confirm listeners and seeds
 * the picker. Picker callbacks keep hour, min and mCustomStr current, so the fields always hold
 * the last selection.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.log.upload.utils.TimeUtils;
import com.sdk.orion.ui.baselibrary.utils.DateUtil;
import com.sdk.orion.ui.baselibrary.widget.PickTimeView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.aspectj.lang.JoinPoint;

/**
 *      时间选择器
 */

public class PickTimeDialogAlarmSmoke extends DialogFragment implements PickTimeView.onSelectedChangeListener {

    public static final String TAG = "PickTimeDialogAlarmSmoke";
    // Must be declared before the static block, which fills it in
    private static JoinPoint.StaticPart inflateStaticPart = null;

    private PickTimeView mPickDate;
    OnConfirmListener onConfirmListener;
    private View mRootView;
    private Context mContext;

    /**
     * Start at 0 unless setTime runs before the view is created; onSelected overwrites them on
     * each picker change.
     */
    int hour;
    int min;
    /**
     * Holds the last custom entry from onCustomSelected and stays empty until the picker reports
     * one.
     */
    String mCustomStr = "";
    /**
     * Empty by default, which makes initView show a time instead of a list.
     */
    String[] mDataArray = new String[]{};

    static {
        AppMethodBeat.i(4417);
        initJoinPoints();
        AppMethodBeat.o(4417);
    }

    public PickTimeDialogAlarmSmoke() {
        AppMethodBeat.i(4371);
        AppMethodBeat.o(4371);
    }

    int mCurrentType = 3;

    public interface OnConfirmListener {
        void onConfirm(int hour, int min, DialogFragment dialog);

        void onConfirmCustom(String custom, DialogFragment dialog);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(4420);
        Factory factory = new Factory("PickTimeDialogAlarmSmoke.java", PickTimeDialogAlarmSmoke.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 50);
        AppMethodBeat.o(4420);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Only affects the picker if called before onCreateView, since initView reads these values
     * once.
     */
    public void setTime(int hour, int min) {
        this.hour = hour;
        this.min = min;
    }

    public void setDataArray(String[] dataArray) {
        AppMethodBeat.i(4390);
        // Copies so later changes to the caller's array do not reach the dialog; a null argument
        // throws at dataArray.length.
        this.mDataArray = Arrays.copyOf(dataArray, dataArray.length);
        AppMethodBeat.o(4390);
    }

    public void setCurrentType (int currentType) {
        this.mCurrentType = currentType;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppMethodBeat.i(4379);
        // The no-title feature must be requested before super.onActivityCreated, which sets the
        // dialog's content view; the window rejects feature requests after content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // A fully transparent background plus MATCH_PARENT layout lets the inflated layout fill
        // the screen; the window's content is already set here, so this follows super.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        AppMethodBeat.o(4379);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(4376);
            int layoutId = R.layout.dialog_layout_pick_time;
            // The call join point records the dialog as caller, the inflater as target, and the
            // boxed layout id and container as arguments.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, Conversions.intObject(layoutId), container);
            LayoutInflaterAspect inflaterAspect = LayoutInflaterAspect.getInstance();
            Object[] args = {this, inflater, Conversions.intObject(layoutId), container, joinPoint};
            // The aspect receives the closure; the layout is inflated only when the closure runs,
            // and the result must be a View or the cast fails.
            this.mRootView = (View) inflaterAspect.aroundInflate(new InflateClosure(args).linkClosureAndJoinPoint(4112));
            // initView reads mRootView, so it must follow inflation.
            initView();
            View rootView = this.mRootView;
            AppMethodBeat.o(4376);
            return rootView;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final View inflate_aroundBody0(PickTimeDialogAlarmSmoke dialog, LayoutInflater inflater, int layoutId,
            ViewGroup container, JoinPoint joinPoint) {
        AppMethodBeat.i(4419);
        // With a non-null container, the two-argument inflate attaches the view to it and returns
        // the container instead of the inflated view.
        View view = inflater.inflate(layoutId, container);
        AppMethodBeat.o(4419);
        return view;
    }

    private void initView() {
        AppMethodBeat.i(4386);
        mPickDate = (PickTimeView) mRootView.findViewById(R.id.pickDate);
        TextView mCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        TextView mConfirm = (TextView) mRootView.findViewById(R.id.tv_confirm);
        mPickDate.setViewType(3);
        mPickDate.setOnSelectedChangeListener(this);
        mPickDate.setLeftGone();
        mPickDate.setRightGone();
        mCancel.setOnClickListener(new CancelClickListener(this));
        mConfirm.setOnClickListener(new ConfirmClickListener(this));
        // A null or empty list seeds the picker with hour:min on a fixed date; otherwise the list
        // is shown and the time is left unset. For hour 7 and min 30 the built string goes through
        // getFormatTime to become milliseconds.
        if (mDataArray == null || mDataArray.length == 0) {
            String currentTimeStr = DateUtil.makeTime(2000, 1, 1, hour, min);
            mPickDate.setTimeMillis(getFormatTime(currentTimeStr));
        } else {
            mPickDate.setDataArray(mDataArray);
        }
        AppMethodBeat.o(4386);
    }

    /**
     * Parses in the default time zone, so a string like 2000年01月01日07时30分 gives 07:30 local time;
     * any parse failure falls back to the current time rather than throwing.
     */
    private long getFormatTime(String time){
        AppMethodBeat.i(4404);
        long timeStamp;
        try{
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            Date date = sdf.parse(time);
            timeStamp = date.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            timeStamp = System.currentTimeMillis();;  //当异常时间格式时返回当前时间
        }
        AppMethodBeat.o(4404);
        return timeStamp;
    }

    @Override
    public void onSelected(PickTimeView pickTimeView, long timeMillis) {
        AppMethodBeat.i(4399);
        // The locals shadow the fields, hence this.hour and this.min below; for example "08"
        // parses to 8. If parsing fails, the fields keep their previous values.
        String hour = TimeUtils.getFormattedTime("HH", timeMillis);
        String min = TimeUtils.getFormattedTime("mm", timeMillis);
        try {
            this.hour = Integer.parseInt(hour);
            this.min = Integer.parseInt(min);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(4399);
    }

    @Override
    public void onCustomSelected(PickTimeView pickTimeView, String msg) {
        mCustomStr = msg;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(4408);
        super.onDestroy();
        // Also reached from the Cancel listener, which calls onDestroy directly after dismiss;
        // initView sets the reference again if a new view is created.
        if (mPickDate != null) {
            mPickDate = null;
        }
        AppMethodBeat.o(4408);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so the original Throwable is thrown as is, checked
        // types included, while the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
