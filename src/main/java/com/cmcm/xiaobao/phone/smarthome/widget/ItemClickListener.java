/*
 * Click listener for one adapter item that routes each click through ViewClickAspect's around
 * advice before reporting it to the adapter's item listener. onClick packs itself, the view and a
 * join point built from the shared static part into an ItemClickClosure, and the advice runs that
 * closure, which calls handleItemClick. handleItemClick records the click with PluginAgent and
 * then, if the adapter has a listener, passes it the holder's item view, the item at the position
 * captured at construction, and that position.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import app.aspect.ViewClickAspect;

class ItemClickListener implements View.OnClickListener {

    /**
     * Set once in the static initializer and shared by every instance; each click builds a fresh
     * join point from it.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    final BaseItemAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    static {
        AppMethodBeat.i(42143);
        initStaticParts();
        AppMethodBeat.o(42143);
    }

    ItemClickListener(BaseItemAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    // AspectJ join point metadata for onClick
    private static void initStaticParts() {
        AppMethodBeat.i(42145);
        Factory factory;
        clickStaticPart = (factory = new Factory("NormalRecyclerViewAdapter.java", ItemClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter$1",
                "android.view.View", "v", "", "void"), 79);
        AppMethodBeat.o(42145);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(42142);
            // The state order here must match the casts in ItemClickClosure.run: listener, view,
            // join point.
            ItemClickClosure closure = new ItemClickClosure(new Object[]{this, v, Factory.makeJP(clickStaticPart, this, this, v)});
            ViewClickAspect.getInstance().aroundOnClick(closure.linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(42142);
        } catch (Throwable throwable) {
            // Rethrows whatever the advice throws unchanged, including checked throwables that
            // onClick cannot declare.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleItemClick(ItemClickListener listener, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(42144);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Without a listener the click ends after tracking; the item is looked up in adapter.items
        // by the position fixed when this listener was created.
        if (listener.adapter.onItemClickListener != null) {
            //noinspection unchecked
            listener.adapter.onItemClickListener.onItemClick(listener.holder.itemView, listener.adapter.items.get(listener.position), listener.position);
        }
        AppMethodBeat.o(42144);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
