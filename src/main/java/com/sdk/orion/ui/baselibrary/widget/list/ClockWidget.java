/*
 * Draws an analog clock face from three stacked full-size image layers: a static face, an hour
 * hand and a minute hand, with the minute hand added last so it draws on top. setMinute turns the
 * minute hand and then reapplies the stored hour, so the hour hand also moves forward within its
 * hour. Angles are whole degrees, and hours on a 24-hour scale are folded onto the 12-hour dial.
 */
package com.sdk.orion.ui.baselibrary.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.rotateimage.RotateImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ClockWidget extends FrameLayout {

    public static final int HOURS_OF_HALF_DAY = 12;
    public static final int HOURS_OF_DAY = 24;
    public static final int MINUTE_OF_HOUR = 60;

    private RotateImageView mHour;
    private RotateImageView mMinute;
    private float mCurHour;
    private float mCurMinute;

    public ClockWidget(Context context) {
        super(context);
        AppMethodBeat.i(43091);
        initView();
        AppMethodBeat.o(43091);
    }

    public ClockWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(43093);
        initView();
        AppMethodBeat.o(43093);
    }

    public ClockWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(43095);
        initView();
        AppMethodBeat.o(43095);
    }

    private void initView() {
        AppMethodBeat.i(43096);
        ImageView base = new ImageView(getContext());
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        base.setLayoutParams(lp);
        base.setImageResource(R.drawable.orion_sdk_ic_home_alarm);
        addView(base);

        mHour = new RotateImageView(getContext());
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mHour.setLayoutParams(lp);
        mHour.setImageResource(R.drawable.orion_sdk_ic_home_alarm_hour);
        mHour.setPivotX(0.5f);
        mHour.setPivotY(0.5f);
        addView(mHour);

        mMinute = new RotateImageView(getContext());
        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mMinute.setLayoutParams(lp);
        mMinute.setImageResource(R.drawable.orion_sdk_ic_home_alarm_minute);
        mMinute.setPivotX(0.5f);
        mMinute.setPivotY(0.5f);
        addView(mMinute);
        AppMethodBeat.o(43096);
    }

    /**
     * The hour hand turns 30 degrees per hour plus half a degree per minute, for example 3:30
     * gives 90 + 15 = 105 degrees, truncated to an int.
     */
    private void setHourImpl(float hour) {
        AppMethodBeat.i(43103);
        mHour.setOrientation((int) ((hour * 360 / HOURS_OF_HALF_DAY) + mCurMinute * 30 / MINUTE_OF_HOUR), false);
        postInvalidate();
        AppMethodBeat.o(43103);
    }

    public void setHour(float hour) {
        AppMethodBeat.i(43098);
        // Values outside 0 to 24 are ignored and the hand stays put.
        if (hour < 0 || hour > HOURS_OF_DAY) {
            AppMethodBeat.o(43098);
            return;
        }
        // Folds afternoon hours onto the dial, so 15 becomes 3 (90 degrees) and 24 becomes 12 (360
        // degrees).
        if (hour > HOURS_OF_HALF_DAY) {
            hour -= HOURS_OF_HALF_DAY;
        }
        mCurHour = hour;
        setHourImpl(hour);
        AppMethodBeat.o(43098);
    }

    public void setMinute(float minute) {
        AppMethodBeat.i(43102);
        if (minute < 0 || minute > MINUTE_OF_HOUR) {
            AppMethodBeat.o(43102);
            return;
        }
        // 360 degrees per 60 minutes
        mMinute.setOrientation((int) (minute * 360 / MINUTE_OF_HOUR), false);
        // mCurMinute must be stored before setHour runs, because setHourImpl reads it to offset
        // the hour hand.
        mCurMinute = minute;
        setHour(mCurHour);
        AppMethodBeat.o(43102);
    }
}
