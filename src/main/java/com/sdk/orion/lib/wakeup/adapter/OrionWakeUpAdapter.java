/*
 * Feeds a list view with wake-up entries: setData stores the list and redraws, getView inflates or
 * reuses a row through ViewHolder, and setDataToView fills that row from one WakeUpListBean. The
 * is_set value of each entry picks the row style. A tap on a row's play area goes to a
 * PlayClickListener, which looks up the listener from setClickPlayListener only at click time, so
 * the listener may be registered after rows are bound.
 */
package com.sdk.orion.lib.wakeup.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.lib.wakeup.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OrionWakeUpAdapter extends BaseAdapter {

    /**
     * Held by reference from setData, not copied; it stays null until the first setData, and
     * getCount treats null as an empty list.
     */
    private List<WakeUpListBean> data;
    private Activity context;

    /**
     * Values of WakeUpListBean.is_set: SET_TIME shows the time and date, NOT_SET shows the
     * not-opened text, and SET_COLOR greys the cover; any other value only gets the common title,
     * content and cover.
     */
    public static final int SET_TIME = 0;
    public static final int NOT_SET = 1;
    public static final int SET_COLOR = 3;

    public OrionWakeUpAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(4009);
        int count = data == null ? 0 : data.size();
        AppMethodBeat.o(4009);
        return count;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(4014);
        // Returns null while no list has been set.
        WakeUpListBean item = data == null ? null : data.get(position);
        AppMethodBeat.o(4014);
        return item;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(4017);
        ViewHolder viewHolder;
        View itemView = null;
        // A new row is inflated only when the list view has none to recycle; a recycled row
        // carries its ViewHolder as the tag set in the ViewHolder constructor.
        if (convertView == null) {
            viewHolder = new ViewHolder(context, parent);
            itemView = viewHolder.convertView;
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }
        if (data != null && data.size() > 0) {
            setDataToView(viewHolder, position, data.get(position));
        }
        AppMethodBeat.o(4017);
        return itemView;
    }

    private void setDataToView(ViewHolder holder, final int position, @NonNull final WakeUpListBean bean) {
        AppMethodBeat.i(4020);
        holder.title.setText(bean.getTrack_title());
        holder.content.setText(bean.getTrack_content());
        // The visibility and colour filter are reset on every bind because a recycled row may
        // still carry a greyed image from an earlier SET_COLOR entry.
        holder.image.setVisibility(View.VISIBLE);
        ImageLoader.loadRoundImage(bean.getTrack_cover(), holder.image);
        holder.image.clearColorFilter();
        // A fresh listener on each bind captures this position and bean, so a recycled row never
        // plays the entry it showed before.
        holder.playLayout.setOnClickListener(new PlayClickListener(this, position, bean));
        if (bean.getIs_set() == NOT_SET) {//未开启
            holder.time.setVisibility(View.GONE);
            holder.data.setText(R.string.orion_sdk_wake_up_un_open);
        } else if (bean.getIs_set() == SET_TIME) {//定时
            holder.time.setVisibility(View.VISIBLE);
            holder.time.setText(bean.getTime());
            holder.data.setText(bean.getDate());
        } else if (bean.getIs_set() == SET_COLOR) {//显式1、变灰；2、点击变灰色Toast提示
            // A saturation of 0 turns the cover image greyscale.
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0.0f);
            ColorMatrixColorFilter grey = new ColorMatrixColorFilter(matrix);
            holder.image.setColorFilter(grey);
        }
        AppMethodBeat.o(4020);
    }

    public void setData(List<WakeUpListBean> data) {
        AppMethodBeat.i(4023);
        this.data = data;
        notifyDataSetChanged();
        AppMethodBeat.o(4023);
    }

    static class ViewHolder {
        private View convertView;
        private ImageView image;
        private TextView time;
        private View playLayout;
        private TextView content;
        private TextView title;
        private TextView data;

        private ViewHolder(Context context, ViewGroup viewGroup) {
            AppMethodBeat.i(3744);
            convertView = LayoutInflater.from(context).inflate(R.layout.orion_sdk_adapter_wake_up, viewGroup, false);
            title = (TextView) convertView.findViewById(R.id.wake_up_item_title);
            content = (TextView) convertView.findViewById(R.id.wake_up_item_context);
            image = (ImageView) convertView.findViewById(R.id.wake_up_item_image);
            time = (TextView) convertView.findViewById(R.id.wake_up_time);
            data = (TextView) convertView.findViewById(R.id.wake_up_data);
            playLayout = convertView.findViewById(R.id.rl_play);
            convertView.setTag(this);
            AppMethodBeat.o(3744);
        }
    }

    public interface OnClickPlayListener {
        void onClickPlay(int position, String url);
    }

    /**
     * Package-private so PlayClickListener can read it; while it is null, play taps do nothing.
     */
    OnClickPlayListener mListener;

    public void setClickPlayListener(OnClickPlayListener listener) {
        this.mListener = listener;
    }
}
