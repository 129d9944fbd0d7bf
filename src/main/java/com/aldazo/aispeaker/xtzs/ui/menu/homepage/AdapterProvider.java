/*
 * Handles one row type for HomePageAdapter. It inflates the row view and wraps it in a holder when
 * a row is created, then binds a ListItem to that holder each time the row is bound.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * desc: 首页列表一种行类型的提供者：创建行视图、ViewHolder 并绑定数据
 */
public interface AdapterProvider {

    View onCreateView(LayoutInflater inflater, int type, ViewGroup parent);

    AdapterViewHolder createViewHolder(View view);

    void bindViewHolder(AdapterViewHolder holder, ListItem item, View view, int position);
}
