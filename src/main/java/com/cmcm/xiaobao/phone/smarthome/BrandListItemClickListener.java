/*
 * Opens a brand's detail page when a cell in the brand grid is tapped. A tap reads the entry at
 * that position from the fragment's skillAdapter list and passes it to
 * BrandListFragment.openBrandDetail, while long presses do nothing.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.widget.BaseItemAdapter;
import com.sdk.orion.bean.SkillListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/****
 *
 *        品牌列表分支
 */
class BrandListItemClickListener implements BaseItemAdapter.BrandItemClickCallback {

    final BrandListFragment fragment;

    BrandListItemClickListener(BrandListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, Object item, int position) {
        AppMethodBeat.i(38255);
        // The item argument is ignored and the entry is looked up by position, so position must be
        // within the adapter's list.
        SkillListBean.DataBean info = fragment.skillAdapter.getList().get(position);
        if(info == null) {
            AppMethodBeat.o(38255);
            return ;
        }
        BrandListFragment.openBrandDetail(fragment, info);
        AppMethodBeat.o(38255);
    }

    @Override
    public void onItemLongClick(View itemView, Object item, int position) {

    }


}
