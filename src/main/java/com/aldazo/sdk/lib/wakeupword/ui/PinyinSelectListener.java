/*
 * Records the pronunciation picked in PinyinSelectDialog on WakeWordBuildActivity. Both
 * selectedWord and wakeWordSpelling come from this entry and are kept for the confirm step.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import com.aldazo.sdk.lib.wakeupword.widget.PinyinSelectDialog;
import com.sdk.orion.bean.WakeWordCheckBean;

import java.util.List;

/**
 * 记下所选读音，确定时按它评分
 */
class PinyinSelectListener implements PinyinSelectDialog.OnItemSelectListener {
    final WakeWordBuildActivity activity;
    final List<WakeWordCheckBean.WakeWordBean> list;

    PinyinSelectListener(WakeWordBuildActivity activity, List<WakeWordCheckBean.WakeWordBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemSelect(int position) {
        // The position is used to index this list, so the list must hold the same entries in the
        // same order as the dialog's rows.
        activity.selectedWord = list.get(position);
        activity.wakeWordSpelling = activity.selectedWord.getWake_word_spelling();
    }
}
