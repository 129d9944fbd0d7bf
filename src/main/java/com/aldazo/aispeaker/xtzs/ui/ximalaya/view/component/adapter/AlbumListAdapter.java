/*
 * Binds AlbumModel items into list rows and opens the album detail screen when a row is tapped.
 * BaseRecycleAdapter calls bindItem for each position, and bindItem casts the item and hands it to
 * bindAlbum, so every list element must be an AlbumModel or null. bindAlbum fills the title,
 * intro, play count and track count, loads a rounded cover, and shows or hides a paid badge. It
 * then sets a click handler that starts ContainsXyFragmentActivity hosting AlbumDetailFragment,
 * with an Album carrying only the model's id as extras. setIds only stores two ids in fields.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.ContainsXyFragmentActivity;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.BaseRecycleAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter.ViewHolder;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.AlbumBundleUtil;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.NumberFormatUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class AlbumListAdapter extends BaseRecycleAdapter {

    private long albumId;
    private long channelId;

    public AlbumListAdapter(Context context, List list, final int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        AppMethodBeat.i(94394);
        // A non-AlbumModel element throws ClassCastException here; a null element passes the cast
        // and is handled by bindAlbum's early return.
        bindAlbum(holder, (AlbumModel) item, position);
        AppMethodBeat.o(94394);
    }

    public void bindAlbum(ViewHolder holder, final AlbumModel model, int i) {
        AppMethodBeat.i(94393);
        // A null model leaves the row's views as they are, and the exit marker is sent before
        // returning so every AppMethodBeat.i call still has its matching o call.
        if (model == null) {
            AppMethodBeat.o(94393);
            return;
        }
        TextView title = (TextView) holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_title, model.getAlbumTitle());
        // An isFinished value of exactly 2 prefixes the title with a space and an end-tag drawable
        // through appendTag; any other value shows the plain title. Either branch overwrites the
        // text set on the line above.
        if (model.getIsFinished() == 2) {
            title.setText(NumberFormatUtils.appendTag(this.context, " " + model.getAlbumTitle(), R.drawable.ic_album_end_tag));
        } else {
            title.setText(model.getAlbumTitle());
        }
        holder.setText(R.id.tv_description, model.getAlbumIntro());
        holder.setText(R.id.tv_play_num, NumberFormatUtils.formatCount(model.getPlayCount()));
        // The raw count gets the suffix 集, so a count of 42 shows as "42集".
        holder.setText(R.id.tv_track_num, model.getIncludeTrackCount() + "集");
        final ImageView imageView = (ImageView) holder.getView(R.id.img_album);
        ImageLoader.loadCenterCropRoundImage(model.getCoverUrlLarge(),
                DensityUtil.dp2px(1f), imageView, R.drawable.cover_default_album);
        // Paid albums show a badge, VIP-free ones the VIP image and the rest the fine-product
        // image; unpaid albums hide the badge so a re-bound row does not keep the previous album's
        // badge.
        if (model.isPaid()) {
            holder.setVisible(R.id.img_album_tag, true);
            if (model.isIs_vip_free()) {
                holder.setImageResource(R.id.img_album_tag, R.drawable.vip_list4);
            } else {
                holder.setImageResource(R.id.img_album_tag, R.drawable.fine_product_list4);
            }
        } else {
            holder.setVisible(R.id.img_album_tag, false);
        }
        // Each bind replaces the row's listener, and the lambda captures this model, so a tap
        // always opens the album bound most recently.
        holder.getView(R.id.cl_parent).setOnClickListener(v -> {
            AppMethodBeat.i(94396);
            Album album = new Album();
            album.setId(model.getId());
            Intent intent = ContainsXyFragmentActivity.getStartIntent(this.context, AlbumDetailFragment.class, "专辑详情");
            intent.putExtras(AlbumBundleUtil.toBundle(album));
            this.context.startActivity(intent);
            AppMethodBeat.o(94396);
        });
        AppMethodBeat.o(94393);
    }

    public void setIds(long j, long j2) {
        this.albumId = j;
        this.channelId = j2;
    }
}
