/*
 * A RecyclerView adapter base for holders that share one presenter: creating a holder hands it the
 * adapter's presenter, and binding looks up the item with getItem and passes it to the holder.
 * Both callbacks are final, so subclasses supply only createVHolder and getItem.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * desc: адаптер RecyclerView的基类
 */

public abstract class BaseAdapter<P extends BasePresenter> extends RecyclerView.Adapter<BaseViewHolder> {

    protected final P mPresenter;

    public BaseAdapter(P presenter) {
        mPresenter = presenter;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder vHolder = createVHolder(parent, viewType);
        // A null holder from createVHolder is returned as it is, without a presenter.
        if (vHolder != null) {
            vHolder.setPresenter(mPresenter);
        }
        return vHolder;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        Object data = getItem(position);
        holder.onBindView(data);
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payloads this falls back to a full bind; otherwise the holder receives the
        // payloads for a partial update.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Object data = getItem(position);
            holder.onBindView(data, payloads);
        }
    }

    @Nullable
    protected abstract Object getItem(int position);

    protected abstract BaseViewHolder<?, P> createVHolder(ViewGroup parent, int viewType);
}
