/*
 * A ViewPager banner that loops by repeating the style list LOOP times and starts near the middle
 * so the user can swipe both ways. A text badge in the bottom-end corner shows "n/total". setValue
 * replaces the models, resets the pager and restarts a timer that posts autoScrollTask 5 seconds
 * later. Page changes go to BannerPageChangeListener and touches to BannerTouchListener, which are
 * both given this view. Page layouts are inflated through LayoutInflaterAspect, which is built
 * around the LayoutInflater.inflate call.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.vip.VIPBannerStyleDataModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import app.aspect.LayoutInflaterAspect;

/**
 * 会员页焦点图：循环翻页，每 5 秒自动翻一张，手指按住时停止；角标显示当前是第几张
 */
public class VIPBannerView extends FrameLayout {
    /**
     * Repeat count per banner, so the adapter reports size × 100 pages. For example, 3 banners
     * give 300.
     */
    private static final int LOOP = 100;
    private static JoinPoint.StaticPart inflateStaticPart;
    /**
     * These flags are static, so every VIPBannerView instance shares them.
     */
    static boolean autoScrollEnabled = true;
    static boolean autoScrollAllowed = true;
    Fragment fragment;
    boolean stopped;
    boolean touching;
    int currentPosition;
    int scrollState;
    long dragStartTime;
    final ViewPager viewPager;
    final PagerAdapter pagerAdapter;
    final List<ViewPager.OnPageChangeListener> pageChangeListeners = new ArrayList<>();
    final List<VIPBannerStyleDataModel> styleModels = new ArrayList<>();
    /**
     * 按焦点图样式改页面配色的对象；没有时不改配色
     */
    Object styleRenderer;
    private final TextView indicatorView;
    private final AutoScrollTask autoScrollTask = new AutoScrollTask(this);

    static {
        // Builds the static join point description for the inflate call. inflatePage reuses it
        // every time it creates a page.
        Factory factory = new Factory("VIPBannerView.java", VIPBannerView.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater",
                "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 200);
    }

    public VIPBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorView = new TextView(context);
        addView(indicatorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return getLoopPageCount(VIPBannerView.this);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = inflatePage(container);
                // Page positions run past the model count, so the modulo maps them back to a model
                // index. For example, page 152 with 3 models is index 2. Pages are only created
                // when the count is above zero, so the modulo never divides by zero.
                page.setOnClickListener(new VipBannerClickHandler(VIPBannerView.this, position % styleModels.size()));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));
        viewPager.setOnTouchListener(new BannerTouchListener(this));
    }

    /**
     * Inflates item_banner_page with attachToRoot false. instantiateItem adds the page to the
     * container itself, and with true inflate would return the container instead of the page. The
     * call goes through LayoutInflaterAspect.aroundInflate, with a closure holding the arguments
     * and join point. Any Throwable it raises is rethrown unchanged.
     */
    private View inflatePage(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        try {
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{
                    Conversions.intObject(R.layout.item_banner_page), container, Conversions.booleanObject(false)});
            Object[] state = {this, inflater, Conversions.intObject(R.layout.item_banner_page), container,
                    Conversions.booleanObject(false), joinPoint};
            return (View) LayoutInflaterAspect.aspectOf().aroundInflate(new VipBannerViewCreateClosure(state).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final View inflateAroundBody(VIPBannerView view, LayoutInflater inflater, int resource, ViewGroup root,
                                        boolean attachToRoot, JoinPoint joinPoint) {
        // Does the plain inflate with the given arguments. The view and joinPoint parameters are
        // not read here.
        return inflater.inflate(resource, root, attachToRoot);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setValue(List<VIPBannerStyleDataModel> models) {
        styleModels.clear();
        styleModels.addAll(models);
        pagerAdapter.notifyDataSetChanged();
        // Starts on the first banner in the middle copy. For example, 3 models give 300 pages,
        // half = 150, and 150 − 150 % 3 = 150, which is model 0 with 150 pages to either side. An
        // empty list gives item 0 and no pages.
        int half = getLoopPageCount(this) / 2;
        viewPager.setCurrentItem(styleModels.isEmpty() ? 0 : half - half % styleModels.size(), false);
        startAutoScroll();
    }

    public void startAutoScroll() {
        stopped = false;
        // Removing the pending task first keeps at most one scroll queued, however often this is
        // called.
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, 5000L);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollTask);
    }

    /**
     * 循环翻页的总页数：每张焦点图重复 LOOP 次
     */
    static int getLoopPageCount(VIPBannerView view) {
        // Zero models give zero pages, which is why setValue and updateIndicator both check for an
        // empty list.
        return view.styleModels.size() * LOOP;
    }

    /**
     * 翻页过程中：角标跟随离得更近的那一页
     */
    static void updateIndicator(VIPBannerView view, int position, float positionOffset, int positionOffsetPixels) {
        if (!view.styleModels.isEmpty()) {
            // Rounds to the nearer page. For example, with position 4 and 3 models, an offset of
            // 0.7 gives (5 % 3) + 1, shown as "3/3", and an offset of 0.3 gives "2/3".
            int index = (positionOffset > 0.5f ? position + 1 : position) % view.styleModels.size();
            view.indicatorView.setText((index + 1) + "/" + view.styleModels.size());
        }
    }

    /**
     * 选中一张后按它的样式改页面配色
     */
    static void selectIndicator(VIPBannerView view, VIPBannerStyleDataModel model) {
        // Only marks the badge as selected. The model argument is not read.
        view.indicatorView.setSelected(true);
    }

    /**
     * Throws the given Throwable as-is, even if it is checked, without wrapping it. The
     * RuntimeException return type lets callers write "throw rethrow(t)" so the compiler sees the
     * method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
