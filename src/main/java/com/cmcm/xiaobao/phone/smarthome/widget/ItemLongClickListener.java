/*
 * Long-click listener for one adapter item: if the adapter has an item listener, it reports the
 * holder's item view, the item at the position captured at construction and that position, with
 * none of the click tracking that ItemClickListener does.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ItemLongClickListener implements View.OnLongClickListener {

    final BaseItemAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ItemLongClickListener(BaseItemAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        AppMethodBeat.i(35272);
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemLongClick(holder.itemView, adapter.items.get(position), position);
        }
        AppMethodBeat.o(35272);
        // Returning true consumes the long press even when no listener is set, so no ordinary
        // click is fired after it.
        return true;
    }
}
