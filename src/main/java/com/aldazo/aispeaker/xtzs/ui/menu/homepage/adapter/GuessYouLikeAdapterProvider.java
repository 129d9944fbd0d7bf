/*
 * Supplies a GuessYouLikeView floor in the home page list. onCreateView inflates
 * home_guess_like_view_layout via LayoutInflaterAspect's around advice, createViewHolder finds the
 * GuessYouLikeView with id layout_floor, and bindViewHolder passes the item's FloorBean model to
 * it. The provider has no instance fields, so one instance can serve any number of rows. The only
 * shared value is the static join point part, built when the class loads.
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.GuessYouLikeView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class GuessYouLikeAdapterProvider implements AdapterProvider {

    public GuessYouLikeAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(79511);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(79511);
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(79525);
        GuessYouLikeViewHolder viewHolder = newViewHolder(view);
        AppMethodBeat.o(79525);
        return viewHolder;
    }

    /**
     * Casts without a check: the holder must come from this provider's createViewHolder, or a
     * ClassCastException is thrown.
     */
    @Override
    public void bindViewHolder(AdapterViewHolder adapterViewHolder, ListItem data, View view, int position) {
        AppMethodBeat.i(79527);
        bindGuess((GuessYouLikeViewHolder) adapterViewHolder, data, view, position);
        AppMethodBeat.o(79527);
    }


    /**
     * Returns early on a null holder, item or model, which leaves the previous content in a
     * recycled holder. Otherwise GuessYouLikeView.setValue does all the rendering.
     */
    public void bindGuess(GuessYouLikeViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> data,
                          View view, int position) {
        AppMethodBeat.i(79514);
        if (viewHolder == null || data == null || data.getModel() == null) {
            AppMethodBeat.o(79514);
            return;
        }
        viewHolder.guessView.setValue(data.getModel());
        AppMethodBeat.o(79514);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup container) {
        try {
            AppMethodBeat.i(79517);
            // Join point for inflate(home_guess_like_view_layout, container, false). With
            // attachToRoot false, the view takes container's layout params but is left for the
            // list to attach.
            JoinPoint inflateJoinPoint = Factory.makeJP(joinPoint, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.home_guess_like_view_layout), container, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            // Slot order matches GuessYouLikeInflateClosure.run: provider, inflater, boxed layout
            // id, container, boxed flag, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.home_guess_like_view_layout), container,
                    Conversions.booleanObject(false), inflateJoinPoint};
            View view = (View) aspect.aroundInflate(new GuessYouLikeInflateClosure(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(79517);
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public GuessYouLikeViewHolder newViewHolder(View view) {
        AppMethodBeat.i(79520);
        GuessYouLikeViewHolder viewHolder = new GuessYouLikeViewHolder(view);
        AppMethodBeat.o(79520);
        return viewHolder;
    }

    public static class GuessYouLikeViewHolder extends AdapterViewHolder {
        /**
         * Package-private so bindGuess can reach it directly; it is set once, in the constructor.
         */
        GuessYouLikeView guessView;

        public GuessYouLikeViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(76717);
            // The cast throws ClassCastException at holder creation if layout_floor is some other
            // view type.
            guessView = (GuessYouLikeView) itemView.findViewById(R.id.layout_floor);
            AppMethodBeat.o(76717);
        }

    }

    /**
     * Must come before the static block: static initializers run in text order, and a null
     * assignment placed after the block would erase what initJoinPoints stores.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(79532);
        initJoinPoints();
        AppMethodBeat.o(79532);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(79537);
        Factory factory = new Factory("GuessYouLikeAdapterProvider.java", GuessYouLikeAdapterProvider.class);
        // Built once per class load. It describes LayoutInflater.inflate(int, ViewGroup, boolean)
        // returning View, for every later makeJP call in onCreateView.
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 41);

        AppMethodBeat.o(79537);
    }

    /**
     * Target of GuessYouLikeInflateClosure; performs the actual inflate with the unpacked
     * arguments and returns the view as is.
     */
    static final View inflateView(GuessYouLikeAdapterProvider provider, LayoutInflater inflater, int resource, ViewGroup root, boolean attachRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(79534);
        View result = inflater.inflate(resource, root, attachRoot);
        AppMethodBeat.o(79534);
        return result;
    }

    // Rethrows any throwable unchecked, since the around advice may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
