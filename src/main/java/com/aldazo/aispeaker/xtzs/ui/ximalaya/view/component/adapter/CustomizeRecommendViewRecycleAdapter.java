/*
 * RecyclerView adapter for an album grid: each item shows a title, a cover and, for paid albums, a
 * tag image, and gets a click listener built from its album. Item views come from inflate, which
 * routes a non-attaching inflate of item_album_grid through LayoutInflaterAspect. Subclasses
 * override inflate and createClickListener to change those steps. setReport stores source and
 * module strings on the adapter, which is passed to each click listener.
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
 * 专辑宫格：封面和标题，付费专辑带角标，点击进入专辑详情并上报来源
 */
public class CustomizeRecommendViewRecycleAdapter extends RecyclerView.Adapter<CustomizeRecommendViewRecycleAdapter.AlbumHolder> {
    private static JoinPoint.StaticPart inflateStaticPart;
    final Context context;
    final List<AlbumModel> albums;
    /**
     * Empty until setReport runs; GuessYouLikeAdapter sets them in its constructor.
     */
    String reportSource = "";
    String reportModule = "";

    static {
        Factory factory = new Factory("CustomizeRecommendViewRecycleAdapter.java", CustomizeRecommendViewRecycleAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 60);
    }

    public CustomizeRecommendViewRecycleAdapter(Context context, List<AlbumModel> albums) {
        this.context = context;
        // The list is kept by reference, so later changes to it show only after a notify call.
        this.albums = albums;
    }

    public void setReport(String source, String module) {
        reportSource = source;
        reportModule = module;
    }

    /**
     * Plain inflate with the given arguments; its parameter order matches the state array built in
     * inflate.
     */
    static final View inflateItemView(CustomizeRecommendViewRecycleAdapter adapter, LayoutInflater inflater, int resource,
                                      ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    protected View inflate(LayoutInflater inflater, ViewGroup parent) throws Throwable {
        // attachToRoot is false because RecyclerView attaches item views itself.
        JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                Conversions.intObject(R.layout.item_album_grid), parent, Conversions.booleanObject(false)});
        Object[] state = {this, inflater, Conversions.intObject(R.layout.item_album_grid), parent,
                Conversions.booleanObject(false), joinPoint};
        return (View) LayoutInflaterAspect.aspectOf().aroundInflate(new CustomizeRecommendViewClosure(state).linkClosureAndJoinPoint(4112));
    }

    @NonNull
    @Override
    public AlbumHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            return new AlbumHolder(inflate(LayoutInflater.from(context), parent));
        } catch (Throwable throwable) {
            // inflate declares Throwable; this passes it on unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumHolder holder, int position) {
        AlbumModel album = albums.get(position);
        holder.title.setText(album.getAlbumTitle());
        ImageLoader.loadImage(album.getCoverUrlMiddle(), holder.cover, R.drawable.cover_default_album);
        // A tag image is chosen for every album but shown only for paid ones: VIP-free albums get
        // vip_list4, other albums get fine_product_list4.
        holder.tag.setVisibility(album.isPaid() ? View.VISIBLE : View.GONE);
        holder.tag.setImageResource(album.isIs_vip_free() ? R.drawable.vip_list4 : R.drawable.fine_product_list4);
        // A new listener is set on each bind, so a recycled holder always clicks through to its
        // current album.
        holder.itemView.setOnClickListener(createClickListener(album));
    }

    protected View.OnClickListener createClickListener(AlbumModel album) {
        return new CustomizeRecommendClickListener(this, album);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    static class AlbumHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final ImageView tag;
        final TextView title;

        AlbumHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.img_album);
            tag = itemView.findViewById(R.id.img_album_tag);
            title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Package-private so the other adapters here reuse it; the erased cast lets a checked
     * Throwable escape without a throws clause.
     */
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
