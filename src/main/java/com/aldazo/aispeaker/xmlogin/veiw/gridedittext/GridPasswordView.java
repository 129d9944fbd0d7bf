/*
 * An EditText that hides its own text and background and draws six equal boxes, each showing the
 * digit typed at that position. The constructor limits input to numbers and six characters, and a
 * TextWatcher passes each change to the registered listener, reporting completion once all six
 * digits are in. clearPassword and focusInput let the caller reset the code and bring up the
 * keyboard.
 */
package com.aldazo.aispeaker.xmlogin.veiw.gridedittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Six boxes for an SMS code, one digit each. The listener hears every change, and once all six
 * digits are in.
 */
public class GridPasswordView extends EditText {
    private static final int LENGTH = 6;

    public interface OnPasswordChangedListener {
        void onTextChanged(String password);

        void onInputFinish(String password);
    }

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint digitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps input at six, so onInputFinish can fire only when the text is
        // exactly full; pasted longer text is cut to six.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
        boxPaint.setStyle(Paint.Style.STROKE);
        // A 2 dp stroke and 22 sp text, converted to pixels by the screen density and the font
        // scale.
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        boxPaint.setColor(0xFFCCCCCC);
        digitPaint.setColor(0xFF333333);
        digitPaint.setTextAlign(Paint.Align.CENTER);
        digitPaint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, changes go unreported; clearPassword's setText("") also
                // lands here, so the listener hears the empty string.
                if (listener == null) {
                    return;
                }
                listener.onTextChanged(s.toString());
                // Fires on every change that leaves six digits, so deleting and retyping the last
                // digit reports completion again.
                if (s.length() == LENGTH) {
                    listener.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public String getPassWord() {
        return getText().toString();
    }

    public void clearPassword() {
        setText("");
    }

    /**
     * Puts the focus into the boxes and opens the keyboard.
     */
    public void focusInput() {
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each box takes a sixth of the width, inset by a gap of a tenth of that: on a 600 px view
        // boxWidth is 100 and gap is 10, so box 0 spans x 10 to 90 and its digit is centred at 50.
        float boxWidth = getWidth() / (float) LENGTH;
        float gap = boxWidth * 0.1f;
        String code = getText().toString();
        // ascent is negative and descent positive, so subtracting their mean from half the height
        // centres the glyphs vertically.
        float baseline = getHeight() / 2f - (digitPaint.descent() + digitPaint.ascent()) / 2f;
        for (int i = 0; i < LENGTH; i++) {
            float left = i * boxWidth + gap;
            canvas.drawRect(left, gap, left + boxWidth - 2 * gap, getHeight() - gap, boxPaint);
            if (i < code.length()) {
                canvas.drawText(code.substring(i, i + 1), left + boxWidth / 2f - gap, baseline, digitPaint);
            }
        }
    }
}
