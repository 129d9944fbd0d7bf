// Stand-in for the AMap search SDK (a map service, outside code): the places near the phone. There is no location
// here: every place of the shipped list amap/places.json counts as nearby, in the list's order.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(List<PoiItem> items, int rCode);
    }

    private static List<PoiItem> sPlaces;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context) {
    }

    public static synchronized List<PoiItem> places() {
        if (sPlaces == null) {
            sPlaces = new ArrayList<>();
            for (JsonElement e : JsonParser.parseReader(new InputStreamReader(
                    PoiSearch.class.getResourceAsStream("/amap/places.json"), StandardCharsets.UTF_8)).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                sPlaces.add(new PoiItem(o.get("name").getAsString(), o.get("address").getAsString()));
            }
        }
        return sPlaces;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    /** Answers on the main thread; rCode 1000 is success. */
    public void searchPOIAsyn() {
        final List<PoiItem> items = new ArrayList<>(places());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(items, 1000);
                }
            }
        });
    }
}
