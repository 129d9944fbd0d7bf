/*
 * Single shared edit box that mirrors its text into whichever EditLine was last handed to setFocus
 * or setFocusAndInputTypeNumber. Binding loads that line's current text, moves the cursor to the
 * end, focuses the box and asks the input method to show the soft keyboard. From then on, every
 * edit is written back to that line by afterTextChanged.
 */
package com.sdk.orion.lib.myalarm.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import com.sdk.orion.ui.baselibrary.widget.EditLine;

/**
 * 自定义闹钟编辑页底部唯一的输入框: setFocus 把它和某一行 EditLine 关联, 输入的文字写进那一行
 */
public class OrionAlarmInputEditView extends AppCompatEditText implements TextWatcher {

    private EditLine mEditLine;

    public OrionAlarmInputEditView(Context context) {
        this(context, null);
    }

    public OrionAlarmInputEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself as its own watcher makes afterTextChanged the single path that writes
        // edits back to the bound line.
        addTextChangedListener(this);
    }

    public EditLine getEditLine() {
        return mEditLine;
    }

    public void setFocus(EditLine editLine) {
        setFocusAndInputTypeNumber(editLine, false);
    }

    public void setFocusAndInputTypeNumber(EditLine editLine, boolean number) {
        // The old line is unbound first because setText below fires afterTextChanged, which would
        // otherwise copy the new line's text into the previous line.
        mEditLine = null;
        // Number mode also accepts a decimal point, so a value such as 12.5 can be typed.
        setInputType(number ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_TEXT);
        setText(editLine.getText());
        setSelection(length());
        mEditLine = editLine;
        requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mEditLine != null) {
            mEditLine.setText(s.toString());
        }
    }
}
