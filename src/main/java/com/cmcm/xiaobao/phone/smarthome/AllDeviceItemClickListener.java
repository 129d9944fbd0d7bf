/*
 * Handles taps in the all-device list. onItemClick packs its arguments and a join point into an
 * AllDeviceItemClickAspectRunnable and hands it to ViewClickAspect, which calls back into
 * handleItemClick. handleItemClick reports the click to PluginAgent, builds a settings dialog for
 * the tapped product of the selected category, shows it, and then reports the show. Both static
 * join-point parts are filled in the static block, before any click reaches Factory.makeJP.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import core.sdk.base.lib.util.dialog.DeviceDialogFactory;
import app.aspect.ViewClickAspect;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class AllDeviceItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Gives handleItemClick access to the fragment's activity, its rightItems list and its
     * selectedPosition.
     */
    final DeviceItemClickListener owner;

    AllDeviceItemClickListener(DeviceItemClickListener owner) {
        this.owner = owner;
    }

    /**
     * Describes the dialog show call. It is set once by initJoinPoints and read by every
     * handleItemClick.
     */
    private static JoinPoint.StaticPart showDialogJoinPoint = null;
    private static JoinPoint.StaticPart itemClickJoinPoint = null;

    static {
        AppMethodBeat.i(29508);
        initJoinPoints();
        AppMethodBeat.o(29508);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(29510);
        Factory factory = new Factory("SmartHomeAllDeviceFragment.java", AllDeviceItemClickListener.class);
        showDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog", "", "", "", "void"), 118);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeAllDeviceFragment$1$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 113);
        AppMethodBeat.o(29510);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            AppMethodBeat.i(29507);
            JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.getInstance();
            // This order is the slot order that AllDeviceItemClickAspectRunnable.run reads back.
            // Position and id are boxed because the array holds objects.
            Object[] state = new Object[]{this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            aspect.aroundOnItemClick(new AllDeviceItemClickAspectRunnable(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(29507);
        } catch (Throwable throwable) {
            // Any throwable from the advice, checked or not, leaves this method unchanged and
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    static final void handleItemClick(AllDeviceItemClickListener listener, AdapterView parent, View view, int position, long id, org.aspectj.lang.JoinPoint thisJoinPoint) {
        AppMethodBeat.i(29509);
        PluginAgent.aspectOf().onItemLick(thisJoinPoint);
        // The product is chosen in two steps. rightItems at selectedPosition gives the category,
        // then position indexes its products. For example, selectedPosition 1 with position 2
        // shows the third product of the second category.
        Dialog dialog = DeviceDialogFactory.createSettingDialog(listener.owner.fragment.getActivity(), listener.owner.fragment.rightItems.get(listener.owner.fragment.selectedPosition).getProducts().get(position), new AllDeviceItemDialogShowListener(listener), false);
        JoinPoint showJoinPoint = Factory.makeJP(showDialogJoinPoint, listener, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(showJoinPoint);
            AppMethodBeat.o(29509);
        }
    }

    // Rethrows a throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
