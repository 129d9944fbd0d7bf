/*
 * Lists an album's tracks and highlights some rows. A row is highlighted when the speaker's media
 * status names this track id in state_play, or when its position equals selectedIndex. The status
 * is read from MediaStatusManager on every getView, so callers must call notifyDataSetChanged
 * after the status or the selection changes for the rows to repaint. Row clicks reach
 * OnCommandClickListener with the position and the track.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.manager.MediaStatusManager;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.TrackListBean;

import java.util.List;
import java.util.Locale;

/**
 * 专辑的声音列表；音箱正在播放的那条标为“播放中”
 */
public class TrackListAdapter extends BaseAdapter {
    private final Context context;
    private final List<TrackListBean.Track> tracks;
    private final int layoutId;
    /**
     * -1 highlights no row, since no position equals it.
     */
    private int selectedIndex = -1;
    private OnCommandClickListener onCommandClickListener;

    public interface OnCommandClickListener {
        void onCommandClick(View view, int position, TrackListBean.Track track);
    }

    public TrackListAdapter(Context context, List<TrackListBean.Track> tracks, int layoutId) {
        this.context = context;
        this.tracks = tracks;
        this.layoutId = layoutId;
    }

    public void setOnCommandClickListener(OnCommandClickListener listener) {
        onCommandClickListener = listener;
    }

    /**
     * The value is only stored; the highlight appears once the list redraws.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return tracks.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
        TrackListBean.Track track = tracks.get(position);
        MediaStatusBean status = MediaStatusManager.getInstance().getMediaStatus();
        // A row counts as playing only when a status exists, the ids match and the state is
        // exactly state_play, so a paused track with the same id is not marked.
        boolean playing = status != null && status.getId() == track.getId() && "state_play".equals(status.getState());
        TextView titleView = view.findViewById(R.id.tv_track_title);
        titleView.setText(track.getTrack_title());
        // Playing and selected rows both take the theme color, but only playing rows show the
        // label below. The duration is read as seconds and shown as two-digit minutes:seconds, so
        // 125 gives 02:05 and 6000 gives 100:00.
        titleView.setTextColor(ContextCompat.getColor(context, playing || position == selectedIndex
                ? R.color.main_theme_color : R.color.color_333333));
        ((TextView) view.findViewById(R.id.tv_track_index)).setText(String.valueOf(track.getTrack_index()));
        ((TextView) view.findViewById(R.id.tv_track_duration)).setText(String.format(Locale.CHINA, "%02d:%02d",
                track.getDuration() / 60, track.getDuration() % 60));
        view.findViewById(R.id.tv_track_playing).setVisibility(playing ? View.VISIBLE : View.GONE);
        // A new listener is attached on each bind, so a recycled row reports its current position
        // and track. The listener field is read at click time, so one set later still takes
        // effect.
        view.setOnClickListener(v -> {
            if (onCommandClickListener != null) {
                onCommandClickListener.onCommandClick(v, position, track);
            }
        });
        return view;
    }
}
