package com.aldazo.aispeaker.xtzs.utils;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports a tap on an album of the content floors (title, id, kind, and where it was shown) to
 * the statistics table through SupportWrapper. Null fields are sent as "".
 */
public class AlbumStatReporter {
    static final String TABLE = "xy_m_album_click";
    private static final AlbumStatReporter INSTANCE = new AlbumStatReporter();

    public static AlbumStatReporter getInstance() {
        return INSTANCE;
    }

    /** A tap on an album shown in module {@code module} of page {@code page}. */
    public void reportAlbumClick(String title, long albumId, String kind, String page, String module) {
        Map<String, String> map = build(title, albumId, kind);
        map.put("page", nonNull(page));
        map.put("module", nonNull(module));
        SupportWrapper.report(TABLE, map);
    }

    /** A tap on an album shown by {@code source}. */
    public void report(String title, long albumId, String kind, String source) {
        Map<String, String> map = build(title, albumId, kind);
        map.put("source", nonNull(source));
        SupportWrapper.report(TABLE, map);
    }

    private static Map<String, String> build(String title, long albumId, String kind) {
        Map<String, String> map = new HashMap<>(6);
        map.put("title", nonNull(title));
        map.put("album_id", String.valueOf(albumId));
        map.put("kind", nonNull(kind));
        return map;
    }

    private static String nonNull(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }
}
