/*
 * Lists action choices on the configure screen, one string per row, greying out and disabling
 * those already configured. Each item is split into a name and an optional icon URL. The name is
 * checked against the configuredNames list given at construction, and the icon loads from the URL
 * or falls back to a bundled drawable.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.widget.BaseItemAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class ConfigActionAdapter extends BaseItemAdapter {

    /**
     * Names already in use; null means no row is marked configured.
     */
    private List<String> configuredNames;

    public ConfigActionAdapter(List<String> configuredNames) {
        this.configuredNames = configuredNames;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(41221);
        ConfigItemViewHolder holder = new ConfigItemViewHolder(inflateItemView(R.layout.sh_sdk_bl_action_configure_item, parent));
        AppMethodBeat.o(41221);
        return holder;
    }

    @Override
    protected void bindView(Object data, RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(41230);
        bindItem((String) data, viewHolder, position);
        AppMethodBeat.o(41230);
    }

    protected void bindItem(String action, RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(41226);
        ConfigItemViewHolder holder = (ConfigItemViewHolder) viewHolder;
        // Item format: "<name>===<icon url>"
        String[] nameAndUrl = action.split("===");
        // Text before the first separator is the name, and the next part, trimmed, is the URL; any
        // later parts are dropped. "Fan===" splits to just ["Fan"] because trailing empty parts
        // are removed, so the URL is empty and the fallback icon is used.
        String actionName = nameAndUrl[0];
        String actionIconUrl = nameAndUrl.length > 1 ? nameAndUrl[1].trim() : "";
        // Matching is by exact name only, so the URL part plays no role.
        boolean configured = configuredNames != null && configuredNames.contains(actionName);
        holder.nameText.setText(actionName);
        // Enabled state, colour and icon are set on every bind, so recycled rows never keep an
        // earlier row's state.
        holder.itemView.setEnabled(!configured);
        holder.nameText.setTextColor(ContextCompat.getColor(context, configured ? R.color.sh_sdk_btn_click : R.color.sh_sdk_gray));
        if (TextUtils.isEmpty(actionIconUrl)) {
            holder.iconView.setImageResource(SmarthomeDrawables.sh_sdk_ic_other);
        } else {
            ImageLoader.loadImage(actionIconUrl, holder.iconView);
        }
        AppMethodBeat.o(41226);
    }

    private class ConfigItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        ImageView iconView;

        public ConfigItemViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(31417);
            nameText = itemView.findViewById(R.id.tv_name);
            iconView = itemView.findViewById(R.id.iv);
            AppMethodBeat.o(31417);
        }
    }
}
