/*
 * Flattens brand groups into one list for a RecyclerView grid and uses a null entry to mark the
 * tip row. getItemViewType picks the tip or brand layout from that null, and bindView leaves the
 * tip row untouched.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.widget.BaseItemAdapter;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌宫格: 各分组的品牌依次排列, 第一组之后是一整行的提示 (列表中为 null)
 */
public class SkillAdapter extends BaseItemAdapter<SkillListBean.DataBean> {
    private static final int TYPE_BRAND = 0;
    private static final int TYPE_TIP = 1;

    public SkillAdapter(List<SkillListBean> groups) {
        List<SkillListBean.DataBean> brands = new ArrayList<>();
        for (SkillListBean group : groups) {
            brands.addAll(group.getData());
            // True right after the first group is added, because the running count then equals
            // that group's size; later counts are larger because they include the null. Example:
            // groups of 3 and 4 give brands at 0-2, the tip at 3 and brands at 4-7. An empty
            // groups list never enters the loop and yields an empty list.
            if (brands.size() == groups.get(0).getData().size()) {
                brands.add(null);
            }
        }
        setList(brands);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the tip row and any other entry is a brand.
        return getList().get(position) == null ? TYPE_TIP : TYPE_BRAND;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        int layoutId = viewType == TYPE_TIP ? R.layout.sh_sdk_brand_tip : R.layout.sh_sdk_brand_item;
        return new RecyclerView.ViewHolder(inflateItemView(layoutId, parent)) {
        };
    }

    @Override
    protected void bindView(SkillListBean.DataBean brand, RecyclerView.ViewHolder holder, int position) {
        if (brand == null) {
            // The tip layout is fixed and has nothing to bind.
            return;
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(brand.getSkill_name());
        ImageLoader.loadImage(brand.getSkill_icon_url(), (ImageView) holder.itemView.findViewById(R.id.iv));
    }
}
