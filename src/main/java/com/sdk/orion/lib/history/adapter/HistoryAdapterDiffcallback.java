/*
 * Tells DiffUtil how two lists of history entries differ. Two entries are the same item when their
 * historyId values are equal, and they have the same content when the entries' own equals says so.
 * A null list is swapped for an empty one inside the size getters, which DiffUtil calls before it
 * compares any items.
 */
package com.sdk.orion.lib.history.adapter;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.sdk.orion.bean.SpeakerHistory;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapterDiffcallback extends DiffUtil.Callback {

    private List<SpeakerHistory.History> mOldDatas;
    private List<SpeakerHistory.History> mNewDatas;

    public HistoryAdapterDiffcallback(List<SpeakerHistory.History> oldDatas, List<SpeakerHistory.History> newDatas) {
        mOldDatas = oldDatas;
        mNewDatas = newDatas;
    }

    @Override
    public int getOldListSize() {
        AppMethodBeat.i(61425);
        // Null becomes an empty list, giving size 0, so DiffUtil asks for no comparisons against
        // this side.
        if (null == mOldDatas) {
            mOldDatas = new ArrayList<>();
        }
        int size = mOldDatas.size();
        AppMethodBeat.o(61425);
        return size;
    }

    @Override
    public int getNewListSize() {
        AppMethodBeat.i(61426);
        if (null == mNewDatas) {
            mNewDatas = new ArrayList<>();
        }
        int size = mNewDatas.size();
        AppMethodBeat.o(61426);
        return size;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AppMethodBeat.i(61427);
        SpeakerHistory.History oldData = mOldDatas.get(oldItemPosition);
        SpeakerHistory.History newData = mNewDatas.get(newItemPosition);
        // A null historyId on the old entry throws NullPointerException. A null historyId on the
        // new entry only makes the result false.
        boolean same = oldData.historyId.equals(newData.historyId);
        AppMethodBeat.o(61427);
        return same;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AppMethodBeat.i(61428);
        boolean same = mOldDatas.get(oldItemPosition).equals(mNewDatas.get(newItemPosition));
        AppMethodBeat.o(61428);
        return same;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        AppMethodBeat.i(61429);
        // The base callback returns null, so a changed item gets a full rebind instead of a
        // partial one.
        Object changePayload = super.getChangePayload(oldItemPosition, newItemPosition);
        AppMethodBeat.o(61429);
        return changePayload;
    }
}
