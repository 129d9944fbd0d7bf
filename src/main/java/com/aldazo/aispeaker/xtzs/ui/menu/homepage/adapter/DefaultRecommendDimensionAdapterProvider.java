/*
 * Supplies the header item of the default recommendation floor: a title, a prompt and a dimension
 * selector, kept in step with a second selector owned by the fragment
 * (mDefaultRecommendViewSubTitle). Binding stores the holder and the floor's DefaultRecommendModel
 * in fields and wires both selectors. A pick on the item updates the fragment's selector, writes
 * the dimension into the model and calls fragment.loadRecommend(model, true); a pick on the
 * fragment's selector only selects the same type on the item. refreshDimension and getModel act on
 * the holder and model bound last, so they see null before the first bind. Inflation goes through
 * LayoutInflaterAspect with a DefaultRecommendDimensionInflateCall closure.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;
import app.lifecycle.BaseAppLike;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DefaultRecommendViewSubTitle;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 *Description Default推荐内容维度区分
 */
public class DefaultRecommendDimensionAdapterProvider implements AdapterProvider {
    private Context context;
    private HomePageContentFragment fragment;
    /**
     * Replaced on every bind. The item click lambda reads this field when it fires, so it uses the
     * model bound last, not necessarily the one bound to the clicked holder.
     */
    private DefaultRecommendModel model;
    private static JoinPoint.StaticPart inflateJoinPoint = null;
    /**
     * The holder bound last, so refreshDimension resets only that one.
     */
    private DefaultRecommendDimensionViewHolder viewHolder;

    static {
        AppMethodBeat.i(107461);
        initJoinPoints();
        AppMethodBeat.o(107461);
    }

    public DefaultRecommendDimensionAdapterProvider(HomePageContentFragment fragment) {
        AppMethodBeat.i(107452);
        this.fragment = fragment;
        context = BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(107452);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(107463);
        Factory factory = new Factory("DefaultRecommendDimensionAdapterProvider.java", DefaultRecommendDimensionAdapterProvider.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 66);
        AppMethodBeat.o(107463);
    }

    @Override
    public void bindViewHolder(AdapterViewHolder viewHolder, ListItem listItem, View view, int position) {
        AppMethodBeat.i(107458);
        // The unchecked cast needs a holder made by this provider's createViewHolder.
        bindDimension((DefaultRecommendDimensionViewHolder) viewHolder, listItem, view, position);
        AppMethodBeat.o(107458);
    }

    @Override
    public AdapterViewHolder createViewHolder(View itemView) {
        AppMethodBeat.i(107457);
        DefaultRecommendDimensionViewHolder recommendViewHolder = newViewHolder(itemView);
        AppMethodBeat.o(107457);
        return recommendViewHolder;
    }

    public void bindDimension(DefaultRecommendDimensionViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> listItem, View view, int position) {
        AppMethodBeat.i(107453);
        // A missing holder, item or floor returns before any field is changed.
        if (viewHolder == null || listItem == null || listItem.getModel() == null) {
            AppMethodBeat.o(107453);
            return;
        }

        this.viewHolder = viewHolder;
        ContentFloorData.FloorBean floorBean = listItem.getModel();
        if (floorBean != null) {
            viewHolder.titleView.setText(floorBean.getName());
            viewHolder.promptView.setText(floorBean.getSubtitle());
            // The cast assumes the floor's style is a DefaultRecommendModel; any other style
            // throws ClassCastException here.
            model = (DefaultRecommendModel) floorBean.getStyle();
        }

        // Item dimension click: sync the fragment's subtitle and reload
        viewHolder.dimensionView.setOnClickDimensionListener((int type) -> {
            AppMethodBeat.i(107460);
            fragment.mDefaultRecommendViewSubTitle.setDimensionType(type);

            // The model gets the picked type, a cleared pull-to-refresh flag and the selector's
            // content text before reloading. If the next bind sees this same model, its flag is
            // false, so the check at the end of bindDimension keeps the user's pick.
            model.setCalc_dimension(type);
            model.setPullToRefresh(false);
            model.setDimensionTypeContent(viewHolder.dimensionView.getDimensionTypeContent());
            fragment.loadRecommend(model, true);
            AppMethodBeat.o(107460);
        });

        // Fragment subtitle click: sync the item's dimension view
        fragment.mDefaultRecommendViewSubTitle.setOnClickDimensionListener((int type) -> {
            AppMethodBeat.i(107459);
            viewHolder.dimensionView.selectDimension(type);
            AppMethodBeat.o(107459);
        });

        // Example: a model flagged as pull-to-refresh resets the item selector to type 1, whatever
        // dimension was picked before.
        if (model.isPullToRefresh()) {
            viewHolder.dimensionView.setDimensionType(1);
        }
        AppMethodBeat.o(107453);
    }

    /**
     * Resets the bound dimension view to type 1.
     */
    public void refreshDimension() {
        AppMethodBeat.i(107456);
        // Before any bind there is no holder, and the call does nothing.
        if (viewHolder != null) {
            viewHolder.dimensionView.setDimensionType(1);
        }
        AppMethodBeat.o(107456);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(107454);
            // The caller's inflater is discarded and one is built from the application context
            // stored at construction, so the item is inflated with that context; the given parent
            // is still used.
            layoutInflater = LayoutInflater.from(context);
            // The layout id and the false flag are boxed to match the argument array of the static
            // signature; the join point is built with the replacement inflater.
            JoinPoint joinPointS = Factory.makeJP(inflateJoinPoint, this, layoutInflater, new Object[]{
                    Conversions.intObject(R.layout.default_recommend_dimension_adapter_layout), parent, Conversions.booleanObject(false)});
            // The state order (provider, inflater, boxed layout id, parent, boxed flag, join
            // point) must match the slots read in DefaultRecommendDimensionInflateCall.run.
            View rootView = (View) LayoutInflaterAspect.getInstance().aroundInflate(
                    new DefaultRecommendDimensionInflateCall(new Object[]{this, layoutInflater, Conversions.intObject(R.layout.default_recommend_dimension_adapter_layout),
                            parent, Conversions.booleanObject(false), joinPointS}).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(107454);
            return rootView;
        } catch (Throwable throwable) {
            // Rethrows anything from aroundInflate unchanged, checked throwables included.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Reached only from the closure's run; provider and joinPoint are not read. With attachToRoot
     * false, the parent only supplies layout parameters.
     */
    static final View inflateDimensionItem(DefaultRecommendDimensionAdapterProvider provider, LayoutInflater layoutInflater, int layoutRes, ViewGroup root,
                                           boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(107462);
        View rootView = layoutInflater.inflate(layoutRes, root, attachToRoot);
        AppMethodBeat.o(107462);
        return rootView;
    }

    public DefaultRecommendDimensionViewHolder newViewHolder(View itemView) {
        AppMethodBeat.i(107455);
        DefaultRecommendDimensionViewHolder recommendViewHolder = new DefaultRecommendDimensionViewHolder(itemView);
        AppMethodBeat.o(107455);
        return recommendViewHolder;
    }

    public static class DefaultRecommendDimensionViewHolder extends AdapterViewHolder {

        private TextView titleView;
        private TextView promptView;
        private DefaultRecommendViewSubTitle dimensionView;

        public DefaultRecommendDimensionViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(107871);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            promptView = (TextView) itemView.findViewById(R.id.tv_prompt_word);
            // The selector the bind code wires to the fragment's own selector; it is null if the
            // layout lacks this id.
            dimensionView = (DefaultRecommendViewSubTitle) itemView.findViewById(R.id.default_recommend_dimension);
            AppMethodBeat.o(107871);
        }
    }

    /**
     * Returns null until the first bind, then the style of the floor bound last.
     */
    public DefaultRecommendModel getModel() {
        return model;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
