/*
 * The item click handler set by AbstractNormalRecyclerViewAdapter.onBindViewHolder, holding the
 * adapter, the holder and the position from that bind. onClick wraps the click in a join point and
 * hands an ItemClickClosure to ViewClickAspect. When the advice proceeds, onClickAroundBody
 * notifies PluginAgent and then passes the item at the stored position to the adapter's
 * OnItemClickListener.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.aspect.ViewClickAspect;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class ItemClickListener implements View.OnClickListener{
    /**
     * Describes the execution of onClick; it is created once when the class loads and shared by
     * every instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        AppMethodBeat.i(73403);
        initJoinPoints();
        AppMethodBeat.o(73403);
    }

    final AbstractNormalRecyclerViewAdapter adapter;
    final RecyclerView.ViewHolder holder;
    /**
     * Fixed at construction and not updated if rows move, unlike the holder's adapter position.
     */
    final int position;

    ItemClickListener(AbstractNormalRecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(73412);
        Factory factory = new Factory("AbstractNormalRecyclerViewAdapter.java", ItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.sdk.orion.ui.baselibrary.base.AbstractNormalRecyclerViewAdapter$1",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                76);
        AppMethodBeat.o(73412);
    }

    static final void onClickAroundBody(ItemClickListener viewClickTest, View v, JoinPoint joinPoint) {
        AppMethodBeat.i(73407);
        PluginAgent.aspectOf().onClick(joinPoint);
        // Nothing happens without a registered listener; the item is fetched from mList by the
        // stored index, so that index must still be inside the list at click time.
        if (viewClickTest.adapter.onItemClickListener != null) {
            viewClickTest.adapter.onItemClickListener.onItemClick(viewClickTest.holder.itemView, viewClickTest.adapter.mList.get(viewClickTest.position), viewClickTest.position);
        }
        AppMethodBeat.o(73407);
    }

    @Override
    public void onClick(View v) {
        try {
            AppMethodBeat.i(73400);
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            // The aspect decides whether the closure runs; the array order matches the casts in
            // ItemClickClosure.run.
            ViewClickAspect.getInstance().aroundOnClick(new ItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(73400);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the aspect's throwables without declaring them
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The unchecked cast lets checked throwables from the aspect leave onClick, which cannot
        // declare them.
        throw (E) thrown;
    }
}
