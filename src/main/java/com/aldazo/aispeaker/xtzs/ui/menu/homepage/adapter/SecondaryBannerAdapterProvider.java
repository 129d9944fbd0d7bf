/*
 * Creates and fills the secondary-category banner row of the homepage list. onCreateView inflates
 * secondary_banner_view_layout without attaching it, routing the inflate through
 * LayoutInflaterAspect's around advice: a JoinPoint built from the shared staticPart and the
 * packed arguments go into a SecondaryBannerInflateAction, whose run calls inflateView to do the
 * real inflate. createViewHolder finds the SecondaryBannerView by id, and bindViewHolder gives it
 * the floor's name, subtitle and the list held in the floor's style. The static initializer sets
 * staticPart before any onCreateView call.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aspect.LayoutInflaterAspect;
import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.SecondaryBannerView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc: 二级分类banner适配类
 */
public class SecondaryBannerAdapterProvider implements AdapterProvider {
    /**
     * Assigned once by initJoinPoints from the static initializer and then shared by every
     * onCreateView call.
     */
    private static JoinPoint.StaticPart staticPart = null;

    public SecondaryBannerAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(99689);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(99689);
    }

    @Override
    public void bindViewHolder(AdapterViewHolder holder, ListItem data, View parent, int pos) {
        AppMethodBeat.i(99700);
        // The holder must come from createViewHolder here, or the cast throws ClassCastException;
        // the item arrives as a raw ListItem.
        bindSecondaryBanner((SecondaryBannerViewHolder) holder, data, parent, pos);
        AppMethodBeat.o(99700);
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(99698);
        SecondaryBannerViewHolder secondaryBannerViewHolder = newViewHolder(view);
        AppMethodBeat.o(99698);
        return secondaryBannerViewHolder;
    }

    public void bindSecondaryBanner(SecondaryBannerViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> data, View parent, int pos) {
        AppMethodBeat.i(99692);
        // Because the item is raw, its model is checked at run time to be a FloorBean whose style
        // is a List; any other shape, such as a floor whose style is null or not a List, returns
        // early and leaves the view unchanged.
        if (viewHolder == null || data == null || data.getModel() == null || !(data.getModel() instanceof ContentFloorData.FloorBean) || data.getModel().getStyle() == null || !(data.getModel().getStyle() instanceof List)) {
            AppMethodBeat.o(99692);
            return;
        }
        ContentFloorData.FloorBean floorBean = data.getModel();
        // A raw List: the element types are not checked here and are passed on as they are.
        List bannerData = (List) floorBean.getStyle();

        // 填充数据
        viewHolder.secondaryBannerView.setTitle(floorBean.getName(), floorBean.getSubtitle());
        // The title and subtitle are set before the list, both from the same FloorBean.
        viewHolder.secondaryBannerView.setValue(bannerData);
        AppMethodBeat.o(99692);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup parent) {
        try {
            AppMethodBeat.i(99695);
            // The join point records this provider, the inflater as target and the three inflate
            // arguments boxed through Conversions.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, inflater, new Object[]{Conversions.intObject(R.layout.secondary_banner_view_layout), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // Slot order must match what SecondaryBannerInflateAction.run reads: provider,
            // inflater, layout id, parent, attach flag, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.secondary_banner_view_layout), parent, Conversions.booleanObject(false), joinPoint};
            // Whatever the aspect's around advice returns is cast to View and used as the row
            // view.
            View view = (View) aspect.aroundInflate(new SecondaryBannerInflateAction(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(99695);
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public SecondaryBannerViewHolder newViewHolder(View convertView) {
        AppMethodBeat.i(99696);
        SecondaryBannerViewHolder secondaryBannerViewHolder = new SecondaryBannerViewHolder(convertView);
        AppMethodBeat.o(99696);
        return secondaryBannerViewHolder;
    }

    public static class SecondaryBannerViewHolder extends AdapterViewHolder {

        /**
         * 二级分类banner控件
         */
        SecondaryBannerView secondaryBannerView;

        public SecondaryBannerViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(96969);
            // Returns null if the inflated layout has no view with this id.
            secondaryBannerView = itemView.findViewById(R.id.secondaryBannerView);
            AppMethodBeat.o(96969);
        }
    }

    /**
     * provider and jpImpl are not read; the parameter list mirrors the state slots so the action
     * can pass them straight through.
     */
    static final View inflateView(SecondaryBannerAdapterProvider provider, LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToRoot, JoinPoint jpImpl) {
        AppMethodBeat.i(99704);
        // With attachToRoot false, parent only supplies layout params and the returned view is not
        // added to it.
        View view = inflater.inflate(resource, parent, attachToRoot);
        AppMethodBeat.o(99704);
        return view;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(99706);
        Factory factory = new Factory("SecondaryBannerAdapterProvider.java", SecondaryBannerAdapterProvider.class);
        // Describes a call to LayoutInflater.inflate(int, ViewGroup, boolean) returning View, the
        // call each join point made in onCreateView refers to.
        staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 46);
        AppMethodBeat.o(99706);
    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unwrapped even when it is a
        // checked exception.
        throw (T) thrown;
    }

    static {
        // Runs once at class initialization, before any instance can call onCreateView.
        AppMethodBeat.i(99702);
        initJoinPoints();
        AppMethodBeat.o(99702);
    }
}
