/*
 * Shows one discount activity's albums in a three-column floor with the swap button hidden.
 * setValue stores the title as a fragment tag and keeps the activity id. The "more" button is
 * handled by VIPDiscountViewClickListener, which receives this view.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter.AlbumDiscountAdapter;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DiscountModel;

import java.util.ArrayList;

/**
 * 会员页的限时折扣：活动的专辑，“更多”打开活动的全部专辑
 */
public class VIPDiscountView extends VIPFloorView {
    String fragmentTag;
    long activityId;

    public VIPDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvChange.setVisibility(GONE);
        tvMore.setOnClickListener(new VIPDiscountViewClickListener(this));
    }

    public void setValue(String title, DiscountModel model) {
        fragmentTag = title;
        tvTitle.setText(title);
        activityId = model.getActivity_id();
        // A null album list becomes an empty list, so the adapter never receives null.
        rvAlbums.setAdapter(new AlbumDiscountAdapter(getContext(), model.getAlbums() == null ? new ArrayList<>() : model.getAlbums()));
    }
}
