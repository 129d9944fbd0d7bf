/*
 * Connects BLActionAdapter's row callbacks to BLActionFragment, reading and writing the fragment's
 * fields directly. A row pick records the position and opens the configure screen with the actions
 * still available. Name lookups and configured checks defer to fragment methods, and
 * describeFunction builds the tip shown under a configured row.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Intent;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionType;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ActionListenerImpl implements BLActionAdapter.ActionListener {

    final BLActionFragment fragment;

    ActionListenerImpl(BLActionFragment f) {
        fragment = f;
    }

    @Override
    public void onActionSelected(int position) {
        AppMethodBeat.i(46167);
        fragment.selectedPosition = position;
        BLFunctionBean functionBean = fragment.functionList.get(position);
        Intent intent = BLConfigureActionFragment.createIntent(fragment.getActivity(),
                fragment.getAvailableActions(functionBean, fragment.functionList), fragment.actionNames);
        // Started from the activity, so the result reaches the activity's onActivityResult, not
        // the fragment's.
        fragment.getActivity().startActivityForResult(intent, 11);
        AppMethodBeat.o(46167);
    }

    @Override
    public String getFunctionName(String function) {
        AppMethodBeat.i(46168);
        String name = fragment.getActionName(function);
        AppMethodBeat.o(46168);
        return name;
    }

    @Override
    public boolean isConfigured(BLFunctionBean action) {
        AppMethodBeat.i(46169);
        boolean configured = fragment.hasValidFunction(action);
        AppMethodBeat.o(46169);
        return configured;
    }

    @Override
    public String describeFunction(int position, String functionName) {
        AppMethodBeat.i(46174);
        BLFunctionBean functionBean = fragment.functionList.get(position);
        // The default text is a fixed prefix, the function name and the device name; it is kept
        // when no type matches.
        String desc = "\"小豹小豹，" + functionName + fragment.deviceInfo.getEquip_name();
        if (fragment.functionTypes == null || fragment.functionTypes.isEmpty()) {
            AppMethodBeat.o(46174);
            return desc;
        }
        // The first type whose function equals the bean's wins, and a bean with a null function
        // never matches; for example, function "power" with no "power" type keeps the default.
        for (BLFunctionType type : fragment.functionTypes) {
            if (functionBean.getFunction() != null && functionBean.getFunction().equals(type.getFunction())) {
                desc = type.getText();
                break;
            }
        }
        AppMethodBeat.o(46174);
        return desc;
    }
}
