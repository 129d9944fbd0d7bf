/*
 * Base class for pull-to-refresh list screens. initView wires a PtrFrameLayout header and a
 * ListView: pull gestures go to onRefresh and item clicks to onItemClick. When the list is a
 * LoadMoreListView, paging goes to loadMoreData and footer setup to initListFooter. Subclasses
 * fill mDataList, then call notifyAdapter, refreshComplete and the show or hide hint methods. Each
 * of those posts its work to the UI thread and does nothing once getActivity() returns null. A
 * hint view, inflated on first use, shows the loading, network-error and empty states, and
 * onDestroyView stops the animated drawables started for the footer and loading state.
 */
package com.sdk.orion.ui.baselibrary.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.github.ybq.android.spinkit.b.r;
import com.github.ybq.android.spinkit.c.b_2;
import com.github.ybq.android.spinkit.c.f_2;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.widget.LoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Status codes accepted by notifyAdapter; each one is mapped to the value passed to
     * LoadMoreListView.onLoadMoreComplete.
     */
    public static final int STATUES_OK = 0;
    public static final int STATUES_NETWORK_ERROR = 1;
    public static final int STATUES_NO_CONTENT = 2;
    public static final int STATUS_NO_MORE = 3;

    protected PtrFrameLayout mPtrFrameLayout;
    protected ListView mListView;
    protected BaseAdapter mAdapter;
    private View mRlContainer;
    private TextView mTvDes;
    private ImageView mIvPic;
    private ImageView mIvAnim;

    /**
     * Footer drawable created in initListFooter and stopped in onDestroyView.
     */
    private f_2 mCg;
    private r mLoadingCg;

    /**
     * Backing data for subclasses; notifyAdapter clears it for STATUES_NO_CONTENT.
     */
    public List<T> mDataList = new ArrayList<>();

    //覆盖此方法,设置是否能够刷新List里面的值
    protected boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        // An empty list can always be pulled. Otherwise refresh is allowed only when the first
        // item is visible and its top is not above the list's top padding: first position 0, child
        // top 8 and padding 8 gives true, while child top 3 gives false.
        if (mListView.getChildCount() > 0) {
            boolean isFirstItemVisible = mListView.getFirstVisiblePosition() > 0 || mListView.getChildAt(0).getTop() < mListView.getPaddingTop() ? false : true;
            return isFirstItemVisible;
        } else {
            return true;
        }
    }

    //覆盖此方法,设置下拉刷新的操作
    protected abstract void onRefresh(PtrFrameLayout frame);

    //加载数据
    protected abstract void initData();

    //返回Adapter
    protected abstract ListAdapter getAdapter();

    /**
     * LoadMoreListView calls this through the callback set in initView, passing its footer view.
     * That view must contain a SpinKitView with id iv_anim, whose background becomes a drawable
     * given the theme colour and started; onDestroyView stops it later.
     */
    protected void initListFooter(View view) {
        ProgressBar iv_anim = (SpinKitView) view.findViewById(R.id.iv_anim);
        mCg = new f_2();
        int color = getResources().getColor(R.color.main_theme_color);
        mCg.b(color);
        iv_anim.setBackgroundDrawable(mCg);
        mCg.start();
    }


    /**
     * True only while the fragment is added and is neither being removed nor detached, so callers
     * can check it before touching views from asynchronous results.
     */
    public boolean canUpdateUi() {
        return isAdded() && !isRemoving() && !isDetached();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_basefra_base_list;
    }

    @Override
    protected void initView() {
        mPtrFrameLayout = (PtrFrameLayout) mContentView.findViewById(R.id.ptr_frame);
        MaterialHeader materialHeader = new MaterialHeader(getActivity());
        materialHeader.setPadding(0, 0, 0, 32);
        // The header closes over 1500 ms. The MaterialHeader is both set as the header and
        // registered as a UI handler so that it receives pull progress.
        mPtrFrameLayout.setDurationToCloseHeader(1500);
        mPtrFrameLayout.setHeaderView(materialHeader);
        mPtrFrameLayout.addPtrUIHandler(materialHeader);
        // Bridges the pull library's callbacks to the overridable checkCanRefresh and the abstract
        // onRefresh.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                AppMethodBeat.i(37054);
                boolean canRefresh = BaseListFragment.this.checkCanRefresh(frame, content, header);
                AppMethodBeat.o(37054);
                return canRefresh;
            }


            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                AppMethodBeat.i(37071);
                BaseListFragment.this.onRefresh(frame);
                AppMethodBeat.o(37071);
            }
        });
        mListView = (ListView) findViewById(R.id.list);
        // The ListView receives getAdapter()'s result, but notifyAdapter notifies mAdapter, so
        // mAdapter must be assigned before notifyAdapter runs.
        mListView.setAdapter(getAdapter());
        mListView.setOnItemClickListener(this);
        // Load-more hooks are installed only when the layout's list is a LoadMoreListView;
        // otherwise nothing here ever calls loadMoreData or initListFooter.
        if (mListView instanceof LoadMoreListView) {
            ((LoadMoreListView) mListView).setLoadMoreCallback(new LoadMoreListView.Callback() {
                @Override
                public void loadMore() {
                    AppMethodBeat.i(43019);
                    loadMoreData();
                    AppMethodBeat.o(43019);
                }

                @Override
                public void initFooter(View view) {
                    AppMethodBeat.i(43023);
                    initListFooter(view);
                    AppMethodBeat.o(43023);
                }
            });
        }
    }

    public abstract void loadMoreData();

    @Override
    public abstract void onItemClick(AdapterView<?> parent, View view, int position, long id);

    @Override
    protected void loadData() {
        // The initial load delegates straight to the subclass's initData.
        initData();
    }

    /**
     * Ends the pull-to-refresh animation. The work is posted to the UI thread, so this may be
     * called from background callbacks.
     */
    protected void refreshComplete() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                mPtrFrameLayout.refreshComplete();
            });
        }
    }

    /**
     * Redraws the list after subclass data changes and reports the load-more outcome. STATUES_OK
     * passes 0, STATUES_NETWORK_ERROR passes 1, STATUES_NO_CONTENT passes 2, and STATUS_NO_MORE
     * passes 4 rather than 3. Any other status only notifies the adapter.
     */
    public void notifyAdapter(int status) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (status == STATUES_NO_CONTENT) {
                    // Clearing happens before the notify, so the adapter redraws from an empty
                    // mDataList.
                    mDataList.clear();
                }
                mAdapter.notifyDataSetChanged();
                if (mListView instanceof LoadMoreListView) {
                    switch (status) {
                        case STATUES_OK:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(0);
                            break;

                        case STATUES_NETWORK_ERROR:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(1);
                            break;

                        case STATUES_NO_CONTENT:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(2);
                            break;

                        case STATUS_NO_MORE:
                            ((LoadMoreListView) mListView).onLoadMoreComplete(4);
                            break;

                    }
                }
            });
        }
    }

    /**
     * Inflates the hint ViewStub once and caches its views. The null check matters because an
     * inflated ViewStub leaves the hierarchy, so a second findViewById(R.id.view_hint) would
     * return null.
     */
    private void inflateViewStub() {
        if (mRlContainer == null) {
            ((ViewStub) findViewById(R.id.view_hint)).inflate();
            mRlContainer = findViewById(R.id.rl_container);
            mTvDes = (TextView) mRlContainer.findViewById(R.id.tv_des);
            mIvPic = (ImageView) mRlContainer.findViewById(R.id.iv_pic);
            mIvAnim = (ImageView) mRlContainer.findViewById(R.id.iv_anim);
        }
    }

    /**
     * Like the other show methods, this inflates the hint view on demand, makes it visible and
     * chooses between the picture and the animation. The loading state clears the click listener,
     * so taps do nothing while loading.
     */
    public void showLoading() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                inflateViewStub();
                mRlContainer.setVisibility(View.VISIBLE);
                mRlContainer.setOnClickListener(null);
                mIvPic.setVisibility(View.GONE);
                mIvAnim.setVisibility(View.VISIBLE);

                // This local mCg shadows the field; it is kept in mLoadingCg so onDestroyView stops it.
                r mCg = new b_2();
                mLoadingCg = mCg;
                mCg.b(getResources().getColor(R.color.main_theme_color));
                mIvAnim.setBackgroundDrawable(mCg);
                mCg.start();
                mTvDes.setText("加载中");
            });

        }

    }

    public void showNetworkError() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                inflateViewStub();
                mRlContainer.setVisibility(View.VISIBLE);
                // Tapping the hint retries through the subclass's refresh().
                mRlContainer.setOnClickListener(view -> refresh());
                mIvPic.setVisibility(View.VISIBLE);
                mIvAnim.setVisibility(View.GONE);
                mIvPic.setImageResource(R.drawable.orion_sdk_base_img_no_network);
                mTvDes.setText("网络好像不好,点击重试");
            });
        }
    }

    public void showNoContent(String des) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                inflateViewStub();
                mRlContainer.setVisibility(View.VISIBLE);
                mRlContainer.setOnClickListener(view -> refresh());
                mIvPic.setVisibility(View.VISIBLE);
                mIvAnim.setVisibility(View.GONE);
                mIvPic.setImageResource(R.drawable.no_content);
                // A null or empty des falls back to the default no-content text.
                if (TextUtils.isEmpty(des)) {
                    mTvDes.setText("暂无内容");
                } else {
                    mTvDes.setText(des);
                }
            });
        }
    }

    /**
     * Does nothing if the hint view was never inflated. It also removes the retry click listener
     * so the hidden view no longer triggers refresh.
     */
    public void hideHintView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (mRlContainer != null) {
                    mRlContainer.setVisibility(View.GONE);
                    mRlContainer.setOnClickListener(null);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops both animated drawables so they do not keep running after the views are gone.
        if (mCg != null) {
            mCg.stop();
        }
        if (mLoadingCg != null) {
            mLoadingCg.stop();
        }
    }

    /**
     * Called when the user taps the network-error or no-content hint.
     */
    protected abstract void refresh();
}
