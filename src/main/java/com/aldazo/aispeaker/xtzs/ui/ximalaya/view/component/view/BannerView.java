/*
 * Shows a horizontally paged banner and advances it every five seconds while the auto-scroll task
 * is scheduled. BannerAdapter inflates one page per item. setData fills the adapter and tells the
 * pager the page count. startAutoScroll and stopAutoScroll post and remove the same Runnable on
 * this view's message queue, and release stops it and empties the pages. Each created page gets a
 * holder stored by position, and when a page is selected that holder's evaluator color is passed
 * to its color listener. Page inflation goes through LayoutInflaterAspect's around advice rather
 * than a direct inflate call.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment.RankAlbumListFragment;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.focusimage.ViewPagerInScroll;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 焦点图：左右翻页、每 5 秒自动翻到下一张，点击按链接类型打开页面；当前页的主色同步到页面顶部
 */
public class BannerView extends FrameLayout {
    private static final long AUTO_SCROLL_DELAY = 5000;
    /**
     * Static join point description for the inflate call. It is built once in the static block and
     * passed to Factory.makeJP each time a page is created.
     */
    private static JoinPoint.StaticPart inflateStaticPart;
    ViewPagerInScroll pageContainer;
    private final BannerAdapter adapter;
    private BannerListener bannerListener;
    WeakReference<BaseFragment> fragmentReference;
    /**
     * Advances one page and wraps to the first: with 3 pages and page 2 showing, (2 + 1) % 3 = 0.
     * It reposts itself even with one page or none, so the loop keeps running until stopAutoScroll
     * removes it.
     */
    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (adapter.getCount() > 1) {
                pageContainer.setCurrentItem((pageContainer.getCurrentItem() + 1) % adapter.getCount());
            }
            postDelayed(this, AUTO_SCROLL_DELAY);
        }
    };

    static {
        Factory factory = new Factory("BannerView.java", BannerView.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 780);
    }

    /**
     * 点击一张焦点图时通知；有监听时才按链接打开页面
     */
    public interface BannerListener {
        void onItemClick(int position, BannerModel model);
    }

    public interface BannerColorListener {
        void onColorChanged(int color);
    }

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageContainer = new ViewPagerInScroll(context);
        pageContainer.setId(R.id.vp_banner);
        addView(pageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adapter = new BannerAdapter(this);
        pageContainer.setAdapter(adapter);
        pageContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Holders are indexed by page position and an entry stays null until
                // instantiateItem has built that page, so no color is pushed for a page not yet
                // created.
                BannerPageHolder holder = adapter.holders.get(position);
                if (holder != null) {
                    holder.colorListener.onColorChanged(holder.colorView.getEvaluatorColor());
                }
            }
        });
    }

    /**
     * 宽为屏宽减去两边各 15dp，高为宽的 0.4
     */
    public static int[] getBannerSize(Context context) {
        // If 15dp is 45px on a 1080px-wide screen, the width is 1080 - 90 = 990 and the height is
        // (int) (990 * 0.4) = 396.
        int width = context.getResources().getDisplayMetrics().widthPixels - 2 * DensityUtil.dip2px(context, 15);
        return new int[]{width, (int) (width * 0.4f)};
    }

    public static int getBannerMargin(Context context) {
        return DensityUtil.dip2px(context, 10);
    }

    /**
     * Only keeps a weak reference to the fragment; type is not read.
     */
    public void init(BaseFragment fragment, int type) {
        fragmentReference = new WeakReference<>(fragment);
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    public BannerListener getOnBannerItemClickListener() {
        return bannerListener;
    }

    public void setData(List<BannerModel> banners) {
        // A null list becomes an empty one, so the adapter and the pager's page count both end up
        // at zero.
        adapter.setData(banners == null ? new ArrayList<>() : banners);
        pageContainer.setPageCount(adapter.getCount());
    }

    public void startAutoScroll() {
        // Removing first keeps at most one pending task; posting twice would advance two pages per
        // period.
        stopAutoScroll();
        postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollTask);
    }

    public void release() {
        stopAutoScroll();
        // Emptying the adapter discards every page, because getItemPosition reports each one as
        // POSITION_NONE.
        adapter.setData(new ArrayList<>());
    }

    /**
     * Plain inflate whose parameters follow the order of the state array built in instantiateItem:
     * view, inflater, layout id, parent, attach flag, join point.
     */
    static final View inflateAroundBody(BannerView bannerView, LayoutInflater inflater, int resource, ViewGroup root,
                                        boolean attachToRoot, JoinPoint joinPoint) {
        return inflater.inflate(resource, root, attachToRoot);
    }

    static void applyEvaluatorColor(int color, Context context) {
        ContentBannerView.applyEvaluatorColor(color, context);
    }

    /**
     * 打开排行榜
     */
    static void openRankList(BannerView bannerView, String rankId) {
        bannerView.getContext().startActivity(RankAlbumListFragment.createIntent(bannerView.getContext(), rankId));
    }

    public static class BannerAdapter extends PagerAdapter {
        final BannerView bannerView;
        private final List<BannerModel> banners = new ArrayList<>();
        final List<BannerPageHolder> holders = new ArrayList<>();

        BannerAdapter(BannerView bannerView) {
            this.bannerView = bannerView;
        }

        /**
         * holders is refilled with one null per banner so its size always equals banners' size;
         * without this, holders.set in instantiateItem would throw IndexOutOfBoundsException.
         */
        void setData(List<BannerModel> data) {
            banners.clear();
            banners.addAll(data);
            holders.clear();
            for (int i = 0; i < banners.size(); i++) {
                holders.add(null);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all
            // pages, so new banner data replaces the old views.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View page;
            // The inflate call is wrapped in a join point and run through LayoutInflaterAspect's
            // around advice. Anything it throws, checked or not, is rethrown unchanged.
            try {
                JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                        Conversions.intObject(R.layout.item_banner_page), container, Conversions.booleanObject(false)});
                Object[] state = {bannerView, inflater, Conversions.intObject(R.layout.item_banner_page), container,
                        Conversions.booleanObject(false), joinPoint};
                page = (View) LayoutInflaterAspect.aspectOf().aroundInflate(new BannerViewCreateClosure(state).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
            BannerModel banner = banners.get(position);
            ((TextView) page.findViewById(R.id.tv_banner_title)).setText(banner.getTitle());
            ImageLoader.loadImage(banner.getCover(), (ImageView) page.findViewById(R.id.iv_banner), R.drawable.host_default_focus_img);
            page.setOnClickListener(new BannerItemClickListener(this, position, banner, banner.getLink_type(), banner.getUrl(),
                    banner.getTitle(), banner.getSub_type(), banner.getLink_value(), banner.getTitle()));
            // Stored before the page is added, so onPageSelected can find this holder by position.
            holders.set(position, new BannerPageHolder(bannerView, page, position, banner));
            // The page was inflated with attachToRoot false, so it is attached here. It is then
            // returned as the key object that isViewFromObject compares.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Throws the given Throwable as the erased type T, which lets a checked exception escape
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
