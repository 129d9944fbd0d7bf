/*
 * Pairs one banner with the ImageView that shows it, along with the banner's index in the
 * adapter's list and the time of the last accepted click. The adapter may create several holders
 * with the same index when it copies the banner set. process loads the picture and hooks up click
 * handling, and ImageClickListener then reads and updates mPosition and mLastClickTime.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.orion.bean.SkillBannerBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GalleryHolder {

    /**
     * Every banner image gets this fixed content description.
     */
    public static final String IV_CONTENT_DESC = "SKILL_BANNER_ITEM";

    private static final int MIN_CLICK_DELAY = 1000;

    private Context mContext;

    private SkillBannerBean mBanner;

    /**
     * Index of the banner in the list given to the adapter. Copies share it, and click listeners
     * receive it.
     */
    int mPosition;

    private ImageView mImageIv;

	/**
	 * Time of the last click passed on by this holder. It is compared with the current time to
	 * drop repeats within a second.
	 */
	long mLastClickTime = 0L;

    GalleryHolder(Context context, int position, SkillBannerBean banner,
                  int innerPadding) {
        AppMethodBeat.i(34462);
        this.mContext = context;
        this.mImageIv = createImageView(innerPadding);
        this.mPosition = position;
        this.mBanner = banner;
        AppMethodBeat.o(34462);
    }

    private ImageView createImageView(int padding) {
        AppMethodBeat.i(34466);
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The background colour comes from a theme attribute, so it shows wherever no image covers
        // the view.
        imageView.setBackgroundColor(CompatUtils.getColor(mContext, AttrUtils.getAttrId(mContext, R.attr.orion_sdk_smarthome_banner_background)));
        imageView.setContentDescription(IV_CONTENT_DESC);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Horizontal padding is half the vertical padding. For example, 20 gives 10 left and right
        // and 20 top and bottom.
        int halfPadding = padding / 2;
        imageView.setPadding(halfPadding, padding, halfPadding, padding);
        imageView.setLayoutParams(lp);
        AppMethodBeat.o(34466);
        return imageView;
    }

    ImageView getImageView() {
        return this.mImageIv;
    }

    public int getPosition() {
        return mPosition;
    }

	/**
	 * 数据处理， 设置图片到ImageView
	 */
	void process(final OnPageClickListener listener) {
		AppMethodBeat.i(34464);
		// With no banner, no image is loaded, but tracking data and the click listener are still
		// attached.
		if (mBanner != null) {
			ImageLoader.loadRoundImage(mBanner.getPic(), R.drawable.orion_sdk_banner_default, 5, mImageIv);
		}
		AutoTraceHelper.bindData(mImageIv, null, mBanner);
		this.mImageIv.setOnClickListener(new ImageClickListener(this, listener));
		AppMethodBeat.o(34464);
	}
}
