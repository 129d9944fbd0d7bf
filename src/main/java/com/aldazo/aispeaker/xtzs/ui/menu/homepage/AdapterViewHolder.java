/*
 * Common holder type that HomePageAdapter works with, so each AdapterProvider can return its own
 * subclass.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * desc: 首页列表各行 ViewHolder 的基类
 */
public class AdapterViewHolder extends RecyclerView.ViewHolder {

    public AdapterViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
