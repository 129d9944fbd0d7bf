/*
 * Supplies the home-page list with its search row. onCreateView inflates
 * layout_privider_home_search_view against parent without attaching it. createViewHolder wraps
 * that view in a HomeSearchViewHolder, and bindViewHolder pushes the item's SearchModel into the
 * held search view. The inflate is not called directly: it goes through
 * LayoutInflaterAspect.aroundInflate, which receives a closure carrying the inflate arguments plus
 * a join point built from the static part prepared at class load, and the chain ends in
 * inflateLayout.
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.HomeSearchView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 搜索提供者
 */
public class HomeSearchAdapterProvider implements AdapterProvider {
    /**
     * Describes the LayoutInflater.inflate(int, ViewGroup, boolean) call site; it is filled once
     * by the static initializer and reused by every onCreateView call to build its join point.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(92207);
        initStaticParts();
        AppMethodBeat.o(92207);
    }

    /**
     * The fragment argument is not kept and the fetched application context is discarded, so
     * instances carry no state of their own.
     */
    public HomeSearchAdapterProvider(XYBaseActivityLikeFragment baseActivityLikeFragment) {
        AppMethodBeat.i(92193);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(92193);
    }

    /**
     * 生成 LayoutInflater.inflate 调用的切点信息
     */
    private static void initStaticParts() {
        AppMethodBeat.i(92211);
        Factory factory = new Factory("HomeSearchAdapterProvider.java", HomeSearchAdapterProvider.class);
        // The signature lists the parameter types and names of the three-argument inflate
        // returning View, the same overload inflateLayout finally calls.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 43);
        AppMethodBeat.o(92211);
    }

    @Override
    public AdapterViewHolder createViewHolder(View itemView) {
        AppMethodBeat.i(92202);
        HomeSearchViewHolder holder = newViewHolder(itemView);
        AppMethodBeat.o(92202);
        return holder;
    }

    @Override
    public void bindViewHolder(AdapterViewHolder holder, ListItem mSource, View selfView, int position) {
        AppMethodBeat.i(92205);
        // The cast assumes the holder came from this provider's createViewHolder; any other
        // AdapterViewHolder subclass throws ClassCastException here.
        bindModel((HomeSearchViewHolder) holder, mSource, selfView, position);
        AppMethodBeat.o(92205);
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, int p, ViewGroup parent) {
        try {
            AppMethodBeat.i(92199);
            // inflate 调用经切面执行
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, mInflater,
                    new Object[]{Conversions.intObject(R.layout.layout_privider_home_search_view), parent,
                            Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // Same inflate arguments as the join point, but with this provider first and the join
            // point last, matching inflateLayout's parameter order.
            Object[] args = {this, mInflater, Conversions.intObject(R.layout.layout_privider_home_search_view), parent,
                    Conversions.booleanObject(false), joinPoint};
            // Whatever the aspect returns is cast to View, so a non-View result would throw
            // ClassCastException here.
            View itemView = (View) aspect.aroundInflate(new FloorInflateClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(92199);
            return itemView;
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked ones included, is rethrown unchanged even
            // though onCreateView declares none; the throw keyword is only there because
            // sneakyThrow itself never returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Performs the real inflate with the unpacked arguments; provider and joinPoint are accepted
     * but unused. With attachToRoot false, Android returns the layout's own root and uses root
     * only for layout params.
     */
    static final View inflateLayout(HomeSearchAdapterProvider provider, LayoutInflater inflater, int resource,
                                    ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(92209);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(92209);
        return view;
    }


    /**
     * 新建ViewHolder
     */
    public HomeSearchViewHolder newViewHolder(View itemView) {
        AppMethodBeat.i(92200);
        HomeSearchViewHolder holder = new HomeSearchViewHolder(itemView);
        AppMethodBeat.o(92200);
        return holder;
    }


    /**
     * 绑定数据
     */
    public void bindModel(HomeSearchViewHolder holder, ListItem<SearchModel> mSource, View selfView, int p) {
        AppMethodBeat.i(92197);
        // Any missing piece leaves the row untouched, so a recycled holder keeps showing whatever
        // model it was last bound to.
        if (holder == null || mSource == null || mSource.getModel() == null) {
            AppMethodBeat.o(92197);
            return;
        }
        SearchModel searchModel = mSource.getModel();
        holder.searchView.setValue(searchModel);
        // The view type is set again on every bind, after the value, rather than once when the
        // holder is built.
        holder.searchView.setSearchViewType(1);
        AppMethodBeat.o(92197);
    }

    /**
     * 抛出受检异常而无需声明
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because T is erased, the cast does nothing at run time and the original throwable leaves
        // as is; the RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }

    /**
     * ViewHolder
     */
    public static class HomeSearchViewHolder extends AdapterViewHolder {
        /**
         * Looked up once per holder so binds do not search the view tree; null if the inflated
         * layout has no home_search_view.
         */
        HomeSearchView searchView;

        public HomeSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(96507);
            searchView = itemView.findViewById(R.id.home_search_view);
            AppMethodBeat.o(96507);
        }
    }

}
