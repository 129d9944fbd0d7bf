/*
 * Captures DataModel<AlbumListModel> as a Gson TypeToken subclass, because a subclass keeps the
 * type argument that erasure would drop.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;

class AlbumListModelDataTypeToken extends TypeToken<DataModel<AlbumListModel>> {
    final AlbumListModelDataRequestCallback owner;

    AlbumListModelDataTypeToken(AlbumListModelDataRequestCallback owner) {
        this.owner = owner;
    }
}
