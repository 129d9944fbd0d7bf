/*
 * Lets the user rename a smart-home device by picking a location word and a type word from two
 * grids, which are joined into a name such as "location的type". onCreate reads the device from the
 * intent, parses its current name into a DeviceName, builds the views and then requests suggestion
 * lists. getReNameWordsSuccess fills both grids and preselects the words of the current name. Grid
 * taps update the DeviceName and the name preview, and the right top-bar button sends the rename
 * request. Click and item-click events are passed through ViewClickAspect to the static
 * onClickAroundBody and onItemClickAroundBody methods, which hold the actual handling.
 */
package com.cmcm.xiaobao.phone.smarthome;

import app.aspect.ViewClickAspect;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.sync.SmartHomeSyncManager;
import com.cmcm.xiaobao.phone.smarthome.model.DeviceEditNameBean;
import com.cmcm.xiaobao.phone.smarthome.model.DeviceRenameResp;
import com.cmcm.xiaobao.phone.smarthome.model.MideaReNameReq;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.util.ArrayList;


/**
 * 修改设备别名
 */
@Keep
public class SmartHomeEditNameActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    public static final String EXTRA_DEVICE_NAME = "extra_device_name";
    public static final String EXTRA_DEVICE_INFO = "extra_device_info";
    /**
     * Boolean extra. When it is true, the right button reads "下一步" instead of "保存", and the
     * infrared action link stays hidden.
     */
    public static final String EXTRA_FROM_CHOOSE_DEVICE_TYPE = "from_bl_choose_type";

    /**
     * Static descriptions of onClick and onItemClick. They are built once when the class loads,
     * and a join point is made from them for each event.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    /**
     * Location grid. It starts collapsed and is toggled by the more-locations button.
     */
    private EditNameGridViewAdapter mLocationAdapter;
    /**
     * Type grid, which is always shown expanded.
     */
    private EditNameGridViewAdapter mTypeAdapter;
    protected TextView save;
    protected TextView title;
    /**
     * Current location and type choice. Both the preview text and the rename request are built
     * from it.
     */
    protected DeviceName mDeviceName;
    protected SmartHomeDataBean mDeviceInfo;
    private TextView mNameTv;
    private TextView moreText;
    private ImageView mTypeIv;

    boolean mFromTypeList;

    static {
        AppMethodBeat.i(26099);
        // The join point descriptions must exist before the first click arrives, so they are built
        // in the static initializer.
        initJoinPoints();
        AppMethodBeat.o(26099);
    }

    @Override
    protected boolean needStatusBlackFont() {
        AppMethodBeat.i(26076);
        // Black status-bar text is used only with the light theme.
        boolean blackFont = !SmartHomeSyncManager.isDarkTheme();
        AppMethodBeat.o(26076);
        return blackFont;
    }

    public static void startActivity(Context context, @NonNull SmartHomeDataBean smartHomeDataBean) {
        AppMethodBeat.i(26073);
        Intent intent = new Intent(context, SmartHomeEditNameActivity.class);
        intent.putExtra(EXTRA_DEVICE_INFO, smartHomeDataBean);
        context.startActivity(intent);
        AppMethodBeat.o(26073);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(26071);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sh_sdk_edit_name);
        initData();
        initView();
        setTopBarWhiteStyle();
        queryAllNameList();
        AppMethodBeat.o(26071);
    }

    protected void initData() {
        AppMethodBeat.i(26074);
        mDeviceInfo = (SmartHomeDataBean) getIntent().getSerializableExtra(EXTRA_DEVICE_INFO);
        mFromTypeList = getIntent().getBooleanExtra(EXTRA_FROM_CHOOSE_DEVICE_TYPE, false);
        // finish only schedules closing, so onCreate still goes on to initView and
        // queryAllNameList. That is why those paths check mDeviceInfo, and why updateNickName
        // checks mDeviceName, which stays null here.
        if (mDeviceInfo == null) {
            finish();
            AppMethodBeat.o(26074);
            return;
        }
        mDeviceName = DeviceName.create(mDeviceInfo);
        AppMethodBeat.o(26074);
    }

    protected void initView() {
        AppMethodBeat.i(26079);
        // When the base activity draws under the status bar, the top bar is padded down by the
        // status bar's height.
        if (mHandleStatusBar) {
            findView(R.id.rl_top).setPadding(0, com.sdk.orion.ui.baselibrary.utils.StatusBarUtils.getStatusBarHeight(), 0, 0);
        }
        save = (TextView) findView(R.id.tv_right);
        save.setVisibility(View.VISIBLE);
        save.setOnClickListener(this);
        save.setText(mFromTypeList ? "下一步" : "保存");

        title = (TextView) findView(R.id.tv_title);
        title.setText("设备名称");
        findView(R.id.iv_left).setOnClickListener(this);
        findView(R.id.more_nick_button).setOnClickListener(this);
        moreText = findView(R.id.more_nick_button);
        mNameTv = (TextView) findViewById(R.id.tv_name);
        mTypeIv = (ImageView) findViewById(R.id.iv_type);
        GridView location = (GridView) findView(R.id.midea_edit_location_grid);
        mLocationAdapter = new EditNameGridViewAdapter(this);
        location.setAdapter(mLocationAdapter);
        location.setOnItemClickListener(this);
        // Locations start collapsed, while types are always listed in full.
        mLocationAdapter.setExpanded(false);

        GridView type = (GridView) findView(R.id.midea_edit_type_grid);
        mTypeAdapter = new EditNameGridViewAdapter(this);
        type.setAdapter(mTypeAdapter);
        type.setOnItemClickListener(this);
        mTypeAdapter.setExpanded(true);

        // The preview shows the parsed name before any suggestions arrive, and the toggle label is
        // set to match the collapsed location grid.
        updateNickName();
        updateShowAllTextStatus();

        TextView typeErrorView = findViewById(R.id.tv_type_error);

        save.setTextColor(AttrUtils.getColorAttr(mActivity, R.attr.orion_sdk_smarthome_rignt_text));
        // An infrared device gets a type-error note built from its current type name. It also gets
        // an action link, but only when this screen was not opened from the type list.
        if (mDeviceInfo != null && mDeviceInfo.hasInfraredCode()) {
            if (!mFromTypeList) {
                TextView tvAction = findViewById(R.id.tv_action);
                tvAction.setVisibility(View.VISIBLE);
                tvAction.setOnClickListener(new EditNameClickListener(this));
            }

            typeErrorView.setText(String.format(getString(SmartHomeStringIds.bl_type_error), mDeviceInfo.getEquip_type_name()));
            typeErrorView.setVisibility(View.VISIBLE);
        }
        typeErrorView.setOnClickListener(new SmartHomeEditNameClickListener(this));
        // A change_type of 1 replaces the note's text, overriding the infrared text when both
        // conditions apply.
        if (mDeviceInfo != null && mDeviceInfo.getChange_type() == 1) {
            typeErrorView.setVisibility(View.VISIBLE);
            typeErrorView.setText(getString(SmartHomeStringIds.smart_home_change_online_device));
        }
        AppMethodBeat.o(26079);
    }

    public void setTopBarWhiteStyle() {
        AppMethodBeat.i(26082);
        if (SmartHomeSyncManager.isDarkTheme()) {
            TextView tvRight = (TextView) findViewById(R.id.tv_right);
            tvRight.setTextColor(getResources().getColor(R.color.sh_sdk_white));
        } else {
            ImageView ivLeft = (ImageView) findViewById(R.id.iv_left);
            ivLeft.setImageResource(SmarthomeDrawables.back_selector_new);
            findView(R.id.rl_top).setBackgroundColor(getResources().getColor(R.color.white));
            TextView title = (TextView) findView(R.id.tv_title);
            title.setTextColor(getResources().getColor(R.color.sh_sdk_text_color_black));
        }
        AppMethodBeat.o(26082);
    }

    final void getReNameWordsSuccess(DeviceRenameResp deviceRenameResp) {
        AppMethodBeat.i(26091);
        // "无" is prepended so that position 0 means no location; DeviceName treats that word as an
        // empty location. If the current location is not in the list, indexOf returns -1 and
        // Math.max selects 0, the "无" entry.
        deviceRenameResp.getCommon().add(0, "无");
        mLocationAdapter.setItems(deviceRenameResp.getCommon());
        int position = deviceRenameResp.getCommon().indexOf(mDeviceName.getLocation());
        mLocationAdapter.setSelectedPosition(Math.max(0, position));
        // A null or empty extra list becomes a one-item list holding the current type name. The
        // type grid therefore always has an entry, and typePosition is 0 in that case.
        if (deviceRenameResp.getExtra() == null) {
            deviceRenameResp.setExtra(new ArrayList<>());
        }

        if (deviceRenameResp.getExtra().isEmpty()) {
            deviceRenameResp.getExtra().add(mDeviceName.getTypeName());
        }
        int typePosition = deviceRenameResp.getExtra().indexOf(mDeviceName.getTypeName());
        mTypeAdapter.setItems(deviceRenameResp.getExtra());
        mTypeAdapter.setSelectedPosition(Math.max(0, typePosition));
        ImageLoader.loadImage(deviceRenameResp.type_img_url, mTypeIv);
        AppMethodBeat.o(26091);
    }

    @Override
    public void onClick(View view) {
        // Clicks go through ViewClickAspect, which calls back into onClickAroundBody via the closure.
        // Any throwable from that path is rethrown unchanged, without being wrapped.
        try {
            AppMethodBeat.i(26084);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundOnClick(new EditNameActivityClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(26084);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * The label and arrow follow the location adapter's expanded flag, so this must be called
     * after that flag is toggled.
     */
    private void updateShowAllTextStatus() {
        AppMethodBeat.i(26085);
        BitmapDrawable bitmapDrawable;
        if (mLocationAdapter.isExpanded()) {
            moreText.setText("收起位置  ");
            bitmapDrawable = (BitmapDrawable) getResources().getDrawable(SmarthomeDrawables.sh_sdk_ic_sign_drop_up);
            bitmapDrawable.setColorFilter(getResources().getColor(R.color.orion_sdk_app_blue), PorterDuff.Mode.SRC_IN);
        } else {
            moreText.setText("更多位置  ");
            bitmapDrawable = (BitmapDrawable) getResources().getDrawable(SmarthomeDrawables.sh_sdk_ic_sign_drop_down_);
            bitmapDrawable.setColorFilter(getResources().getColor(R.color.orion_sdk_app_blue), PorterDuff.Mode.SRC_IN);
        }
        // A BitmapDrawable needs explicit bounds before setCompoundDrawables will draw it; here
        // the bounds are the bitmap's own size.
        bitmapDrawable.setBounds(0, 0, bitmapDrawable.getBitmap().getWidth(), bitmapDrawable.getBitmap().getHeight());
        moreText.setCompoundDrawables(null, null, bitmapDrawable, null);
        AppMethodBeat.o(26085);
    }

    /**
     * With no device, nothing is sent.
     */
    public void modifyNickName() {
        AppMethodBeat.i(26088);
        if (mDeviceInfo == null) {
            AppMethodBeat.o(26088);
            return;
        }
        DeviceEditNameBean deviceEditNameBean = new DeviceEditNameBean();
        deviceEditNameBean.setPlatform_id(String.valueOf(mDeviceInfo.getPlatform_id()));
        deviceEditNameBean.setEquip_id(mDeviceInfo.getEquip_id());
        // The full name comes from DeviceName.toString, so it matches the preview the user sees.
        deviceEditNameBean.setEquip_rename(mDeviceName.toString());
        deviceEditNameBean.setSkill_platform_id(mDeviceInfo.getSkill_platform_id());

        // A location that is blank or "无" is sent as an empty string rather than as the
        // placeholder word.
        if (mDeviceName.isLocationEmpty()) {
            deviceEditNameBean.setEquip_rename_location("");
        } else {
            deviceEditNameBean.setEquip_rename_location(mDeviceName.getLocation());
        }

        if (mTypeAdapter.getCount() == 1) {
            deviceEditNameBean.setEquip_rename_device(mDeviceName.getTypeName());
        } else {
            deviceEditNameBean.setEquip_rename_device(mDeviceName.getTypeName());
        }
        // The rename request is built from the current mDeviceName and sent through the SDK;
        // EditNameRenameCallback receives the result.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shEquipRename", deviceEditNameBean, new EditNameRenameCallback(this));
        AppMethodBeat.o(26088);
    }

    public void updateNickName() {
        AppMethodBeat.i(26083);
        if (mDeviceName != null) {
            // The preview is left unchanged when initData finished early and mDeviceName was never
            // created.
            mNameTv.setText(mDeviceName.toString());
        }
        AppMethodBeat.o(26083);
    }

    public void queryAllNameList() {
        AppMethodBeat.i(26090);
        if (mDeviceInfo == null) {
            AppMethodBeat.o(26090);
            return;
        }
        // Rename suggestions are requested by equipment type id. The result arrives through
        // DeviceRenameCallback.
        MideaReNameReq deviceRenameReq = new MideaReNameReq(mDeviceInfo.getSh_equip_type_id());
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/shGetRenameList", deviceRenameReq, new DeviceRenameCallback(this));
        AppMethodBeat.o(26090);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(26092);
        super.onDestroy();
        AppMethodBeat.o(26092);
    }

    /**
     * Handling reached from onClick through the closure. The right button sends the rename, the
     * left icon closes the screen, and the more button flips the location grid and refreshes its
     * toggle label.
     */
    static final void onClickAroundBody(SmartHomeEditNameActivity smartHomeEditNameActivity, View view, JoinPoint joinPoint) {
        AppMethodBeat.i(26101);
        PluginAgent.aspectOf().onClick(joinPoint);
        int id = view.getId();
        if (id == R.id.tv_right) {
            smartHomeEditNameActivity.modifyNickName();
        } else if (id == R.id.iv_left) {
            smartHomeEditNameActivity.finish();
        } else if (id == R.id.more_nick_button) {
            smartHomeEditNameActivity.mLocationAdapter.setExpanded(!smartHomeEditNameActivity.mLocationAdapter.isExpanded());
            smartHomeEditNameActivity.updateShowAllTextStatus();
        }
        AppMethodBeat.o(26101);
    }

    /**
     * Any grid tap enables the save button. It then stores the picked word in mDeviceName,
     * refreshes the preview and reports the tap with code "3" for a location or "2" for a type.
     */
    static final void onItemClickAroundBody(SmartHomeEditNameActivity smartHomeEditNameActivity, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        AppMethodBeat.i(26105);
        PluginAgent.aspectOf().onItemLick(joinPoint);
        smartHomeEditNameActivity.save.setEnabled(true);
        if (adapterView.getId() == R.id.midea_edit_location_grid) {
            smartHomeEditNameActivity.mLocationAdapter.setSelectedPosition(position);
            smartHomeEditNameActivity.mDeviceName.setLocation(smartHomeEditNameActivity.mLocationAdapter.getSelectedItem());
            smartHomeEditNameActivity.updateNickName();
            if (smartHomeEditNameActivity.mDeviceInfo != null) {
                NewSmartHomeReporter.reportDeviceClickData("3", smartHomeEditNameActivity.mDeviceInfo.getSh_equip_type_id());
            }
        } else if (adapterView.getId() == R.id.midea_edit_type_grid) {
            smartHomeEditNameActivity.mTypeAdapter.setSelectedPosition(position);
            smartHomeEditNameActivity.mDeviceName.setTypeName(smartHomeEditNameActivity.mTypeAdapter.getSelectedItem());
            smartHomeEditNameActivity.updateNickName();
            if (smartHomeEditNameActivity.mDeviceInfo != null) {
                NewSmartHomeReporter.reportDeviceClickData("2", smartHomeEditNameActivity.mDeviceInfo.getSh_equip_type_id());
            }
        }
        AppMethodBeat.o(26105);
    }

    /**
     * Builds the execution signatures of onClick and onItemClick, including their parameter types
     * and names; the per-event join points made in those methods carry the actual arguments.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(26109);
        Factory factory = new Factory("SmartHomeEditNameActivity.java", SmartHomeEditNameActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity", "android.view.View", "v", "", "void"), 189);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeEditNameActivity", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 301);
        AppMethodBeat.o(26109);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            AppMethodBeat.i(26093);
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this,
                    new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            Object[] args = {this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            // Item clicks also go through ViewClickAspect. The int and long arguments are boxed so
            // they fit the closure's Object array.
            aspect.aroundOnItemClick(new EditNameItemClickClosure(args).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(26093);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    @Override
    protected boolean showPlayer() {
        AppMethodBeat.i(26094);
        // The player is hidden for the five speaker modes listed; for any other mode, the base
        // class decides.
        if (com.sdk.orion.utils.OrionSpeakerMode.isModeNanoMobile() || com.sdk.orion.utils.OrionSpeakerMode.isMODEXYCostDown() || com.sdk.orion.utils.OrionSpeakerMode.isModeHomeMobile() || com.sdk.orion.utils.OrionSpeakerMode.isModeNanoUnicom() || com.sdk.orion.utils.OrionSpeakerMode.isModeHomeUnicom()) {
            AppMethodBeat.o(26094);
            return false;
        }
        boolean showPlayer = super.showPlayer();
        AppMethodBeat.o(26094);
        return showPlayer;
    }

    @Override
    protected String getPlayerTag() {
        AppMethodBeat.i(26095);
        String simpleName = SmartHomeEditNameActivity.class.getSimpleName();
        AppMethodBeat.o(26095);
        return simpleName;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write "throw sneakyRethrow(...)" so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * A device name split into a location word and a type word. It is Serializable and is mutated
     * in place as the user taps grid items.
     */
    @Keep
    public static class DeviceName implements Serializable {
        private String mLocation;
        private String mTypeName;

        DeviceName(String location, String typeName) {
            this.mLocation = location;
            this.mTypeName = typeName;
        }

        /**
         * Splits at the first "的". For example, "A的B" gives index 1, location "A" and type "B",
         * and "A的B的C" gives location "A" and type "B的C". With no separator, with the separator at
         * index 0, or with an empty or null rename, index stays at or below 0: the whole rename
         * becomes the type and the location is "无".
         */
        public static DeviceName create(SmartHomeDataBean smartHomeDataBean) {
            AppMethodBeat.i(33290);
            int separatorIndex = 0;
            if (!TextUtils.isEmpty(smartHomeDataBean.getEquip_rename())) {
                // 30340 is the character '的' between location and type
                separatorIndex = smartHomeDataBean.getEquip_rename().indexOf(30340);
            }
            String location;
            String typeName;
            if (separatorIndex > 0) {
                location = smartHomeDataBean.getEquip_rename().substring(0, separatorIndex);
                typeName = smartHomeDataBean.getEquip_rename().substring(separatorIndex + 1);
            } else {
                typeName = smartHomeDataBean.getEquip_rename();
                location = "无";
            }
            DeviceName deviceName = new DeviceName(location, typeName);
            AppMethodBeat.o(33290);
            return deviceName;
        }

        public boolean isLocationEmpty() {
            AppMethodBeat.i(33295);
            // Both null and empty strings, as well as the placeholder "无", count as no location.
            if (TextUtils.isEmpty(this.mLocation) || TextUtils.equals(this.mLocation, "无")) {
                AppMethodBeat.o(33295);
                return true;
            }
            AppMethodBeat.o(33295);
            return false;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(33303);
            // Without a location, the name is the type alone, with no separator.
            if (isLocationEmpty()) {
                String typeName = this.mTypeName;
                AppMethodBeat.o(33303);
                return typeName;
            }
            // Location "A" and type "B" give "A的B", the same form that create splits apart.
            String name = String.format("%s的%s", this.mLocation, this.mTypeName);
            AppMethodBeat.o(33303);
            return name;
        }

        public void setLocation(String location) {
            this.mLocation = location;
        }

        public void setTypeName(String typeName) {
            this.mTypeName = typeName;
        }

        public String getLocation() {
            return this.mLocation;
        }

        public String getTypeName() {
            return this.mTypeName;
        }
    }
}
