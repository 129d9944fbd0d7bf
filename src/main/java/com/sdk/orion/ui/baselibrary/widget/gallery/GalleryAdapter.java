/*
 * Feeds a looping image pager: banners set by initData become holders in prepare, and each holder
 * owns one ImageView that the pager attaches and removes by position. With more than one holder
 * the count is Integer.MAX_VALUE, and every position is reduced modulo the holder count, so
 * swiping can go on from the start index that currentItem gives. The expected order is
 * setPageClickListener and setInnerPadding, then initData, then prepare. release empties the
 * holders again.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.orion.bean.SkillBannerBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片适配器
 */

class GalleryAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * One holder per pager slot; it can hold several copies of the banner set (see
     * copyDataIfNeed), so its size can exceed mBanners.
     */
    private List<GalleryHolder> mHolders = new ArrayList<>();
    private List<SkillBannerBean> mBanners = new ArrayList<>();
    /**
     * Passed to every new holder. It also raises the copy target from 3 to 5 holders, and it is
     * reset to 0 when there is at most one banner.
     */
    private int mInnerPadding = 0;
    private OnPageClickListener mListener;

    GalleryAdapter(Context context) {
        AppMethodBeat.i(76747);
        this.mContext = context;
        AppMethodBeat.o(76747);
    }

    /**
     * A view can have only one parent and addView throws if it already has one, so a holder's view
     * that is still attached elsewhere is detached first.
     */
    private void clearParent(View view) {
        AppMethodBeat.i(76765);
        if (view != null && view.getParent() != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        AppMethodBeat.o(76765);
    }

    /**
     * Appends whole extra copies of the banner set until there are at least 3 holders, or 5 with
     * inner padding, so neighbouring pages kept by the pager each get their own ImageView. For
     * example, 2 banners with no padding give 2 holders, and one more pass makes 4. A single
     * holder is left alone.
     */
    private void copyDataIfNeed() {
        AppMethodBeat.i(76757);
        if (mHolders.size() <= 1) {
            AppMethodBeat.o(76757);
            return;
        }
        int goal = mInnerPadding != 0 ? 5 : 3;
        while (mHolders.size() < goal) {
            setHolderData();
        }
        AppMethodBeat.o(76757);
    }

    /**
     * 修正position，避免越界
     */
    private int modifyPosition(int position) {
        // Java's % keeps the sign, so a negative position stays negative. With no holders the
        // position comes back unchanged. For example, 4 holders and position 10 give 2.
        AppMethodBeat.i(76774);
        int size = mHolders.size();
        if (size != 0) {
            position %= size;
        }
        AppMethodBeat.o(76774);
        return position;
    }

    /**
     * 设置gallery图片信息
     */
    private void setHolderData() {
        // Tags each holder with its banner's index, so copies made by later calls still map back
        // to the same banner. process loads the image and attaches the click listener, so
        // mListener must already be set.
        AppMethodBeat.i(76759);
        int bannerSize = mBanners.size();
        if (bannerSize <= 1) {
            mInnerPadding = 0;
        }
        for (int i = 0; i < bannerSize; i++) {
            GalleryHolder holder = new GalleryHolder(mContext,
                    i,
                    mBanners.get(i),
                    mInnerPadding);
            holder.process(mListener);
            mHolders.add(holder);
        }
        AppMethodBeat.o(76759);
    }

    /**
     * 返回实际可供使用的位置（用于无限滑动）
     */
    int currentItem(int position) {
        AppMethodBeat.i(76776);
        int size = mHolders.size();
        // Only position 0 with several holders is replaced. fixMax is a multiple of size not above
        // Integer.MAX_VALUE, so it reduces to holder 0. For example, size 4: 2147483647 % 4 = 3,
        // fixMax = 2147483644, modulo 0, result 2147483644.
        if (position == 0 && size > 1) {
            // 这个值应该比Integer.MAX_VALUE要小，且能被holder bean的size整除
            int fixMax = Integer.MAX_VALUE - (Integer.MAX_VALUE % size);
            int fix = modifyPosition(fixMax);
            int result = fix == 0 ? fixMax : fixMax - fix;
            AppMethodBeat.o(76776);
            return result;
        } else {
            AppMethodBeat.o(76776);
            return position;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(76766);
        // Returns early because get would fail on an empty list.
        if (mHolders.size() == 0) {
            AppMethodBeat.o(76766);
            return;
        }
        position = modifyPosition(position);
        // An index that the modulo leaves negative falls back to holder 0.
        int index = position < 0 || position > mHolders.size() ? 0 : position;
        container.removeView(mHolders.get(index).getImageView());
        AppMethodBeat.o(76766);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(76760);
        int size = mHolders.size();
        // Several holders report Integer.MAX_VALUE pages, so the pager practically never reaches
        // an end. Zero or one holder reports the real count, which turns looping off.
        if (size > 1) {
            AppMethodBeat.o(76760);
            return Integer.MAX_VALUE;
        }
        AppMethodBeat.o(76760);
        return size;
    }

    /**
     * Maps a pager position to the banner index stored in the holder. For example, 2 banners
     * copied to 4 holders and position 7: 7 % 4 = 3, the copy of banner 1, so it returns 1. Needs
     * at least one holder, since get fails on an empty list.
     */
    int getRealPosition(int position) {
        AppMethodBeat.i(76770);
        int index = modifyPosition(position);
        int realPosition = mHolders.get(index).getPosition();
        AppMethodBeat.o(76770);
        return realPosition;
    }

    /**
     * 重置holder并设置banner数据
     */
    void initData(@NonNull List<SkillBannerBean> banners) {
        AppMethodBeat.i(76752);
        // Old holders are dropped first. New ones are built only by prepare, so between the two
        // calls the adapter reports no pages.
        release();
        mBanners.clear();
        mBanners.addAll(banners);
        AppMethodBeat.o(76752);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged and
        // instantiate it again, which is needed once initData and prepare replace all holders.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppMethodBeat.i(76762);
        position = modifyPosition(position);
        // The returned view is both the attached page and the key that isViewFromObject checks.
        int index = position < 0 || position > mHolders.size() ? 0 : position;
        ImageView view = mHolders.get(index).getImageView();
        clearParent(view);
        container.addView(view);
        AppMethodBeat.o(76762);
        return view;
    }

    void prepare() {
        AppMethodBeat.i(76756);
        // Holders are built first so that copyDataIfNeed sees how many exist.
        setHolderData();
        copyDataIfNeed();
        AppMethodBeat.o(76756);
    }

    void release() {
        AppMethodBeat.i(76755);
        if (mHolders.size() == 0) {
            AppMethodBeat.o(76755);
            return;
        }
        // Removing through the iterator avoids ConcurrentModificationException. Clearing each
        // drawable drops the view's reference to the loaded image.
        Iterator<GalleryHolder> iterable = mHolders.iterator();
        while (iterable.hasNext()) {
            GalleryHolder holder = iterable.next();
            iterable.remove();
            holder.getImageView().setImageDrawable(null);
        }
        AppMethodBeat.o(76755);
    }

    void setInnerPadding(int padding) {
        // Only holders created afterwards use it, so set it before prepare.
        this.mInnerPadding = padding;
    }

    void setPageClickListener(OnPageClickListener listener) {
        // Holders capture the listener when they are processed, so set it before prepare.
        this.mListener = listener;
    }
}
