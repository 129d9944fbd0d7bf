/*
 * Shows the user's saved voice commands, built from built-in example commands followed by the list
 * fetched through OrionClient. Pull-to-refresh, load-more, resume and page selection each call
 * loadData, which rebuilds mCommandList and hands it to the adapter. A swipe menu deletes an
 * entry: unhidden examples are hidden locally through SpUtils, and other commands are deleted on
 * the server. Tapping an example passes it to the host listener, and tapping any other command
 * opens the preview screen. stopLoad runs after each load and toggles a lazily inflated
 * empty-state view.
 */
package com.sdk.orion.lib.xb.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.evlavo.swipe.SwipeItemClickListener;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandDeleteResponse;
import com.sdk.orion.bean.CommandListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.command.OrionCommandPreviewActivity;
import com.sdk.orion.lib.xb.R;
import com.sdk.orion.lib.command.adapter.OrionCommandListAdapter;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.lib.command.utils.OrionCommandUtils;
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
 * 指令收藏列表.
 *
 */
public class OrionCommandListFragment extends BaseFragment implements OrionCommandListAdapter.OnDataChangeListener {
    private SwipeMenuRecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private OrionCommandListAdapter mAdapter;
    /**
     * The host must call setCommandListener before the list can turn empty or an example can be
     * tapped, because both paths call this field directly.
     */
    private OrionCommandListener mCommandListener;
    /**
     * Swipe and click positions index this list and the adapter alike, so both must keep the same
     * order and length.
     */
    private List<CommandBean> mCommandList;
    /**
     * Starts true and stopLoad clears it on its first run, so dataEmpty is sent at most once, and
     * only if the first completed load leaves the list empty.
     */
    private boolean shouldChangeTab = true;
    private TextView mTvDes2;
    /**
     * The hint views below stay null until inflateViewStub first runs.
     */
    ImageView mIvAnim;
    ImageView mIvPic;
    TextView mTvDes;
    View mRlContainer;

    private static final String HAS_SHOW_COMMAND_GUIDE = "sp_key_has_show_command_guide";

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_command_list;
    }

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            loadData(false);
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more goes through the same loadData call as refresh, whose success path
            // replaces the whole list.
            loadData(true);
        }
    };

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_width);

            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setBackground(R.drawable.orion_sdk_selector_purple); // 点击的背景。
            deleteItem.setText(getString(R.string.orion_sdk_music_delete_select)); // 标题。
            deleteItem.setTextColor(Color.WHITE); // 文字颜色。
            deleteItem.setWidth(width); // 宽度。
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT); // 高。
            // This is the only menu item, so the click listener treats any right-menu click as a
            // delete.
            rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧菜单。
        }
    };

    @Override
    protected void initView() {
        mRecyclerView = mContentView.findViewById(R.id.recycler_view);
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);

        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mRecyclerView.setSwipeItemClickListener(mSwipeItemClickListener);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // Runs after all listeners are attached, so the seeded list is already wired to swipe and
        // click handling.
        initData();
    }

    private void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new OrionCommandListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnDataChangeListener(this);
        mCommandList = new ArrayList<>();
        // Example commands are shown at once, before any server response arrives.
        mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
        mAdapter.putData(mCommandList);
        initLoadingHelper(R.id.refresh_layout);
    }

    public void onPageSelected() {
        loadData(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment triggers a fresh fetch.
        loadData(false);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * 加载数据。
     *
     * @param loadMore 是否是加载更多。
     */
    @Override
    protected void loadData(final boolean loadMore) {
        OrionClient.getInstance().getCommandList(new JsonXYCallback<CommandListBean>() {
            @Override
            public void onSucceed(CommandListBean response) {
                showContentView();
                // A null or empty response leaves the current list (examples or earlier data)
                // unchanged and only ends the refresh.
                if (response == null || response.getData() == null || response.getData().size() == 0) {
                    stopLoad();
                    return;
                }
                // Clearing first means repeated reloads never duplicate entries. For example, 2
                // examples plus 5 server commands always give 7 items.
                mCommandList.clear();
                mCommandList.addAll(OrionCommandParamsUtil.getExampleData());
                mCommandList.addAll(response.getData());
                mAdapter.putData(mCommandList);
                stopLoad();
            }

            @Override
            public void onFailed(int code, String msg) {
                stopLoad();
                // The retry view appears only when offline; other failures keep the current list
                // and just report the error code.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                }
                OrionCommandUtils.showErr(code);
            }
        });
    }

    public int getItemCount() {
        // Returns 0 if called before initView has created the adapter.
        return mAdapter != null ? mAdapter.getItemCount() : 0;
    }

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu(); // 关闭被点击的菜单。

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getAdapterPosition();
            // -1 为右侧菜单
            if (direction == -1) {
                // The adapter position equals the index in mCommandList, since both hold the same
                // entries in the same order.
                deleteData(position);
            }
        }
    };

    public OrionCommandListFragment setCommandListener(@NonNull OrionCommandListener commandListener) {
        mCommandListener = commandListener;
        return this;
    }

    private void deleteData(final int position) {
        final CommandBean commandBean = mCommandList.get(position);
        // An example not yet hidden is removed locally with no server call: a per-id flag is saved
        // and the stored command count drops by one, for example from 3 to 2. Any other command,
        // including an example whose flag is already set, goes to the server delete.
        if (commandBean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]
                && !SpUtils.getBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + commandBean.getCommand_id())) {
            SpUtils.saveBoolean(OrionCommandParamsUtil.COMMAND_EXAMPLE_KEY + commandBean.getCommand_id(), true);
            SpUtils.saveInt(OrionCommandParamsUtil.COMMAND_NUM_KEY, SpUtils.getInt(OrionCommandParamsUtil.COMMAND_NUM_KEY) - 1);
            deleteHandle(position);
        } else {
            deleteCommandById(position, commandBean);
        }
    }

    private void deleteCommandById(final int position, final CommandBean commandBean) {
        OrionClient.getInstance().deleteCommandById(commandBean.getCommand_id(), new JsonXYCallback<CommandDeleteResponse>() {
            @Override
            public void onSucceed(CommandDeleteResponse response) {
                if (response.isDeleteSuccess()) {
                    // The list may have been reloaded meanwhile, so the command is found again by its id.
                    int index = OrionCommandUtils.indexOfCommand(mCommandList, commandBean.getCommand_id());
                    if (index >= 0) {
                        deleteHandle(index);
                    } else {
                        // The command is no longer listed, so there is nothing to remove and
                        // success is only announced.
                        ToastUtil.showToast(getString(R.string.orion_sdk_command_delete_success));
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.orion_sdk_command_delete_failure));
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // The extra network toast appears only when offline; the error code is shown in
                // every failure case.
                if (!NetUtil.isNetworkConnected()) {
                    ToastUtil.showToast(R.string.orion_sdk_network_not_good);
                }
                OrionCommandUtils.showErr(code);
            }
        });
    }


    private void deleteHandle(int position) {
        // The report reads mCommandList at this position, so it must run before the removals
        // below.
        setCommandReport(position);
        // Adapter and list are removed at the same index so later positions still line up.
        mAdapter.removeItem(position);
        mCommandList.remove(position);
        ToastUtil.showToast(getString(R.string.orion_sdk_command_delete_success));
    }

    /**
     * 条目点击监听。
     */
    private SwipeItemClickListener mSwipeItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            CommandBean commandBean = mCommandList.get(position);

            int clickNum;
            // Examples report the total item count. Other commands report their distance from the
            // end, e.g. 7 items and position 2 give 5.
            if (commandBean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]) {
                clickNum = mAdapter.getItemCount();
            } else {
                clickNum = mAdapter.getItemCount() - position;
            }

            if (commandBean.getIs_example() == OrionCommandParamsUtil.commandISExample[2]) {
                mCommandListener.addCommand(clickNum, commandBean);
            } else {
                String requestId;
                // A market_command_id of 0 reports "1", anything else "2".
                if (commandBean.getMarket_command_id() == 0) {
                    requestId = "1";
                } else {
                    requestId = "2";
                }
                CommandReport.report("1", commandBean.getCommand_text(),
                        commandBean.getIntent(), commandBean.getText(),
                        "1", requestId);
                Intent intent = new Intent(getActivity(), OrionCommandPreviewActivity.class);
                Bundle bundle = new Bundle();
                // The preview receives the tapped bean plus the fixed operation mode 5 and the
                // computed clickNum.
                bundle.putSerializable(OrionCommandParamsUtil.COMMAND_INFO_KEY, (Serializable) mCommandList.get(position));
                bundle.putInt(OrionCommandParamsUtil.COMMAND_OPERATION_MODE,
                        5);
                bundle.putInt(OrionCommandParamsUtil.COMMAND_NUM_KEY,
                        clickNum);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    };

    @Override
    public void onDataChanged() {
        // Adapter-side changes re-run the empty-state check, just like a finished load.
        stopLoad();
    }

    private void stopLoad() {
        mRefreshLayout.setRefreshing(false);
        // With no items left, the list is hidden and the empty hint is shown. The host hears about
        // it only on the first stopLoad.
        if (mAdapter.getItemCount() == 0) {
            mRefreshLayout.setVisibility(View.GONE);
            showNoContent();
            if (shouldChangeTab) {
                mCommandListener.dataEmpty();
            }
        } else {
            hideHintView();
        }
        // Cleared whatever the outcome, so later empties never trigger dataEmpty.
        shouldChangeTab = false;
    }

    private void setCommandReport(int position) {
        CommandBean commandBean = mCommandList.get(position);
        // Sends a delete report, in contrast to the click report sent when a command is opened.
        CommandReport.report("2", commandBean.getCommand_text(),
                commandBean.getIntent(), commandBean.getText(),
                "2", "1");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void notifyToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    private void inflateViewStub() {
        // A ViewStub replaces itself when inflated and can't be found again, so inflation happens
        // once, guarded by mRlContainer.
        if (mRlContainer == null) {
            ((ViewStub) findViewById(R.id.view_hint)).inflate();
            mRlContainer = findViewById(R.id.rl_container);
            mTvDes = mRlContainer.findViewById(R.id.tv_des);
            mTvDes2 = mRlContainer.findViewById(R.id.tv_des2);
            mIvPic = mRlContainer.findViewById(R.id.iv_pic);
            mIvAnim = mRlContainer.findViewById(R.id.iv_anim);
            // The empty state uses only the first description line.
            mTvDes2.setVisibility(View.GONE);
        }
    }

    /**
     * 显示空布局
     */
    public void showNoContent() {
        inflateViewStub();
        if (getActivity() != null) {
            // inflateViewStub has already run on the calling thread; the view updates are posted
            // to the UI thread and skipped if the fragment is detached.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRlContainer.setVisibility(View.VISIBLE);
                    // Tapping the empty view retries the load when online, otherwise it only shows
                    // a network toast.
                    mRlContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!NetUtil.isNetworkConnected()) {
                                showToast(getString(R.string.orion_sdk_network_not_good));
                                return;
                            }
                            loadData(false);
                        }
                    });
                    mIvPic.setVisibility(View.VISIBLE);
                    mIvAnim.setVisibility(View.GONE);
                    mIvPic.setImageDrawable(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_collect_empty_image));
                    mTvDes.setText(getString(R.string.orion_sdk_empty_data));
                }
            });
        }
    }

    /**
     * 隐藏空布局
     */
    public void hideHintView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Stays null if the empty view was never inflated, so there is nothing to
                    // hide.
                    if (mRlContainer != null) {
                        mRlContainer.setVisibility(View.GONE);
                        mRlContainer.setOnClickListener(null);
                    }
                }
            });
        }
    }
}
