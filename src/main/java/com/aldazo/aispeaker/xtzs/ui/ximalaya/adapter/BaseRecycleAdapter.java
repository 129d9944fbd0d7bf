/*
 * Base for RecyclerView adapters whose rows share one layout: each holder inflates layoutId, and
 * onBindViewHolder passes the raw list element and its position to the subclass's bindItem.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * 单一行布局的 RecyclerView 适配器，子类只管绑定一行
 */
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<ViewHolder> {
    protected Context context;
    protected List list;
    private final int layoutId;

    public BaseRecycleAdapter(Context context, List list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public abstract void bindItem(ViewHolder holder, Object obj, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindItem(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return list == null ? 0 : list.size();
    }
}
