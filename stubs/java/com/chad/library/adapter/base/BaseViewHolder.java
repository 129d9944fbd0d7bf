// Stand-in for BaseRecyclerViewAdapterHelper (BRVAH, outside code, not served by the registries): the row holder
// with view look-up, text setting and child-click watching.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder addOnClickListener(int viewId) {
        getView(viewId).setOnClickListener(v -> {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // Passes the adapter position as it is, whereas BRVAH first subtracts its header
                // count; this stub has no headers.
                adapter.onChildClick(v, getAdapterPosition());
            }
        });
        return this;
    }
}
