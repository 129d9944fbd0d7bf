/*
 * Supplies a list row holding a normal search view, built like the home search row but from
 * layout_normal_search_view and without a view-type setting. onCreateView builds a join point from
 * the static part prepared at class load and passes an argument array to
 * LayoutInflaterAspect.aroundInflate inside a NormalSearchInflater. That closure unpacks the array
 * by index into inflateLayout, which performs the real inflate. createViewHolder then wraps the
 * result in a NormalSearchViewHolder, and bindViewHolder copies the item's SearchModel into it.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.LayoutInflaterAspect;
import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.NormalSearchView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 常规普通页
 */
public class NormalSearchAdapterProvider implements AdapterProvider {
    /**
     * Shared by all instances; the static initializer sets it before any onCreateView can use it.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(97695);
        initStaticParts();
        AppMethodBeat.o(97695);
    }

    /**
     * Neither the fragment nor the application context fetched here is stored.
     */
    public NormalSearchAdapterProvider(XYBaseActivityLikeFragment baseActivityLikeFragment) {
        AppMethodBeat.i(97679);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(97679);
    }

    /**
     * 生成 LayoutInflater.inflate 调用的切点信息
     */
    private static void initStaticParts() {
        AppMethodBeat.i(97700);
        Factory factory = new Factory("NormalSearchAdapterProvider.java", NormalSearchAdapterProvider.class);
        // Describes inflate(int, ViewGroup, boolean) returning View, the overload that
        // inflateLayout calls.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 42);
        AppMethodBeat.o(97700);
    }

    @Override
    public AdapterViewHolder createViewHolder(View itemView) {
        AppMethodBeat.i(97690);
        NormalSearchViewHolder holder = newViewHolder(itemView);
        AppMethodBeat.o(97690);
        return holder;
    }

    @Override
    public void bindViewHolder(AdapterViewHolder holder, ListItem mSource, View selfView, int position) {
        AppMethodBeat.i(97693);
        // Only holders made by this provider's createViewHolder pass this cast; others throw
        // ClassCastException.
        bindModel((NormalSearchViewHolder) holder, mSource, selfView, position);
        AppMethodBeat.o(97693);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, int p, ViewGroup parent) {
        try {
            AppMethodBeat.i(97686);
            // inflate 调用经切面执行
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, mInflater,
                    new Object[]{Conversions.intObject(R.layout.layout_normal_search_view), parent,
                            Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // NormalSearchInflater.run reads this array by position: provider, inflater, boxed
            // layout id, parent, boxed attach flag, join point. Reordering it breaks the casts
            // there.
            Object[] args = {this, mInflater, Conversions.intObject(R.layout.layout_normal_search_view), parent,
                    Conversions.booleanObject(false), joinPoint};
            // The aspect gets the closure and decides how it runs; its result must be a View or
            // null, or the cast fails.
            View itemView = (View) aspect.aroundInflate(new NormalSearchInflater(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(97686);
            return itemView;
        } catch (Throwable throwable) {
            // Checked and unchecked throwables alike escape unwrapped, even though this override
            // declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached through NormalSearchInflater.run; only inflater, resource, root and attachToRoot are
     * used. With attachToRoot false, the returned view is the inflated layout's root, not root.
     */
    static final View inflateLayout(NormalSearchAdapterProvider provider, LayoutInflater inflater, int resource,
                                    ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(97697);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(97697);
        return view;
    }


    /**
     * 新建ViewHolder
     */
    public NormalSearchViewHolder newViewHolder(View itemView) {
        AppMethodBeat.i(97688);
        NormalSearchViewHolder holder = new NormalSearchViewHolder(itemView);
        AppMethodBeat.o(97688);
        return holder;
    }


    /**
     * 绑定数据
     */
    public void bindModel(NormalSearchViewHolder holder, ListItem<SearchModel> mSource, View selfView, int p) {
        AppMethodBeat.i(97682);
        // Null holder, item or model returns early and leaves the previous content of a reused row
        // in place.
        if (holder == null || mSource == null || mSource.getModel() == null) {
            AppMethodBeat.o(97682);
            return;
        }
        SearchModel searchModel = mSource.getModel();
        // Only the value is pushed; unlike the home search row, no view type is set on this view.
        holder.searchView.setValue(searchModel);
        AppMethodBeat.o(97682);
    }

    /**
     * 抛出受检异常而无需声明
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The erased cast lets a checked throwable pass through without being declared or wrapped;
        // the method returns nothing.
        throw (T) throwable;
    }

    /**
     * ViewHolder
     */
    public static class NormalSearchViewHolder extends AdapterViewHolder {
        NormalSearchView searchView;

        public NormalSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(94589);
            // Null if the layout has no normal_search_view. bindModel would then throw
            // NullPointerException.
            searchView = itemView.findViewById(R.id.normal_search_view);
            AppMethodBeat.o(94589);
        }
    }

}
