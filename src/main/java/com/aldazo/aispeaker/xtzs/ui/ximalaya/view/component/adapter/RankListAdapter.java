/*
 * Flattens rank lists into one RecyclerView list of rows, each rank followed by its albums, and
 * picks a title layout or an album layout by row type. onCreateViewHolder routes a non-attaching
 * inflate of the chosen layout through LayoutInflaterAspect, with a closure for each type.
 * onBindViewHolder either sets the rank title and opens the rank's list on click, or works out the
 * album's place within its rank and opens album detail on click. Rows are built once, in the
 * constructor.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.RankAlbumListFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.RankListModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 排行榜楼层：每个榜单一行标题（点击打开榜单），下面是名次和专辑（点击进入专辑详情）
 */
public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_RANK = 0;
    private static final int TYPE_ALBUM = 1;
    private static JoinPoint.StaticPart inflateStaticPart;
    private final Context context;
    /**
     * A mixed list of RankListModel and AlbumModel; each row's type is found with instanceof.
     */
    private final List<Object> rows = new ArrayList<>();

    static {
        Factory factory = new Factory("RankListAdapter.java", RankListAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 60);
    }

    /**
     * ranks must not be null. For example, rank A with albums a1, a2 and rank B with b1 give the
     * rows A, a1, a2, B, b1.
     */
    public RankListAdapter(Context context, List<RankListModel> ranks) {
        this.context = context;
        for (RankListModel rank : ranks) {
            rows.add(rank);
            // A rank with null albums still gets its title row.
            if (rank.getAlbums() != null) {
                rows.addAll(rank.getAlbums());
            }
        }
    }

    static final View inflateItemView(RankListAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                      boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    /**
     * The same plain inflate as inflateItemView; its parameter order matches the state array.
     */
    static final View inflateAlternateItemView(RankListAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root,
                                               boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof RankListModel ? TYPE_RANK : TYPE_ALBUM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Title rows use item_rank_title and album rows item_rank_album; both layouts must contain
        // tv_title.
        int layout = viewType == TYPE_RANK ? R.layout.item_rank_title : R.layout.item_rank_album;
        try {
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(layout), parent, Conversions.booleanObject(false)});
            // The order matches the inflate body's parameters, followed by the join point.
            Object[] state = {this, inflater, Conversions.intObject(layout), parent, Conversions.booleanObject(false), joinPoint};
            // The closure is chosen by the same viewType as the layout.
            View view = (View) LayoutInflaterAspect.aspectOf().aroundInflate((viewType == TYPE_RANK
                    ? new RankListBindViewClosure(state) : new RankListAdapterViewClosure(state)).linkClosureAndJoinPoint(4112));
            return new RecyclerView.ViewHolder(view) {
            };
        } catch (Throwable throwable) {
            throw CustomizeRecommendViewRecycleAdapter.rethrow(throwable);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        TextView titleView = holder.itemView.findViewById(R.id.tv_title);
        if (row instanceof RankListModel) {
            RankListModel rank = (RankListModel) row;
            titleView.setText(rank.getRank_name());
            // Uses the clicked view's context to start the rank's album list.
            holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                    RankAlbumListFragment.createIntent(v.getContext(), rank.getRank_id())));
            return;
        }
        AlbumModel album = (AlbumModel) row;
        // Counts rows back to the nearest title row, this row included, giving a 1-based rank: in
        // rows A, a1, a2, B, b1, a2 at position 2 counts 2 and then stops at A, so it shows 2; b1
        // at position 4 shows 1.
        int rankIndex = 0;
        for (int i = position; i >= 0 && !(rows.get(i) instanceof RankListModel); i--) {
            rankIndex++;
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_rank_index)).setText(String.valueOf(rankIndex));
        titleView.setText(album.getAlbumTitle());
        holder.itemView.setOnClickListener(v -> {
            // Uses the adapter's context and the album title, and passes the album as extras.
            Intent intent = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, album.getAlbumTitle());
            intent.putExtras(AlbumBundleUtil.toBundle(album));
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
