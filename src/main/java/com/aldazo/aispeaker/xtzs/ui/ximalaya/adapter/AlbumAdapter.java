/*
 * Binds AlbumModel rows into the home-recommend item layout for a ListView. The adapter keeps the
 * list it is given, so changes the owner makes to that list appear after notifyDataSetChanged.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.NumberFormatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import java.util.List;

/**
 * 专辑列表：封面、标题、简介、播放量和集数，付费专辑带角标
 */
public class AlbumAdapter extends BaseAdapter {
    private final Context context;
    private final List<AlbumModel> albums;

    public AlbumAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The album id is used as the row id, so the item-click callback receives it as its id
        // argument.
        return albums.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.layout_home_recommend_item, parent, false);
        // Every field is set on each call, so a recycled row keeps nothing from the album it
        // showed before. The track count gets the suffix 集, so 42 shows as 42集.
        AlbumModel album = albums.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(album.getAlbumTitle());
        ((TextView) view.findViewById(R.id.tv_description)).setText(album.getAlbumIntro());
        ((TextView) view.findViewById(R.id.tv_play_num)).setText(NumberFormatUtils.formatCount(album.getPlayCount()));
        ((TextView) view.findViewById(R.id.tv_track_num)).setText(album.getIncludeTrackCount() + "集");
        ImageLoader.loadImage(album.getCoverUrlLarge(), (ImageView) view.findViewById(R.id.img_album), R.drawable.cover_default_album);
        ImageView tag = view.findViewById(R.id.img_album_tag);
        // The corner tag shows only for paid albums.
        tag.setVisibility(album.isPaid() ? View.VISIBLE : View.GONE);
        // A VIP-free album gets the vip image, any other album the paid-product image; the image
        // is set even while the tag is hidden.
        tag.setImageResource(album.isIs_vip_free() ? R.drawable.vip_list4 : R.drawable.fine_product_list4);
        return view;
    }
}
