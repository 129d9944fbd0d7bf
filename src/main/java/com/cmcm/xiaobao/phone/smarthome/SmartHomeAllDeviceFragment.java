/*
 * Screen listing supported devices: a left list of device types and a right list of devices for
 * the selected type. initView binds the left ListView to a DeviceTypeAdapter over leftItems and to
 * a DeviceItemClickListener, which fills the right ListView on each click. loadData requests
 * "/SmartHome/productInfos" through OrionClient and sends the response to an AllDeviceCallback
 * bound to this fragment. The fragment is registered on the default EventBus from onCreate to
 * onDestroy and finishes its activity on a JumpDeviceList event. Several fields are
 * package-private so that helpers in this package use them directly.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.widget.ListView;
import android.widget.ViewAnimator;

import com.cmcm.xiaobao.phone.smarthome.adapter.DeviceTypeAdapter;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.cmcm.xiaobao.phone.smarthome.bean.DeviceUiTypeBean;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 支持的设备列表
 */
public class SmartHomeAllDeviceFragment extends BaseFragment {

    /**
     * Holds the last left row clicked, as written by DeviceItemClickListener.handleItemClick. It
     * is 0 until the first click.
     */
    int selectedPosition;
    private ViewAnimator animator;
    /**
     * Package-private because handleItemClick calls setSelectedPosition and
     * notifyDataSetInvalidated on it.
     */
    DeviceTypeAdapter leftAdapter;
    private ListView leftListView;
    /**
     * Created empty in the constructor so it is never null. handleItemClick passes it, with the
     * selected position, to each new DeviceItemAdapter.
     */
    ArrayList<AllDeviceListBean.DeviceTypeBean> rightItems;
    /**
     * Created in the constructor before initView passes it to leftAdapter.setItems.
     */
    ArrayList<DeviceUiTypeBean> leftItems;
    /**
     * Assigned in initView. handleItemClick replaces its adapter and click listener on every left
     * click, so it must be found before any click.
     */
    ListView rightListView;

    public SmartHomeAllDeviceFragment() {
        AppMethodBeat.i(37861);
        rightItems = new ArrayList<>();
        leftItems = new ArrayList<>();
        AppMethodBeat.o(37861);
    }

    @Keep
    public static void startDeviceList(Context context) {
        AppMethodBeat.i(37863);
        // Opens ContainsFragmentActivity hosting this fragment, with the title string passed here.
        context.startActivity(ContainsFragmentActivity.getStartIntent(context, SmartHomeAllDeviceFragment.class, "支持的设备"));
        AppMethodBeat.o(37863);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_smart_home_all_device;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(37865);
        super.initArguments(bundle);
        AppMethodBeat.o(37865);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(37867);
        animator = (ViewAnimator) findViewById(R.id.animator);
        // The ViewAnimator is looked up first because initLoadingHelper needs it.
        initLoadingHelper(animator);
        leftListView = (ListView) findViewById(R.id.left_listview);
        this.leftAdapter = new DeviceTypeAdapter(getActivity());
        // Items are set before the adapter is attached to the ListView.
        this.leftAdapter.setItems(this.leftItems);
        leftListView.setAdapter(this.leftAdapter);
        rightListView = (ListView) findViewById(R.id.right_listview);
        // The listener is attached only after rightListView is found, because each click writes to
        // rightListView.
        leftListView.setOnItemClickListener(new DeviceItemClickListener(this));
        AppMethodBeat.o(37867);
    }

    /**
     * 获取全部设备信息
     */
    public void requestProductInfos() {
        AppMethodBeat.i(37876);
        // No request parameters are sent. The result goes to a new AllDeviceCallback bound to this
        // fragment.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/productInfos", null, new AllDeviceCallback(this));
        AppMethodBeat.o(37876);
    }

    /**
     * 请求数据
     */
    @Override
    protected void loadData() {
        AppMethodBeat.i(37871);
        requestProductInfos();
        AppMethodBeat.o(37871);
    }

    /**
     * eventbus
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(37866);
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to that span and
        // keeps the bus from holding the fragment after it is destroyed.
        EventBus.getDefault().register(this);
        AppMethodBeat.o(37866);
    }

    /**
     * 取消订阅
     */
    @Override
    public void onDestroy() {
        AppMethodBeat.i(37880);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(37880);
    }

    /**
     * eventbus广播
     *
     * @param jumpDeviceList
     */
    @Subscribe
    public void onEvent(EventTag.JumpDeviceList jumpDeviceList) {
        AppMethodBeat.i(37878);
        // 结束当前页面
        getActivity().finish();
        AppMethodBeat.o(37878);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(37874);
        super.onResume();
        AppMethodBeat.o(37874);
    }

    @Override
    protected void handleMessage(Message message) {
        AppMethodBeat.i(37869);
        super.handleMessage(message);
        int what = message.what;
        AppMethodBeat.o(37869);
    }

    protected boolean isEnabled() {
        return true;
    }
}
