/*
 * Shows the buttons of one device as a list, lets the user reassign each button's function, and
 * saves the edit. loadData sends the device's equip id and type id to getEquipButtonList through
 * ButtonListCallback, and the static setupAdapter and buildActionLists forwarders let other
 * classes in the package fill the list once functionList and functionTypes are set.
 * buildActionLists keeps actionMap and actionNames in step, and getActionName, getAvailableActions
 * and hasValidFunction all read actionMap. onActivityResult writes a picked action back into the
 * row at selectedPosition, and clickRightBtn posts the whole functionList with the equip id to
 * editButtonFunction.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.activity.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionList;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionType;
import com.cmcm.xiaobao.phone.smarthome.model.SmartHomeEquipTypeId;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BLActionFragment extends BaseFragment {
    List<BLFunctionBean> functionList;
    List<BLFunctionType> functionTypes;
    SmartHomeDataBean deviceInfo;
    private RecyclerView recyclerView;
    private BLActionAdapter actionAdapter;
    /**
     * Maps an action name to its function string; filled only by buildActionLists and cleared in
     * onDestroy. Names are the keys, so two types with the same name keep only the last function.
     */
    private Map<String, String> actionMap = new HashMap();
    /**
     * Holds one entry per function type in the form name + "===" + img, plus the trailing "其他=== "
     * entry; each buildActionLists call replaces it with a new list.
     */
    ArrayList<String> actionNames;
    /**
     * -1 means no row is chosen, and onActivityResult ignores any result while it stays -1.
     */
    int selectedPosition = -1;

    public BLActionFragment() {
        AppMethodBeat.i(26152);
        AppMethodBeat.o(26152);
    }

    static void setupAdapter(BLActionFragment fragment) {
        AppMethodBeat.i(26193);
        fragment.setupAdapter();
        AppMethodBeat.o(26193);
    }

    static void buildActionLists(BLActionFragment fragment) {
        AppMethodBeat.i(26198);
        fragment.buildActionLists();
        AppMethodBeat.o(26198);
    }

    final void buildActionLists() {
        AppMethodBeat.i(26175);
        List list = this.functionTypes;
        // With no function types nothing is rebuilt, so actionMap and actionNames keep what they
        // held before, and actionNames may stay null.
        if (list != null && !list.isEmpty()) {
            this.actionMap.clear();
            this.actionNames = new ArrayList();
            for (BLFunctionType bLFunctionType : this.functionTypes) {
                this.actionMap.put(bLFunctionType.getName(), bLFunctionType.getFunction());
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(bLFunctionType.getName());
                stringBuilder.append("===");
                stringBuilder.append(bLFunctionType.getImg());
                this.actionNames.add(stringBuilder.toString());
            }
            // The "其他" entry maps to the empty string, which hasValidFunction also accepts; in
            // actionNames it ends in a space where the other entries have an image.
            this.actionMap.put("其他", "");
            this.actionNames.add("其他=== ");
            AppMethodBeat.o(26175);
        } else {
            AppMethodBeat.o(26175);
        }
    }

    final void setupAdapter() {
        AppMethodBeat.i(26180);
        // Without buttons no adapter is made, so actionAdapter stays null.
        if (this.functionList == null || this.functionList.isEmpty()) {
            AppMethodBeat.o(26180);
            return;
        }
        this.actionAdapter = new BLActionAdapter();
        this.actionAdapter.setList(this.functionList);
        this.actionAdapter.setListener(new ActionListenerImpl(this));
        this.recyclerView.setAdapter(this.actionAdapter);
        AppMethodBeat.o(26180);
    }

    public void clickRightBtn() {
        AppMethodBeat.i(26169);
        super.clickRightBtn();
        // Sends the current functionList, including edits made through onActivityResult, with the
        // device's equip id; SaveResultCallback handles the reply.
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/editButtonFunction", new BLFunctionList(this.functionList, this.deviceInfo.getEquip_id()), new SaveResultCallback(this));
        NewSmartHomeReporter.reportDetailClickData("20");
        AppMethodBeat.o(26169);
    }

    protected int getLayoutId() {
        return R.layout.sh_sdk_bl_action_fragment;
    }

    protected void initArguments(Bundle bundle) {
        AppMethodBeat.i(26159);
        super.initArguments(bundle);
        this.deviceInfo = (SmartHomeDataBean) bundle.getSerializable("extra_device_info");
        AppMethodBeat.o(26159);
    }

    protected void initView() {
        AppMethodBeat.i(26164);
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.mActivity));
        ((ContainsFragmentActivity) this.mActivity).setRightText(SmartHomeStringIds.sh_save_word);
        initLoadingHelper(this.recyclerView);
        AppMethodBeat.o(26164);
    }

    protected void loadData() {
        AppMethodBeat.i(26172);
        super.loadData();
        // Without a device from the arguments, no request is sent.
        if (this.deviceInfo == null) {
            AppMethodBeat.o(26172);
            return;
        }
        OrionClient.getInstance().getSmartHomeSdk("/SmartHome/getEquipButtonList", new SmartHomeEquipTypeId(this.deviceInfo.getEquip_id(), this.deviceInfo.getSh_equip_type_id()), new ButtonListCallback(this));
        AppMethodBeat.o(26172);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppMethodBeat.i(26174);
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 11 with RESULT_OK, together with a chosen row, changes anything.
        if (requestCode != 11 || resultCode != Activity.RESULT_OK) {
            AppMethodBeat.o(26174);
        } else if (this.selectedPosition == -1) {
            AppMethodBeat.o(26174);
        } else {
            String actionName = intent.getStringExtra("selected_action");
            // Maps the returned name back to its function string through actionMap, then redraws
            // only that row.
            this.functionList.get(this.selectedPosition).setFunction(this.actionMap.get(actionName));
            this.actionAdapter.notifyItemChanged(this.selectedPosition);
            AppMethodBeat.o(26174);
        }
    }

    public void onDestroy() {
        AppMethodBeat.i(26177);
        super.onDestroy();
        this.actionMap.clear();
        AppMethodBeat.o(26177);
    }

    public static final void start(Context context, SmartHomeDataBean smartHomeDataBean, String title) {
        AppMethodBeat.i(26157);
        Intent startIntent = ContainsFragmentActivity.getStartIntent(context, BLActionFragment.class, title);
        startIntent.putExtra("extra_device_info", smartHomeDataBean);
        context.startActivity(startIntent);
        AppMethodBeat.o(26157);
    }

    /**
     * Collects the action names already used by the other buttons, matched by id, and skips the
     * fallback name and duplicates. Example: asked for button A, with A=f1, B=f1 and C holding an
     * unknown function, B yields the name for f1 and C yields "其他=== ", which is skipped, so the
     * result holds one name.
     */
    public ArrayList<String> getAvailableActions(BLFunctionBean bLFunctionBean, List<BLFunctionBean> list) {
        AppMethodBeat.i(26184);
        ArrayList actions = new ArrayList();
        for (BLFunctionBean other : list) {
            if (!other.getId().equals(bLFunctionBean.getId())) {
                String actionName = getActionName(other.getFunction());
                if (!("其他=== ".equals(actionName) || actions.contains(actionName))) {
                    actions.add(actionName);
                }
            }
        }
        AppMethodBeat.o(26184);
        return actions;
    }

    /**
     * Reverse lookup over actionMap that returns the first key whose value equals function, or
     * "其他=== " when none does. HashMap iteration order decides which key wins when two names share
     * a function, and a null function matches nothing.
     */
    public String getActionName(String function) {
        AppMethodBeat.i(26186);
        for (Map.Entry entry : this.actionMap.entrySet()) {
            if (((String) entry.getValue()).equals(function)) {
                AppMethodBeat.o(26186);
                return (String) entry.getKey();
            }
        }
        AppMethodBeat.o(26186);
        return "其他=== ";
    }

    public boolean hasValidFunction(BLFunctionBean bLFunctionBean) {
        AppMethodBeat.i(26190);
        String function = bLFunctionBean.getFunction();
        // A function counts as valid when some action maps to it or when it is the empty string.
        boolean valid = this.actionMap.containsValue(function) || "".equals(function);
        AppMethodBeat.o(26190);
        return valid;
    }
}
