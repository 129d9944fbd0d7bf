/*
 * Binds SingleLineThreeAlbumViewModel entries to cells inflated from item_album_grid: it sets the
 * title, requests the cover image, hides the tag image and attaches a SingleLineAlbumClickListener
 * for that album. The layout is not inflated by a plain call. The inflate call is described as an
 * AspectJ join point and handed, with a state array, to LayoutInflaterAspect's around advice, and
 * whatever View that returns becomes the row. Any failure on that path goes through
 * CustomizeRecommendViewRecycleAdapter.rethrow, and its result is thrown.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SingleLineThreeAlbumViewModel;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 一行三个专辑（我的订阅、播放历史），点击进入专辑详情
 */
public class SingleLineThreeAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call once for the whole class,
     * and every join point made in onCreateViewHolder shares it.
     */
    private static JoinPoint.StaticPart inflateStaticPart;
    final Activity activity;
    private final List<SingleLineThreeAlbumViewModel> albums;

    static {
        Factory factory = new Factory("SingleLineThreeAlbumAdapter.java", SingleLineThreeAlbumAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 70);
    }

    /**
     * The caller's list object itself is kept, so after changing that list the caller has to
     * notify the adapter before the RecyclerView shows the change.
     */
    public SingleLineThreeAlbumAdapter(Activity activity, List<SingleLineThreeAlbumViewModel> albums) {
        this.activity = activity;
        this.albums = albums;
    }

    /**
     * Does the real inflate; its parameters line up with the state array built in
     * onCreateViewHolder, adapter first and join point last.
     */
    static final View inflateItemView(SingleLineThreeAlbumAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        try {
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(R.layout.item_album_grid), parent, Conversions.booleanObject(false)});
            // attachToRoot stays false because RecyclerView adds the row itself; parent is still
            // passed so the row gets layout params from it.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.item_album_grid), parent,
                    Conversions.booleanObject(false), joinPoint};
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder((View) LayoutInflaterAspect.aspectOf().aroundInflate(
                    new SingleLineThreeAlbumCreateViewJob(state).linkClosureAndJoinPoint(4112))) {
            };
        } catch (Throwable throwable) {
            throw CustomizeRecommendViewRecycleAdapter.rethrow(throwable);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SingleLineThreeAlbumViewModel album = albums.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(album.getAlbum_title());
        ImageLoader.loadImage(album.getAlbum_cover_url_middle(), (ImageView) holder.itemView.findViewById(R.id.img_album),
                R.drawable.cover_default_album);
        holder.itemView.findViewById(R.id.img_album_tag).setVisibility(View.GONE);
        // Replaced on every bind because holders are recycled, so a click always refers to the
        // album now shown.
        holder.itemView.setOnClickListener(new SingleLineAlbumClickListener(this, album));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
