/*
 * Sends one "xy_m_collection_de" event for each deletion from the favourites list, carrying the
 * delete type, item title, id and content type as given.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 收藏列表中收藏删除点击上报
 */

public class CollectionDelReporter {

    /**
     * These codes are passed as delType.
     */
    public static final String TYPE_DEL_SINGLE = "1";//单个删除
    public static final String TYPE_DEL_MULTI = "2";//编辑删除（批量删除）

    /**
     * These codes are passed as contentType and use the same values as the codes in
     * CollectionPageReporter.
     */
    public static final String CONTENT_TYPE_MUSIC = "1";
    public static final String CONTENT_TYPE_FM = "2";
    public static final String CONTENT_TYPE_CHILDREN = "3";//儿歌

    /**
     * Arguments go into the map unchanged, and nothing checks that delType or contentType is one
     * of the constants.
     */
    public static void reportCollectionDel(String delType, String title, String id, String contentType) {
        AppMethodBeat.i(48103);
        Map<String, String> map = new HashMap<>(4);
        map.put("delete_type", delType);
        map.put("title", title);
        map.put("id", id);
        map.put("content_type", contentType);
        SupportWrapper.report("xy_m_collection_de", map);
        AppMethodBeat.o(48103);
    }

}
