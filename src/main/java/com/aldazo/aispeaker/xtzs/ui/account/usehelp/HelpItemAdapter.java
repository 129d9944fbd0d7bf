/*
 * Binds help-topic items to rows. Each non-null item's name goes into tv_item_name, which is also
 * registered as a clickable child so BaseQuickAdapter reports its clicks to the
 * OnItemChildClickListener. convert delegates to convertItem, and getItem delegates to
 * getHelpItem; both are typed to UseHelpItemBean.
 */
package com.aldazo.aispeaker.xtzs.ui.account.usehelp;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldazo.aispeaker.app.R;
import com.sdk.orion.bean.UseHelpIBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class HelpItemAdapter extends BaseQuickAdapter<UseHelpIBean.UseHelpItemBean, BaseViewHolder> {
    public HelpItemAdapter(int layoutResId, @Nullable List<UseHelpIBean.UseHelpItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseHelpIBean.UseHelpItemBean item) {
        AppMethodBeat.i(86772);
        convertItem(helper, item);
        AppMethodBeat.o(86772);
    }

    @Override
    public UseHelpIBean.UseHelpItemBean getItem(int position) {
        AppMethodBeat.i(86774);
        UseHelpIBean.UseHelpItemBean useHelpItemBean = getHelpItem(position);
        AppMethodBeat.o(86774);
        return useHelpItemBean;
    }

    protected void convertItem(BaseViewHolder helper, UseHelpIBean.UseHelpItemBean item) {
        AppMethodBeat.i(86768);
        // A null item leaves the row's views as they are.
        if (item != null) {
            helper.setText(R.id.tv_item_name, item.getName());
            helper.addOnClickListener(R.id.tv_item_name);
        }
        AppMethodBeat.o(86768);
    }

    public UseHelpIBean.UseHelpItemBean getHelpItem(int position) {
        AppMethodBeat.i(86770);
        // Reads the item from the base adapter's list and casts it to UseHelpItemBean.
        UseHelpIBean.UseHelpItemBean item = (UseHelpIBean.UseHelpItemBean) super.getItem(position);
        AppMethodBeat.o(86770);
        return item;
    }
}
