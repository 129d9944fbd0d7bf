/*
 * Handles taps on action items in a configure-action list: a tap returns the chosen action to the
 * calling screen as an activity result and closes the hosting activity, while long presses have no
 * effect.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.widget.BaseItemAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BLConfigureActionClickListener implements BaseItemAdapter.BrandItemClickCallback {

    @Override
    public void onItemClick(View view, Object data, int position) {
        AppMethodBeat.i(49453);
        // The item is cast to String, so the adapter feeding this callback must supply String
        // items; any other type throws ClassCastException.
        onActionSelected(view, (String) data, position);
        AppMethodBeat.o(49453);
    }

    @Override
    public void onItemLongClick(View view, Object data, int position) {
        AppMethodBeat.i(49450);
        onActionLongClicked(view, (String) data, position);
        AppMethodBeat.o(49450);
    }

    public void onActionSelected(View view, String data, int position) {
        AppMethodBeat.i(49447);
        Intent intent = new Intent();
        // 保存 action 数据到 intent 中，带回给选择页面
        intent.putExtra("selected_action", data.split("===")[0]);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
        AppMethodBeat.o(49447);
    }

    public void onActionLongClicked(View view, String data, int position) {

    }

    final BLConfigureActionFragment fragment;

    BLConfigureActionClickListener(final BLConfigureActionFragment fragment) {
        this.fragment = fragment;
    }
}
