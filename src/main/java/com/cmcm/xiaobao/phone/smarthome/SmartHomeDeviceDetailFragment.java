/*
 * Shows the details of one device. The device bean arrives as a serialized extra, and the details
 * are fetched from the equipment detail endpoint using its id and type id. start packs the bean
 * into the intent and initArguments reads it back. initView wires the rename and change-type taps
 * and the query list, and loadData sends the request that DeviceDetailCallback handles. Every
 * resume after the first reloads the data, so edits made on other screens appear.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeEquipTypeId;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;

/**
 * 设备详情: 名称, 型号, 品牌, 可以对音箱说的话; 点击名称修改名称 (通用类型先选类型), 也可以修改类型
 */
public class SmartHomeDeviceDetailFragment extends BaseFragment {
    SmartHomeDataBean deviceInfo;
    TextView renameText;
    TextView modelText;
    TextView brandText;
    TextView detailText;
    ImageView logoImage;
    View noQueryView;
    View queryLayout;
    View changeTypeView;
    SmartHomeDeviceDetailQueryAdapter queryAdapter;
    /**
     * 从改名或改类型的页面回来时重新请求
     */
    private boolean firstResume = true;

    public static void start(Context context, SmartHomeDataBean device) {
        Intent intent = ContainsFragmentActivity.getStartIntent(context, SmartHomeDeviceDetailFragment.class, "设备详情");
        // The key must match the one read in initArguments. The bean can travel as an extra
        // because it is Serializable.
        intent.putExtra("extra_device_info", device);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sh_sdk_device_detail_fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // start must have put the bean under this key, because loadData reads the id and type id
        // from deviceInfo.
        deviceInfo = (SmartHomeDataBean) bundle.getSerializable("extra_device_info");
    }

    @Override
    protected void initView() {
        renameText = findViewById(R.id.tv_rename);
        modelText = findViewById(R.id.tv_model);
        brandText = findViewById(R.id.tv_brand);
        detailText = findViewById(R.id.tv_detail);
        logoImage = findViewById(R.id.iv_logo);
        noQueryView = findViewById(R.id.tv_no_query);
        queryLayout = findViewById(R.id.ll_query);
        changeTypeView = findViewById(R.id.tv_change_type);
        renameText.setOnClickListener(new DetailDeviceTypeClickListener(this));
        changeTypeView.setOnClickListener(new DeviceListClickListener(this));
        queryAdapter = new SmartHomeDeviceDetailQueryAdapter(mActivity);
        ((ListView) findViewById(R.id.lv_query)).setAdapter(queryAdapter);
        initLoadingHelper(R.id.sv_detail);
    }

    @Override
    protected void loadData() {
        // The request is keyed by both the device id and its type id, so a type change made
        // elsewhere changes what a reload asks for.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getEquipDetail",
                new SmartHomeEquipTypeId(deviceInfo.getEquip_id(), deviceInfo.getSh_equip_type_id()), new DeviceDetailCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume returns without a request. Only later resumes, which follow a return
        // from another screen, call loadData.
        if (firstResume) {
            firstResume = false;
            return;
        }
        loadData();
    }
}
