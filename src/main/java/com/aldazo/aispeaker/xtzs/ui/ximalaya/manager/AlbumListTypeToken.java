/*
 * Captures DataModel<AlbumListModel> as a runtime generic type for Gson by subclassing TypeToken;
 * owner only holds the creating parser.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.manager;

import com.google.gson.reflect.TypeToken;
import com.aldazo.aispeaker.xtzs.ui.ximalaya.model.AlbumListModel;

class AlbumListTypeToken extends TypeToken<DataModel<AlbumListModel>> {
    final AlbumListParser owner;

    AlbumListTypeToken(AlbumListParser AlbumListParser) {
        owner = AlbumListParser;
    }
}
