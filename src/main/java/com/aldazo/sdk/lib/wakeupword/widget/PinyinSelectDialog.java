/*
 * Modal picker for a wake word's pronunciations. It shows one single-choice row per entry's
 * spelling, in list order, plus confirm and cancel views. A row tap reports its position to the
 * OnItemSelectListener. The confirm view calls confirmListener with BUTTON_POSITIVE. The cancel
 * view calls dismissClickListener with BUTTON_NEGATIVE, or dismisses the dialog when that listener
 * is not set. Confirm never dismisses on its own, so its listener decides whether the dialog
 * closes.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sdk.orion.bean.WakeWordCheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 多音字唤醒词选择读音：单选列表，确定与取消按钮
 */
public class PinyinSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * Receives the tapped row index, which is also the index in the list given to the constructor,
     * because rows are added in list order.
     */
    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

    private final TextView titleView;
    private final ListView listView;
    private DialogInterface.OnClickListener confirmListener;
    private DialogInterface.OnClickListener dismissClickListener;
    private OnItemSelectListener itemSelectListener;

    public PinyinSelectDialog(Context context, int themeResId, List<WakeWordCheckBean.WakeWordBean> list) {
        super(context, themeResId);
        // The content view must be set before the findViewById calls, or they find no views.
        setContentView(R.layout.orion_sdk_dialog_pinyin_select);
        titleView = findViewById(R.id.tv_title);
        listView = findViewById(R.id.lv_pinyin);
        List<String> spellings = new ArrayList<>();
        // An empty list gives a dialog with no rows. Then confirm can be tapped with nothing
        // selected.
        for (WakeWordCheckBean.WakeWordBean bean : list) {
            spellings.add(bean.getWake_word_spelling());
        }
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, spellings));
        // Row taps are ignored until setOnItemSelectListener has been called.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelect(position);
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    /**
     * Overrides Dialog.setTitle so the text goes into the layout's own title view, not the window
     * title.
     */
    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Turns back-key cancel and outside-touch cancel on or off together.
     */
    public void setCancelEnabled(boolean enabled) {
        setCancelable(enabled);
        setCanceledOnTouchOutside(enabled);
    }

    public void setOnConfirmListener(DialogInterface.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setOnDismissClickListener(DialogInterface.OnClickListener listener) {
        dismissClickListener = listener;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    /**
     * Any click not on tv_confirm is treated as cancel. Only tv_confirm and tv_cancel register
     * this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (dismissClickListener != null) {
            dismissClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else {
            dismiss();
        }
    }
}
