/*
 * Drives the list footer row that reports paging state. It inflates
 * layout_home_page_list_view_fotter through LayoutInflaterAspect's around advice, wraps the view
 * in a holder exposing the tv_load_more text view, and writes one of two messages into it. The
 * loading flag picks either the in-progress text or the reached-the-end text. bindFooter applies
 * the flag and remembers the holder; setLoading updates the flag and, once a holder has been
 * bound, also updates the text immediately. setLoading may be called before or after the first
 * bind, since a later bind reads the current flag.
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
import com.aldazo.aispeaker.xtzs.base.XYBaseActivityLikeFragment;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterProvider;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.AdapterViewHolder;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ContentFloorData;
import com.aldazo.aispeaker.xtzs.ui.menu.homepage.ListItem;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FooterAdapterProvider implements AdapterProvider {

    private static final String TAG = FooterAdapterProvider.class.getSimpleName();
    private Context appContext;
    /**
     * Last holder passed to bindFooter with a non-null model. It is null until then, in which case
     * setLoading only records the flag.
     */
    private FooterViewHolder footerHolder;
    private XYBaseActivityLikeFragment fragment;
    /**
     * Starts true, so a footer bound before any setLoading call shows the in-progress text.
     */
    private boolean loading = true;

    public FooterAdapterProvider(XYBaseActivityLikeFragment fragment) {
        AppMethodBeat.i(105208);
        this.fragment = fragment;
        appContext = BaseAppLike.getMyApplicationContext();
        AppMethodBeat.o(105208);
    }

    @Override
    public AdapterViewHolder createViewHolder(View view) {
        AppMethodBeat.i(105221);
        FooterViewHolder viewHolder = newViewHolder(view);
        AppMethodBeat.o(105221);
        return viewHolder;
    }

    @Override
    public void bindViewHolder(AdapterViewHolder adapterViewHolder, ListItem data, View view, int position) {
        AppMethodBeat.i(105222);
        bindFooter((FooterViewHolder) adapterViewHolder, data, view, position);
        AppMethodBeat.o(105222);
    }


    /**
     * A null holder, item or model returns before footerHolder is set, so such a bind leaves
     * setLoading pointing at any earlier holder.
     */
    public void bindFooter(FooterViewHolder viewHolder, ListItem<ContentFloorData.FloorBean> data,
                           View view, int position) {
        AppMethodBeat.i(105210);
        if (viewHolder == null || data == null || data.getModel() == null) {
            AppMethodBeat.o(105210);
            return;
        }
        ContentFloorData.FloorBean floorData = data.getModel();
        // Kept so setLoading can rewrite the text without waiting for another bind; a rebind with
        // a different holder replaces it.
        footerHolder = viewHolder;
        if (loading) {
            viewHolder.loadMoreText.setText("正在努力加载中...");
        } else {
            viewHolder.loadMoreText.setText("别拉啦！已经到底啦~");
        }
        AppMethodBeat.o(105210);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, int type, ViewGroup container) {
        try {
            AppMethodBeat.i(105217);
            // Join point for inflate(layout_home_page_list_view_fotter, container, false). With
            // attachToRoot false, the row gets container's layout params without being added to
            // container.
            JoinPoint inflateJoinPoint = Factory.makeJP(joinPoint, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_home_page_list_view_fotter), container, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            // Slot order matches FooterInflateClosure.run's unpacking: provider, inflater, boxed
            // layout id, container, boxed flag, join point.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_home_page_list_view_fotter), container,
                    Conversions.booleanObject(false), inflateJoinPoint};
            View view = (View) aspect.aroundInflate(new FooterInflateClosure(state).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(105217);
            return view;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public FooterViewHolder newViewHolder(View view) {
        AppMethodBeat.i(105219);
        FooterViewHolder viewHolder = new FooterViewHolder(view);
        AppMethodBeat.o(105219);
        return viewHolder;
    }

    /**
     * For example, calling setLoading(false) after the last page, with a holder already bound,
     * switches the text to the end message at once. With no holder yet, the next bindFooter shows
     * that message instead.
     */
    public void setLoading(boolean isLoading) {
        AppMethodBeat.i(105220);
        loading = isLoading;
        if (null != footerHolder) {
            if (loading) {
                footerHolder.loadMoreText.setText("正在努力加载中...");
            } else {
                footerHolder.loadMoreText.setText("别拉啦！已经到底啦~");
            }
        }
        AppMethodBeat.o(105220);
    }

    public static class FooterViewHolder extends AdapterViewHolder {
        private TextView loadMoreText;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(99059);
            loadMoreText = itemView.findViewById(R.id.tv_load_more);
            AppMethodBeat.o(99059);
        }
    }

    /**
     * Must stay above the static block: static initializers run in text order, so this null is
     * assigned first and initJoinPoints then sets the real value.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(105224);
        initJoinPoints();
        AppMethodBeat.o(105224);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(105228);
        Factory factory = new Factory("FooterRecycleViewAdapterProvider.java", FooterAdapterProvider.class);
        // Static part of the inflate call site, built once and reused by every onCreateView
        // through Factory.makeJP.
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 50);

        AppMethodBeat.o(105228);
    }

    /**
     * Runs the real inflate when FooterInflateClosure.run is invoked, using only the inflater,
     * resource, root and attach flag arguments.
     */
    static final View inflateView(FooterAdapterProvider provider, LayoutInflater inflater, int resource, ViewGroup root, boolean attachRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(105226);
        View result = inflater.inflate(resource, root, attachRoot);
        AppMethodBeat.o(105226);
        return result;
    }

    // Rethrows any throwable unchecked, since the around advice may throw checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
