/*
 * Binds each setting row of the Me page list. BaseQuickAdapter calls convert for every row, and
 * convert hands off to bindItem. bindItem sets the title text and places the item's icon above the
 * title. It shows the red tag only for the smoke-alarm entry, and only when the flag stored for
 * the current user is set.
 */
package com.aldazo.aispeaker.xtzs.ui.me;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.aldazo.aispeaker.app.R;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class MeSettingAdapter extends BaseQuickAdapter<MeSettingItemModel, BaseViewHolder> {

    public MeSettingAdapter(int layoutResId, @Nullable List<MeSettingItemModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeSettingItemModel item) {
        AppMethodBeat.i(100196);

        bindItem(helper, item);
        AppMethodBeat.o(100196);
    }

    /**
     * 绑定item
     */
    protected void bindItem(BaseViewHolder helper, MeSettingItemModel item) {
        AppMethodBeat.i(100195);
        final TextView mTvName = helper.getView(R.id.tv_setting_item_title);
        final ImageView mIvTag = helper.getView(R.id.iv_new_alarm_tag);

        final MeSettingItemType itemType = item.getItemType();
        mTvName.setText(item.getItemNameRes());
        // The drawable is looked up by resource id on each bind; the icon goes in the top slot so
        // it sits above the title text.
        Drawable drawable = mContext.getResources().getDrawable(item.getItemRes());
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvName.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

        // Every branch sets the tag's visibility explicitly. Recycled row views keep whatever
        // state they had for the item they showed before.
        if (itemType == MeSettingItemType.SMOKED_WITH_ALARM) {
            if (Constant.getShowRedSmokeAlarm(Constant.getXmUserId())) {
                mIvTag.setVisibility(View.VISIBLE);
            } else {
                mIvTag.setVisibility(View.GONE);
            }
        } else {
            mIvTag.setVisibility(View.GONE);
        }

        AppMethodBeat.o(100195);
    }
}
