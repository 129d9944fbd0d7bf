// Stand-in for the AMap search SDK (a map service, outside code): input suggestions. The places are a small list
// shipped as amap/places.json; a suggestion is a place whose name or address holds the typed words.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    /** Answers on the main thread; rCode 1000 is success. */
    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        String keyword = mQuery.getKeyword() == null ? "" : mQuery.getKeyword().trim();
        if (!keyword.isEmpty()) {
            for (PoiItem place : PoiSearch.places()) {
                if (place.getTitle().contains(keyword) || place.getSnippet().contains(keyword)) {
                    tips.add(new Tip(place.getTitle(), place.getSnippet()));
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
