/*
 * A RecyclerView adapter that shows one icon and name per smart device type and forwards taps to a
 * DeviceTypeActionListener. setList replaces the list and triggers a full rebind. onBindViewHolder
 * fills each row and installs a DeviceTypeClickListener that holds that row's type. Rows are
 * inflated through LayoutInflaterAspect: onCreateViewHolder packs the inflate arguments into an
 * InflateAspectRunnable, and the View that the advice returns, made by the static inflate method,
 * becomes the new holder's view.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.model.SmartDeviceType;
import app.aspect.LayoutInflaterAspect;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class DeviceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only setList assigns this. getItemCount reads it without a null check, so setList has to run
     * before the RecyclerView asks for items.
     */
    private List<SmartDeviceType> deviceTypes;
    /**
     * Package-visible so that DeviceTypeClickListener can read it when a row is tapped. If it
     * stays null, taps are only reported.
     */
    DeviceTypeActionListener actionListener;

    @Override
    public int getItemCount() {
        AppMethodBeat.i(25616);
        int retval = deviceTypes.size();
        AppMethodBeat.o(25616);
        return retval;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(25613);
        SmartDeviceType deviceType = deviceTypes.get(position);
        DeviceTypeViewHolder viewHolder = (DeviceTypeViewHolder) holder;
        // A type with neither id nor name is the catch-all entry. It gets the fixed "other" label,
        // and tapping it calls onMoreClick instead of onDeviceTypeClick.
        boolean isOther = TextUtils.isEmpty(deviceType.getType_id()) && TextUtils.isEmpty(deviceType.getType_name());

        // The icon choice is separate from isOther. Any type with an empty image URL gets the more
        // icon, and any type with a URL has it loaded, including the catch-all entry.
        if (!TextUtils.isEmpty(deviceType.getType_img_url())) {
            ImageLoader.loadImage(deviceType.getType_img_url(), viewHolder.icon);
        } else {
            viewHolder.icon.setImageResource(SmarthomeDrawables.sh_sdk_ic_more);
        }
        viewHolder.nameText.setText(isOther ? "其他" : deviceType.getType_name());
        viewHolder.itemView.setOnClickListener(new DeviceTypeClickListener(this, isOther, deviceType));
        AppMethodBeat.o(25613);
    }

    /**
     * The static part for the inflate call. It is built once in the static block, before any
     * holder is created.
     */
    private static JoinPoint.StaticPart joinPoints = null;

    static {
        AppMethodBeat.i(25618);
        initJoinPoints();
        AppMethodBeat.o(25618);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(25622);
        Factory factory = new Factory("SmartDeviceTypeAdapter.java", DeviceTypeAdapter.class);
        joinPoints = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 39);
        AppMethodBeat.o(25622);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(25608);
            LayoutInflater inflater = LayoutInflater.from(BaseApp.getAppContext());
            int resource = R.layout.sh_sdk_type_item;
            JoinPoint joinPoint = Factory.makeJP(joinPoints, this, inflater, new Object[]{Conversions.intObject(resource), parent, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            Object[] state = new Object[]{this, inflater, Conversions.intObject(resource), parent, Conversions.booleanObject(false), joinPoint};
            // The advice's result is the View from inflate, reached through InflateAspectRunnable.
            // attachToRoot is false so that RecyclerView attaches the row itself.
            View view = (View) aspect.aroundInflate(new InflateAspectRunnable(state).linkClosureAndJoinPoint(4112));
            DeviceTypeViewHolder holder = new DeviceTypeViewHolder(view);
            AppMethodBeat.o(25608);
            return holder;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public void setList(List<SmartDeviceType> list) {
        AppMethodBeat.i(25606);
        deviceTypes = list;
        // Every row is rebound because the whole list may have changed. The list is kept by
        // reference.
        notifyDataSetChanged();
        AppMethodBeat.o(25606);
    }

    /**
     * Performs the real inflate when the advice proceeds. The adapter and joinPoint parameters are
     * unused here and only match the closure's slot layout.
     */
    static final View inflate(DeviceTypeAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, org.aspectj.lang.JoinPoint joinPoint) {
        AppMethodBeat.i(25620);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(25620);
        return view;
    }

    // Rethrows a throwable from the aspect without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Looks up the icon and name views once per inflated row, so binding does not search the view
     * tree again.
     */
    private class DeviceTypeViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameText;

        public DeviceTypeViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(38054);
            icon = (ImageView) itemView.findViewById(R.id.iv);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            AppMethodBeat.o(38054);
        }
    }

    public void setActionListener(DeviceTypeActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface DeviceTypeActionListener {
        void onMoreClick();

        void onDeviceTypeClick(SmartDeviceType deviceType);
    }
}
