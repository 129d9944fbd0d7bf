/*
 * Handles clicks on the left list of device types and redraws the right list for the chosen type.
 * onItemClick does not run the click body itself: it builds a JoinPoint, wraps it with the click
 * arguments in a DeviceItemClickClosure, and hands that to ViewClickAspect.aroundOnItemClick. The
 * closure calls handleItemClick, which reports the click to PluginAgent, updates the fragment's
 * selection and gives the fragment's right ListView a new adapter and click listener. The static
 * initializer prepares the join point description once, when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;
import android.widget.AdapterView;

import app.aspect.ViewClickAspect;
import com.cmcm.xiaobao.phone.smarthome.adapter.DeviceItemAdapter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 左侧设备类型列表的点击事件，选中后刷新右侧设备列表
 */
class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set once by initJoinPoints from the static initializer and shared by every JoinPoint that
     * onItemClick builds.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart = null;
    /**
     * handleItemClick reads and writes this fragment's package-private fields leftAdapter,
     * selectedPosition, rightItems and rightListView directly.
     */
    final SmartHomeAllDeviceFragment fragment;

    DeviceItemClickListener(SmartHomeAllDeviceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            AppMethodBeat.i(40890);
            // Position and id are boxed with Conversions because JoinPoint arguments and closure
            // state are Object arrays; the closure unboxes them again before calling
            // handleItemClick.
            JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{adapterView, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // DeviceItemClickClosure.run reads this array by index, so any change to its order or
            // length must be made there too.
            ProceedingJoinPoint proceedingJoinPoint = new DeviceItemClickClosure(
                    new Object[]{this, adapterView, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint}).linkClosureAndJoinPoint(69648);
            // The click body runs only if the aspect proceeds with this join point.
            aspect.aroundOnItemClick(proceedingJoinPoint);
            AppMethodBeat.o(40890);
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the aspect, checked ones included, leave onItemClick
            // unchanged, without a throws clause.
            throw rethrow(throwable);
        }
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(40899);
        Factory factory = new Factory("SmartHomeAllDeviceFragment.java", DeviceItemClickListener.class);
        // The signature names SmartHomeAllDeviceFragment$1 as the declaring type, so join points
        // built from it report that type rather than this class.
        onItemClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onItemClick",
                "com.cmcm.xiaobao.phone.smarthome.SmartHomeAllDeviceFragment$1", "android.widget.AdapterView:android.view.View:int:long",
                "parent:view:position:id", "", "void"), 98);
        AppMethodBeat.o(40899);
    }

    /**
     * Called through the closure. Example: clicking left row 2 highlights row 2, sets
     * selectedPosition to 2 and shows a new DeviceItemAdapter built from rightItems with position
     * 2.
     */
    static final void handleItemClick(DeviceItemClickListener deviceItemClickListener, AdapterView adapterView, View view, int position, long id, JoinPoint joinPoint) {
        AppMethodBeat.i(40896);
        PluginAgent.aspectOf().onItemLick(joinPoint);
        deviceItemClickListener.fragment.leftAdapter.setSelectedPosition(position);
        // Invalidating the left adapter makes the list redraw, so the highlight moves to the
        // clicked row.
        deviceItemClickListener.fragment.leftAdapter.notifyDataSetInvalidated();
        deviceItemClickListener.fragment.selectedPosition = position;
        DeviceItemAdapter deviceItemAdapter = new DeviceItemAdapter(deviceItemClickListener.fragment.getActivity(),
                deviceItemClickListener.fragment.rightItems, position);
        deviceItemClickListener.fragment.rightListView.setAdapter(deviceItemAdapter);
        // Each click sets a new AllDeviceItemClickListener bound to this listener, replacing the
        // one set on the previous click.
        deviceItemClickListener.fragment.rightListView.setOnItemClickListener(new AllDeviceItemClickListener(deviceItemClickListener));
        AppMethodBeat.o(40896);
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is; the
     * RuntimeException return type only lets callers write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(40891);
        initJoinPoints();
        AppMethodBeat.o(40891);
    }
}
