/*
 * Grid adapter for category cells. Each cell shows only the category's name and is inflated from
 * the layout id the caller passes in. getItemData returns the typed bean for a position, so
 * callers need no cast.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageTabModel;

import java.util.List;

/**
 * 全部分类中的一格：分类名
 */
public class CategoryAdapter extends BaseAdapter {
    private final Context context;
    private final List<HomePageTabModel.HomePageTabDataBean> categories;
    private final int layoutId;

    public CategoryAdapter(Context context, List<HomePageTabModel.HomePageTabDataBean> categories, int layoutId) {
        this.context = context;
        this.categories = categories;
        this.layoutId = layoutId;
    }

    public HomePageTabModel.HomePageTabDataBean getItemData(int position) {
        return categories.get(position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell only has its name text replaced, so the layout passed in must contain
        // tv_category_name.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
        ((TextView) view.findViewById(R.id.tv_category_name)).setText(categories.get(position).getName());
        return view;
    }
}
