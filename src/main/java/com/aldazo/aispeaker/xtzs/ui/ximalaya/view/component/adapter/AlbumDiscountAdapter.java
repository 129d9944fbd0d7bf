/*
 * Extends the discount adapter so that each album row gets its title from the AlbumModel at that
 * position and has its tag image hidden, after the base binding runs. onBindViewHolder sends every
 * holder through bindAlbumHolder, so all rows get this handling. A finished flag of 2 adds an
 * end-tag drawable to the title through NumberFormatUtils.appendTag. Each method body sits between
 * matching AppMethodBeat.i and AppMethodBeat.o calls.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.util.NumberFormatUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class AlbumDiscountAdapter extends DiscountAdapter {
    public AlbumDiscountAdapter(Context context, List<AlbumModel> albumModelList) {
        super(context, albumModelList);
    }

    @Override
    public void bindAlbumHolder(ViewHolder holder, int position) {
        AppMethodBeat.i(99960);
        super.bindAlbumHolder(holder, position);
        // The size check skips the work on an empty list. A non-empty list still needs position to
        // be in range.
        if (albumList.size() > 0) {
            // The cast requires the list to hold AlbumModel items. A null entry keeps only what
            // the base binding did.
            AlbumModel commonAlbumEntity = (AlbumModel) albumList.get(position);
            if (commonAlbumEntity != null) {
                // A value of 2 passes the title with a leading space to appendTag, together
                // with the end-tag drawable.
                if(commonAlbumEntity.getIsFinished()==2){
                    holder.tvTitle.setText(NumberFormatUtils.appendTag(context," "+commonAlbumEntity.getAlbumTitle(), R.drawable.ic_album_end_tag));
                }else{
                    holder.tvTitle.setText(commonAlbumEntity.getAlbumTitle());
                }
                // The tag image is hidden whatever the finished flag is.
                holder.imgAlbumTag.setVisibility(View.GONE);
            }
        }
        AppMethodBeat.o(99960);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(99963);
        // The cast throws ClassCastException if the holder is not this adapter's ViewHolder type.
        bindAlbumHolder((ViewHolder) holder, position);
        AppMethodBeat.o(99963);
    }
}
