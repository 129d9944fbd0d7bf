/*
 * Shows guide tag items in a RecyclerView, each with a trimmed name and a selectable picture, and
 * tracks which item ids the user has selected. NormalRecyclerViewAdapter calls getViewHolder to
 * build cells and bindView to fill them, and bindView treats every object as a GuideItemBean. Each
 * tag toggle updates the shared selectedIds list first. Then, if a listener is set, it reports the
 * toggled position and whether any selection remains. getSelectedIds hands out that live list, so
 * callers see later changes.
 */
package com.aldazo.aispeaker.xtzs.ui.newguide.adapter;

import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.base.NormalRecyclerViewAdapter;
import com.aldazo.aispeaker.xtzs.ui.newguide.bean.GuideItemBean;
import com.aldazo.aispeaker.xtzs.ui.newguide.view.TagSelectItemView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class GuideFlagAdapter extends NormalRecyclerViewAdapter {
    private GuideFlagListener listener;
    /**
     * Holds item ids rather than positions, so selection stays correct when cells are recycled.
     * addSelected keeps the list free of duplicates.
     */
    private List<Integer> selectedIds;

    private static class FlagViewHolder extends ViewHolder {
        private TextView contentView;
        private TagSelectItemView tagView;

        public FlagViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(107011);
            this.tagView = (TagSelectItemView) itemView.findViewById(R.id.iv_guide_item_pic);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_guide_item_content);
            AppMethodBeat.o(107011);
        }
    }

    public interface GuideFlagListener {
        void onHasSelectionChanged(boolean hasSelection);

        void onSelected(int position);
    }

    public GuideFlagAdapter() {
        AppMethodBeat.i(108951);
        this.selectedIds = new ArrayList();
        AppMethodBeat.o(108951);
    }

    @Override
    protected ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(108952);
        FlagViewHolder holder = new FlagViewHolder(inflateItemView(R.layout.item_grid_guide_flag, parent));
        AppMethodBeat.o(108952);
        return holder;
    }

    protected void bindGuideItem(GuideItemBean item, ViewHolder holder, int position) {
        AppMethodBeat.i(108953);
        ((FlagViewHolder) holder).contentView.setText(trimText(item.getName()));
        bindSelection(item, holder);
        AppMethodBeat.o(108953);
    }

    @Override
    protected void bindView(Object object, ViewHolder holder, int position) {
        AppMethodBeat.i(108959);
        // Throws ClassCastException if the base adapter passes anything other than a
        // GuideItemBean.
        bindGuideItem((GuideItemBean) object, holder, position);
        AppMethodBeat.o(108959);
    }

    public void setListener(GuideFlagListener listener) {
        this.listener = listener;
    }

    private void bindSelection(GuideItemBean data, ViewHolder holder) {
        AppMethodBeat.i(108955);
        FlagViewHolder flagholder = (FlagViewHolder) holder;
        int id = data.getId();
        // Both branches set the status, so a recycled cell never keeps the previous item's
        // selection.
        if (this.selectedIds.contains(id)) {
            flagholder.tagView.setSelectStatus(true);
        } else {
            flagholder.tagView.setSelectStatus(false);
        }
        flagholder.tagView.setPic(data.getPic());
        // A new listener replaces the old one on every bind, so a recycled view reports the id of
        // the item it now shows, captured in id.
        flagholder.tagView.setOnTagSelectListener(isSelected -> {
            AppMethodBeat.i(108960);
            if (isSelected) {
                addSelected(id);
            } else {
                removeSelected(id);
            }
            if (listener != null) {
                // The position is read when the tag is toggled, not when the cell was bound. It is
                // RecyclerView.NO_POSITION (-1) if the item is no longer bound.
                int position = holder.getAdapterPosition();
                listener.onSelected(position);
                boolean isEmpty = selectedIds.isEmpty();
                // For example, selecting id 3 and then deselecting it leaves the list empty, so
                // the second toggle reports false.
                listener.onHasSelectionChanged(!isEmpty);
            }
            AppMethodBeat.o(108960);
        });
        AppMethodBeat.o(108955);
    }

    private void removeSelected(int id) {
        AppMethodBeat.i(108957);
        if (this.selectedIds.contains(id)) {
            // Integer.valueOf forces remove(Object). A plain int would call remove(int) and remove
            // by index instead.
            this.selectedIds.remove(Integer.valueOf(id));
        }
        AppMethodBeat.o(108957);
    }

    private void addSelected(int id) {
        AppMethodBeat.i(108958);
        // The guard keeps ids unique, so one removal always clears an id fully.
        if (!this.selectedIds.contains(id)) {
            this.selectedIds.add(id);
        }
        AppMethodBeat.o(108958);
    }

    public List<Integer> getSelectedIds() {
        return this.selectedIds;
    }

    private String trimText(String text) {
        AppMethodBeat.i(108956);
        // For example, "  Jazz " becomes "Jazz" and "   " becomes "".
        if (text == null || text.trim().length() == 0) {
            AppMethodBeat.o(108956);
            return "";
        }
        String trimmed = text.trim();
        AppMethodBeat.o(108956);
        return trimmed;
    }
}
