/*
 * Shows WakeWordBean items in a RecyclerView. Each row has the wake word, its spelling and a
 * marker that is visible only on the current word. setData copies the given list into the
 * adapter's own list and rebinds every row. onItemClick takes a row position from the host and
 * forwards the click to the WakeWordItemListener only when the row exists and is not the current
 * word, so choosing the word already in use triggers nothing.
 */
package com.lib.sdk.wakeword.core.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lib.sdk.wakeword.core.R;
import com.sdk.orion.bean.WakeWordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 唤醒词列表：唤醒词、拼音，正在使用的一项带标记；点击其他项时通知切换
 */
public class WakeWordAdapter extends RecyclerView.Adapter<WakeWordAdapter.Holder> {

    public interface WakeWordItemListener {
        void onWakeWordItemClick(WakeWordBean wakeWordBean);
    }

    private final Context context;
    /**
     * The adapter's own copy. Later changes to the list passed to setData stay invisible until
     * setData is called again.
     */
    private final List<WakeWordBean> data = new ArrayList<>();
    private WakeWordItemListener itemListener;

    public WakeWordAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(WakeWordItemListener listener) {
        this.itemListener = listener;
    }

    public void setData(List<WakeWordBean> list) {
        data.clear();
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Unlike onItemClick, this throws IndexOutOfBoundsException for a position outside 0 to size
     * minus one.
     */
    public WakeWordBean getItem(int position) {
        return data.get(position);
    }

    /** 点击第 position 项：正在使用的唤醒词不再切换 */
    public void onItemClick(int position) {
        // Out-of-range positions, such as -1, are ignored.
        if (position < 0 || position >= data.size()) {
            return;
        }
        WakeWordBean bean = data.get(position);
        if (!bean.isCurrent() && itemListener != null) {
            itemListener.onWakeWordItemClick(bean);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.orion_sdk_item_wake_word, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WakeWordBean bean = data.get(position);
        holder.wakeWord.setText(bean.getWake_word());
        holder.pinyin.setText(bean.getWake_word_spelling());
        holder.current.setVisibility(bean.isCurrent() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView wakeWord;
        final TextView pinyin;
        final TextView current;

        Holder(View itemView) {
            super(itemView);
            wakeWord = itemView.findViewById(R.id.tv_wake_word);
            pinyin = itemView.findViewById(R.id.tv_wake_word_pinyin);
            current = itemView.findViewById(R.id.tv_current);
        }
    }
}
