/*
 * Creates and fills the ranking-list row of the homepage list. onCreateView inflates
 * layout_provider_rank_list_view without attaching it, routing the inflate through
 * LayoutInflaterAspect's around advice: a JoinPoint built from the shared staticPart and the
 * packed arguments go into a RankListInflateAction, whose run calls inflateView to do the real
 * inflate. createViewHolder finds the RankListView by id and bindViewHolder hands it the item's
 * FloorBean. The static initializer sets staticPart once, before any onCreateView call.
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
import com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.view.RankListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * desc: 排行榜列表区域模块适配类
 */
public class RankListAdapterProvider implements AdapterProvider {
    /**
     * Assigned once by initJoinPoints from the static initializer and then shared by every
     * onCreateView call.
     */
    private static JoinPoint.StaticPart staticPart = null;

    /**
     * 所属fraggment
     */
    private XYBaseActivityLikeFragment fragment;

    /**
     * context
     */
    private Context context;

    public RankListAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(105111);
        this.fragment = fragment;
        // Application context rather than the fragment's, so the stored context is not tied to the
        // fragment's Activity.
        this.context = BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(105111);
    }

    @Override
    public void bindViewHolder(AdapterViewHolder holder, ListItem data, View parent, int pos) {
        AppMethodBeat.i(105116);
        // The holder must come from createViewHolder here, or the cast throws ClassCastException;
        // the raw item's model is expected to be a FloorBean.
        bindRankList((RankListViewHolder) holder, data, parent, pos);
        AppMethodBeat.o(105116);
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(105115);
        RankListViewHolder rankListViewHolder = newViewHolder(view);
        AppMethodBeat.o(105115);
        return rankListViewHolder;
    }

    public void bindRankList(RankListViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> data, View parent, int pos) {
        AppMethodBeat.i(105112);
        // A null holder, item or model returns early and leaves the view unchanged.
        if (viewHolder == null || data == null || data.getModel() == null) {
            AppMethodBeat.o(105112);
            return;
        }
        ContentFloorData.FloorBean floorBean = data.getModel();
        // Reads the holder's private field directly, which Java allows because RankListViewHolder
        // is nested in this class.
        viewHolder.rankListView.setValue(floorBean);
        AppMethodBeat.o(105112);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup parent) {
        try {
            AppMethodBeat.i(105113);
            // The join point records this provider, the inflater as target and the three inflate
            // arguments boxed through Conversions.
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, inflater, new Object[]{Conversions.intObject(R.layout.layout_provider_rank_list_view), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.aspectOf();
            // Slot order must match what RankListInflateAction.run reads: provider, inflater,
            // layout id, parent, attach flag, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_provider_rank_list_view), parent, Conversions.booleanObject(false), joinPoint};
            // Whatever the aspect's around advice returns is cast to View and used as the row
            // view.
            View view = (View) aspect.aroundInflate(new RankListInflateAction(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(105113);
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public RankListViewHolder newViewHolder(View convertView) {
        AppMethodBeat.i(105114);
        RankListViewHolder rankListViewHolder = new RankListViewHolder(convertView);
        AppMethodBeat.o(105114);
        return rankListViewHolder;
    }

    public static class RankListViewHolder extends AdapterViewHolder {

        /**
         * 排行榜列表view
         */
        private RankListView rankListView;

        public RankListViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(107933);
            // The explicit cast throws ClassCastException if the view with this id is another
            // type; a layout without the id gives null.
            rankListView = (RankListView) itemView.findViewById(R.id.view_floor_rank_list);
            AppMethodBeat.o(107933);
        }
    }

    /**
     * provider and jpImpl are not read; the parameter list mirrors the state slots so the action
     * can pass them straight through.
     */
    static final View inflateView(RankListAdapterProvider provider, LayoutInflater inflater, int resource, ViewGroup parent, boolean attachToRoot, JoinPoint jpImpl) {
        AppMethodBeat.i(105118);
        // With attachToRoot false, parent only supplies layout params and the returned view is not
        // added to it.
        View view = inflater.inflate(resource, parent, attachToRoot);
        AppMethodBeat.o(105118);
        return view;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(105119);
        Factory factory = new Factory("RankListAdapterProvider.java", RankListAdapterProvider.class);
        // Describes a call to LayoutInflater.inflate(int, ViewGroup, boolean) returning View, the
        // call each join point made in onCreateView refers to.
        staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 42);
        AppMethodBeat.o(105119);
    }

    // 不声明地抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unwrapped even when it is a
        // checked exception.
        throw (T) thrown;
    }

    static {
        // Runs once at class initialization, before any instance can call onCreateView.
        AppMethodBeat.i(105117);
        initJoinPoints();
        AppMethodBeat.o(105117);
    }
}
