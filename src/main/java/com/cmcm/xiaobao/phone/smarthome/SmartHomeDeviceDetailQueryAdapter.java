/*
 * ListView adapter that shows, for each query example group, its name as a title and its example
 * phrases as quoted lines. getView reuses row views through a ViewHolder stored in the view's tag;
 * a new row is inflated not directly but through LayoutInflaterAspect.aroundInflate, given a
 * ViewInflateInvocation holding the inflater, layout id, parent, attach flag and a per-call join
 * point, whose work is done by inflateQueryView. The data list starts empty and is replaced
 * wholesale by setDevices, which does not notify the list view of the change.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.aspect.LayoutInflaterAspect;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

public class SmartHomeDeviceDetailQueryAdapter extends BaseAdapter {

    /**
     * Static description of the LayoutInflater.inflate(int, ViewGroup, boolean) call, prepared in
     * the static initializer and combined with each call's arguments in getView.
     */
    private static JoinPoint.StaticPart inflateJoinPoint;

    static {
        AppMethodBeat.i(42218);
        initJoinPoints();
        AppMethodBeat.o(42218);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(42220);
        Factory factory = new Factory("SmartHomeDeviceDetailQueryAdapter.java", SmartHomeDeviceDetailQueryAdapter.class);
        inflateJoinPoint = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                        "resource:root:attachToRoot", "", "android.view.View"), 49);
        AppMethodBeat.o(42220);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(42207);
        // Row count is the number of groups; after setDevices(null) this throws
        // NullPointerException.
        int size = devices.size();
        AppMethodBeat.o(42207);
        return size;
    }

    /**
     * getItem and getItemId carry no data: null and 0 for every position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            AppMethodBeat.i(42216);
            ViewHolder holder;
            // Only a null convertView inflates a new row; a recycled view already carries its
            // ViewHolder as tag.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                int layoutId = R.layout.orion_sdk_smarthome_device_detail_querys;
                // Arguments are boxed in inflate's parameter order: layout id, parent, then
                // attachToRoot false.
                JoinPoint inflateJoin = Factory.makeJP(inflateJoinPoint, this, inflater,
                        new Object[]{Conversions.intObject(layoutId), parent, Conversions.booleanObject(false)});
                LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
                // This order mirrors inflateQueryView's parameters: adapter, inflater, layout id,
                // parent, attach flag, join point.
                Object[] state = {this, inflater, Conversions.intObject(layoutId), parent,
                        Conversions.booleanObject(false), inflateJoin};
                // With attachToRoot false the row takes layout params from parent but is not added
                // to it, leaving that to the ListView.
                convertView = (View) aspect.aroundInflate(new ViewInflateInvocation(state).linkClosureAndJoinPoint(4112));
                holder.titleView = convertView.findViewById(R.id.query_title);
                holder.nameView = convertView.findViewById(R.id.query_name);
                // The tag lets the else branch skip findViewById on recycled rows.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            SmartHomeDeviceDetailBean.QueryExmaplesBean device = devices.get(position);
            holder.titleView.setText(device.getName());
            ArrayList<String> exmaples = device.getQuerys();
            String name = "";

            // Each phrase is wrapped in “ and ” with a space inside, and lines are joined by
            // newlines with none after the last; for ["turn on", "off"] the text is “ turn on ”\n“
            // off ”. An empty list leaves the text empty.
            for (int i = 0; i < exmaples.size(); i++) {
                if (i == exmaples.size() - 1) {
                    name = name + "“ " + exmaples.get(i) + " ”";
                } else {
                    name = name + "“ " + exmaples.get(i) + " ”" + "\n";
                }
            }

            holder.nameView.setText(name);
            AppMethodBeat.o(42216);
            return convertView;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setDevices(ArrayList<SmartHomeDeviceDetailBean.QueryExmaplesBean> devices) {
        this.devices = devices;
    }

    /**
     * Does the actual inflate once the advice proceeds; adapter and joinPoint complete the shared
     * parameter order but are not used here.
     */
    static final View inflateQueryView(SmartHomeDeviceDetailQueryAdapter adapter, LayoutInflater inflater, int layoutId,
                                       ViewGroup parent, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(42219);
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        AppMethodBeat.o(42219);
        return view;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private class ViewHolder {

        private TextView titleView;
        private TextView nameView;
    }

    /**
     * Used only to obtain the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * Starts empty so getCount returns 0 before setDevices is called.
     */
    private ArrayList<SmartHomeDeviceDetailBean.QueryExmaplesBean> devices = new ArrayList<>();

    public SmartHomeDeviceDetailQueryAdapter(Context mContext) {
        AppMethodBeat.i(42205);
        context = mContext;
        AppMethodBeat.o(42205);
    }
}
