/*
 * Lists the account's speakers in a RecyclerView. The row whose sn matches AccountStore's control
 * speaker is highlighted and fetches its live status; other rows show only icon and name. Item
 * views are inflated through `LayoutInflaterAspect`'s around advice, using a join point prepared
 * once in the static initializer, and ButterKnife fills each holder's views. Tapping a row selects
 * that speaker in AccountStore, refreshes every row and calls the optional dismiss listener. When
 * the selection changed, it also shows a toast and posts switch and alarm-update events on the
 * default EventBus.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.aspect.LayoutInflaterAspect;

import com.aldazo.aispeaker.app.R;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.aldazo.aispeaker.xtzs.push.AlarmUpdateEvent;
import com.aldazo.aispeaker.xtzs.push.SpeakerSwitchEvent;
import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ContentTopSpeakerListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SpeakerInfo> speakers;
    private OnDismissListener dismissListener;
    /**
     * Describes the call `LayoutInflater.inflate(int, ViewGroup, boolean)`. It is set by
     * `initJoinPoints` from the static initializer, before any holder is created, and reused for
     * every join point that `createSpeakerHolder` builds.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart inflateStaticPart = null;

    public ContentTopSpeakerListAdapter(Context context, List<SpeakerInfo> infos) {
        this.context = context;
        speakers = infos;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(91955);
        Factory factory = new Factory("ContentTopSpeakerListAdapter.java", ContentTopSpeakerListAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 49);
        AppMethodBeat.o(91955);
    }

    static {
        AppMethodBeat.i(91953);
        initJoinPoints();
        AppMethodBeat.o(91953);
    }

    /**
     * Does the actual inflate with the layout id, parent and attach flag that
     * `createSpeakerHolder` packs into the closure state; the join point parameter is accepted but
     * not used here.
     */
    static final View inflateItemView(ContentTopSpeakerListAdapter contentTopSpeakerListAdapter, LayoutInflater layoutInflater, int layoutId, ViewGroup viewGroup, boolean attachToRoot, org.aspectj.lang.JoinPoint joinPoint) {
        AppMethodBeat.i(91954);
        View view = layoutInflater.inflate(layoutId, viewGroup, attachToRoot);
        AppMethodBeat.o(91954);
        return view;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(91945);
        // A null list counts as empty, so the adapter reports zero rows instead of failing.
        int size = speakers == null ? 0 : speakers.size();
        AppMethodBeat.o(91945);
        return size;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(91950);
        bindItem((ContentTopSpeakerListHolder) viewHolder, position);
        AppMethodBeat.o(91950);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AppMethodBeat.i(91951);
        ContentTopSpeakerListHolder onCreateViewHolder = createSpeakerHolder(viewGroup, i);
        AppMethodBeat.o(91951);
        return onCreateViewHolder;
    }

    public void bindItem(@NonNull ContentTopSpeakerListHolder holder, int position) {
        AppMethodBeat.i(91941);
        // With a null or empty list, nothing is bound and no click listener is set.
        if (speakers != null && speakers.size() > 0) {
             // Read once per bind; the click handler below compares against this captured value,
             // not against the selection at click time.
             SpeakerInfo controlSpeaker = AccountStore.getControlSpeaker();
            SpeakerInfo speakerInfo = speakers.get(position);
            // If either the item or the control speaker is null, the row's views are left
            // untouched, but the click listener below is still set.
            if (speakerInfo != null && controlSpeaker != null) {
                // Rows match by sn, so a different `SpeakerInfo` object with the same sn still
                // counts as selected. Its status text starts as the placeholder set in
                // `requestSpeakerStatus`.
                if (speakerInfo.sn.equals(controlSpeaker.sn)) {
                    ImageLoader.loadImage(speakerInfo.attr.getSelected_icon(), holder.imgSpeaker, R.drawable.content_ic_speaker);
                    requestSpeakerStatus(speakerInfo, holder.tvSpeakerStatus);
                    holder.imgSpeakerSelected.setVisibility(View.VISIBLE);
                    holder.tvSpeakerName.setTextColor(ContextCompat.getColor(context, R.color.color_f86442));
                    holder.tvSpeakerStatus.setVisibility(View.VISIBLE);
                    holder.tvSpeakerStatus.setTextColor(ContextCompat.getColor(context, R.color.color_f86442));
                } else {
                    ImageLoader.loadImage(speakerInfo.attr.getIcon(), holder.imgSpeaker, R.drawable.content_ic_speaker);
                    // Status 1 reads as online and any other value as offline. The label is then
                    // hidden with GONE, so unselected rows show only icon and name.
                    holder.tvSpeakerStatus.setText(speakerInfo.status == 1 ? "设备在线" : "设备离线");
                    holder.imgSpeakerSelected.setVisibility(View.GONE);
                    holder.tvSpeakerName.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    holder.tvSpeakerStatus.setVisibility(View.GONE);
                    holder.tvSpeakerStatus.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                }
                // An empty or null name falls back to the `app_name` string.
                holder.tvSpeakerName.setText(TextUtils.isEmpty(speakerInfo.name) ? context.getResources().getString(R.string.app_name) : speakerInfo.name);
            }
            // The lambda captures `speakerInfo`, `controlSpeaker` and `position` from this bind.
            holder.itemView.setOnClickListener(v -> {
                AppMethodBeat.i(91952);
                AccountStore.selectSpeaker(speakerInfo);
                // Rebinding every row moves the highlight and the status request to the newly
                // selected speaker.
                notifyDataSetChanged();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
                // The toast and events need a non-empty name and sn and a changed speaker. Tapping
                // the row that was selected at bind time, or binding with no control speaker, only
                // selects and dismisses.
                if (speakerInfo != null && !TextUtils.isEmpty(speakerInfo.name) && !TextUtils.isEmpty(speakerInfo.sn)) {
                    if (controlSpeaker != null && !speakerInfo.sn.equals(controlSpeaker.sn)) {
                        ToastUtil.showToast("音箱切换到\"" + speakerInfo.name + "\"");
                        EventBus.getDefault().post(new SpeakerSwitchEvent());
                        // The event carries the one-based row index: the third row (position 2)
                        // posts 3.
                        EventBus.getDefault().post(new AlarmUpdateEvent(position + 1));
                    }
                }
                AppMethodBeat.o(91952);
            });
        }
        AppMethodBeat.o(91941);
    }

    @NonNull
    public ContentTopSpeakerListHolder createSpeakerHolder(@NonNull ViewGroup viewGroup, int i) {
        try {
            AppMethodBeat.i(91934);
            LayoutInflater inflater = LayoutInflater.from(context);
            // Records this adapter as target, the inflater, and the layout, parent and `false` as
            // arguments; attachToRoot stays `false` because RecyclerView attaches item views
            // itself.
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater, new Object[]{Conversions.intObject(R.layout.layout_content_top_speaker_list_item), viewGroup, Conversions.booleanObject(false)});
            LayoutInflaterAspect aspect = LayoutInflaterAspect.getInstance();
            // The state order (adapter, inflater, layout id, parent, attach flag, join point)
            // matches the parameter order of `inflateItemView`.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_content_top_speaker_list_item), viewGroup, Conversions.booleanObject(false), joinPoint};
            // `aroundInflate` returns the item view, which becomes the new holder's `itemView`.
            View inflateItemView = (View) aspect.aroundInflate(new ContentTopSpeakerViewClosure(state).linkClosureAndJoinPoint(4112));
            ContentTopSpeakerListHolder contentTopSpeakerListHolder = new ContentTopSpeakerListHolder(inflateItemView);
            AppMethodBeat.o(91934);
            return contentTopSpeakerListHolder;
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * Only one listener is kept; a later call replaces it, and `null` turns the callback off.
     */
    public void setDismissListener(OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Called from a row click after the new speaker is selected and the list refreshed, before the
     * toast and events.
     */
    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * `ButterKnife.bind` fills these fields through
     * `ContentTopSpeakerListAdapter$ContentTopSpeakerListHolder_ViewBinding`; each field is null
     * again after `unbind`.
     */
    static class ContentTopSpeakerListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_speaker)
        ImageView imgSpeaker;
        @BindView(R.id.tv_speaker_name)
        TextView tvSpeakerName;
        @BindView(R.id.tv_speaker_status)
        TextView tvSpeakerStatus;
        @BindView(R.id.img_speaker_selected)
        ImageView imgSpeakerSelected;

        ContentTopSpeakerListHolder(@NonNull View itemView) {
            super(itemView);
            AppMethodBeat.i(98263);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(98263);
        }
    }

    /**
     * Shows a connecting placeholder at once, then asks OrionClient for the status by sn. The
     * reply goes to a `SpeakerStatusCallback` built with this adapter and the same TextView.
     */
    private void requestSpeakerStatus(SpeakerInfo speaker, TextView tvSpeakerStatus) {
        AppMethodBeat.i(91948);
        tvSpeakerStatus.setText("连接中...");
        OrionClient.getInstance().getSpeakerStatus(speaker.sn, new SpeakerStatusCallback(this, tvSpeakerStatus));
        AppMethodBeat.o(91948);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to `T` is unchecked, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write `throw rethrow(...)`.
        throw (T) thrown;
    }
}
