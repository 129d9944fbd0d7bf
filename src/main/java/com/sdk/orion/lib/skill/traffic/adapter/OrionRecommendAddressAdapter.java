/*
 * Shows address suggestions as plain rows: each Tip's name fills the first line and its address
 * the second, with the second line hidden when the address is null or empty so such rows collapse
 * to a single line. Rows keep no selection and get no click handling here.
 */
package com.sdk.orion.lib.skill.traffic.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.ui.baselibrary.base.AbstractNormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionRecommendAddressAdapter extends AbstractNormalRecyclerViewAdapter<Tip> {

	@Override
	protected RecyclerView.ViewHolder getViewHolder(ViewGroup viewGroup, int i) {
		AppMethodBeat.i(72817);
		AddressViewHolder viewHolder = new AddressViewHolder(inflateItemView(R.layout.orion_sdk_traffic_recommend_address_item, viewGroup));
		AppMethodBeat.o(72817);
		return viewHolder;
	}

	@Override
	protected void bindView(Tip data, RecyclerView.ViewHolder holder, int pos) {
		AppMethodBeat.i(72822);
		AddressViewHolder viewHolder = (AddressViewHolder) holder;

		viewHolder.mNameTv.setText(data.getName());
        if (!TextUtils.isEmpty(data.getAddress())) {
			viewHolder.mDescTv.setVisibility(View.VISIBLE);
			viewHolder.mDescTv.setText(data.getAddress());
		} else {
			viewHolder.mDescTv.setVisibility(View.GONE);
		}
		AppMethodBeat.o(72822);
	}

	private class AddressViewHolder extends RecyclerView.ViewHolder {
		TextView mNameTv;
		TextView mDescTv;

		private AddressViewHolder(View itemView) {
			super(itemView);
			AppMethodBeat.i(72701);
			// Uses the same tv_address and tv_desc ids as the nearby-place rows, here inside the
			// suggestion item layout.
			mNameTv = itemView.findViewById(R.id.tv_address);
			mDescTv = itemView.findViewById(R.id.tv_desc);
			AppMethodBeat.o(72701);
		}
	}
}
