/*
 * Lists nearby points of interest as single-choice rows and remembers which one is picked.
 * mSelectedPosition holds the picked index and mSelectedIv the check icon of the row showing it,
 * so the click listener can move the check by toggling two views without rebinding. bindView
 * refreshes mSelectedIv whenever the selected row is bound again; setList resets the choice to the
 * first row, and getSelectedData reads it back.
 */
package com.sdk.orion.lib.skill.traffic.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.ui.baselibrary.base.AbstractNormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionNearByPoiAdapter extends AbstractNormalRecyclerViewAdapter<PoiItem> {

	/**
	 * Starts at 0 and is reset to 0 by setList, so the first row is selected by default.
	 */
	int mSelectedPosition;

	ImageView mSelectedIv;

	public PoiItem getSelectedData() {
		AppMethodBeat.i(72644);
		// Returns null for a null or empty list or an index past the end; with three items and
		// position 2, item 2 is returned.
		if (mList != null && !mList.isEmpty() && mSelectedPosition < mList.size()) {
			PoiItem poiItem = mList.get(mSelectedPosition);
			AppMethodBeat.o(72644);
			return poiItem;
		}
		AppMethodBeat.o(72644);
		return null;
	}

	@Override
	protected RecyclerView.ViewHolder getViewHolder(ViewGroup viewGroup, int i) {
		AppMethodBeat.i(72636);
		NearByViewHolder viewHolder = new NearByViewHolder(inflateItemView(R.layout.orion_sdk_traffic_address_item, viewGroup));
		AppMethodBeat.o(72636);
		return viewHolder;
	}

	@Override
	public void setList(List<PoiItem> list) {
		AppMethodBeat.i(72642);
		this.mList = list;
		mSelectedPosition = 0;
		notifyDataSetChanged();
		AppMethodBeat.o(72642);
	}

	@Override
	protected void bindView(PoiItem data, RecyclerView.ViewHolder viewHolder, int pos) {
		AppMethodBeat.i(72640);
		NearByViewHolder holder = (NearByViewHolder) viewHolder;
		holder.mAddressTv.setText(data.getTitle());
        if (!TextUtils.isEmpty(data.getSnippet())) {
			holder.mDescTv.setVisibility(View.VISIBLE);
			holder.mDescTv.setText(data.getSnippet());
		} else {
			holder.mDescTv.setVisibility(View.GONE);
		}

		if (mSelectedPosition == pos) {
			mSelectedIv = holder.mSelectedIv;
		}

		holder.mSelectedIv.setVisibility(mSelectedPosition == pos ? View.VISIBLE : View.GONE);

		// Each bind sets a fresh listener holding this pos and holder, so a recycled holder's
		// click refers to the row it last showed.
		holder.itemView.setOnClickListener(new OrionNearByPoiClickListener(this, pos, holder));

		AppMethodBeat.o(72640);
	}

	class NearByViewHolder extends RecyclerView.ViewHolder {
		TextView mAddressTv;
		TextView mDescTv;
		ImageView mSelectedIv;

		private NearByViewHolder(View itemView) {
			super(itemView);
			AppMethodBeat.i(72758);
			mAddressTv = itemView.findViewById(R.id.tv_address);
			mDescTv = itemView.findViewById(R.id.tv_desc);
			mSelectedIv = itemView.findViewById(R.id.iv_selected);
			AppMethodBeat.o(72758);
		}
	}
}
