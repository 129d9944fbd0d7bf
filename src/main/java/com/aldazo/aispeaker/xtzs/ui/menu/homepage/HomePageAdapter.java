/*
 * RecyclerView adapter whose rows are ListItems keyed by an integer type. A map from type to
 * AdapterProvider does all inflation and binding. setItems and addItems drop items whose type has
 * no provider. appendRows adds paged rows and moves a single footer row to the end. Every change
 * calls notifyDataSetChanged, so the whole list rebinds.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * desc: 首页内容列表，每行的类型决定由哪个 AdapterProvider 创建和绑定
 */
public class HomePageAdapter extends RecyclerView.Adapter<AdapterViewHolder> {
    /**
     * Looked up by row type on each create and bind. The map is stored as passed in.
     */
    private final Map<Integer, AdapterProvider> providers;
    private final List<ListItem> items = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public HomePageAdapter(Context context, Map<Integer, AdapterProvider> providers) {
        this.providers = providers;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setLayoutInflater(LayoutInflater layoutInflater) {
        this.layoutInflater = layoutInflater;
    }

    /**
     * Returns the live list, so changes made through it bypass both the notification and the
     * provider filter.
     */
    public List<ListItem> getItems() {
        return items;
    }

    /**
     * 没有提供者的类型不显示
     */
    public void setItems(List<ListItem> newItems) {
        items.clear();
        addItems(newItems);
    }

    public void addItems(List<ListItem> newItems) {
        for (ListItem item : newItems) {
            if (providers.containsKey(item.getType())) {
                items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 把 rows 接在列表末尾，最后一行放 footer；replace 时先去掉原有的 rowType 行
     */
    public void appendRows(int rowType, List<ListItem> rows, boolean replace, ListItem footer) {
        // Walks backwards so that removing index i does not shift entries still to be visited.
        // Example: [A, B11, B11, F17] with rowType 11, replace true and a type 17 footer becomes
        // [A], and then the rows and the new footer are appended.
        for (int i = items.size() - 1; i >= 0; i--) {
            int type = items.get(i).getType();
            // Earlier rows of the footer's type are removed whether or not replace is set, so the
            // new footer is the one left at the end.
            if (type == footer.getType() || (replace && type == rowType)) {
                items.remove(i);
            }
        }
        items.addAll(rows);
        items.add(footer);
        notifyDataSetChanged();
    }

    /**
     * 离开页面时调用；各行没有自己在运行的工作，焦点图由它的提供者暂停
     */
    public void pause() {
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is no null check. appendRows adds rows without the provider filter, so its row and
        // footer types must have providers.
        AdapterProvider provider = providers.get(viewType);
        View view = provider.onCreateView(layoutInflater, viewType, parent);
        return provider.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterViewHolder holder, int position) {
        ListItem item = items.get(position);
        providers.get(item.getType()).bindViewHolder(holder, item, holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
