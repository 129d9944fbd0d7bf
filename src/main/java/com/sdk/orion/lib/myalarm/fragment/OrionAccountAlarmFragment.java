/*
 * Shows the signed-in user's alarms in a pull-to-refresh list with swipe-to-delete rows, and opens
 * the edit screen to add or change alarms. The list is fetched through OrionClient when the
 * fragment resumes, on pull-to-refresh and from loadData, and again whenever a stored position no
 * longer maps to an adapter item. Deleting goes swipe menu, then confirm dialog, then
 * reportDelete, which sends a usage report and then internalDelete's delete request; custom alarms
 * first fetch their scene detail to build that report. onDataChanged switches between the empty
 * view and the list, shows or hides the add banner, and sets the host activity's bottom margin.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evlavo.swipe.SwipeMenu;
import com.evlavo.swipe.SwipeMenuBridge;
import com.evlavo.swipe.SwipeMenuCreator;
import com.evlavo.swipe.SwipeMenuItem;
import com.evlavo.swipe.SwipeMenuItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.orion.bean.MyAlarmBean;
import com.sdk.orion.bean.MyAlarmDelBean;
import com.sdk.orion.bean.MyAlarmSimpleSceneDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.adapter.OrionAccountAlarmAdapter;
import com.sdk.orion.lib.myalarm.utils.OrionSayBedDetailCreateDate;
import com.sdk.orion.lib.myalarm.widgets.FixedSwipeMenuRecyclerView;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.callback.ListAdapterCallback;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.MyAlarmReporter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.List;

public class OrionAccountAlarmFragment extends BaseFragment implements ListAdapterCallback, View.OnClickListener {

    private OrionAccountAlarmAdapter mAlarmAdapter;

    private SmartRefreshLayout mRefreshLayout;

    private FixedSwipeMenuRecyclerView mRecyclerView;

    private LinearLayout mEmptyView;

    private RelativeLayout mRlAddAlarmSmoke;
    private TextView mTvAddAlarmSmoke;
    private ImageView mIvAddAlarmSmokeNewTag;
    private AppBarLayout mAlarmContainer;

    /**
     * 滑动菜单创建器。
     */
    private SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {

        // Builds the one right-hand "delete" item that every row gets, whatever its view type.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Item width comes from a dimension resource, so it scales with screen density.
            int width = getResources().getDimensionPixelSize(R.dimen.swipe_menu_width);

            SwipeMenuItem alarm_delete = new SwipeMenuItem(getContext());
            alarm_delete.setBackground(R.drawable.orion_sdk_selector_purple);
            alarm_delete.setText(R.string.orion_sdk_alarm_delete);
            alarm_delete.setTextColor(Color.WHITE);
            alarm_delete.setWidth(width);
            alarm_delete.setHeight(Color.WHITE);
            rightMenu.addMenuItem(alarm_delete); // 在Item右侧添加一个菜单。
        }
    };

    /**
     * 刷新监听。
     */
    private OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            loadAlarmList();
        }
    };


    /**
     * Menu Item 点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closing the menu first means the row is already back in place when the confirm
            // dialog appears.
            menuBridge.closeMenu(); // 关闭被点击的菜单。

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int position = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。

            // Only a menu reported with direction -1 opens the delete dialog; taps from any other
            // side are ignored, and the creator adds no left-side items.
            if (direction == -1) {
                showDeleteDialog(position);
            }
        }
    };

    /**
     * Minimum gap in milliseconds between two accepted row taps in onItemClick.
     */
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * Time of the last accepted tap. Starting at 0 lets the first tap always pass. With taps at
     * 1000 and 1300, the second is dropped (gap 300); one at 1600 is accepted (gap 600 from 1000).
     * Dropped taps do not reset the timer.
     */
    private long lastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_account_alarm;
    }

    @Override
    protected void initView() {
        // initRecyclerView must run before initLoadingHelper below, because it is the step that
        // assigns mRefreshLayout.
        initTitleBar();
        initRecyclerView();

        mEmptyView = findViewById(R.id.layout_empty);
        mTvAddAlarmSmoke = findViewById(R.id.tv_add_alarm_smoke);
        mRlAddAlarmSmoke = findViewById(R.id.rl_alarm_smoke_add);
        mIvAddAlarmSmokeNewTag = findViewById(R.id.iv_new_alarm_tag);
        mAlarmContainer = findViewById(R.id.cl_alarm_container);
        // The fragment is the banner's click listener; its taps are handled in onClick.
        mRlAddAlarmSmoke.setOnClickListener(this);
        // add
        Button add = findViewById(R.id.btn_add);
        add.setBackgroundResource(AttrUtils.getAttrId(mActivity, R.attr.orion_sdk_btn_selector_drawable));
        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the edit screen with alarm id 0 and mode 3. The other entry points pass
                // mode 1 or 2, or a real alarm id.
                OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, 0, 3).start();
            }
        });
        // The button's label depends on the speaker mode.
        if (OrionSpeakerMode.isNewSystem()) {
            add.setText(R.string.orion_sdk_alarm_add_smoke);
        } else {
            add.setText(getString(R.string.orion_sdk_alarm_add));
        }
        initLoadingHelper(mRefreshLayout);
        ImageView mIvAlarmBg = findViewById(R.id.pic_alarm_education);
        // The placeholder is shown until the image from Constant.getAlarmBg() has loaded.
        Glide.with(getActivity())
                .load(Constant.getAlarmBg())
                .placeholder(R.drawable.pic_alarm_education_de_yami)
                .into(mIvAlarmBg);
    }

    /**
     * RecyclerView初始化。
     */
    private void initRecyclerView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refresh_layout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Pull-to-refresh only reloads the whole list. Load-more is turned off just below, so the
        // full list always comes from one request.
        mRefreshLayout.setOnRefreshListener(mOnRefreshListener);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        mAlarmAdapter = new OrionAccountAlarmAdapter(getActivity());
        // With the fragment as callback, row taps and data changes come back to onItemClick and
        // onDataChanged.
        mAlarmAdapter.setListAdapterCallback(this);
        mRecyclerView.setAdapter(mAlarmAdapter);
    }


    /**
     * 初始化标题栏。
     */
    private void initTitleBar() {
        // The back icon belongs to the host activity's layout, not this fragment's view. The
        // activity finishes only when handleClickBack reports it did not consume the tap.
        mActivity.findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!handleClickBack()) {
                    mActivity.finish();
                }
            }
        });

        setRightImageView(AttrUtils.getDrawableAttr(getActivity(), R.attr.orion_sdk_alarm_top_add_selector_drawable));
    }

    private void handleCustomAlarmDelete(int position, MyAlarmBean myAlarmBean, StringBuilder week,
                                         String time, String name) {
        // The scene id taken from the alarm's extra info selects which scene detail to fetch.
        String scenes_id = myAlarmBean.getExtra_info().getScene_id();
        OrionClient.getInstance().simpleSceneDetailXY(scenes_id, new JsonXYCallback<MyAlarmSimpleSceneDetailBean>() {

            @Override
            public void onSucceed(MyAlarmSimpleSceneDetailBean bean) {
                // The delete request goes out on both success and failure of the detail call, so
                // deleting never waits on the report data.
                internalDelete(position);

                // With no detail or an empty title, the alarm is still deleted but no report is
                // sent.
                if (bean == null || TextUtils.isEmpty(bean.getTitle())) {
                    return;
                }

                String title;
                List<MyAlarmSimpleSceneDetailBean.StepsBean> stepsBeanList;
                List<String> params;
                StringBuilder step_info = new StringBuilder();
                int scene = 0;//1天气 2音乐 3有声节目 4新闻 5电台
                int type = 0;
                title = bean.getTitle();

                stepsBeanList = bean.getSteps();

                // Each step becomes segments joined by "|", and steps are separated by ";".
                // Example: a weather step with desc D, title T and params [a, b] gives "D|T|a|b;",
                // and a second music step with param x gives "D|T|a|b;<music>|T|x" once the final
                // ";" is removed. scene and type keep whatever the last matching step set; a step
                // type not in a switch leaves type as the previous step left it.
                for (int i = 0; i < stepsBeanList.size(); i++) {

                    MyAlarmSimpleSceneDetailBean.StepsBean stepsBean = stepsBeanList.get(i);

                    if ("weather".equals(stepsBean.getDomain())) {//天气
                        scene = 1;
                        step_info.append(stepsBean.getDesc()).append("|");
                    } else if ("music".equals(stepsBean.getDomain())) {//音乐
                        scene = 2;
                        step_info.append(BaseApp.getAppContext().getString(R.string.orion_sdk_function_music)).append("|");
                        int stepType = stepsBean.getStep_type();
                        switch (stepType) {
                            case 201:
                                type = 1;
                                break;
                            case 202:
                                type = 2;
                                break;
                            case 203:
                                type = 3;
                                break;
                            case 204:
                                type = 4;
                                break;
                            case 210:
                                type = 5;
                                break;
                            default:
                                break;
                        }

                    } else if ("fm".equals(stepsBean.getDomain())) {
                        int stepType = stepsBean.getStep_type();
                        switch (stepType) {
                            case 301:
                                step_info.append(getString(R.string.orion_sdk_function_audio_program)).append("|");
                                scene = 3;
                                type = 1;
                                break;
                            case 302:
                                step_info.append(getString(R.string.orion_sdk_function_audio_program)).append("|");
                                scene = 3;
                                type = 2;
                                break;
                            case 303:
                                step_info.append(getString(R.string.orion_sdk_function_audio_program)).append("|");
                                scene = 3;
                                type = 3;
                                break;
                            case 311:
                                step_info.append(getString(R.string.orion_sdk_function_radio_station)).append("|");
                                scene = 5;
                                type = 1;
                                break;
                            case 312:
                                step_info.append(getString(R.string.orion_sdk_function_radio_station)).append("|");
                                scene = 5;
                                type = 2;
                                break;
                            case 313:
                                step_info.append(getString(R.string.orion_sdk_function_radio_station)).append("|");
                                scene = 5;
                                type = 3;
                                break;
                            default:
                                break;
                        }
                    } else if ("news".equals(stepsBean.getDomain())) {//新闻
                        scene = 4;
                        step_info.append(BaseApp.getAppContext().getString(R.string.orion_sdk_alarm_news)).append("|");
                        int stepType = stepsBean.getStep_type();
                        switch (stepType) {
                            case 401:
                                type = 1;
                                break;
                            case 402:
                                type = 2;
                                break;
                            default:
                                break;
                        }
                    }

                    // The scene title is repeated in every step's segment.
                    step_info.append(title).append("|");
                    params = stepsBean.getParams();
                    for (String param : params) {
                        step_info.append(param).append("|");
                    }

                    try {
                        // Every step ends in "|" after its title, so this drops the separator
                        // after the last param.
                        step_info.deleteCharAt(step_info.lastIndexOf("|"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    step_info.append(";");
                }

                try {
                    // When the step list is empty there is no ";", so lastIndexOf returns -1 and
                    // deleteCharAt throws. The catch leaves step_info empty and the report is
                    // still sent.
                    step_info.deleteCharAt(step_info.lastIndexOf(";"));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The alarm's text is sent in the time slot, and week is the string built in
                // reportDelete.
                MyAlarmReporter.report("4", time, step_info.toString(), week.toString(), name, scene, type);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                internalDelete(position);
            }
        });
    }

    /**
     * position is the adapter position captured when the swipe menu was tapped. A list reload in
     * the meantime can change what it points to.
     */
    private void internalDelete(final int position) {
        MyAlarmBean myAlarmBean = mAlarmAdapter.getItem(position);
        // Re-reading the item here means a position that is now out of range sends no delete
        // request; the list is reloaded instead.
        if (myAlarmBean == null) {
            // 条目已不存在时重新加载列表
            loadAlarmList();

            return;
        }

        OrionClient.getInstance().deleteAlarmXY(mAlarmAdapter.getItem(position).getAlarm_id(), new JsonXYCallback<MyAlarmDelBean>() {

            @Override
            public void onSucceed(MyAlarmDelBean bean) {
                // The row is removed only when the server confirms the deletion; a null bean
                // counts as failure.
                if (bean != null && bean.is_deleted()) {
                    mAlarmAdapter.removeItem(position);
                    showToast(getString(R.string.orion_sdk_delete_success));
                } else {
                    showToast(getString(R.string.orion_sdk_delete_failed));
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // A lost connection shows a fixed message. Otherwise the server's error text is
                // shown as is.
                if (!NetUtil.isNetworkConnected()) {
                    showToast(R.string.orion_sdk_network_not_good);
                } else {
                    showToast(errorMsg);
                }
            }
        });

    }

    private void loadAlarmList() {
        OrionClient.getInstance().getAlarmListXY(new JsonXYCallback<List<MyAlarmBean>>() {

            @Override
            public void onSucceed(final List<MyAlarmBean> bean) {
                // Replaces the adapter's whole data set with the fetched list.
                mAlarmAdapter.setData(bean);

                mRefreshLayout.finishRefresh(true);
                showContentView();
            }

            @Override
            public void onFailed(int tmeCode, String message) {
                mRefreshLayout.finishRefresh(false);
                // With no network the retry view replaces the content. Otherwise onDataChanged
                // redraws from whatever the adapter already holds, which may be the previous list
                // or the empty view.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                } else {
                    onDataChanged();
                }
            }
        });
    }

    /**
     * 加载数据。
     */
    @Override
    protected void loadData(boolean isFresh) {
        loadAlarmList();
    }

    @Override
    public void onItemClick(int position) {
        // Debounced by MIN_CLICK_DELAY_TIME so a double tap opens the edit screen only once.
        long currentTimeMillis = System.currentTimeMillis();
        long offset = currentTimeMillis - lastClickTime;
        if (offset > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTimeMillis;
            if (mAlarmAdapter.getItem(position) != null) {
                // Opens the edit screen for this alarm's id with mode 2.
                OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, mAlarmAdapter.getItem(position).getAlarm_id(),
                        2).start();
                if (OrionSpeakerMode.isNewSystem()) {
                    // Opening an alarm clears the per-user "new" flag, which hides the tag in
                    // updateAlarmSmokeAddUi from then on.
                    Constant.setShowAlarmAddNewFlag(Constant.getXmUserId(), false);
                }
            } else {
                loadAlarmList();
            }
        }
    }

    @Override
    public void onItemLongClick(int position) {

    }

    @Override
    public void onDataChanged() {
        showContentView();

        // The empty view and the list are always shown in opposite states, both decided by
        // mAlarmAdapter.isEmpty().
        mEmptyView.setVisibility(mAlarmAdapter.isEmpty() ? View.VISIBLE : View.GONE);

        updateAlarmSmokeAddUi();


        mRecyclerView.setVisibility(mAlarmAdapter.isEmpty() ? View.GONE : View.VISIBLE);

        updatePlayerMargin(mAlarmAdapter.isEmpty());
    }

    /**
     * Does nothing unless OrionSpeakerMode.isNewSystem(). The banner appears only when there is at
     * least one alarm, and its "new" tag follows the per-user flag in Constant. When the list is
     * empty the whole container is hidden, so the tag is not touched.
     */
    private void updateAlarmSmokeAddUi() {
        if (!OrionSpeakerMode.isNewSystem()) {
            return;
        }
        if (!mAlarmAdapter.isEmpty()) {
            mAlarmContainer.setVisibility(View.VISIBLE);
            mRlAddAlarmSmoke.setVisibility(View.VISIBLE);
            mTvAddAlarmSmoke.setVisibility(View.VISIBLE);
            boolean showFlag = Constant.getShowAlarmAddNewFlag(Constant.getXmUserId());
            if (showFlag) {
                mIvAddAlarmSmokeNewTag.setVisibility(View.VISIBLE);
            } else {
                mIvAddAlarmSmokeNewTag.setVisibility(View.GONE);
            }
        } else {
            mAlarmContainer.setVisibility(View.GONE);
            mRlAddAlarmSmoke.setVisibility(View.GONE);
            mTvAddAlarmSmoke.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the host activity for a 70 dp bottom margin when the list is empty and 15 dp otherwise.
     * A host that is not a BaseActivity throws ClassCastException, which is caught and printed.
     */
    private void updatePlayerMargin(boolean isEmpty) {
        try {
            if (mActivity != null) {
                ((BaseActivity) mActivity).updateMargin(isEmpty ? DensityUtil.dip2px(mActivity, 70) : DensityUtil.dip2px(mActivity, 15));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // Always 70 dp, the same value updatePlayerMargin uses for an empty list.
        return DensityUtil.dip2px(mActivity, 70);
    }

    /**
     * 点击编辑。
     */
    @Override
    public void clickRightBtn() {
        // Adding from the title bar's right button uses mode 1 and, on the new system, clears the
        // "new" flag.
        OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, 0,
                1).start();
        if (OrionSpeakerMode.isNewSystem()) {
            Constant.setShowAlarmAddNewFlag(Constant.getXmUserId(), false);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume means the list reflects changes made in the edit screen once
        // the user returns.
        loadAlarmList();
    }

    /**
     * Only forwards to reportDelete; the report step always comes before the delete request.
     */
    private void onDelete(int position) {
        reportDelete(position);
    }

    private void showDeleteDialog(final int position) {
        Dialog dialog = DialogUtil.createRoundAngleAlertDialog(mActivity, R.string.orion_sdk_alarm_delete_dialog_msg,
                R.string.orion_sdk_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming starts the report-then-delete sequence for the position
                        // captured when the menu was tapped.
                        onDelete(position);
                    }
                }, R.string.orion_sdk_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

    /**
     * 处理删除操作时的上报（用于xy版本的删除上报）。
     */
    private void reportDelete(int position) {
        String text;
        String name;
        MyAlarmBean myAlarmBean = mAlarmAdapter.getItem(position);

        // The item may be gone if the list changed while the dialog was open; in that case the
        // list is reloaded and nothing is reported or deleted.
        if (myAlarmBean == null) {
            // 条目已不存在时重新加载列表
            loadAlarmList();

            return;
        }

        StringBuilder week = new StringBuilder();
        // For type 1 with sub_type 0, text and name both come from the alarm text and week stays
        // empty. Every other alarm leaves text and name empty and builds week from its day list.
        if (myAlarmBean.getType() == 1 && myAlarmBean.getSub_type() == 0) {
            text = myAlarmBean.getText();
            name = myAlarmBean.getText();
        } else {
            List<Integer> weekList = myAlarmBean.getWeek();
            text = "";
            name = "";
            for (int i = 0; i < weekList.size(); i++) {
                // Each day becomes the localized "each week" label plus that day's name, joined by
                // "|". Example: days [1, 3] give "<each week><day 1>|<each week><day 3>" once the
                // trailing "|" is removed.
                week.append(getString(R.string.orion_sdk_alarm_each_week)).append(OrionSayBedDetailCreateDate.getWeekDayOfValue(weekList.get(i))).append("|");
            }

            try {
                // An empty day list leaves no "|", so deleteCharAt(-1) throws; the catch leaves
                // week empty.
                week.deleteCharAt(week.lastIndexOf("|"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Alarm types 1, 3 and 5 are reported with their ring text and then deleted. Type 2, and
        // any value not listed, sends neither a report nor a delete request.
        switch (myAlarmBean.getAlarm_type()) {
            case 1:
            case 3:
            case 5:
                MyAlarmReporter.report("4", text, myAlarmBean.getExtra_info().getRing_text(),
                        week.toString(), name, 0, 0);
                internalDelete(position);
                break;
            case 2:
                break;
            case 4:
                //自定义闹钟删除（闹钟上报）
                handleCustomAlarmDelete(position, myAlarmBean, week, text, name);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add banner is registered with this listener. Its tap opens the edit screen in
        // mode 1 and clears the "new" flag with no speaker-mode check; the banner is only shown on
        // the new system.
        if (v.getId() == R.id.rl_alarm_smoke_add) {
            OrionAccountAlarmEditFragment.build(mActivity, R.string.orion_sdk_alarm_edit, 0, 1).start();
            Constant.setShowAlarmAddNewFlag(Constant.getXmUserId(), false);
        }
    }

}
