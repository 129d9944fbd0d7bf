/*
 * Lists the user's devices on one platform that have an infrared code but are not yet configured,
 * and names the configured ones in a footer. loadData, and every onResume after the first, call
 * requestDeviceList, which queries shGetUserAllEquipList for platformId; DeviceStudyListCallback
 * returns the result through the static handleDeviceList forwarder. handleDeviceList splits the
 * devices by config_done and either fills the adapter or, when a refresh finds nothing left to
 * configure, opens the full device list and finishes. The right-hand skip button makes the same
 * jump and reports "17".
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.model.PlantFormAuthType;
import com.cmcm.xiaobao.phone.smarthome.widget.HeaderAdapter;
import com.cmcm.xiaobao.phone.smarthome.widget.SupportDeviceLabelView;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import com.aldazo.aispeaker.xtzs.log.LogUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import org.greenrobot.eventbus.EventBus;

public class BLDeviceListFragment extends BaseFragment {
    private String platformId;
    private BLDeviceAdapter deviceAdapter;
    /**
     * Wraps deviceAdapter so a header hint and a footer label can sit around the device rows.
     */
    private HeaderAdapter footerAdapter;
    /**
     * Cleared on the first onResume, so only later resumes request the list again.
     */
    private boolean firstResume = true;

    static void handleDeviceList(BLDeviceListFragment fragment, List list, boolean refreshList) {
        AppMethodBeat.i(36469);
        fragment.handleDeviceList(list, refreshList);
        AppMethodBeat.o(36469);
    }

    public void clickRightBtn() {
        AppMethodBeat.i(36450);
        super.clickRightBtn();
        SmartHomeDeviceListFragment.startDeviceList(this.mActivity);
        // The activity is finished after the device list starts, so going back does not return
        // here.
        this.mActivity.finish();
        NewSmartHomeReporter.reportDetailClickData("17");
        AppMethodBeat.o(36450);
    }

    protected int getLayoutId() {
        return R.layout.sh_sdk_bl_list;
    }

    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(36444);
        super.initArguments(bundle);
        this.platformId = bundle.getString("platform_id");
        AppMethodBeat.o(36444);
    }

    protected void initView() {
        AppMethodBeat.i(36448);
        setRightBtnText(SmartHomeStringIds.skill_intro_skip);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        this.deviceAdapter = new BLDeviceAdapter(this.mActivity);
        this.footerAdapter = new HeaderAdapter(this.deviceAdapter);
        recyclerView.setAdapter(this.footerAdapter);
        initLoadingHelper(recyclerView);
        AppMethodBeat.o(36448);
    }

    protected void loadData() {
        AppMethodBeat.i(36454);
        requestDeviceList(true);
        AppMethodBeat.o(36454);
    }

    public void onResume() {
        AppMethodBeat.i(36452);
        super.onResume();
        if (this.firstResume) {
            this.firstResume = false;
            AppMethodBeat.o(36452);
            return;
        }
        requestDeviceList(true);
        AppMethodBeat.o(36452);
    }

    /**
     * After starting the activity it posts events that close the brand list and brand detail
     * screens and refresh the device list; BrandListFragment finishes its activity on
     * FinishBrandList.
     */
    public static void start(Context context, String platformId) {
        AppMethodBeat.i(36441);
        Intent startIntent = ContainsFragmentActivity.getStartIntent(context, BLDeviceListFragment.class, "同步设备");
        startIntent.putExtra("platform_id", platformId);
        context.startActivity(startIntent);
        EventBus.getDefault().post(new EventTag.FinishBrandList());
        EventBus.getDefault().post(new EventTag.FinishBrandDetail());
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        AppMethodBeat.o(36441);
    }

    private void requestDeviceList(boolean refreshList) {
        AppMethodBeat.i(36455);
        logDebug("Start getDeviceStudyList");
        // refreshList is only handed on to DeviceStudyListCallback.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shGetUserAllEquipList", new PlantFormAuthType(this.platformId), new DeviceStudyListCallback(this, refreshList));
        AppMethodBeat.o(36455);
    }

    /**
     * Devices without an infrared code are dropped. Of the rest, config_done 0 means unconfigured
     * and any other value means configured. Example: three coded devices with config_done 0, 1 and
     * 1 give one row and two footer names.
     */
    private void handleDeviceList(List<SmartHomeDataBean> list, boolean refreshList) {
        AppMethodBeat.i(36458);
        ArrayList<SmartHomeDataBean> configuredDevices = new ArrayList();
        ArrayList<SmartHomeDataBean> unconfiguredDevices = new ArrayList();
        boolean hasUnconfigured = false;
        // A null or empty list leaves hasUnconfigured false.
        if (!(list == null || list.isEmpty())) {
            for (SmartHomeDataBean smartHomeDataBean : list) {
                if (smartHomeDataBean.hasInfraredCode()) {
                    if (smartHomeDataBean.getConfig_done() == 0) {
                        unconfiguredDevices.add(smartHomeDataBean);
                        hasUnconfigured = true;
                    } else {
                        configuredDevices.add(smartHomeDataBean);
                    }
                }
            }
        }
        // When refreshList is false the list is shown even if empty. Otherwise, having no unconfigured
        // device opens the full device list and finishes this activity.
        if (hasUnconfigured || !refreshList) {
            this.deviceAdapter.setList(unconfiguredDevices);
            // With no configured devices, showSupportedLabel returns early and leaves any earlier
            // header and footer unchanged.
            showSupportedLabel(configuredDevices);
            showContentView();
        } else {
            logDebug("Jump to SmartHomeDeviceListFragment");
            SmartHomeDeviceListFragment.startDeviceList(this.mActivity);
            this.mActivity.finish();
        }
        AppMethodBeat.o(36458);
    }

    /**
     * The header and footer are made once and reused, so later calls only replace the names in the
     * footer label.
     */
    public void showSupportedLabel(List<SmartHomeDataBean> list) {
        AppMethodBeat.i(36465);
        if (list == null || list.isEmpty()) {
            AppMethodBeat.o(36465);
            return;
        }
        List names = new ArrayList();
        for (SmartHomeDataBean device : list) {
            names.add(device.getEquip_rename());
        }
        if (this.footerAdapter.getHeaderView() == null) {
            TextView textView = new TextView(this.mActivity);
            textView.setTextSize(14.0f);
            textView.setTypeface(null, Typeface.BOLD);
            textView.setTextColor(getResources().getColor(R.color.sh_sdk_black));
            textView.setGravity(Gravity.CENTER);
            // Converts 20 dp to pixels and uses it for all four sides.
            int padding = DensityUtil.dp2px(20.0f);
            textView.setText("控制设备要先选择类型和红外码");
            textView.setPadding(padding, padding, padding, padding);
            this.footerAdapter.setHeaderView(textView);
        }
        View footerView = this.footerAdapter.getFooterView();
        if (footerView == null) {
            footerView = View.inflate(this.mActivity, R.layout.sh_sdk_bl_device_footer, null);
            this.footerAdapter.setFooterView(footerView);
            // The adapter is notified only when the footer is first added; later label changes go
            // through the existing footer view.
            this.footerAdapter.notifyDataSetChanged();
        }
        SupportDeviceLabelView supportDeviceLabelView = (SupportDeviceLabelView) footerView.findViewById(R.id.sd_lv);
        supportDeviceLabelView.setLabelText(names);
        supportDeviceLabelView.setSupportText("可成功控制的设备");
        AppMethodBeat.o(36465);
    }

    public void logDebug(String message) {
        AppMethodBeat.i(36467);
        LogUtil.d("BLDeviceListFragment", message);
        AppMethodBeat.o(36467);
    }
}
