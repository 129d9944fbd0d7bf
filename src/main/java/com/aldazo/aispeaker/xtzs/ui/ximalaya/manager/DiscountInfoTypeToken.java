/*
 * Captures DataModel<AlbumPayDiscountInfo> as a runtime generic type for Gson by subclassing
 * TypeToken; owner only holds the DiscountInfoParser that builds it.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumPayDiscountInfo;

class DiscountInfoTypeToken extends TypeToken<DataModel<AlbumPayDiscountInfo>> {
    final DiscountInfoParser owner;

    DiscountInfoTypeToken(DiscountInfoParser discountInfoParser) {
        this.owner = discountInfoParser;
    }
}
