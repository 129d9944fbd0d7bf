/*
 * Builds its children in code: an optional icon from android:src, followed by a title that fills
 * the remaining width. The row is its own click listener. onClick calls the item listener first
 * and the plain listener second, passing this view to both.
 */
package com.aldazo.aispeaker.xtzs.widget.commonitem;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a settings list: an icon (android:src) and a title (android:text). A tap on the row
 * goes to the item listener (whichever setter the screen uses) and to a plain click listener;
 * the selected state (a switch that is on) is shown by the row and its children.
 */
public class CommonItemView extends LinearLayout implements View.OnClickListener {

    public interface CommonItemClickListener {
        /**
         * Routes onCommonItemClick to onItemClick, so an implementer can override either one.
         * Overriding only onCommonItemClick means onItemClick is not called.
         */
        default void onCommonItemClick(CommonItemView view) {
            onItemClick(view);
        }

        /**
         * Empty by default, so a listener that overrides nothing ignores the tap.
         */
        default void onItemClick(CommonItemView view) {
        }
    }

    public interface ClickCallback {
        void onClicked();
    }

    CompoundButton.OnCheckedChangeListener firstCheckedListener;
    CompoundButton.OnCheckedChangeListener secondCheckedListener;
    ClickCallback firstClickCallback;
    ClickCallback secondClickCallback;
    ClickCallback thirdClickCallback;
    ClickCallback fourthClickCallback;
    ClickCallback fifthClickCallback;
    ClickCallback sixthClickCallback;
    ClickCallback seventhClickCallback;

    private final TextView titleView;
    private CommonItemClickListener itemClickListener;
    private View.OnClickListener onItemClickListener;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Values are read by position in this array (0 for src, 1 for text), so reordering the
        // array means changing the indexes. With null attrs, as from the one-argument constructor,
        // both come back null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src, android.R.attr.text});
        Drawable icon = a.getDrawable(0);
        CharSequence title = a.getText(1);
        // TypedArray must be recycled once it has been read.
        a.recycle();
        // 12 dp serves as both the row's padding and the gap between icon and title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            iconView.setPadding(0, 0, padding, 0);
            addView(iconView);
        }
        titleView = new TextView(context);
        titleView.setText(title);
        // The title takes its pressed and selected state from the row, so a colour selector on it
        // follows the row.
        titleView.setDuplicateParentStateEnabled(true);
        // Width 0 with weight 1 lets the title take all the space the icon leaves.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // An outside call to setOnClickListener would replace this and bypass both item listeners.
        setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setCommonItemClickListener(CommonItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Another name for setCommonItemClickListener; both set the same field.
     */
    public void setItemClickListener(CommonItemClickListener listener) {
        setCommonItemClickListener(listener);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onCommonItemClick(this);
        }
        // Both listeners can run for one tap, with the plain listener after the item listener.
        if (onItemClickListener != null) {
            onItemClickListener.onClick(this);
        }
    }
}
