/*
 * Card list that shows each voice command of a skill as its own card through
 * SimpleCardList.addCard.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sdk.orion.bean.SkillDetailData;

/**
 * 技能的全部语音指令
 */
public class DetailCardList extends SimpleCardList {

    public DetailCardList(Context context) {
        super(context);
    }

    public DetailCardList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDetailCard(SkillDetailData.DataBean item) {
        // Old cards are removed first, so a skill with no command list leaves the list empty.
        removeAllViews();
        if (item.getOrder_words_all() == null) {
            return;
        }
        for (String words : item.getOrder_words_all()) {
            addCard(words);
        }
    }
}
