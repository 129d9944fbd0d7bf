/*
 * Gives every brand cell the same margin on all four sides.
 */
package com.cmcm.xiaobao.phone.smarthome.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sdk.orion.ui.baselibrary.utils.DensityUtil;

/**
 * 品牌宫格中每一格四周的间距
 */
public class BrandItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public BrandItemDecoration(Context context) {
        // 8dp converted to pixels once, so spacing follows screen density; neighbouring cells end
        // up 16dp apart because each adds its own margin.
        space = DensityUtil.dip2px(context, 8);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
