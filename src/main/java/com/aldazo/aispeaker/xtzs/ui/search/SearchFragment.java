/*
 * Switches one screen between three states that share the search box, hiding the others each time.
 * Empty input shows history, typing shows suggestions, and a search shows paged results. Typing
 * drives onInputChanged; submitting by key, button, history row or suggestion drives search; the
 * result list's load-more drives loadMoreResult. The request callbacks get this fragment and work
 * on its package-visible fields and static helpers, sharing isResultLoading, isLoadMore, totalPage
 * and the lists behind the adapters.
 */
package com.aldazo.aispeaker.xtzs.ui.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.app.SpeakerApp;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.search.model.RecordListModel;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultList;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchResultModel;
import com.aldazo.aispeaker.xtzs.ui.search.model.SearchingModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.LoadMoreListView;
import com.aldazo.xiaoya.speakerclient.greendao.SearchHistory;
import com.aldazo.xiaoya.speakerclient.greendao.SearchHistoryDao;
import com.aldazo.xiaoya.speakerclient.greendao.SearchHistoryDao$Properties;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.aspect.ViewClickAspect;

/**
 * 搜索页：输入时给出联想（专辑和搜索词，按输入缓存），提交后分页显示搜索结果，空输入时显示搜索历史。
 * 参数 "keyword" 打开即搜索，"search_hint" 为输入框提示。
 */
public class SearchFragment extends XYBaseActivityLikeFragment {
    /**
     * Caps the rows read from the history table, not the rows stored.
     */
    private static final int MAX_HISTORY = 10;
    /**
     * Describes the onClick method execution; a join point is built from it on each click.
     */
    private static JoinPoint.StaticPart onClickPart;

    EditText etSearch;
    TextView tvSearch;
    ImageView imgBack;
    TextView tvHistoryClear;
    ListView lvSearchHistory;
    LinearLayout llSearchHistory;
    TextView tvSearchResult;
    LoadMoreListView lvSearchResult;
    LinearLayout llSearchResult;
    ViewStub vsNoResult;
    ListView lvSearching;
    TextView tvSearchPrompt;
    View searchingLoading;
    View resultLoading;
    ImageView imgSearchDelete;
    View viewNetworkError;
    RelativeLayout rlRoot;

    /**
     * Suggestion rows of mixed kinds; clicks act on Album and RecordListModel items.
     */
    final List<Object> searchingList = new ArrayList<>();
    /**
     * Suggestions keyed by trimmed input; onInputChanged skips the request on a hit.
     */
    final Map<String, SearchingModel> searchingCache = new HashMap<>();
    BaseAdapter searchingAdapter;
    final List<SearchResultList> resultList = new ArrayList<>();
    BaseAdapter resultAdapter;
    private final List<String> historyList = new ArrayList<>();
    private BaseAdapter historyAdapter;
    private View noResultView;
    /**
     * Set while a results request is out, so load-more does not start a second one.
     */
    boolean isResultLoading;
    /**
     * False for a first page and true for a later one, set before each request.
     */
    boolean isLoadMore;
    /**
     * Compared with page in loadMoreResult to stop paging.
     */
    int totalPage;
    private int page;
    private String keyword;

    static {
        Factory factory = new Factory("SearchFragment.java", SearchFragment.class);
        onClickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.aldazo.aispeaker.xtzs.ui.search.SearchFragment", "android.view.View", "v", "", "void"), 150);
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Binds the view fields from the fragment's root view; every step below uses them.
        ButterKnife.bind(this, getView());
        searchingAdapter = new TextAdapter(searchingList);
        lvSearching.setAdapter(searchingAdapter);
        lvSearching.setOnItemClickListener((parent, view, position, id) -> {
            // An Album goes to AlbumSelectCallback as a result, and a RecordListModel starts a
            // search with its keyword. Other rows do nothing.
            Object item = searchingList.get(position);
            if (item instanceof Album) {
                new AlbumSelectCallback(this).onSuccess(item);
            } else if (item instanceof RecordListModel) {
                search(((RecordListModel) item).getKeyword());
            }
        });
        resultAdapter = new TextAdapter(resultList);
        lvSearchResult.setAdapter(resultAdapter);
        lvSearchResult.setOnItemClickListener((parent, view, position, id) -> {
            // Positions at or past the end of resultList are ignored.
            if (position < resultList.size()) {
                new SearchResultAlbumCallback(this).onSuccess(resultList.get(position));
            }
        });
        lvSearchResult.setLoadMoreCallback(new LoadMoreCallback(this));
        historyAdapter = new TextAdapter(historyList);
        lvSearchHistory.setAdapter(historyAdapter);
        lvSearchHistory.setOnItemClickListener((parent, view, position, id) -> search(historyList.get(position)));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so spaces alone count as empty input and show the history.
                onInputChanged(s.toString().trim());
            }
        });
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Handles the keyboard's search action and a hardware Enter. Returning true consumes
            // the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search(etSearch.getText().toString());
                return true;
            }
            return false;
        });
        Bundle args = getArguments();
        if (args != null && !TextUtils.isEmpty(args.getString("search_hint"))) {
            etSearch.setHint(args.getString("search_hint"));
        }
        // History is loaded before onInputChanged("") because the empty state shows the history
        // block only when historyList has rows.
        loadHistory();
        onInputChanged("");
        // A keyword argument then searches at once, replacing the empty state.
        if (args != null && !TextUtils.isEmpty(args.getString("keyword"))) {
            search(args.getString("keyword"));
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onClick(View v) {
        try {
            // Each click builds a join point for this fragment and view. The aspect receives a
            // closure carrying the fragment, the view and that join point.
            JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
            ViewClickAspect.aspectOf().aroundOnClick(new SearchClickInvoker(new Object[]{this, v, joinPoint})
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping it.
            throw rethrow(throwable);
        }
    }

    static final void handleClick(SearchFragment fragment, View v, JoinPoint joinPoint) {
        // The tracing aspect is told of the click before the view id is handled.
        PluginAgent.aspectOf().onClick(joinPoint);
        switch (v.getId()) {
            case R.id.tv_search:
                fragment.search(fragment.etSearch.getText().toString());
                break;
            case R.id.img_back:
                fragment.getHostActivity().finish();
                break;
            case R.id.tv_history_clear:
                // Deletes every stored row, then reloads the list and re-applies the current
                // input, so an empty box hides the now-empty history block.
                SpeakerApp.daoSession.getSearchHistoryDao().deleteAll();
                fragment.loadHistory();
                fragment.onInputChanged(fragment.etSearch.getText().toString().trim());
                break;
            case R.id.img_search_delete:
                // Clearing the text fires afterTextChanged, which shows the empty-input state.
                fragment.etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 空输入显示历史；否则显示联想，同一输入用缓存
     */
    final void onInputChanged(String text) {
        // Each call first resets the shared views: the result area, the network error and the
        // no-result view are hidden.
        imgSearchDelete.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        tvSearchPrompt.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        llSearchResult.setVisibility(View.GONE);
        viewNetworkError.setVisibility(View.GONE);
        hideNoResult();
        if (text.isEmpty()) {
            lvSearching.setVisibility(View.GONE);
            searchingLoading.setVisibility(View.GONE);
            llSearchHistory.setVisibility(historyList.isEmpty() ? View.GONE : View.VISIBLE);
            return;
        }
        llSearchHistory.setVisibility(View.GONE);
        lvSearching.setVisibility(View.VISIBLE);
        tvSearchPrompt.setText(getString(R.string.search_prompt, text));
        // A cached suggestion set is shown through the same callback type without a request or
        // spinner.
        SearchingModel cached = searchingCache.get(text);
        if (cached != null) {
            new SearchingCallback(this).showSearching(cached);
            return;
        }
        // The spinner shows only on a cache miss, before the suggestion request.
        searchingLoading.setVisibility(View.VISIBLE);
        XimalayaApi.searchSuggest(new SearchingModel(text), new SearchingCallback(this));
    }

    /**
     * 搜索第一页，并记入历史
     */
    final void search(String text) {
        // Trimmed and null-safe; an empty keyword leaves the screen unchanged. keyword is kept for
        // later pages.
        keyword = text == null ? "" : text.trim();
        if (keyword.isEmpty()) {
            return;
        }
        // Saved before the request, so a search that fails is still in the history.
        saveHistory(keyword);
        llSearchHistory.setVisibility(View.GONE);
        lvSearching.setVisibility(View.GONE);
        tvSearchPrompt.setVisibility(View.GONE);
        searchingLoading.setVisibility(View.GONE);
        hideNoResult();
        resultLoading.setVisibility(View.VISIBLE);
        // Resets paging for a new search: page 1, not a load-more, and a request now in flight.
        isLoadMore = false;
        isResultLoading = true;
        page = 1;
        XimalayaApi.searchAlbums(new SearchResultModel(keyword, page), new SearchResultCallback(this));
    }

    private void loadMoreResult() {
        // Ignored while any results request is out.
        if (isResultLoading) {
            return;
        }
        // Stops at the last page: with totalPage 3, page 3 sets load-more status 4 and sends
        // nothing, while page 2 goes on to request page 3.
        if (page >= totalPage) {
            lvSearchResult.setLoadMoreStatus(4);
            return;
        }
        isResultLoading = true;
        isLoadMore = true;
        // page is advanced before the response arrives.
        page++;
        XimalayaApi.searchAlbums(new SearchResultModel(keyword, page), new SearchResultCallback(this));
    }

    private void showNoResult() {
        llSearchResult.setVisibility(View.GONE);
        // A ViewStub inflates only once, so the inflated view is kept and shown again later.
        if (noResultView == null) {
            noResultView = vsNoResult.inflate();
        }
        noResultView.setVisibility(View.VISIBLE);
    }

    private void hideNoResult() {
        // Null until the first no-result, so there is nothing to hide before then.
        if (noResultView != null) {
            noResultView.setVisibility(View.GONE);
        }
    }

    /**
     * 历史存在应用数据库的 SEARCH_HISTORY 表中，新的在前，最多显示 MAX_HISTORY 条
     */
    private void loadHistory() {
        historyList.clear();
        // Newest searchTime first, with ties broken by the higher id.
        for (SearchHistory history : SpeakerApp.daoSession.getSearchHistoryDao().queryBuilder()
                .orderDesc(SearchHistoryDao$Properties.searchTimeProperty, SearchHistoryDao$Properties.idProperty)
                .limit(MAX_HISTORY).list()) {
            historyList.add(history.getSearchHistory());
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 同一个词只留最新的一条
     */
    private void saveHistory(String word) {
        SearchHistoryDao dao = SpeakerApp.daoSession.getSearchHistoryDao();
        // Removing earlier rows of the same word and then inserting a new one moves it to the
        // front. With newest-first history b, a, searching a gives a, b.
        dao.deleteInTx(dao.queryBuilder().where(SearchHistoryDao$Properties.searchHistoryProperty.eq(word)).list());
        // The null id is left for the DAO to assign, and the current time orders the row.
        dao.insert(new SearchHistory(null, word, System.currentTimeMillis()));
        loadHistory();
    }

    /**
     * These static bridges let same-package callback classes reach the private methods through a
     * fragment instance.
     */
    static void loadMoreResult(SearchFragment fragment) {
        fragment.loadMoreResult();
    }

    static void showNoResult(SearchFragment fragment) {
        fragment.showNoResult();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * Casting to the unchecked type T lets a checked Throwable be thrown without a throws clause;
     * the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * 一行文字：专辑显示标题，搜索词和历史显示文字
     */
    private static class TextAdapter extends BaseAdapter {
        /**
         * Held by reference, so the owner changes the list and then calls notifyDataSetChanged.
         */
        private final List<?> items;

        TextAdapter(List<?> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView; item_search_text must inflate to a TextView, or the cast fails.
            TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_search_text, parent, false));
            Object item = items.get(position);
            if (item instanceof Album) {
                view.setText(((Album) item).getAlbumTitle());
            } else if (item instanceof RecordListModel) {
                view.setText(((RecordListModel) item).getKeyword());
            } else {
                // History strings show as they are; any other type shows its toString.
                view.setText(String.valueOf(item));
            }
            return view;
        }
    }
}
