/*
 * Shows the account's speakers in a RecyclerView with at most one selected row, tracked by
 * selectedPosition. setSpeakers replaces the list and picks the selection. A click on another row
 * moves the selection, rebinds all rows and tells SettingFragment to load that speaker.
 */
package com.aldazo.aispeaker.xtzs.ui.setting;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置页顶部的音箱列表，点中的音箱为当前设置的音箱
 */
public class SpeakerListAdapter extends RecyclerView.Adapter<SpeakerListAdapter.SpeakerHolder> {
    private final Activity activity;
    private final SettingFragment fragment;
    private final List<SpeakerInfo> speakers = new ArrayList<>();
    /**
     * -1 means no selection; any other value indexes speakers and stays valid because setSpeakers
     * resets it whenever the list is replaced.
     */
    private int selectedPosition = -1;

    public SpeakerListAdapter(Activity activity, SettingFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * 选中 speakerId 对应的音箱，没有对应的音箱时选中第一个
     */
    public void setSpeakers(List<SpeakerInfo> list, String speakerId) {
        speakers.clear();
        if (list != null) {
            speakers.addAll(list);
        }
        // Defaults to the first speaker, so a non-empty list always has a selection. For ids [a,
        // b, c], speakerId "x" selects 0 and "b" selects 1.
        selectedPosition = speakers.isEmpty() ? -1 : 0;
        for (int i = 0; i < speakers.size(); i++) {
            // Each entry's speakerId is dereferenced, so entries need a non-null id. A null
            // argument matches nothing, and with duplicate ids the last match wins.
            if (speakers.get(i).speakerId.equals(speakerId)) {
                selectedPosition = i;
            }
        }
        notifyDataSetChanged();
    }

    public SpeakerInfo getSelectedSpeaker() {
        return selectedPosition < 0 ? null : speakers.get(selectedPosition);
    }

    @Override
    public SpeakerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpeakerHolder(LayoutInflater.from(activity).inflate(R.layout.item_setting_speaker, parent, false));
    }

    @Override
    public void onBindViewHolder(SpeakerHolder holder, int position) {
        SpeakerInfo speakerInfo = speakers.get(position);
        holder.nameView.setText(TextUtils.isEmpty(speakerInfo.name) ? activity.getString(R.string.app_name) : speakerInfo.name);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            // Reads the holder's current position, since the position it was bound at may be stale
            // by click time.
            int clicked = holder.getAdapterPosition();
            // Clicking the already selected row does nothing, so the fragment is not reloaded for
            // the same speaker.
            if (clicked == RecyclerView.NO_POSITION || clicked == selectedPosition) {
                return;
            }
            selectedPosition = clicked;
            // Rebinds every row so both the old and the new row refresh their selected state.
            notifyDataSetChanged();
            fragment.onSpeakerInfoLoaded(speakers.get(clicked));
        });
    }

    @Override
    public int getItemCount() {
        return speakers.size();
    }

    static class SpeakerHolder extends RecyclerView.ViewHolder {
        final TextView nameView;

        SpeakerHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_device_name);
        }
    }
}
