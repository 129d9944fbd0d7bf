/*
 * Lists the user's smart-home devices grouped by type in a RecyclerView, with an optional banner
 * header, a footer and pull-to-refresh. initView wraps DeviceAdapter in HeaderAdapter and
 * registers for EventBus. When online, loadData requests devices, refreshes or loads banners, and
 * schedules a sync 500 ms later. startSync is guarded by the syncing flag, arms a 30-second
 * timeout message that handleMessage handles, and registers a SyncListener. groupDevices reorders
 * the list into header rows followed by their devices, and EventBus events set needRefresh, open
 * the brand list or queue an added-device dialog.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.base.AbstractLazyLoadFragment;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.dialog.DeviceAddedDialog;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.sync.SmartHomeSyncManager;
import com.cmcm.xiaobao.phone.smarthome.util.ItemColorGenerator;
import com.cmcm.xiaobao.phone.smarthome.widget.BannerHelper;
import com.cmcm.xiaobao.phone.smarthome.widget.HeaderAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import core.sdk.base.lib.util.dialog.DeviceDialogFactory;
import com.aldazo.aispeaker.xtzs.log.LogUtil;

/**
 * 智能家居设备列表页面
 */
public class SubSmarthomeFragment extends AbstractLazyLoadFragment {

    /**
     * Describes the DeviceAddedDialog.show call; showAddedDialog uses it to report the show to
     * PluginAgent.
     */
    private static JoinPoint.StaticPart dialogShowPart = null;
    static final String TAG = SubSmarthomeFragment.class.getSimpleName();
    private SmartRefreshLayout refreshLayout;
    /**
     * Banner data read by updateBanners; loadBanners requests it through BannerListCallback.
     */
    List<BannerListBean> banners;
    /**
     * Set by startSync. While it is true, further startSync calls from pull-to-refresh or
     * SyncRunnable return at once.
     */
    boolean syncing;
    /**
     * Display rows: header beans of item type 2 followed by device beans of item type 3. It is
     * created in initView and filled by groupDevices.
     */
    List<SmartHomeDataBean> deviceList;
    DeviceAdapter deviceAdapter;
    HeaderAdapter headerAdapter;
    /**
     * Carries the delayed SyncRunnable and the timeout message 100 that handleMessage checks.
     */
    BaseFragment.FragmentHandler handler = new BaseFragment.FragmentHandler(this);
    /**
     * Set by the RefreshDeviceList event and consumed in onResume, so a change signalled while the
     * screen was away reloads the list on return.
     */
    private boolean needRefresh;
    /**
     * Stays null until banners first arrive; setBannerShow, onPause and onResume check for null
     * before using it.
     */
    private BannerHelper bannerHelper;
    /**
     * Added-device info waiting for its dialog. The EquipAddedEvent handler sets it, and
     * showAddedDialog reads it.
     */
    SmartHomeSyncDataBean.NewEquipInfoBean pendingEquipInfo;
    private DeviceAddedDialog addedDialog;

    static {
        AppMethodBeat.i(34315);
        initJoinPoints();
        AppMethodBeat.o(34315);
    }

    public SubSmarthomeFragment() {
        AppMethodBeat.i(34268);
        AppMethodBeat.o(34268);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(34316);
        Factory factory = new Factory("SubSmarthomeFragment.java", SubSmarthomeFragment.class);
        dialogShowPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceAddedDialog", "", "", "", "void"), 445);
        AppMethodBeat.o(34316);
    }

    /**
     * Static entry used by RefreshListener and SyncRunnable; it delegates to the guarded instance
     * startSync.
     */
    static void startSync(SubSmarthomeFragment fragment) {
        AppMethodBeat.i(34308);
        fragment.startSync();
        AppMethodBeat.o(34308);
    }

    /**
     * Static entry to the private groupDevices; the raw List is passed on unchecked.
     */
    static void groupDevices(SubSmarthomeFragment fragment, List list) {
        AppMethodBeat.i(34312);
        fragment.groupDevices(list);
        AppMethodBeat.o(34312);
    }

    public static SubSmarthomeFragment newInstance() {
        AppMethodBeat.i(34270);
        SubSmarthomeFragment fragment = new SubSmarthomeFragment();
        AppMethodBeat.o(34270);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_fragment_smarthome_device_list_2;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(34277);
        // Created here so groupDevices has a list to append to.
        deviceList = new ArrayList<>();
        // Registration enables the @Subscribe handlers below; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.midea_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The device adapter must exist before HeaderAdapter wraps it on the next line.
        initDeviceAdapter();
        headerAdapter = new HeaderAdapter(deviceAdapter);
        View annotationView = View.inflate(context, R.layout.orion_sdk_view_footer, null);
        headerAdapter.addFooterView(annotationView);
        recyclerView.setAdapter(headerAdapter);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        initLoadingHelper(refreshLayout);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setBackgroundColor(getResources().getColor(R.color.white));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        recyclerView.addOnScrollListener(new BannerScrollListener(this));
        AppMethodBeat.o(34277);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(34273);
        // Online: request devices, refresh or load banners, then schedule a sync. Offline: only
        // the device list is requested, with no banner load and no sync.
        if (NetUtil.isNetworkConnected()) {
            requestDeviceList(true);
            // Cached banners are rebuilt into the header without a network request; otherwise
            // loadBanners fetches them.
            if (banners != null && !banners.isEmpty()) {
                updateBanners();
                deviceAdapter.notifyDataSetChanged();
            } else {
                loadBanners();
            }
            // The sync starts 500 ms later through SyncRunnable, which still passes through the
            // syncing guard.
            handler.postDelayed(new SyncRunnable(this), 500);
        } else {
            requestDeviceList(true);
        }
        AppMethodBeat.o(34273);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(34281);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(34281);
    }

    private void registerSyncListener() {
        AppMethodBeat.i(34293);
        SmartHomeSyncManager.getInstance().startSync(new SyncListener(this));
        AppMethodBeat.o(34293);
    }

    private void loadBanners() {
        AppMethodBeat.i(34295);
        OrionClient.getInstance().getSmartBannerList(new BannerListCallback(this));
        AppMethodBeat.o(34295);
    }

    private void initDeviceAdapter() {
        AppMethodBeat.i(34290);
        deviceAdapter = new DeviceAdapter(getActivity());
        deviceAdapter.setActionListener(new DeviceActionListener(this));
        AppMethodBeat.o(34290);
    }

    @Subscribe
    public void onEventMainThread(EventTag.AddBrandEvent event) {
        AppMethodBeat.i(34303);
        Intent startIntent = ContainsFragmentActivity.getStartIntent(getActivity(),
                BrandListFragment.class, getActivity().getString(R.string.smarthome_add_brand), false);
        startActivity(startIntent);
        AppMethodBeat.o(34303);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(34283);
        super.onPause();
        if (bannerHelper != null) {
            bannerHelper.pause();
        }
        AppMethodBeat.o(34283);
    }


    @Override
    public void onResume() {
        AppMethodBeat.i(34278);
        super.onResume();
        if (bannerHelper != null) {
            bannerHelper.resume();
        }
        if (needRefresh) {
            needRefresh = false;
            // Reloads with sync enabled only once per RefreshDeviceList event, because needRefresh
            // is reset before the request.
            requestDeviceList(true);
        }
        // Shows any added-device info queued while the fragment was hidden, including info from
        // events with showDialog false.
        if (pendingEquipInfo != null) {
            showAddedDialog();
        }
        AppMethodBeat.o(34278);
    }

    public void updateBanners() {
        AppMethodBeat.i(34297);
        // The header view is added only on the first non-empty banner list while bannerHelper is
        // null; later calls hand the list to the existing helper.
        if (banners != null && !banners.isEmpty() && bannerHelper == null) {
            bannerHelper = new BannerHelper(this);
            headerAdapter.addHeaderView(bannerHelper.createView(context, banners));
            headerAdapter.notifyDataSetChanged();
        } else {
            bannerHelper.setBanners(banners);
        }
        AppMethodBeat.o(34297);
    }

    /**
     * Called while the list scrolls: the banner turns pages only while it can be seen.
     */
    public void setBannerShow(boolean show) {
        // No banner has been built yet, so there is nothing to pause or resume.
        if (bannerHelper == null) {
            return;
        }
        if (show) {
            bannerHelper.resume();
        } else {
            bannerHelper.pause();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        AppMethodBeat.i(34285);
        super.handleMessage(msg);
        // 100 is the message startSync schedules 30 seconds after a sync begins. If it fires while
        // the fragment is attached, the refresh stops and a failure toast is shown.
        if (msg.what == 100 && !isDetached()) {
            finishRefresh();
            showToast(getString(R.string.smarthome_sync_failure));
        }
        AppMethodBeat.o(34285);
    }

    public void finishRefresh() {
        AppMethodBeat.i(34299);
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        AppMethodBeat.o(34299);
    }

    @Subscribe
    public void onEventMainThread(EventTag.RefreshDeviceList event) {
        needRefresh = true;
    }

    private void groupDevices(List<SmartHomeDataBean> list) {
        AppMethodBeat.i(34289);
        // Null or empty input returns before showContentView, leaving the current view as it was.
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(34289);
            return;
        }
        showContentView();
        // Common-type beans are collected separately and appended after the others. This affects
        // group order: input [A common, B, C common] is appended as B, A, C.
        List<SmartHomeDataBean> common = null;
        for (SmartHomeDataBean bean : list) {
            if (bean.isCommonType()) {
                if (common == null) {
                    common = new ArrayList<>();
                }
                common.add(bean);
            } else {
                deviceList.add(bean);
            }
        }
        if (common != null) {
            deviceList.addAll(common);
        }
        // LinkedHashMap keeps groups in first-seen order. Beans share a group only when their
        // SmartHomeHeaderData keys are equal as map keys.
        Map<SmartHomeHeaderData, List<SmartHomeDataBean>> typeMap = new LinkedHashMap<>();
        typeMap.clear();
        for (SmartHomeDataBean bean : deviceList) {
            // 根据type区分
            SmartHomeHeaderData itemHeader = new SmartHomeHeaderData(bean.getSh_equip_type_id_txt(), bean.getSh_equip_type_pic_on());
            List<SmartHomeDataBean> typeList = typeMap.get(itemHeader);
            if (typeList == null) {
                typeList = new ArrayList<>();
            }
            // Device rows get item type 3 here; the header rows built below get item type 2.
            bean.setItem_type(3);
            typeList.add(bean);
            typeMap.put(itemHeader, typeList);
        }
        // One colour per device, assigned in final display order with index running across groups.
        // For example, groups of 2 and 3 devices take colours 0–1 and then 2–4. A null colour list
        // leaves colours unset.
        List<Integer> colorList = ItemColorGenerator.generate(deviceList.size());
        int index = 0;
        // Cleared only after the map has captured every bean, then rebuilt as header, devices,
        // header, devices, and so on.
        deviceList.clear();
        for (SmartHomeHeaderData key : typeMap.keySet()) {
            SmartHomeDataBean headerBean = new SmartHomeDataBean();
            headerBean.setSh_equip_type_id_txt(key.getTitle());
            headerBean.setItem_type(2);
            deviceList.add(headerBean);
            for (SmartHomeDataBean item : typeMap.get(key)) {
                if (colorList != null) {
                    item.setItem_bg_color(colorList.get(index));
                    index++;
                }
            }
            deviceList.addAll(typeMap.get(key));
        }
        AppMethodBeat.o(34289);
    }

    @Subscribe
    public void onEventMainThread(EventTag.EquipAddedEvent event) {
        AppMethodBeat.i(34304);
        // Any open added dialog is dismissed first, so a new event never leaves two dialogs
        // stacked.
        if (addedDialog != null && addedDialog.isShowing()) {
            addedDialog.dismiss();
        }
        // Both branches store the info, so onResume shows the dialog later even when showDialog is
        // false. showDialog on a visible fragment shows it immediately.
        if (event.showDialog) {
            pendingEquipInfo = event.equipInfo;
            if (getUserVisibleHint()) {
                showAddedDialog();
            }
        } else {
            pendingEquipInfo = event.equipInfo;
        }
        AppMethodBeat.o(34304);
    }

    private void showAddedDialog() {
        AppMethodBeat.i(34306);
        // A title is required, and a null or empty title shows nothing. This method never clears
        // pendingEquipInfo, so each onResume tries again.
        if (pendingEquipInfo != null && !TextUtils.isEmpty(pendingEquipInfo.getTitle())) {
            addedDialog = DeviceDialogFactory.createAddedDialog(getActivity(), pendingEquipInfo,
                    new AddedDialogCallback(this), false);
            Dialog dialog = addedDialog;
            JoinPoint joinPoint = Factory.makeJP(dialogShowPart, this, dialog);
            try {
                dialog.show();
            } catch (Throwable e) {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
                AppMethodBeat.o(34306);
                throw e;
            }
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
        AppMethodBeat.o(34306);
    }

    /**
     * The result goes to SmartHomeListCallback with the startSync flag; every call in this class
     * passes true.
     */
    public void requestDeviceList(boolean startSync) {
        AppMethodBeat.i(34286);
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shGetUserAllEquipList", null,
                new SmartHomeListCallback(this, startSync));
        AppMethodBeat.o(34286);
    }

    public void setDeviceList(List<SmartHomeDataBean> deviceList) {
        AppMethodBeat.i(34301);
        // Passes the list to DeviceAdapter as given; no grouping happens here.
        deviceAdapter.setData(deviceList);
        AppMethodBeat.o(34301);
    }

    final void startSync() {
        AppMethodBeat.i(34292);
        // An active sync makes the call a no-op, so no second timeout or listener is registered.
        if (syncing) {
            AppMethodBeat.o(34292);
            return;
        }
        syncing = true;
        LogUtil.log(TAG, "sync  start");
        // Any pending timeout is removed before a new 30-second one is sent, leaving a single
        // timeout per sync start.
        handler.removeMessages(100);
        handler.sendEmptyMessageDelayed(100, 30 * 1000);
        registerSyncListener();
        AppMethodBeat.o(34292);
    }


}
