/*
 * Supplies the list item for a customizable recommendation floor: onCreateView inflates
 * custom_recommend_view_layout, createViewHolder wraps the inflated view, and bindViewHolder hands
 * the floor's data to its CustomizeRecommendView. Inflation goes through
 * LayoutInflaterAspect.aroundInflate instead of calling LayoutInflater directly. The arguments are
 * packed into a CustomizeRecommendInflateCall together with a join point built from the static
 * signature prepared in the class initializer, and running that closure calls back into
 * inflateCustomizeRecommend. Binding installs a load-more listener that requests pages of 12
 * albums for the floor's album list from XimalayaApi and passes the reply to an AlbumListCallback
 * holding this provider, the holder and the floor.
 */
package com.aldazo.aispeaker.xtzs.ui.menu.homepage.adapter;

import android.content.Context;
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.XimalayaApi;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.model.CustomizeRecommendModel;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.CustomizeRecommendView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 *Description自定义Recommend配置
 */
public class CustomizeRecommendAdapterProvider implements AdapterProvider {
    private final Context context;
    /**
     * Handed to every bound CustomizeRecommendView through setFragment.
     */
    private final XYBaseActivityLikeFragment fragment;
    /**
     * Describes the inflate(int, ViewGroup, boolean) call; it is filled once by the static
     * initializer, before any instance exists, and onCreateView reads it to build the join point
     * for each inflation.
     */
    private static JoinPoint.StaticPart inflateJoinPoint = null;

    static {
        AppMethodBeat.i(98793);
        initJoinPoints();
        AppMethodBeat.o(98793);
    }

    public CustomizeRecommendAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(98785);
        this.fragment = fragment;
        context = BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(98785);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(98798);
        Factory factory = new Factory("CustomizeRecommendAdapterProvider.java", CustomizeRecommendAdapterProvider.class);
        // The signature names LayoutInflater.inflate with parameter types int, ViewGroup and
        // boolean, parameter names resource, root and attachToRoot, and return type View.
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 78);
        AppMethodBeat.o(98798);
    }

    @Override
    public void bindViewHolder(AdapterViewHolder viewHolder, ListItem listItem, View view, int position) {
        AppMethodBeat.i(98791);
        // The unchecked cast needs a holder made by this provider's createViewHolder; a holder of
        // another type throws ClassCastException here.
        bindCustomizeRecommend((CustomizeRecommendViewHolder) viewHolder, listItem, view, position);
        AppMethodBeat.o(98791);
    }

    @Override
    public AdapterViewHolder createViewHolder(View itemView) {
        AppMethodBeat.i(98790);
        CustomizeRecommendViewHolder albumViewHolder = newViewHolder(itemView);
        AppMethodBeat.o(98790);
        return albumViewHolder;
    }

    public void bindCustomizeRecommend(CustomizeRecommendViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> listItem, View view, int position) {
        AppMethodBeat.i(98786);
        // Returns without binding when the holder, item or floor is missing, or when the floor's
        // style is not a CustomizeRecommendModel; a recycled view then keeps whatever it showed
        // before.
        if (viewHolder == null || listItem == null || listItem.getModel() == null || !(listItem.getModel().getStyle() instanceof CustomizeRecommendModel)) {
            // Each exit path closes the AppMethodBeat bracket with the same id it was opened with.
            AppMethodBeat.o(98786);
            return;
        }

        ContentFloorData.FloorBean floorBean = listItem.getModel();
        CustomizeRecommendModel customizeRecommendModel = (CustomizeRecommendModel) floorBean.getStyle();
        viewHolder.customizeView.setFragment(fragment);
        viewHolder.customizeView.setValue(floorBean);

        // The floor is marked as not pull-to-refresh on every bind.
        floorBean.setPullToRefresh(false);
        // Each bind replaces the listener, so a recycled view loads pages only for the floor it
        // was bound to last. For page 2, the request carries this floor's album_list_id, limit 12
        // and page 2.
        viewHolder.customizeView.setOnLoadMoreListener((int page) -> {
            AppMethodBeat.i(98792);
            AlbumListModel model = new AlbumListModel();
            model.setAlbum_list_id(customizeRecommendModel.getAlbum_list_id());
            model.setLimit(12);
            model.setPage(page);
            XimalayaApi.getFloorAlbumList(model, new AlbumListCallback(this, viewHolder, floorBean));
            AppMethodBeat.o(98792);
        });
        AppMethodBeat.o(98786);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, int viewType, ViewGroup parent) {
        try {
            AppMethodBeat.i(98788);
            // The layout id and the false flag are boxed into the same argument array that the
            // static signature describes; this provider is recorded as the caller and the inflater
            // as the target.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, layoutInflater, new Object[]{Conversions.intObject(R.layout.custom_recommend_view_layout), parent, Conversions.booleanObject(false)});
            // The state array order (provider, inflater, boxed layout id, parent, boxed flag, join
            // point) must match the slots read in CustomizeRecommendInflateCall.run; the aspect's
            // result is cast back to View.
            View view = (View) LayoutInflaterAspect.getInstance().aroundInflate(new CustomizeRecommendInflateCall(new Object[]{this, layoutInflater, Conversions.intObject(R.layout.custom_recommend_view_layout), parent, Conversions.booleanObject(false), joinPoint}).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(98788);
            return view;
        } catch (Throwable throwable) {
            // onCreateView declares no checked exceptions, so anything aroundInflate throws is
            // rethrown as is, and the throw keyword ends the branch because sneakyThrow never
            // returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The inflation itself, reached only from the closure's run; provider and joinPoint are
     * accepted but not read. With attachToRoot false, the parent only supplies layout parameters
     * and the inflated root is returned unattached.
     */
    static final View inflateCustomizeRecommend(CustomizeRecommendAdapterProvider provider, LayoutInflater inflater, int id, ViewGroup viewGroup, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(98796);
        View view = inflater.inflate(id, viewGroup, attachToRoot);
        AppMethodBeat.o(98796);
        return view;
    }

    public CustomizeRecommendViewHolder newViewHolder(View itemView) {
        AppMethodBeat.i(98789);
        CustomizeRecommendViewHolder albumViewHolder = new CustomizeRecommendViewHolder(itemView);
        AppMethodBeat.o(98789);
        return albumViewHolder;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable
        // propagates with its own type.
        throw (T) thrown;
    }

    public static class CustomizeRecommendViewHolder extends AdapterViewHolder {
        CustomizeRecommendView customizeView;

        public CustomizeRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(101178);
            // The lookup runs once per holder; the field is null if the layout has no view with
            // this id.
            customizeView = (CustomizeRecommendView) itemView.findViewById(R.id.customizeRecommendView);
            AppMethodBeat.o(101178);
        }
    }
}
