/*
 * A RecyclerView holder base that keeps the presenter handed over by BaseAdapter and receives item
 * data through onBindView, whose default bodies do nothing.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class BaseViewHolder<T, P extends BasePresenter> extends RecyclerView.ViewHolder {

    private P mPresenter;

    protected BaseViewHolder(View itemView) {
        super(itemView);
        // initView runs inside the base constructor, before subclass fields are initialized, so it
        // must not rely on them.
        initView();
    }

    public abstract void initView();

    public final P getPresenter() {
        return mPresenter;
    }

    public void setPresenter(P presenter) {
        this.mPresenter = presenter;
    }

    public void onBindView(@Nullable T data) {

    }

    public void onBindView(@Nullable T data, List payloads) {

    }
}
