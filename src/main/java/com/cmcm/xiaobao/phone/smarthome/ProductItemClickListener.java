/*
 * Handles a click on a product row of the all-device screen. onItemClick boxes position and id,
 * builds a join point and hands a DeviceItemClickClosure holding them to ViewClickAspect.
 * showDeviceSettings takes those same values. It reports the click to PluginAgent, builds a
 * setting dialog for the clicked product within the currently selected type, shows it, and reports
 * the show afterwards. Both static parts are prepared once in the static block.
 */
package com.cmcm.xiaobao.phone.smarthome;

import app.aspect.ViewClickAspect;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import core.sdk.base.lib.util.dialog.DeviceDialogFactory;

/**
 * Item clicks on the right-hand product list. Each click passes through ViewClickAspect's
 * around-advice before showDeviceSettings opens the setting dialog.
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Describes the dialog show call; showDeviceSettings uses it to report the show to
     * PluginAgent.
     */
    private static JoinPoint.StaticPart dialogShowPart = null;
    /**
     * Describes the onItemClick execution; onItemClick uses it to build the join point passed to
     * the aspect.
     */
    private static JoinPoint.StaticPart itemClickPart = null;

    /**
     * Gives access to the fragment through owner.fragment, whose rightItems and selectedPosition
     * choose the product.
     */
    final AllDeviceCallback owner;

    static {
        AppMethodBeat.i(37905);
        initJoinPoints();
        AppMethodBeat.o(37905);
    }

    ProductItemClickListener(AllDeviceCallback owner) {
        this.owner = owner;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(37911);
        Factory factory = new Factory("SmartHomeAllDeviceFragment.java", ProductItemClickListener.class);
        dialogShowPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog", "", "", "", "void"),
                185);
        itemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeAllDeviceFragment$2$1",
                        "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 180);
        AppMethodBeat.o(37911);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            AppMethodBeat.i(37903);
            JoinPoint joinPoint = Factory.makeJP(itemClickPart, this, this,
                    new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
            ViewClickAspect aspect = ViewClickAspect.aspectOf();
            // State order is listener, parent, view, boxed position, boxed id, join point;
            // whatever unpacks it must use the same indexes.
            Object[] state = {this, parent, view, Conversions.intObject(position), Conversions.longObject(id), joinPoint};
            aspect.aroundOnItemClick(new DeviceItemClickClosure(state).linkClosureAndJoinPoint(69648));
            AppMethodBeat.o(37903);
        } catch (Throwable undeclared$) {
            // Rethrows any Throwable unchanged through the generic cast below, since onItemClick
            // cannot declare checked exceptions.
            throw rethrow$(undeclared$);
        }
    }

    static final void showDeviceSettings(ProductItemClickListener listener, AdapterView<?> parent,
                                         View view, int position, long id, JoinPoint joinPoint) {
        AppMethodBeat.i(37908);
        // The click is reported before the dialog is built, so it is counted even if the lookup
        // below throws.
        PluginAgent.aspectOf().onItemLick(joinPoint);

        // Looks up rightItems[selectedPosition].getProducts()[position]. For example,
        // selectedPosition 1 and position 2 pick the third product of the second type. An index
        // out of range throws IndexOutOfBoundsException before any dialog exists.
        Dialog deviceSettingDialog = DeviceDialogFactory.createSettingDialog(listener.owner.fragment.getActivity(),
                listener.owner.fragment.rightItems.get(listener.owner.fragment.selectedPosition).getProducts().get(position),
                new ProductItemDialogShowListener(listener), false);
        // The join point is built before show, so the finally block can report the show.
        JoinPoint showJoinPoint = Factory.makeJP(dialogShowPart, listener, deviceSettingDialog);
        try {
            deviceSettingDialog.show();
        } finally {
            // Runs even if show throws, so the show is reported and the method trace is closed in
            // every case.
            PluginAgent.aspectOf().afterDialogShow(showJoinPoint);
            AppMethodBeat.o(37908);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
