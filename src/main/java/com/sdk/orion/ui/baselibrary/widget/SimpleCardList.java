/*
 * Stacks text cards vertically, one per addCard call, each showing its text in Chinese quotation
 * marks in dark grey.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 技能详情的示例语音指令卡片
 */
public class SimpleCardList extends LinearLayout {

    public SimpleCardList(Context context) {
        this(context, null);
    }

    public SimpleCardList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addCard(String text) {
        TextView card = new TextView(getContext());
        // Converted to pixels and truncated, so 8 dp at density 1.5 gives 12 px on every side.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        card.setPadding(padding, padding, padding, padding);
        card.setTextColor(Color.parseColor("#FF333333"));
        card.setText("“" + text + "”");
        addView(card);
    }
}
