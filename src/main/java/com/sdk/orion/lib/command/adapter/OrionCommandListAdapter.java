/*
 * Binds a list of CommandBean rows, each showing the wording, the reply and an example badge.
 * putData replaces the whole list and rebinds all rows. removeItem drops one row with an
 * item-removed notification and then tells the OnDataChangeListener, which putData does not do.
 */
package com.sdk.orion.lib.command.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音指令列表: 说法和回复, 示例指令带"示例"标记
 */
public class OrionCommandListAdapter extends RecyclerView.Adapter<OrionCommandListAdapter.CommandHolder> {

    public interface OnDataChangeListener {
        void onDataChanged();
    }

    private final List<CommandBean> mData = new ArrayList<>();
    private OnDataChangeListener mListener;

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        mListener = listener;
    }

    public void putData(List<CommandBean> data) {
        mData.clear();
        // data must be non-null. A null list throws here after the old items have already been
        // cleared.
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list, before any
        // notification is sent.
        mData.remove(position);
        notifyItemRemoved(position);
        if (mListener != null) {
            mListener.onDataChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public CommandHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommandHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_item_command, parent, false));
    }

    @Override
    public void onBindViewHolder(CommandHolder holder, int position) {
        CommandBean bean = mData.get(position);
        holder.mWordTv.setText(bean.getCommand_text());
        holder.mReplyTv.setText(bean.getText());
        // The badge shows only when is_example equals commandISExample[2], that is 2. The bundled
        // examples show it, while 0 and 1 hide it.
        holder.mExampleTv.setVisibility(bean.getIs_example() == OrionCommandParamsUtil.commandISExample[2] ? View.VISIBLE : View.GONE);
    }

    static class CommandHolder extends RecyclerView.ViewHolder {
        TextView mWordTv;
        TextView mReplyTv;
        TextView mExampleTv;

        CommandHolder(View itemView) {
            super(itemView);
            mWordTv = itemView.findViewById(R.id.tv_command_word);
            mReplyTv = itemView.findViewById(R.id.tv_command_reply);
            mExampleTv = itemView.findViewById(R.id.tv_command_example);
        }
    }
}
