/*
 * Creates and fills the quick-entry row of the homepage list. onCreateView inflates
 * quick_entry_view_layout without attaching it, passing the inflate through LayoutInflaterAspect's
 * around advice: it builds a JoinPoint from the shared staticPart, packs the inflate arguments
 * into a QuickEntryInflateAction, and that action's run calls inflateView, which does the real
 * inflate. createViewHolder looks up the QuickEntryView by id and bindViewHolder hands it the
 * item's FloorBean. The static initializer fills staticPart before any onCreateView call can use
 * it.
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.QuickEntryView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc: QuickEntry 区域提供者adapter provider
 */
public class QuickEntryAdapterProvider implements AdapterProvider {
    /**
     * Assigned once by initJoinPoints from the static initializer and then shared by every
     * onCreateView call.
     */
    private static JoinPoint.StaticPart staticPart = null;

    public QuickEntryAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(98567);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(98567);
    }

    @Override
    public void bindViewHolder(AdapterViewHolder holder, ListItem data, View parent, int pos) {
        AppMethodBeat.i(98574);
        // The holder must come from createViewHolder here, or the cast throws ClassCastException.
        bindQuickEntry((QuickEntryViewHolder) holder, data, parent, pos);
        AppMethodBeat.o(98574);
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(98573);
        QuickEntryViewHolder quickEntryViewHolder = newViewHolder(view);
        AppMethodBeat.o(98573);
        return quickEntryViewHolder;
    }

    public void bindQuickEntry(QuickEntryViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> data, View parent, int pos) {
        AppMethodBeat.i(98569);
        // A null holder, item or model returns early and leaves the view showing whatever it held
        // before.
        if (viewHolder == null || data == null || data.getModel() == null) {
            AppMethodBeat.o(98569);
            return;
        }
        ContentFloorData.FloorBean floorBean = data.getModel();
        viewHolder.quickEntryView.setValue(floorBean);
        AppMethodBeat.o(98569);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup parent) {
        try {
            AppMethodBeat.i(98570);
            // The join point records this provider, the inflater as target and the three inflate
            // arguments boxed through Conversions.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, inflater, new Object[]{Conversions.intObject(R.layout.quick_entry_view_layout), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // Slot order must match what QuickEntryInflateAction.run reads: provider, inflater,
            // layout id, parent, attach flag, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.quick_entry_view_layout), parent, Conversions.booleanObject(false), joinPoint};
            // Whatever the aspect's around advice returns is cast to View and used as the row
            // view.
            View view = (View) aspect.aroundInflate(new QuickEntryInflateAction(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(98570);
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public QuickEntryViewHolder newViewHolder(View convertView) {
        AppMethodBeat.i(98572);
        QuickEntryViewHolder quickEntryViewHolder = new QuickEntryViewHolder(convertView);
        AppMethodBeat.o(98572);
        return quickEntryViewHolder;
    }

    public static class QuickEntryViewHolder extends AdapterViewHolder {

        /**
         * 快速入口view
         */
        QuickEntryView quickEntryView;

        public QuickEntryViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(108817);
            quickEntryView = itemView.findViewById(R.id.quickEntryView);
            AppMethodBeat.o(108817);
        }
    }

    /**
     * provider and jpImpl are not read; the parameter list mirrors the state slots so the action
     * can pass them straight through.
     */
    static final View inflateView(QuickEntryAdapterProvider provider, LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToRoot, JoinPoint jpImpl) {
        AppMethodBeat.i(98576);
        // With attachToRoot false, as onCreateView passes, parent only supplies layout params and
        // the returned view is not added to it.
        View view = inflater.inflate(resource, parent, attachToRoot);
        AppMethodBeat.o(98576);
        return view;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(98578);
        Factory factory = new Factory("QuickEntryAdapterProvider.java", QuickEntryAdapterProvider.class);
        // Describes a call to LayoutInflater.inflate(int, ViewGroup, boolean) returning View, the
        // call each join point made in onCreateView refers to.
        staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 41);
        AppMethodBeat.o(98578);
    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates without being
        // wrapped; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        // Runs once when the class is initialized, before any instance can call onCreateView.
        AppMethodBeat.i(98575);
        initJoinPoints();
        AppMethodBeat.o(98575);
    }
}
