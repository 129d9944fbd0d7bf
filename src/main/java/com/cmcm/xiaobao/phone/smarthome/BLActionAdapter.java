/*
 * Shows a device's actions as RecyclerView rows and forwards row events to an ActionListener.
 * getViewHolder inflates a row and caches its child views. bindView casts the item to
 * BLFunctionBean, and bindAction styles it as unconfigured, configured, or configured but
 * unsupported, asking the listener for names, status and tip text. Each bind attaches fresh click
 * listeners that carry the row position.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.model.BLFunctionBean;
import com.cmcm.xiaobao.phone.smarthome.widget.BaseItemAdapter;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BLActionAdapter extends BaseItemAdapter {

    /**
     * Must be set through setListener before any row binds: bindAction dereferences it without a
     * check, and ActionItemClickListener reads it at click time.
     */
    ActionListener actionListener;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(47044);
        ActionViewHolder viewHolder = new ActionViewHolder(inflateItemView(R.layout.sh_sdk_bl_actions_item, parent));
        AppMethodBeat.o(47044);
        return viewHolder;
    }

    public void setListener(ActionListener listener) {
        this.actionListener = listener;
    }

    @Override
    protected void bindView(Object data, RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(47051);
        bindAction((BLFunctionBean) data, viewHolder, position);
        AppMethodBeat.o(47051);
    }

    protected void bindAction(BLFunctionBean action, RecyclerView.ViewHolder viewHolder, final int position) {
        AppMethodBeat.i(47048);
        ActionViewHolder holder = (ActionViewHolder) viewHolder;
        String function = action.getFunction();
        String functionName = actionListener.getFunctionName(function);
        holder.nameText.setText(action.getName());
        holder.reConfigText.setTextColor(AttrUtils.getColorAttr(context, R.attr.orion_sdk_smarthome_rignt_text));
        // Each branch sets every attribute the other branch changes, or hides the view that holds
        // it, so a recycled holder keeps no styling from an earlier row.
        if (actionListener.isConfigured(action)) {
            holder.nameLayout.setGravity(Gravity.RIGHT);
            holder.configuredIcon.setVisibility(View.VISIBLE);
            holder.functionText.setVisibility(View.VISIBLE);
            holder.functionText.setText(functionName);
            holder.linkIcon.setVisibility(View.VISIBLE);
            holder.tipText.setVisibility(View.VISIBLE);
            holder.reConfigText.setText(SmartHomeStringIds.bl_re_config);
            // An empty function gets the greyed unsupported look with a fixed tip; any other
            // value, null included, gets the linked look.
            if ("".equals(function)) {
                holder.configuredIcon.setImageResource(SmarthomeDrawables.sh_sdk_ic_infra_red_unchecked);
                holder.tipText.setText("暂不支持这个动作");
                holder.linkIcon.setImageResource(SmarthomeDrawables.sh_sdk_ic_unlink);
                holder.nameText.setTextColor(Color.parseColor("#9F9F9F"));
                holder.functionText.setTextColor(Color.parseColor("#9F9F9F"));
                holder.tipText.setTextColor(Color.parseColor("#99636363"));
                holder.contentView.setBackgroundResource(SmarthomeDrawables.sh_sdk_shape_border_disable);
            } else {
                holder.linkIcon.setImageResource(SmarthomeDrawables.sh_sdk_ic_link);
                holder.configuredIcon.setImageResource(SmarthomeDrawables.sh_sdk_ic_infra_red_selected);
                holder.nameText.setTextColor(resolveColor(R.color.sh_sdk_gray));
                holder.functionText.setTextColor(resolveColor(R.color.sh_sdk_gray));
                holder.tipText.setTextColor(resolveColor(R.color.sh_sdk_gray));
                if (actionListener != null) {
                    // The description is wrapped in double quotes before display.
                    holder.tipText.setText("\"" + actionListener.describeFunction(position, functionName) + "\"");
                }
                holder.contentView.setBackgroundResource(SmarthomeDrawables.sh_sdk_shape_border_enable);
            }
        } else {
            holder.configuredIcon.setVisibility(View.GONE);
            holder.nameLayout.setGravity(Gravity.CENTER);
            holder.functionText.setVisibility(View.GONE);
            holder.linkIcon.setVisibility(View.GONE);
            holder.tipText.setVisibility(View.GONE);
            holder.reConfigText.setText(SmartHomeStringIds.bl_code_config);
            // Restores the colours the layout gave the name before any bind recoloured it.
            holder.nameText.setTextColor(holder.defaultNameColors);
            holder.contentView.setBackgroundResource(SmarthomeDrawables.sh_sdk_shape_border);
        }
        // New listeners are made on each bind, so a recycled view reports the position it was last
        // bound to, not the one it was created for.
        holder.reConfigText.setOnClickListener(new ReConfigClickListener(this, position));
        holder.itemView.setOnClickListener(new ActionItemClickListener(this, position));
        AppMethodBeat.o(47048);
    }

    /**
     * Resolves a colour resource to an ARGB int through the adapter's context.
     */
    private int resolveColor(int color) {
        AppMethodBeat.i(47050);
        int alphaColor = ContextCompat.getColor(context, color);
        AppMethodBeat.o(47050);
        return alphaColor;
    }

    /**
     * Finds each child view once per inflated row. defaultNameColors is read before any bind
     * changes nameText, so the unconfigured style has something to restore.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder {
        View contentView;
        ImageView configuredIcon;
        LinearLayout nameLayout;
        TextView nameText;
        TextView functionText;
        ImageView linkIcon;
        TextView reConfigText;
        TextView tipText;
        ColorStateList defaultNameColors;

        public ActionViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(46525);
            contentView = itemView.findViewById(R.id.rl_content);
            configuredIcon = itemView.findViewById(R.id.iv_configured);
            nameLayout = itemView.findViewById(R.id.ll_name);
            nameText = itemView.findViewById(R.id.tv_name);
            functionText = itemView.findViewById(R.id.tv_function);
            linkIcon = itemView.findViewById(R.id.iv);
            reConfigText = itemView.findViewById(R.id.tv_re_config);
            tipText = itemView.findViewById(R.id.tv_tip);
            defaultNameColors = nameText.getTextColors();
            AppMethodBeat.o(46525);
        }
    }

    /**
     * Callbacks the adapter needs from its owner: a row tap, the display name for a function
     * string, whether an action is configured, and the tip text for a configured row at a
     * position.
     */
    public interface ActionListener {
        void onActionSelected(int position);

        String getFunctionName(String function);

        boolean isConfigured(BLFunctionBean action);

        String describeFunction(int position, String functionName);
    }
}
