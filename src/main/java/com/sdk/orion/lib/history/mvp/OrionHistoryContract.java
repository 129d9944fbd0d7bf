/*
 * Declares the conversation history view and presenter. The view shows the list and refreshes
 * single rows. The presenter locates entries, sends feedback, fetches and plays recorded replies
 * and shows the wrong-answer picker. ListItemInfo names the row and history entry that a feedback
 * action targets.
 */
package com.sdk.orion.lib.history.mvp;

import android.support.annotation.NonNull;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

import java.util.List;

/**
 * 对话历史: 列表、对回答的反馈、重听
 */
public interface OrionHistoryContract {

    /**
     * 一次反馈针对的条目: type 0 为"回答正确", 1 为"回答有误"
     */
    class ListItemInfo {
        public final int type;
        /**
         * position is the row index used to find and refresh the entry after the server replies,
         * and historyId identifies the entry to the server.
         */
        public final int position;
        public final String historyId;

        public ListItemInfo(int type, int position, String historyId) {
            this.type = type;
            this.position = position;
            this.historyId = historyId;
        }
    }

    abstract class View extends BaseView<Presenter> {

        public abstract void showHistory(List<XYSpeakerHistory.ListBean> list);

        public abstract void updateItem(int position);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View view) {
            super(view);
        }

        /**
         * Gives the entry's index in the presenter's list, used later to match playback callbacks
         * to rows.
         */
        public abstract int getHistoryPosition(XYSpeakerHistory.ListBean bean);

        public abstract void doneFeedbackRequest(ListItemInfo info);

        public abstract void downLoadTts(XYSpeakerHistory.ListBean bean);

        public abstract void showResponseErrView(android.view.View anchor, String domain, String intent, ListItemInfo info);

        public abstract boolean useHorizontalVoiceLayout();
    }
}
