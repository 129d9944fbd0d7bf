/*
 * Supplies the secondary-classification item of the home list. onCreateView inflates its layout,
 * createViewHolder wraps the view in a holder that finds the SecondaryClassificationView, and
 * bindViewHolder hands the item's floor bean to that view. Inflation goes through
 * LayoutInflaterAspect: the static description of the inflate call is built once at class load,
 * and each onCreateView packs its arguments into a ProviderInflateAction closure that the aspect
 * runs.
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.SecondaryClassificationView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 二级分类列表的数据组装，界面绑定
 */
public class SecondaryClassificationProvider implements AdapterProvider {

    /**
     * Set once by initJoinPoints from the static block, and read by every onCreateView to build
     * its join point.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;

    static {
        AppMethodBeat.i(89410);
        // Class loading runs this before any instance exists, so onCreateView never sees a null
        // static part.
        initJoinPoints();
        AppMethodBeat.o(89410);
    }

    public SecondaryClassificationProvider(XYBaseActivityLikeFragment fragment){
        AppMethodBeat.i(89391);
        BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(89391);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(89414);
        Factory factory = new Factory("SecondaryClassificationAdapterProvider.java", SecondaryClassificationProvider.class);
        // Records a call to LayoutInflater.inflate(int resource, ViewGroup root, boolean
        // attachToRoot) returning View.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 41);
        AppMethodBeat.o(89414);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, int viewType, final ViewGroup parent) {
        try {
            AppMethodBeat.i(89399);
            // inflate 调用交由 LayoutInflaterAspect 的环绕通知执行
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.secondary_classification_view_layout), parent,
                    Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // Holds the join point arguments, preceded by this and the inflater and followed by
            // the join point itself.
            Object[] args = {this, inflater, Conversions.intObject(R.layout.secondary_classification_view_layout), parent,
                    Conversions.booleanObject(false), joinPoint};
            // The view returned is whatever the aspect's around advice returns.
            View view = (View) aspect.aroundInflate(new ProviderInflateAction(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(89399);
            return view;
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is rethrown unchanged without wrapping.
            throw rethrow(throwable);
        }
    }

    /**
     * Neither the provider nor the join point is read; this only performs the inflate.
     */
    static final View inflateAroundBody(SecondaryClassificationProvider provider, LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(89411);
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        AppMethodBeat.o(89411);
        return view;
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(89404);
        SecondaryClassificationHolder holder = newHolder(view);
        AppMethodBeat.o(89404);
        return holder;
    }

    public SecondaryClassificationHolder newHolder(View view){
        AppMethodBeat.i(89402);
        SecondaryClassificationHolder holder = new SecondaryClassificationHolder(view);
        AppMethodBeat.o(89402);
        return holder;
    }

    @Override
    public void bindViewHolder(AdapterViewHolder viewHolder, ListItem listItem, View currentItemView, int position) {
        AppMethodBeat.i(89407);
        // The cast throws ClassCastException for a holder from another provider, and the raw
        // ListItem is treated as ListItem<FloorBean> without a check.
        bindFloor((SecondaryClassificationHolder) viewHolder, listItem, currentItemView,position);

        AppMethodBeat.o(89407);
    }

    public void bindFloor(SecondaryClassificationHolder viewHolder, ListItem<ContentFloorData.FloorBean> listItem, View currentItemView, int position) {
        AppMethodBeat.i(89395);
        // A null holder, item or model returns with nothing bound, calling AppMethodBeat.o first
        // so every i call still has its matching o.
        if (viewHolder == null || listItem == null || listItem.getModel() == null) {
            AppMethodBeat.o(89395);
            return;
        }

        ContentFloorData.FloorBean floorBean =  listItem.getModel();

        // The whole floor bean is given to the view, with no filtering here.
        viewHolder.classificationView.setValue(floorBean);
        AppMethodBeat.o(89395);
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape undeclared. The method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class SecondaryClassificationHolder extends AdapterViewHolder {

        SecondaryClassificationView classificationView;

        public SecondaryClassificationHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(98307);
            // Null if the inflated layout lacks this id, and a later bind would then fail.
            classificationView = itemView.findViewById(R.id.secondaryClassificationView);
            AppMethodBeat.o(98307);
        }
    }

}
