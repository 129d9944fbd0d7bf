/*
 * Sets how many columns each cell of the brand grid spans: one position takes all three columns
 * and every other position takes one.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.v7.widget.GridLayoutManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class BrandSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final BrandSkillListCallback owner;

    BrandSpanSizeLookup(BrandSkillListCallback owner) {
        this.owner = owner;
    }

    @Override
    public int getSpanSize(int position) {
        AppMethodBeat.i(29499);
        // The wide position equals the size of the first category's data, so with 5 skills
        // position 5 spans 3; skillList needs at least one category.
        if(position == owner.fragment.skillList.get(0).getData().size()) {
            AppMethodBeat.o(29499);
            return 3;
        }
        AppMethodBeat.o(29499);
        return 1;
    }
}
