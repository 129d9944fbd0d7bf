/*
 * Shows the user's feedback and replies, paged through SuggestApi.loadSuggestions. Pull-to-refresh
 * and every resume load page 1, which clears the adapter and marks messages read; load-more asks
 * for page + 1 and appends. The page field changes only after a page arrives, so a failed
 * load-more retries the same number. Item clicks pass through the click aspect before _onItemClick
 * toggles the row's text.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.aspect.ViewClickAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.basefw.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 消息：我的反馈与客服的回复，下拉刷新、滑到底加载下一页；可进入意见反馈
 */
public class SuggestListFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart onItemClickStaticPart;

    private PtrFrameLayout ptrFrame;
    private LoadMoreListView listView;
    private final SuggestListAdapter adapter = new SuggestListAdapter();
    /**
     * Number of the last page that loaded; starts at 1 and is set only in onResult.
     */
    private int page = 1;

    static {
        Factory factory = new Factory("SuggestListFragment.java", SuggestListFragment.class);
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick",
                "com.aldazo.aispeaker.xtzs.ui.account.feedback.SuggestListFragment",
                "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 120);
    }

    /**
     * showFeedback：页面底部是否提供意见反馈入口
     */
    public static void setupStartIntent(Intent intent, boolean showFeedback) {
        // initView reads this key from the fragment's arguments, not from the intent.
        intent.putExtra("show_feedback", showFeedback);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggest_list;
    }

    @Override
    protected void initView() {
        ptrFrame = findViewById(R.id.ptr_frame);
        ptrFrame.setPtrHandler(new SuggestRefreshHandler(this));
        listView = findViewById(R.id.list);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setLoadMoreCallback(new SuggestLoadMoreListener(this));
        View feedbackView = findViewById(R.id.btn_feedback);
        feedbackView.setVisibility(getArguments().getBoolean("show_feedback") ? View.VISIBLE : View.GONE);
        feedbackView.setOnClickListener(new FeedbackClickListener(this));
        initLoadingHelper(ptrFrame);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, for example after returning from the feedback form,
        // so new entries appear and replies are marked read.
        loadPage(1);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    final void loadMoreImp() {
        // Asks for the page after the last one loaded; after pages 1 and 2 have loaded, this
        // requests page 3.
        loadPage(page + 1);
    }

    final boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when the list is scrolled to its top, as the library's
        // default check decides.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    final void onRefreshBeginImp(PtrFrameLayout frame) {
        loadPage(1);
    }

    private void loadPage(int pageToLoad) {
        SuggestApi.loadSuggestions(pageToLoad, new SuggestApi.SuggestCallback<List<SuggestApi.Suggestion>>() {
            @Override
            public void onResult(List<SuggestApi.Suggestion> result) {
                if (getActivity() == null) {
                    return;
                }
                page = pageToLoad;
                // Page 1 replaces the list instead of appending to it, and marks every reply up to
                // now as read.
                if (pageToLoad == 1) {
                    adapter.suggestions.clear();
                    SuggestApi.markRead();
                }
                adapter.suggestions.addAll(result);
                adapter.notifyDataSetChanged();
                ptrFrame.refreshComplete();
                showContentView();
                // A short page ends paging: 7 items with PAGE_SIZE 10 sets status 4, while a full
                // page of 10 sets 0.
                listView.setLoadMoreStatus(result.size() < SuggestApi.PAGE_SIZE ? 4 : 0);
            }

            @Override
            public void onError(String message) {
                if (getActivity() == null) {
                    return;
                }
                ToastUtil.showToast(message);
                ptrFrame.refreshComplete();
                // A failed first page replaces the content with the retry view. A failed later
                // page keeps the rows and only sets the load-more status, with page unchanged.
                if (pageToLoad == 1) {
                    showRetryView();
                } else {
                    listView.setLoadMoreStatus(1);
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Builds the join point from the four arguments, boxing position and id. The closure
            // state then holds this, the arguments and the join point.
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            ViewClickAspect.aspectOf().aroundOnItemClick(new SuggestListClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    /**
     * 点击一条消息展开或收起全文
     */
    static final void _onItemClick(SuggestListFragment fragment, AdapterView parent, View view, int position, long id, JoinPoint joinPoint) {
        PluginAgent.aspectOf().onItemLick(joinPoint);
        TextView contentView = view.findViewById(R.id.tv_suggest_content);
        // A row limited to 2 lines expands to Integer.MAX_VALUE lines; any other limit, including
        // the expanded one, goes back to 2.
        contentView.setMaxLines(contentView.getMaxLines() == 2 ? Integer.MAX_VALUE : 2);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape unwrapped; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
