/*
 * Supplies the views for a DiscountView floor in a multi-type home page list. onCreateView
 * inflates layout_provider_home_discount_view through LayoutInflaterAspect's around advice,
 * createViewHolder wraps the resulting view and looks up its DiscountView, and bindViewHolder
 * hands the item's FloorBean model to that view. The inflate call is prepared as an AspectJ join
 * point whose static part is built once when the class loads. The call itself is made from a
 * closure that carries the packed arguments.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.DiscountView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DiscountAdapterProvider implements AdapterProvider {

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(95448);
        DiscountViewHolder viewHolder = newViewHolder(view);
        AppMethodBeat.o(95448);
        return viewHolder;
    }

    /**
     * The cast requires a holder made by this provider's createViewHolder, or a ClassCastException
     * is thrown. The raw ListItem is passed on unchecked as a ListItem of FloorBean.
     */
    @Override
    public void bindViewHolder(AdapterViewHolder adapterViewHolder, ListItem data, View view, int position) {
        AppMethodBeat.i(95449);
        bindFloor((DiscountViewHolder) adapterViewHolder, data, view, position);
        AppMethodBeat.o(95449);
    }


    /**
     * A null holder, null item or null model ends the bind with no change, so a recycled holder
     * keeps whatever its DiscountView last showed.
     */
    public void bindFloor(DiscountViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> data,
                          View view, int position) {
        AppMethodBeat.i(95445);
        if (viewHolder == null || data == null || data.getModel() == null) {
            AppMethodBeat.o(95445);
            return;
        }
        viewHolder.discountView.setValue(data.getModel());
        AppMethodBeat.o(95445);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup container) {
        // Builds the runtime join point for inflate(layout_provider_home_discount_view, container,
        // false). Because attachToRoot is false, the returned view gets container's layout params
        // but is not added to it, which leaves attaching it to the list.
        try {
            AppMethodBeat.i(95446);
            JoinPoint inflateJoinPoint = Factory.makeJP(joinPoint, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_provider_home_discount_view), container,
                    Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            // The six slots mirror inflateView's six parameters in the same order, with the layout
            // id and attach flag boxed through Conversions.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_provider_home_discount_view), container,
                    Conversions.booleanObject(false), inflateJoinPoint};
            View view = (View) aspect.aroundInflate(new ProviderInflateCall(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(95446);
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public DiscountViewHolder newViewHolder(View view) {
        AppMethodBeat.i(95447);
        DiscountViewHolder viewHolder = new DiscountViewHolder(view);
        AppMethodBeat.o(95447);
        return viewHolder;
    }

    public static class DiscountViewHolder extends AdapterViewHolder {
        /**
         * Looked up once per holder; bindFloor needs the inflated layout to hold a DiscountView
         * with id layout_floor.
         */
        DiscountView discountView;
        public DiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(94127);
            discountView = itemView.findViewById(R.id.layout_floor);
            AppMethodBeat.o(94127);
        }
    }

    /**
     * Must stay above the static block. Static initializers run in text order, so this null
     * assignment happens first and initJoinPoints then fills the field; placed below the block, it
     * would wipe the stored value.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(95450);
        initJoinPoints();
        AppMethodBeat.o(95450);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(95453);
        // Describes the call site once, as a method-call to LayoutInflater.inflate(int resource,
        // ViewGroup root, boolean attachToRoot) returning View; every onCreateView reuses it
        // through Factory.makeJP.
        Factory factory = new Factory("DiscountAdapterProvider.java", DiscountAdapterProvider.class);
        joinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 36);

        AppMethodBeat.o(95453);
    }

    /**
     * Performs the plain inflate once the advice lets the call go ahead. It takes the provider and
     * join point to match the packed state, but inflates using only the inflater, resource, root
     * and attach flag.
     */
    static final View inflateView(DiscountAdapterProvider provider, LayoutInflater inflater, int resource, ViewGroup root, boolean attachRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(95452);
        View result = inflater.inflate(resource, root, attachRoot);
        AppMethodBeat.o(95452);
        return result;
    }

    // Rethrows any throwable unchecked, since the around advice may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
