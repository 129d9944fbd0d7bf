/*
 * Applies a loaded channel list to OneKeyPlayNewFragment. onSuccess casts the result to
 * OneKeyChannel.ListWrap and passes it to showChannels. showChannels sorts the channels, fills the
 * channel adapter and a category adapter derived from them, and reports OK, or EMPTY when there is
 * nothing to show. onError shows the message as a toast. Both do nothing while canUpdateUi() is
 * false.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.fragment;

import android.support.annotation.Nullable;

import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.aldazo.aispeaker.xmlogin.fragment.base.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class OneKeyChannelCallback implements IDataCallBack {
    final OneKeyPlayNewFragment fragment;

    OneKeyChannelCallback(OneKeyPlayNewFragment fragment) {
        this.fragment = fragment;
    }

    public void showChannels(@Nullable OneKeyChannel.ListWrap channel) {
        AppMethodBeat.i(94882);
        // The canUpdateUi() guard keeps a late reply from touching adapters or views of a fragment
        // that can no longer update them.
        if (this.fragment.canUpdateUi()) {

            // A null wrapper and an empty channel list both end as EMPTY; the wrapper's channel
            // list itself is assumed to be non-null.
            if (channel != null && !channel.getChannels().isEmpty()) {
                OneKeyChannel.sort(channel.getChannels());
                this.fragment.channelAdapter.setData(channel.getChannels());
                this.fragment.channelAdapter.notifyDataSetChanged();
                this.fragment.categoryAdapter.setData(OneKeyChannel.getCategory(channel.getChannels()));
                this.fragment.categoryAdapter.notifyDataSetChanged();
                this.fragment.showLoadComplete(BaseFragment.LoadCompleteType.OK);
            } else {
                this.fragment.showLoadComplete(BaseFragment.LoadCompleteType.EMPTY);
            }
        }

        AppMethodBeat.o(94882);
    }

    @Override
    public void onError(int code, String msg) {
        AppMethodBeat.i(94883);
        if (this.fragment.canUpdateUi()) {
            ToastUtil.showToast(msg);
        }

        AppMethodBeat.o(94883);
    }

    @Override
    public void onSuccess(@Nullable Object result) {
        AppMethodBeat.i(94884);
        this.showChannels((OneKeyChannel.ListWrap) result);
        AppMethodBeat.o(94884);
    }


}
