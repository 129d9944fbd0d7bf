/*
 * Adapter base whose final onCreateViewHolder asks the subclass for a content view, lets a
 * SwipeMenuRecyclerView parent wrap it with menus, and hands the result to
 * onCompatCreateViewHolder.
 */
package com.evlavo.swipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 自带侧滑菜单的适配器：子类给出内容控件，由所在的 SwipeMenuRecyclerView 包上菜单
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    public void onCompatBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Drops the payloads and does a full bind; subclasses override this method to make use of
        // them.
        onBindViewHolder(holder, position);
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        // Under any other parent, the content view is used unwrapped and no menus appear.
        if (parent instanceof SwipeMenuRecyclerView) {
            content = ((SwipeMenuRecyclerView) parent).wrapItem(content, viewType);
        }
        return onCompatCreateViewHolder(content, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        onCompatBindViewHolder(holder, position, payloads);
    }
}
