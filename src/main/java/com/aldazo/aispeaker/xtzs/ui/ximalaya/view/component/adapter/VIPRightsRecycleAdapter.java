/*
 * Text-row list of VIPRightsStyleDataModel items. Each row shows getRights_name, and a click goes
 * to a RightsClickListener made for that item. TextRowRecycleAdapter does the inflating and
 * binding.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPRightsStyleDataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import java.util.List;

/**
 * 会员权益：权益名称，点击打开权益的链接
 */
public class VIPRightsRecycleAdapter extends TextRowRecycleAdapter<VIPRightsStyleDataModel> {

    public VIPRightsRecycleAdapter(Context context, List<VIPRightsStyleDataModel> items) {
        // The file name labels the join points the base class builds for this adapter.
        super(context, items, "VIPRightsRecycleAdapter.java");
    }

    static final View inflateItemView(VIPRightsRecycleAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    protected AroundClosure inflateClosure(Object[] state) {
        // A new closure for each created row, holding that row's state array.
        return new RightsInflateRunner(state);
    }

    @Override
    protected String textOf(VIPRightsStyleDataModel item) {
        // A null name gives an empty row, since TextView.setText accepts null.
        return item.getRights_name();
    }

    @Override
    protected View.OnClickListener clickListenerOf(VIPRightsStyleDataModel item) {
        return new RightsClickListener(this, item);
    }
}
