/*
 * Renders one tab of the home page, either as an H5 web page or as a vertical list of "floors"
 * whose rows are drawn by adapter providers keyed by the FLOOR_TYPE constants. Loading is lazy:
 * initData runs once, and only after both onActivityCreated and a visible user hint have happened.
 * It then either loads the tab's H5 URL or requests floor data for floorId through XimalayaApi.
 * Load-more requests branch on pendingTabType and go through loadRecommend, which builds a paged
 * request model. The banner provider is started and stopped from the resume, pause, visibility and
 * destroy callbacks.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.text.TextUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.ContentFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.HomeRecommendAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.DefaultRecommendAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.HomeSearchAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.VoiceHintBoardProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.SingleLineThreeAlbumProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.ConversationProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.DiscountAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.NormalSearchAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.QuickEntryAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.SecondaryBannerAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.CustomizeRecommendAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.GuessYouLikeAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.RankListAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.SecondaryClassificationProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.FooterAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.BannerAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter.DefaultRecommendDimensionAdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.web.WebUrlHelper;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DefaultRecommendViewSubTitle;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.VoicePromptWordView;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.MyListView;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页具体某一个tab内容
 */
public class HomePageContentFragment extends XYBaseActivityLikeFragment {
    public static final String TAG = HomePageContentFragment.class.getSimpleName();
    /**
     * Set before a floor-data request so that a retry, a ReloadEvent or a second init cannot start
     * a parallel request while one is in flight.
     */
    boolean dataLoading = false;
    /**
     * Static fields initialise in textual order, so this counter must stay above the constants;
     * each constant takes the current value and then increments it.
     */
    private static int typeCounter = 0;
    /**
     * Gives FLOOR_TYPE_0 = 0 through FLOOR_TYPE_17 = 17. Reordering or inserting a line shifts
     * every later value, which also changes the provider each key selects in initUi.
     */
    public static final int FLOOR_TYPE_0 = typeCounter++;
    public static final int FLOOR_TYPE_1 = typeCounter++;
    public static final int FLOOR_TYPE_2 = typeCounter++;
    public static final int FLOOR_TYPE_3 = typeCounter++;
    public static final int FLOOR_TYPE_4 = typeCounter++;
    public static final int FLOOR_TYPE_5 = typeCounter++;
    public static final int FLOOR_TYPE_6 = typeCounter++;
    public static final int FLOOR_TYPE_7 = typeCounter++;
    public static final int FLOOR_TYPE_8 = typeCounter++;
    public static final int FLOOR_TYPE_9 = typeCounter++;
    public static final int FLOOR_TYPE_10 = typeCounter++;
    public static final int FLOOR_TYPE_11 = typeCounter++;
    public static final int FLOOR_TYPE_12 = typeCounter++;
    public static final int FLOOR_TYPE_13 = typeCounter++;
    public static final int FLOOR_TYPE_14 = typeCounter++;
    public static final int FLOOR_TYPE_15 = typeCounter++;
    public static final int FLOOR_TYPE_16 = typeCounter++;
    public static final int FLOOR_TYPE_17 = typeCounter++;

    /**
     * Load-more requests are only issued once this is true; loadRecommend sets it when called with
     * refresh = true.
     */
    boolean refreshRequested = false;
    /**
     * Starts at -1, which matches no floor type, so load-more does nothing until it is assigned
     * FLOOR_TYPE_9 or FLOOR_TYPE_11.
     */
    int pendingTabType = -1;
    View emptyView;
    @BindView(R.id.content_recycle_view)
    HomePageRecycleView mRvContent;
    @BindView(R.id.stub_ll_content_empty)
    ViewStub mStubLlContentEmpty;
    @BindView(R.id.stub_wv_channel_h5)
    ViewStub mStubWvChannelH5;
    ContentWebView h5WebView;
    @BindView(R.id.main_listview)
    RefreshLoadMoreListView mListView;
    /**
     * Page index sent by loadRecommend; a refresh resets it to 1.
     */
    int pageNumber = 2;
    /**
     * The large start value makes "position < lastPosition" true until a RelativeLayout row has
     * been seen at the top, so the sticky subtitle stays hidden at first.
     */
    int lastPosition = 9999;
    /**
     * Cleared after the first successful initIfReady, so the initial load happens only once per
     * instance.
     */
    private boolean initPending = true;
    String tabName = "";
    HomePageAdapter adapter;
    @BindView(R.id.my_list_view)
    MyListView myListView;
    boolean pendingResume;
    boolean eventReceived;
    /**
     * When false, the scroll listener still reports top-of-list state to the parent but skips the
     * sticky-subtitle logic.
     */
    boolean scrollTrackingEnabled;
    private float scaleFactor;
    ContentFloorData.FloorBean floorBean;
    private SearchModel searchModel;
    /**
     * Kept in a field because the banner lifecycle methods start, stop and destroy it after initUi
     * has put it in the provider map.
     */
    private BannerAdapterProvider recommendPresenter;
    private String floorId;

    LinearLayoutManager layoutManager;
    @BindView(R.id.layout_sticky)
    public DefaultRecommendViewSubTitle mDefaultRecommendViewSubTitle;
    /**
     * Decided in initUi from the tab bean; initData uses it to pick between the web view and the
     * floor request.
     */
    private boolean isRouterH5;
    private String h5Url;
    DefaultRecommendDimensionAdapterProvider sectionPresenter;

    /**
     * Returns the host activity's inflater; the adapter is given this inflater in initUi.
     */
    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        return getActivity().getLayoutInflater();
    }


    /**
     * These two flags record separately whether onActivityCreated and a visible user hint have
     * happened; initIfReady needs both.
     */
    private boolean activityCreated;
    private boolean userVisible;

    @Override
    protected View getLoadingView() {
        return View.inflate(getActivity(), R.layout.content_empty_view, null);
    }

    protected boolean f() {
        return true;
    }


    @Override
    public int getContainerLayoutId() {
        return R.layout.fragment_homepage_content;
    }

    /**
     * The retry button's clicks go to this fragment's onClick, which calls initData again.
     */
    @Override
    protected View getNetworkErrorView() {
        View networkErrorView = View.inflate(getActivity(), R.layout.xiaoya_view_network_error, null);
        networkErrorView.findViewById(R.id.bt_retry).setOnClickListener(this);
        return networkErrorView;
    }

    /**
     * 初始化页面内容数据
     */
    final void initData() {
        // In H5 mode the web view is inflated on demand, because initData can run before or after
        // initUi has shown it.
        if (isRouterH5) {
            if (h5WebView == null) {
                showH5View(true);
            }
            loadH5Url(h5WebView);
        } else {
            //避免重复请求
            if (dataLoading) {
                return;
            }
            // Set before the asynchronous call is issued, so a call arriving before the callback
            // returns is rejected by the check above.
            dataLoading = true;
            XimalayaApi.loadFloorData(floorId, new InitDataCallback(this));
        }
    }

    @Override
    protected void initListener() {

    }

    public static class ReloadEvent {

    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Views must be bound first, because everything below touches the bound recycler view,
        // list views and stubs.
        ButterKnife.bind(this, getView());
        FloorCallback adapterCallback = new FloorCallback(this);
        floorBean = new ContentFloorData.FloorBean();
        recommendPresenter = new BannerAdapterProvider(this, adapterCallback);
        bannerPresenter = new HomeRecommendAdapterProvider(getActivity(), this);
        sectionPresenter = new DefaultRecommendDimensionAdapterProvider(this);
        dimensionPresenter = new DefaultRecommendAdapterProvider(getActivity(), this);
        loadMorePresenter = new FooterAdapterProvider(this);
        // The map is an anonymous HashMap subclass filled in an instance initializer, so the
        // providers are built with HomePageContentFragment.this; a plain "this" would refer to the
        // map.
        HashMap<Integer, AdapterProvider> providers = new HashMap<Integer, AdapterProvider>() {{
            put(FLOOR_TYPE_0, new HomeSearchAdapterProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_1, new NormalSearchAdapterProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_2, new QuickEntryAdapterProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_3, new SecondaryBannerAdapterProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_4, recommendPresenter);
            put(FLOOR_TYPE_5, new CustomizeRecommendAdapterProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_6, new GuessYouLikeAdapterProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_7, new RankListAdapterProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_8, new SecondaryClassificationProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_9, dimensionPresenter);
            put(FLOOR_TYPE_10, new VoiceHintBoardProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_11, bannerPresenter);
            put(FLOOR_TYPE_12, new SingleLineThreeAlbumProvider(HomePageContentFragment.this));
            // Two floor types get separate SingleLineThreeAlbumProvider instances rather than
            // sharing one.
            put(FLOOR_TYPE_13, new SingleLineThreeAlbumProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_14, new ConversationProvider(HomePageContentFragment.this));
            put(FLOOR_TYPE_15, new DiscountAdapterProvider());
            put(FLOOR_TYPE_16, sectionPresenter);
            put(FLOOR_TYPE_17, loadMorePresenter);

        }};
        HomePageTabModel.HomePageTabDataBean item = null;
        Bundle args = getArguments();
        String json = null;
        if (args != null) {
            // With no arguments, floorId stays null, searchModel stays null and tabName stays
            // empty; with arguments, a missing floor id falls back to "-1".
            floorId = args.getString("floor_id", "-1");
            json = args.getString("search_json", "");
            item = (HomePageTabModel.HomePageTabDataBean) args.getSerializable("home_page_tab_data_bean");
        }

        // The search JSON is parsed only when it is non-empty, so searchModel remains null when
        // the argument is absent or blank.
        if (!TextUtils.isEmpty(json)) {
            searchModel = new Gson().fromJson(json, SearchModel.class);
        }
        if (item != null) {
            tabName = item.getName();
        }

        // Both branches set the visibility of the main list and of the web view explicitly, so
        // only one content surface is shown.
        if (null != item && item.isIs_router_h5()) {
            showH5View(true);
            findViewById(R.id.main_listview).setVisibility(View.GONE);
            isRouterH5 = true;
            h5Url = item.getH5_url();
            // Marks the root view with "black" under the foreground-color tag only for H5 tabs.
            getView().setTag(R.id.main_foreground_color, "black");
        } else {
            findViewById(R.id.main_listview).setVisibility(View.VISIBLE);
            showH5View(false);
            isRouterH5 = false;
        }

        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        adapter = new HomePageAdapter(getActivity(), providers);
        adapter.setLayoutInflater(layoutInflater);
        // Run after the adapter exists, because the listeners attached there reference the
        // fragment's fields.
        setupListView(mContext);
        eventReceived = false;
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setAdapter(adapter);
        // Called on every list scroll. It first tells the parent ContentFragment whether the list
        // is at its very top, then decides whether the sticky subtitle should show.
        myListView.setOnHomeScrollListener((view, position, top, bottom, speed) -> {
            int topPosition = myListView.getFirstVisiblePosition();
            // The top is reached only when the first visible item is index 0 and the list cannot
            // scroll further up. Being on item 0 while partly scrolled does not count.
            if (topPosition == 0 && !myListView.canScrollVertically(-1)) {
                Log.i("myListView", "getFirstVisiblePosition");
                ((ContentFragment) getParentFragment()).setScrolledToTop(true);
            } else {
                ((ContentFragment) getParentFragment()).setScrolledToTop(false);
            }
            // Returning here leaves the subtitle's visibility as it was last set.
            if (!scrollTrackingEnabled) {
                return;
            }
            boolean headViewHidden = true;
            int topBarBottom = 54;
            View topView = findVisibleChild(view, position);
            if (topView != null && topView instanceof RelativeLayout) {
                lastPosition = position;
                // The threshold is topBarBottom minus 5, that is 49, giving some tolerance before
                // it is converted by dip2px.
                headViewHidden = topView.getY() <= com.sdk.orion.ui.baselibrary.utils.DensityUtil.dip2px(mContext, (topBarBottom - 5.0F));//容错
            }
            // Example: a RelativeLayout row at position 3 whose Y is within the threshold sets
            // lastPosition = 3 and headViewHidden = true, so the subtitle is VISIBLE. Scrolling
            // back to position 2 gives 2 < 3, so it goes GONE. A later non-RelativeLayout top row
            // at position 5 keeps headViewHidden true with 5 ≥ 3, so it stays VISIBLE.
            boolean reverse = headViewHidden == false || position < lastPosition;
            mDefaultRecommendViewSubTitle.setVisibility(reverse ? View.GONE : View.VISIBLE);

        });
        myListView.setOnLoadListener(() -> {});
        mRvContent.setOnLoadMoreListener(() -> {
            // Until a refresh has been requested, the footer spinner is switched off and the
            // adapter redrawn, so the footer does not stay in its loading state.
            if (!refreshRequested) {
                loadMorePresenter.setLoading(false);
                adapter.notifyDataSetChanged();
                return;
            }
            // FLOOR_TYPE_11 fetches a fixed batch of 10 recommended albums. FLOOR_TYPE_9 pages
            // through loadRecommend using the model held by the FLOOR_TYPE_16 provider.
            if (pendingTabType == FLOOR_TYPE_11) {
                XimalayaApi.getRecommendAlbums(10, new LoadMoreCallback(this));
            } else if (pendingTabType == FLOOR_TYPE_9) {
                // If that provider has no model yet, load-more does nothing for this floor type.
                DefaultRecommendModel recommendModel = sectionPresenter != null ?
                        sectionPresenter.getModel() : null;
                if (null != recommendModel) {
                    recommendModel.setPullToRefresh(false);
                    loadRecommend(recommendModel, false);
                }
            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        // Either this call or setUserVisibleHint can be the second event that triggers the first
        // load.
        initIfReady();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Retrying reruns the whole initial load, H5 or floor request.
        if (v.getId() == R.id.bt_retry) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recommendPresenter != null) {
            // The banner provider is released together with the view hierarchy it was built for.
            recommendPresenter.destroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadEvent reloadEvent) {
        // Delivered on the main thread. In list mode the reload is skipped if a request is still
        // flagged as loading.
        eventReceived = true;
        initData();
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // The banner is started here only while resumeCount is at most 1.
        if (resumeCount <= 1) {
            if (recommendPresenter != null) {
                recommendPresenter.startBanner();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recommendPresenter != null) {
            recommendPresenter.stopBanner();
        }
        // Stops the banner and pauses the adapter together, so no floor keeps running while the
        // fragment is paused.
        if (adapter != null) {
            adapter.pause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the stored hint back rather than the parameter, then lets initIfReady start the
        // first load if the activity is already created.
        if (getUserVisibleHint()) {
            userVisible = true;
            initIfReady();
        } else {
            userVisible = false;
        }


        // The banner restarts only when the tab is both visible and resumed. Hiding the tab always
        // stops it, whether or not the fragment is resumed.
        if (isVisibleToUser && isResumed()) {
            if (resumeCount <= 1) {
                if (recommendPresenter != null) {
                    recommendPresenter.startBanner();
                }
            }

            // A pending resume widens the resume-count window for starting the banner from 1 to 2.
            if (pendingResume && resumeCount <= 2) {
                if (recommendPresenter != null) {
                    recommendPresenter.startBanner();
                }
            }

        } else if (!isVisibleToUser) {
            if (recommendPresenter != null) {
                recommendPresenter.stopBanner();
            }
        }
    }

    public String getTabName() {
        return this.tabName;
    }

    protected void initIfReady() {
        // Example: if the hint arrives before onActivityCreated, nothing happens at that point;
        // onActivityCreated then finds both flags set, loads once and clears initPending.
        if (activityCreated && userVisible && initPending) {
            initData();
            initPending = false;
        }
    }

    @Override
    protected void loadData() {
    }

    private void setLoadingLabels(boolean isRandomRecommendMode) {
        if (mListView == null) {
            return;
        }
        // The flag is inverted. Passing false selects the recommendation-style pull labels and a
        // random label, while true selects the plain refresh labels.
        mListView.setIsRandomLabel(!isRandomRecommendMode);
        mListView.getLoadingLayoutProxy().setPullLabel(!isRandomRecommendMode ? "下拉推荐" : "下拉刷新");
        mListView.getLoadingLayoutProxy().setReleaseLabel(!isRandomRecommendMode ? "松开推荐" : "松开刷新");
        mListView.getLoadingLayoutProxy().setRefreshingLabel(!isRandomRecommendMode ? "正在生成个性化推荐..." : "刷新中");
    }

    /**
     * 显示/隐藏空视图
     */
    final void showEmptyView(boolean show) {
        if (show) {
            // A ViewStub can be inflated only once, so the inflated view is cached and later calls
            // just toggle its visibility.
            if (emptyView == null) {
                emptyView = mStubLlContentEmpty.inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    private void showH5View(boolean show) {
        if (show) {
            if (h5WebView == null) {
                // Same one-shot ViewStub rule; the web view's settings are applied only at this
                // first inflation.
                h5WebView = (ContentWebView) mStubWvChannelH5.inflate();
                setupWebView(h5WebView);
            } else {
                h5WebView.setVisibility(View.VISIBLE);
            }
        } else {
            if (h5WebView != null) {
                h5WebView.setVisibility(View.GONE);
            }
        }
    }

    private void loadH5Url(ContentWebView h5WebView) {
        // An empty h5Url makes this a no-op, so no loading state is reported either.
        if (!TextUtils.isEmpty(h5Url)) {

            // Without a network, the network-error state is shown and no URL is loaded.
            if (!com.sdk.orion.ui.baselibrary.utils.NetUtil.checkNetWrokAvailable(mContext)) {
                onPageLoadingCompleted(BaseFragment.LoadCompleteType.NET_ERROR);
                return;
            }

            // The network check runs first, so with no network the error state is shown even when
            // the web view does not exist yet.
            if (h5WebView == null) {
                return;
            }
            WebUrlHelper.prepareUrl(h5Url);
            onPageLoadingCompleted(BaseFragment.LoadCompleteType.LOADING);
            // Replaces the plain WebViewClient installed by setupWebView. The loading state is
            // reported before the page starts loading.
            h5WebView.setWebViewClient(new ContentWebViewClient(this));
            h5WebView.loadUrl(h5Url);
            h5WebView.setOnScrollListener(new ContentScrollListener(this));
        }
    }

    private void setupWebView(ContentWebView h5WebView) {
        // Enables JavaScript and installs default clients; loadH5Url swaps in the content-specific
        // client before each load.
        h5WebView.getSettings().setJavaScriptEnabled(true);
        h5WebView.setWebChromeClient(new WebChromeClient());
        h5WebView.setWebViewClient(new WebViewClient());
    }

    private void setupListView(Context context) {
        //初始化下拉刷新控件
        mListView = (RefreshLoadMoreListView) findViewById(R.id.main_listview);
        mListView.setFocusable(false);
        mListView.setFocusableInTouchMode(false);
        ((ListView) mListView.getRefreshableView()).setFocusable(false);
        ((ListView) mListView.getRefreshableView()).setFocusableInTouchMode(false);
        //设置下拉显示刷新视图
        mListView.setIsShowLoadingLabel(true);
        mListView.setIsRandomLabel(true);
        // Pulling from the end only, so the refresh/load-more listener set below fires for bottom
        // pulls.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 底部加载中默认边距
        mListView.getFooterView().setPadding(0, 0, 0, 0);
        //下拉刷新或者上拉加载监听事件
        mListView.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener(this));

        // Applies the recommendation-style labels after the defaults above, and so also sets the
        // random-label flag again.
        setLoadingLabels(false);
        mListView.setOnScrollListener(new ListScrollListener(this));
        mRvContent.addOnScrollListener(new RecyclerScrollListener(this));
        mListView.setScrollHeightListener(new ScrollHeightListener(this));
    }


    public View findVisibleChild(AbsListView absListView, int position) {
        // Maps an adapter position to an on-screen child. Example: first = 5 and 4 children give
        // last = 8, so position 7 returns child 2, and position 9 or 4 returns null.
        int first = absListView.getFirstVisiblePosition();
        int last = first + absListView.getChildCount() - 1;
        if (position < first || position > last) {
            return null;
        } else {
            return absListView.getChildAt(position - first);
        }
    }

    private void updateScale(VoicePromptWordView voicePromptWordView, int top) {
        voicePromptWordView.setVisibility(View.VISIBLE);
        // Scale is 1 at top = 54 and falls linearly to 0 one view-height lower. Example: height
        // 100 and top 104 give 1 − 50/100 = 0.5, top 200 gives −0.46 which is clamped to 0, and
        // top 0 gives 1.54 which is clamped to 1. Scale and alpha use the same factor.
        scaleFactor = 1.0f - (top - 54) * 1.0f / voicePromptWordView.getHeight();
        if (scaleFactor > 1.0f) {
            scaleFactor = 1.0f;
        } else if (scaleFactor < 0) {
            scaleFactor = 0;
        }
        voicePromptWordView.setScaleX(scaleFactor);
        voicePromptWordView.setScaleY(scaleFactor);
        voicePromptWordView.setAlpha(scaleFactor);
    }

    HomeRecommendAdapterProvider bannerPresenter;
    int resumeCount = 0;
    DefaultRecommendAdapterProvider dimensionPresenter;
    FooterAdapterProvider loadMorePresenter;

    public void loadRecommend(DefaultRecommendModel dimensionModel, boolean refresh) {
        if (refresh) {
            // A refresh restarts at page 1 and enables load-more. A non-refresh call uses the
            // current pageNumber, which starts at 2.
            pageNumber = 1;
            refreshRequested = true;
        }
        // Page and count are set on a fresh request object, so the caller's model only supplies
        // the category, dimension and dimension-type values.
        DefaultRecommendModel defaultRecommendModel = new DefaultRecommendModel();
        defaultRecommendModel.setCategory_id(dimensionModel.getCategory_id());
        defaultRecommendModel.setCalc_dimension(dimensionModel.getCalc_dimension());
        defaultRecommendModel.setPage(pageNumber);
        defaultRecommendModel.setCount(10);
        defaultRecommendModel.setDimensionTypeContent(dimensionModel.getDimensionTypeContent());
        // The sort order shown by the FLOOR_TYPE_9 provider follows the dimension type of each
        // request.
        if (dimensionPresenter != null) {
            dimensionPresenter.setSortOrder(defaultRecommendModel.getDimensionTypeContent());
        }
        // The callback receives the refresh flag and the caller's original model rather than the
        // request copy.
        XimalayaApi.getRecommendAlbumsV2(defaultRecommendModel, new RecommendCallback(this, refresh, dimensionModel));
    }
}
