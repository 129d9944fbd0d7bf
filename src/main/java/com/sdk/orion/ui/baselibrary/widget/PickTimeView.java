package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A time picker of wheels side by side: the day (left column), the hour, the minute, and a free
 * right column. Every turn of a wheel reports the picked time in milliseconds to the
 * onSelectedChangeListener. View type 2 shows hour and minute besides the optional left and right
 * columns; setLeftGone / setRightGone hide those.
 */
public class PickTimeView extends LinearLayout {
    public static final int TYPE_PICK_DATE_TIME = 2;

    private final NumberPicker leftPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final NumberPicker rightPicker;
    private final Calendar calendar = Calendar.getInstance();
    private onSelectedChangeListener listener;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        leftPicker = addPicker(context, 0, 6);
        hourPicker = addPicker(context, 0, 23);
        minutePicker = addPicker(context, 0, 59);
        rightPicker = addPicker(context, 0, 0);
        leftPicker.setDisplayedValues(new String[]{"今天", "明天", "后天", "3天后", "4天后", "5天后", "6天后"});
        NumberPicker.Formatter twoDigits = value -> String.format("%02d", value);
        hourPicker.setFormatter(twoDigits);
        minutePicker.setFormatter(twoDigits);
        setTimeMillis(System.currentTimeMillis());
    }

    private NumberPicker addPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> notifySelected());
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    public void setViewType(int viewType) {
        int timeVisibility = viewType == TYPE_PICK_DATE_TIME ? View.VISIBLE : View.GONE;
        hourPicker.setVisibility(timeVisibility);
        minutePicker.setVisibility(timeVisibility);
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    public void setLeftGone() {
        leftPicker.setVisibility(View.GONE);
    }

    public void setLeftVisible() {
        leftPicker.setVisibility(View.VISIBLE);
    }

    public void setRightGone() {
        rightPicker.setVisibility(View.GONE);
    }

    /** Colours of the picked value and of the others ("#RRGGBB"); wheels show one colour before Android 10. */
    public void setTextColor(String selectedColor, String unselectedColor) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            int color = android.graphics.Color.parseColor(selectedColor);
            int otherColor = android.graphics.Color.parseColor(unselectedColor);
            for (int i = 0; i < getChildCount(); i++) {
                NumberPicker picker = (NumberPicker) getChildAt(i);
                picker.setTextColor(otherColor);
                for (int j = 0; j < picker.getChildCount(); j++) {
                    if (picker.getChildAt(j) instanceof android.widget.EditText) {
                        ((android.widget.EditText) picker.getChildAt(j)).setTextColor(color);
                    }
                }
            }
        }
    }

    /** Shows the free right column with these choices; turning it reports onCustomSelected. */
    public void setDataArray(final String[] dataArray) {
        if (dataArray.length == 0) {
            return;
        }
        rightPicker.setDisplayedValues(null);
        rightPicker.setMinValue(0);
        rightPicker.setMaxValue(dataArray.length - 1);
        rightPicker.setDisplayedValues(dataArray);
        rightPicker.setValue(dataArray.length / 2);
        rightPicker.setVisibility(View.VISIBLE);
        rightPicker.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (listener != null) {
                listener.onCustomSelected(this, dataArray[newVal]);
            }
        });
    }

    /** Moves the wheels to the given time; the day wheel goes back to today. */
    public void setTimeMillis(long timeMillis) {
        calendar.setTimeInMillis(timeMillis);
        leftPicker.setValue(0);
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    /** The picked time: the day set last, moved by the day wheel, at the picked hour and minute. */
    private long getTimeMillis() {
        Calendar picked = (Calendar) calendar.clone();
        picked.add(Calendar.DAY_OF_YEAR, leftPicker.getValue());
        picked.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        picked.set(Calendar.MINUTE, minutePicker.getValue());
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        return picked.getTimeInMillis();
    }

    private void notifySelected() {
        if (listener != null) {
            listener.onSelected(this, getTimeMillis());
        }
    }

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView pickTimeView, long timeMillis);

        void onCustomSelected(PickTimeView pickTimeView, String flag);
    }
}
