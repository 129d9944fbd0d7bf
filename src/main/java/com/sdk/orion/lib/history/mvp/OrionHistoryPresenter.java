/*
 * Owns the conversation history list and every action on its rows. loadData refills mList from the
 * server and hands that same list to the view. Feedback goes through sendFeedback, which stores
 * the text on the bean only after the server accepts it, then refreshes that row. Replay fetches
 * an audio URL and plays it through one shared MediaPlayerManager, whose start and stop callbacks
 * toggle the row's speaking flag. The wrong-answer path shows up to two quick reasons plus a more
 * option that opens a multi-select grid.
 */
package com.sdk.orion.lib.history.mvp;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.GridView;

import com.sdk.orion.bean.FeedBackOptionBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.widgets.ResponseErrorDialog;
import com.sdk.orion.lib.history.widgets.feedback.adapte.FeedBackAdapter;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.widget.MediaPlayerManager;
import com.sdk.orion.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话历史: 加载控制音箱的对话, 反馈回答对错, 重听音箱的回答
 */
public class OrionHistoryPresenter extends OrionHistoryContract.Presenter implements MediaPlayerManager.OnPlayListener {

    /**
     * Target strings sent with feedback; sendFeedback also uses them to choose whether the request
     * side or the response side of the bean gets the text.
     */
    public static final String FEEDBACK_REQUEST = "request";
    public static final String FEEDBACK_RESPONSE = "response";

    private final Context mContext;
    /**
     * One list shared with the adapter by reference. It is cleared and refilled in place and never
     * replaced, so the adapter's reference stays current.
     */
    private final List<XYSpeakerHistory.ListBean> mList = new ArrayList<>();
    /**
     * One player for the whole screen; it reports back through onPlayStart and onPlayStop with the
     * position given to play.
     */
    private final MediaPlayerManager mPlayer = new MediaPlayerManager(this);

    public OrionHistoryPresenter(@NonNull OrionHistoryContract.View view, Context context) {
        super(view);
        mContext = context;
    }

    @Override
    public void loadData() {
        OrionClient.getInstance().getSpeakerHistoryXY(new JsonXYCallback<XYSpeakerHistory>() {
            @Override
            public void onSucceed(XYSpeakerHistory history) {
                // Cleared first, so a null history or a null list yields an empty screen rather
                // than stale rows.
                mList.clear();
                if (history != null && history.getList() != null) {
                    mList.addAll(history.getList());
                }
                getView().showContentView();
                getView().showHistory(mList);
            }

            @Override
            public void onFailed(int code, String msg) {
                getView().showRetryView();
            }
        });
    }

    @Override
    public int getHistoryPosition(XYSpeakerHistory.ListBean bean) {
        // Uses equals through indexOf and gives -1 when the bean is not in the list.
        return mList.indexOf(bean);
    }

    @Override
    public void doneFeedbackRequest(OrionHistoryContract.ListItemInfo info) {
        // Marking an answer correct sends the localised response-ok text with target request, so
        // on success the text lands on bean.request.
        sendFeedback(info, FEEDBACK_REQUEST, mContext.getString(R.string.orion_sdk_response_ok));
    }

    private void sendFeedback(final OrionHistoryContract.ListItemInfo info, final String target, final String text) {
        OrionClient.getInstance().historyFeedbackXY(info.historyId, target, text, new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String result) {
                // The position was captured when the action started; if a reload shrank the list
                // in the meantime, an out-of-range index is dropped instead of throwing.
                if (info.position < 0 || info.position >= mList.size()) {
                    return;
                }
                XYSpeakerHistory.ListBean bean = mList.get(info.position);
                // Any target other than request writes the response side.
                if (FEEDBACK_REQUEST.equals(target)) {
                    bean.request.feedback = text;
                } else {
                    bean.response.feedback = text;
                }
                // Only this row is redrawn, not the whole list.
                getView().updateItem(info.position);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 重听: 播放这一条的语音, 播放时条目显示说话动画
     */
    @Override
    public void downLoadTts(XYSpeakerHistory.ListBean bean) {
        // Looked up before the request, so the playback callbacks refer to the row as it stood at
        // tap time; -1 when the bean is no longer listed, which setSpeaking ignores.
        final int position = getHistoryPosition(bean);
        OrionClient.getInstance().getHistoryTtsXY(bean.getHistoryId(), new JsonXYCallback<String>() {
            @Override
            public void onSucceed(String url) {
                mPlayer.play(position, url);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 回答有误: 先给出这个领域常见的错误原因, "更多"里可以多选
     */
    @Override
    public void showResponseErrView(final android.view.View anchor, String domain, String intent,
                                    final OrionHistoryContract.ListItemInfo info) {
        OrionClient.getInstance().getFeedbackOptionsXY(domain, new JsonXYCallback<List<FeedBackOptionBean>>() {
            @Override
            public void onSucceed(final List<FeedBackOptionBean> options) {
                // At most two reasons go into the quick dialog, e.g. five options yield two, one
                // option yields one and none yields an empty array.
                String[] texts = new String[Math.min(2, options.size())];
                for (int i = 0; i < texts.length; i++) {
                    texts[i] = options.get(i).getRstr();
                }
                final ResponseErrorDialog dialog = new ResponseErrorDialog(mContext, texts);
                dialog.setOnClickResponseListener(new ResponseErrorDialog.OnClickResponse() {
                    // Both choices close the quick dialog first; a picked reason is sent as
                    // response feedback.
                    @Override
                    public void onText(String result) {
                        dialog.dismiss();
                        sendFeedback(info, FEEDBACK_RESPONSE, result);
                    }

                    @Override
                    public void onMore() {
                        dialog.dismiss();
                        // The full option list, not only the two shown, goes to the multi-select
                        // grid.
                        showMoreOptions(options, info);
                    }
                });
                // The dialog is placed at the anchor's absolute screen coordinates, x first and
                // then y.
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                dialog.showDialog(location[0], location[1]);
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    final void showMoreOptions(List<FeedBackOptionBean> options, final OrionHistoryContract.ListItemInfo info) {
        final Dialog dialog = new Dialog(mContext);
        android.view.View view = LayoutInflater.from(mContext).inflate(R.layout.orion_sdk_dialog_history_feedback, null);
        final FeedBackAdapter adapter = new FeedBackAdapter(mContext, options);
        final android.view.View submit = view.findViewById(R.id.tv_submit);
        // Submit starts disabled and the adapter's selection count turns it on only while at least
        // one option is picked.
        submit.setEnabled(false);
        adapter.setFeedbackSelectInterface(new FeedBackAdapter.FeedbackSelectInterface() {
            @Override
            public void updatePageDisplay(int selectNum) {
                submit.setEnabled(selectNum > 0);
            }
        });
        ((GridView) view.findViewById(R.id.gv_feedback)).setAdapter(adapter);
        submit.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                StringBuilder text = new StringBuilder();
                for (FeedBackOptionBean option : adapter.getSelectData()) {
                    // Picks are joined with "|", e.g. reasons A and B become "A|B"; a single pick
                    // has no separator.
                    text.append(text.length() == 0 ? "" : "|").append(option.getRstr());
                }
                dialog.dismiss();
                sendFeedback(info, FEEDBACK_RESPONSE, text.toString());
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public boolean useHorizontalVoiceLayout() {
        // Fixed to true for this presenter.
        return true;
    }

    @Override
    public void onPlayStart(int position) {
        setSpeaking(position, true);
    }

    @Override
    public void onPlayStop(int position) {
        setSpeaking(position, false);
    }

    private void setSpeaking(int position, boolean speaking) {
        // Ignores -1 and indices past the current list, which can occur when the list is reloaded
        // between the tap and playback.
        if (position >= 0 && position < mList.size()) {
            // The speaking flag is kept on the request part of the bean.
            mList.get(position).request.isSpeaking = speaking;
            getView().updateItem(position);
        }
    }

    @Override
    protected void onDestroy() {
        // Frees the shared player when the screen goes away.
        mPlayer.release();
    }
}
