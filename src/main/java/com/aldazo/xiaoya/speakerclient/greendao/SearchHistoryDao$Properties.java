/*
 * Holds the greenDAO Property descriptors for the three SearchHistory columns; the static
 * initializer builds them once.
 */
package com.aldazo.xiaoya.speakerclient.greendao;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.greendao.Property;

/**
 * Properties of entity SearchHistory.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class SearchHistoryDao$Properties {
    public final static Property idProperty;
    public final static Property searchHistoryProperty;
    public final static Property searchTimeProperty;

    static {
        AppMethodBeat.i(96267);
        // The arguments are ordinal, Java type, property name, primary-key flag and column name;
        // id is the primary key, stored in _id.
        idProperty = new Property(0, Long.class, "id", true, "_id");
        searchHistoryProperty = new Property(1, String.class, "searchHistory", false, "search_history");
        // searchTime uses primitive long, unlike id's boxed Long, so the entity value cannot be
        // null.
        searchTimeProperty = new Property(2, long.class, "searchTime", false, "search_time");
        AppMethodBeat.o(96267);
    }
}
