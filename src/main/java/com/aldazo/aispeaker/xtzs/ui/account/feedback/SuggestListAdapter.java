/*
 * Backs the message list with a plain list that the owning fragment fills and clears directly
 * before calling notifyDataSetChanged. Each row shows the joined types, the content, the formatted
 * time and an optional reply.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldazo.aispeaker.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表的行：反馈类型、内容、时间与客服回复
 */
class SuggestListAdapter extends BaseAdapter {
    final List<SuggestApi.Suggestion> suggestions = new ArrayList<>();

    @Override
    public int getCount() {
        return suggestions.size();
    }

    @Override
    public SuggestApi.Suggestion getItem(int position) {
        return suggestions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the suggestion's server id as the row id, which the list passes on to item clicks.
        return suggestions.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are rebound completely below, including the reply's visibility, so no
        // field of an earlier row shows through.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest, parent, false);
        SuggestApi.Suggestion suggestion = suggestions.get(position);
        ((TextView) view.findViewById(R.id.tv_suggest_title)).setText(suggestion.types == null ? ""
                : TextUtils.join("、", suggestion.types));
        ((TextView) view.findViewById(R.id.tv_suggest_content)).setText(suggestion.content);
        ((TextView) view.findViewById(R.id.suggest_time)).setText(DateFormat.format("yyyy-MM-dd HH:mm", suggestion.time));
        TextView replyView = view.findViewById(R.id.tv_suggest_reply);
        // Hidden when the reply is null or empty, as for a suggestion that has no answer yet.
        replyView.setVisibility(TextUtils.isEmpty(suggestion.reply) ? View.GONE : View.VISIBLE);
        replyView.setText(suggestion.reply);
        return view;
    }
}
