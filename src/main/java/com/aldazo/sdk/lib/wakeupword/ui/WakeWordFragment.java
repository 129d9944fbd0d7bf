/*
 * Lists the user's wake words and lets a tap switch the active one. Each time the fragment is
 * shown it requests the list from OrionClient, and WakeWordListCallback handles the reply. A tap
 * stores the id and requests the switch with SwitchCallback. onSuccess and onFail arrive because
 * this fragment is the WakeWordLoadingHelper's action listener: both clear switchingWakeWord and
 * show a toast, and success also reloads the list. While switchingWakeWord is set, the back key
 * opens the rollback dialog for the pending id.
 */
package com.aldazo.sdk.lib.wakeupword.ui;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.sdk.wakeword.core.R;
import com.lib.sdk.wakeword.core.adapter.WakeWordAdapter;
import com.aldazo.sdk.lib.wakeupword.widget.HorizontalProgressBar;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordLoadingHelper;
import com.aldazo.sdk.lib.wakeupword.widget.WakeWordRollback;
import com.evlavo.swipe.SwipeItemClickListener;
import com.evlavo.swipe.SwipeMenuRecyclerView;
import com.sdk.orion.bean.WakeWordBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.ClickReport;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.utils.ToastUtil;

public class WakeWordFragment extends BaseFragment implements View.OnClickListener, WakeWordAdapter.WakeWordItemListener
        , WakeWordLoadingHelper.WakeWordActionListener {

    /**
     * Marks a pending switch; the back key checks it, and both result callbacks clear it.
     */
    boolean switchingWakeWord =false;
    WakeWordAdapter adapter;
    private LinearLayoutManager layoutManager;
    private SwipeMenuRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private HorizontalProgressBar progressBar;
    WakeWordLoadingHelper progressHelper;
    /**
     * Id of the last tapped wake word, kept so the rollback dialog can target it if the user backs
     * out mid-switch.
     */
    int pendingWakeWordId;
    LinearLayout shadeLayout;
    private TextView addWakeWordText;

    /**
     * The handlers are built here, before any view exists, so that initView can attach them; each
     * one holds this fragment.
     */
    public WakeWordFragment() {
        itemClickListener = new ItemClickHandler(this);
        refreshListener = new RefreshHandler(this);
        loadMoreListener = new LoadMoreHandler(this);
    }

    /**
     * Needs the views that initView looks up, which is why initView calls this last; the adapter
     * reports taps back through onWakeWordItemClick.
     */
    private void initData() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WakeWordAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(this);
        // The helper drives the progress bar and reports outcomes to onSuccess, onFail and
        // onCancel in this class.
        progressHelper = new WakeWordLoadingHelper(getActivity(),progressBar);
        progressHelper.setActionListener(this);
        initLoadingHelper(R.id.refresh_layout);
    }

    final void stopLoad() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_wake_word;
    }

    @Override
    protected void initView() {
        // The back arrow is looked up on mActivity rather than in the fragment's own view.
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new BackClickListener(this));
        addWakeWordText = (TextView) findViewById(R.id.tv_wake_word_add);
        recyclerView = (SwipeMenuRecyclerView) getView().findViewById(R.id.recycler_view);
        refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.refresh_layout);
        progressBar = (HorizontalProgressBar) getView().findViewById(R.id.pb_progress_bar);
        shadeLayout = (LinearLayout) getView().findViewById(R.id.layout_shade);
        recyclerView.setSwipeItemClickListener(itemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        recyclerView.setLoadMoreListener(loadMoreListener);
        addWakeWordText.setOnClickListener(this);
        initData();
    }

    /**
     * The flag is ignored; every call requests the whole list and lets WakeWordListCallback, bound
     * to this fragment, handle the reply.
     */
    @Override
    protected void loadData(boolean showTpa) {
        OrionClient.getInstance().getWakeWordList(new WakeWordListCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Starts the build screen and sends a click report; any other view id is ignored.
        if(v.getId()==R.id.tv_wake_word_add){
            startActivity(new Intent(getActivity(), WakeWordBuildActivity.class));
            //点击量埋点
            ClickReport.report("我的唤醒词页", "","添加");
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * Reloads the list each time the base class reports that the fragment is shown.
     */
    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        loadData(false);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Non-back keys go to the base class; back returns false after either showing the rollback
        // dialog or finishing the activity.
        if(keyCode!= KeyEvent.KEYCODE_BACK)return super.onKeyDown(keyCode,event);
        // While a switch is pending, back shows the rollback dialog instead of closing
        if(switchingWakeWord)WakeWordRollback.showRollbackDialog(getActivity(),pendingWakeWordId);
        else getActivity().finish();
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        //pv埋点
        PageViewReport.report("native", "我的唤醒词页", "", "", "", "", "", "", "");
    }

    @Override
    public void onWakeWordItemClick(WakeWordBean wakeWordBean) {
        switchWakeWord2(wakeWordBean.getId());
    }

    /**
     * The id is saved before the request so that the rollback dialog knows it while the switch is
     * in flight.
     */
    private void switchWakeWord2(int wakeWordId){
        pendingWakeWordId = wakeWordId;
        OrionClient.getInstance().switchWakeWord(wakeWordId, new SwitchCallback(this));
    }

    /**
     * Reloads the list so that it shows the newly active word.
     */
    @Override
    public void onSuccess() {
        switchingWakeWord =false;
        ToastUtil.showToast(R.string.orion_sdk_wake_word_switch_success);
        loadData(false);
    }

    @Override
    public void onFail() {
        switchingWakeWord =false;
        ToastUtil.showToast(R.string.orion_sdk_wake_word_switch_fail);
    }

    /**
     * These fields have no initializers, so declaring them after the constructor does not reset
     * the handlers it assigned.
     */
    private SwipeItemClickListener itemClickListener;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;//下拉刷新监听器
    private SwipeMenuRecyclerView.LoadMoreListener loadMoreListener;
}
