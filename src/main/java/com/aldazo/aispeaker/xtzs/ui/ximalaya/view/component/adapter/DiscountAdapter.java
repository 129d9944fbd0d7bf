/*
 * RecyclerView adapter for discount albums that uses the same grid item layout as the recommend
 * grid: title, cover, a tag image for paid albums and a DiscountClickListener for each item.
 * onCreateViewHolder wraps a non-attaching inflate in a join point for LayoutInflaterAspect, and
 * onBindViewHolder forwards to bindAlbumHolder.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 限时折扣楼层的专辑，点击进入专辑详情
 */
public class DiscountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static JoinPoint.StaticPart inflateStaticPart;
    final Context context;
    /**
     * Kept by reference, not copied.
     */
    final List<AlbumModel> albumList;

    static {
        Factory factory = new Factory("DiscountAdapter.java", DiscountAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 50);
    }

    public DiscountAdapter(Context context, List<AlbumModel> albumList) {
        this.context = context;
        this.albumList = albumList;
    }

    /**
     * Plain inflate; its parameter order matches the state array in onCreateViewHolder.
     */
    static final View inflateItemView(DiscountAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        try {
            // The join point records the inflater as target, with layout, parent and false as
            // arguments.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(R.layout.item_album_grid), parent, Conversions.booleanObject(false)});
            Object[] state = {this, inflater, Conversions.intObject(R.layout.item_album_grid), parent,
                    Conversions.booleanObject(false), joinPoint};
            return new ViewHolder((View) LayoutInflaterAspect.aspectOf().aroundInflate(
                    new DiscountViewClosure(state).linkClosureAndJoinPoint(4112)));
        } catch (Throwable throwable) {
            // Reuses the recommend adapter's rethrow so the Throwable escapes unchanged.
            throw CustomizeRecommendViewRecycleAdapter.rethrow(throwable);
        }
    }

    public void bindAlbumHolder(ViewHolder holder, int position) {
        AlbumModel album = albumList.get(position);
        holder.tvTitle.setText(album.getAlbumTitle());
        ImageLoader.loadImage(album.getCoverUrlMiddle(), holder.imgAlbum, R.drawable.cover_default_album);
        // Only paid albums show the tag; the image is vip_list4 when the album is VIP-free and
        // fine_product_list4 otherwise.
        holder.imgAlbumTag.setVisibility(album.isPaid() ? View.VISIBLE : View.GONE);
        holder.imgAlbumTag.setImageResource(album.isIs_vip_free() ? R.drawable.vip_list4 : R.drawable.fine_product_list4);
        // Replaced on each bind so a recycled holder's click follows its current album.
        holder.itemView.setOnClickListener(new DiscountClickListener(this, album));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which creates only ViewHolder, so the cast
        // holds.
        bindAlbumHolder((ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return albumList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imgAlbum;
        final ImageView imgAlbumTag;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            imgAlbum = itemView.findViewById(R.id.img_album);
            imgAlbumTag = itemView.findViewById(R.id.img_album_tag);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
