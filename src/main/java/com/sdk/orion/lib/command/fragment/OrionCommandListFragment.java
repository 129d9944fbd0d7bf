/*
 * Shows the user's command list with bundled example commands at the top, and handles
 * pull-to-refresh, swipe-to-delete, taps that open a preview or add an example, and an empty-state
 * hint. Every reload (resume, page selection, refresh, load-more, empty-view tap) goes through
 * loadData. On success it rebuilds mCommandList as the example data followed by the server data.
 * It then pushes the list into the adapter, and stopLoad decides between the list and the hint
 * view. Deletion keeps the adapter and mCommandList in step by index, and examples are hidden
 * locally through SpUtils flags rather than deleted on the server.
 */
package com.sdk.orion.lib.command.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.swipe.SwipeItemClickListener;
import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.OrionCommandPreviewActivity;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.adapter.OrionCommandListAdapter;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
import com.sdk.orion.lib.xb.fragment.OrionCommandGuideFragment;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.CommandReport;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.utils.SpUtils;
import com.sdk.orion.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 技能列表页面
 */
public class OrionCommandListFragment extends BaseFragment implements OrionCommandListAdapter.OnDataChangeListener {

    /**
     * 自定义的SwipeMenuRecyclerView
     */
    private SwipeMenuRecyclerView mRecyclerView; // 列表
    private SwipeRefreshLayout mRefreshLayout; // 下拉刷新
    /**
     * Must be set through setCommandListener before any load finishes or an example is tapped,
     * because both stopLoad and the item click call it without a null check.
     */
    private OrionCommandListener mCommandListener;

    private OrionCommandListAdapter mAdapter;
    /**
     * Backing list that adapter positions index into; example entries always come before server
     * entries.
     */
    private List<CommandBean> mCommandList;
    /**
     * Preference flag that ensures the guide screen opens only on the first initView.
     */
    private static final String HAS_SHOW_COMMAND_GUIDE = "sp_key_has_show_command_guide";
    public OrionCommandListFragment() {
        // Arms the one-time dataEmpty notification that stopLoad sends after the first load if the
        // list is empty.
        shouldChangeTab = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_list;
    }

    /**
     * 创建侧滑菜单
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Builds a single delete button in the right-hand menu for every row, whatever its
            // position.
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setBackground(R.drawable.orion_sdk_selector_purple);
            deleteItem.setText("删除");
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(width);
            deleteItem.setHeight(-1);
            rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
        }
    };

    /**
     * RecyclerView的Item的菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu before acting so the row isn't left open after its position changes.
            menuBridge.closeMenu();
            int menuPosition = menuBridge.getDirection();

            int adapterPosition = menuBridge.getAdapterPosition();
            // -1 表示右侧菜单
            if (menuPosition == -1) {
                deleteData(adapterPosition);
            }
        }
    };

    /**
     * 删除数据
     *
     * @param adapterPosition
     */
    private void deleteData(final int adapterPosition) {
        // adapterPosition is used directly as an index into mCommandList, which relies on the
        // adapter showing that list in the same order.
        CommandBean bean = mCommandList.get(adapterPosition);

        // An example entry that is not yet flagged as hidden is only hidden locally: no server
        // call is made.
        if (bean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]
                && !SpUtils.getBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + bean.getCommand_id())) {

            // Saving the flag under the example's id keeps the same example from being counted
            // again on a later delete.
            SpUtils.saveBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + bean.getCommand_id(), true);
            // Lowers the stored command count by one. For example, a stored count of 3 becomes 2.
            SpUtils.saveInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY) - 1);
            deleteHandle(adapterPosition);
            return;
        }

        // Every other entry is deleted on the server, and the row is removed only after a
        // successful reply.
        deleteCommandById(adapterPosition, bean);
    }

    private void deleteCommandById(final int adapterPosition, CommandBean bean) {
        final String commandId = bean.getCommand_id();
        // The reply arrives asynchronously, so the captured commandId is used rather than the
        // original position.
        OrionClient.getInstance().deleteCommandById(bean.getCommand_id(), new JsonXYCallback<CommandDeleteResponse>() {
            @Override
            public void onSucceed(CommandDeleteResponse result) {
                if (result.isDeleteSuccess()) {
                    // The position is looked up again because the list may have been reloaded or
                    // changed while the request was in flight.
                    int index = OrionCommandUtils.indexOfCommand(mCommandList, commandId);
                    if (index >= 0) {
                        deleteHandle(index);
                    } else {
                        // If the entry is no longer in the list, the user still sees success, but
                        // nothing is removed locally.
                        ToastUtil.showToast("删除成功");
                    }
                } else {
                    ToastUtil.showToast("删除失败");
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                // The network toast is added only when offline; showErr runs for every failure
                // code.
                if(!NetUtil.isNetworkConnected()) ToastUtil.showToast(R.string.orion_sdk_network_not_good);
                OrionCommandUtils.showErr(errCode);
            }
        });
    }

    /**
     * 删除处理
     *
     * @param adapterPosition
     */
    private void deleteHandle(int adapterPosition) {
        // Reporting reads mCommandList at this position, so it must run before the entry is
        // removed.
        setCommandReport(adapterPosition);
        mAdapter.removeItem(adapterPosition);
        // The adapter and the backing list both lose the same index so that later positions stay
        // aligned.
        mCommandList.remove(adapterPosition);
        ToastUtil.showToast("删除成功");
    }

    /**
     * True only until the first stopLoad, so dataEmpty is sent for the initial load at most.
     */
    private boolean shouldChangeTab;
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(false);

        }
    };

    /**
     * Load-more runs the same full reload as refresh; the list is rebuilt rather than appended to.
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            loadData(true);
        }
    };

    private SwipeItemClickListener mSwipeItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Both branches read the tapped entry from mCommandList by the adapter position.
            CommandBean bean = mCommandList.get(position);
            int adapterPosition;
            // For an example, the value passed on is the current item count.
            if (bean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]) {
                adapterPosition = mAdapter.getItemCount();
            } else {
                // For a real command, the position is counted from the end. For example, with 5
                // items, a tap at position 1 gives 4.
                adapterPosition = mAdapter.getItemCount() - position;
            }

            if (bean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]) {
                mCommandListener.addCommand(adapterPosition, bean);
            } else {
                // The last argument is "1" when the market command id is 0 and "2" otherwise.
                CommandReport.report("1", bean.getCommand_text(), bean.getIntent(), bean.getText(), "1",
                        bean.getMarket_command_id() == 0 ? "1" : "2");
                Intent intent = new Intent(getActivity(), OrionCommandPreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, (Serializable) mCommandList.get(position));

                bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE, 5);
                // The position counted from the end travels to the preview screen under the
                // command-count key.
                bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, adapterPosition);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void initView() {
        mRecyclerView = (SwipeMenuRecyclerView) mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setSwipeItemClickListener(mSwipeItemClickListener);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // The adapter is created here, before the guide check and before any load can call
        // stopLoad.
        initData();
        // 第一次打开指令列表时先看指令引导
        if (!SpUtils.getBoolean(HAS_SHOW_COMMAND_GUIDE, false)) {
            // The flag is saved before the guide starts, so the guide is not shown again even if
            // it is left early.
            SpUtils.saveBoolean(HAS_SHOW_COMMAND_GUIDE, true);
            OrionCommandGuideFragment.start(mActivity);
        }
    }

    private void initData() {
        // The example entries are placed in the adapter at once, so the list isn't blank before
        // the first network reply.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrionCommandListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnDataChangeListener(this);
        mCommandList = new ArrayList<>();
        mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
        mAdapter.putData(mCommandList);
        // Attaches the loading, retry and content states to the refresh layout.
        initLoadingHelper(R.id.refresh_layout);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }


    public void onPageSelected() {
        loadData(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the page returns to the foreground, so changes made on the preview
        // screen show up.
        loadData(false);
    }

    /**
     * 加载数据
     */
    @Override
    protected void loadData(boolean load) {
        // The load flag does not change the request; every call fetches the whole list again.
        OrionClient.getInstance().getCommandList(new JsonXYCallback<CommandListBean>() {
            @Override
            public void onSucceed(CommandListBean result) {
                showContentView();
                // A null or empty reply leaves the current list unchanged and only ends the
                // loading state.
                if (null == result || null == result.getData()
                        || result.getData().size() == 0) {
                    stopLoad();
                    return;
                }
                // The list is cleared and then refilled, so repeated loads never duplicate the
                // examples.
                mCommandList.clear();
                mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
                mCommandList.addAll(result.getData());
                mAdapter.putData(mCommandList);
                stopLoad();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                stopLoad();
                // The retry view is shown only when offline; other failures keep the current list.
                if(!NetUtil.isNetworkConnected()) {
                    showRetryView();
                }
                OrionCommandUtils.showErr(errCode);
            }
        });
    }

    /**
     * 结束加载
     */
    private void stopLoad() {
        // Guards against a callback that arrives before initView has found the refresh layout.
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.setRefreshing(false);
        // An empty adapter hides the list and shows the empty-data hint; otherwise the hint is
        // hidden.
        if (mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            showNoContent();
            // Tells the listener about the empty list only during the first load.
            if (shouldChangeTab) {
                mCommandListener.dataEmpty();
            }
        } else {
            hideHintView();
        }

        // Cleared on every call, whether the list was empty or not, so later loads never report
        // empty data.
        shouldChangeTab = false;
    }

    public OrionCommandListFragment setCommandListener(@NonNull OrionCommandListener commandListener) {
        mCommandListener = commandListener;
        return this;
    }

    public int getItemCount() {
        // Returns 0 before initView has created the adapter.
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    @Override
    public void onDataChanged() {
        // Any change the adapter reports re-runs the empty-or-content check.
        stopLoad();
    }

    /**
     * Reads the entry at this position, so it must be called while the entry is still in
     * mCommandList.
     */
    private void setCommandReport(int position) {
        CommandBean bean = mCommandList.get(position);
        CommandReport.report("2", bean.getCommand_text(), bean.getIntent(), bean.getText(), "2", "1");
    }


    View mRlContainer;
    TextView mTvDes;
    private TextView mTvDes2;
    ImageView mIvPic;
    ImageView mIvAnim;

    private void inflateViewStub() {
        // The hint layout is inflated only once; mRlContainer being non-null marks that it is
        // done.
        if (mRlContainer == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_hint);
            viewStub.inflate();
            mRlContainer = findViewById(R.id.rl_container);
            mTvDes = (TextView) mRlContainer.findViewById(R.id.tv_des);
            mTvDes2 = (TextView) mRlContainer.findViewById(R.id.tv_des2);
            mIvPic = (ImageView) mRlContainer.findViewById(R.id.iv_pic);
            mIvAnim = (ImageView) mRlContainer.findViewById(R.id.iv_anim);
            // Only the first description line is used by the empty state.
            mTvDes2.setVisibility(View.GONE);
        }
    }

    public void notifyToTop() {
        this.mRecyclerView.scrollToPosition(0);
    }

    public void hideHintView() {
        // Does nothing while the fragment is detached; if the hint was never inflated, the null
        // check inside the runnable skips it.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mRlContainer != null) {
                        mRlContainer.setVisibility(View.GONE);
                        mRlContainer.setOnClickListener(null);
                    }
                }
            });
        }
    }

    public void showNoContent() {
        // Inflating first, on the calling thread, means the views are set before the runnable
        // runs.
        inflateViewStub();
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRlContainer.setVisibility(View.VISIBLE);
                    // The hint becomes tappable so the user can retry, and hideHintView removes
                    // that listener again.
                    mRlContainer.setOnClickListener(new EmptyViewClickListener(OrionCommandListFragment.this));
                    mIvPic.setVisibility(View.VISIBLE);
                    mIvAnim.setVisibility(View.GONE);
                    mIvPic.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_collect_empty_image));
                    mTvDes.setText("暂无数据");
                }
            });
        }
    }
}
