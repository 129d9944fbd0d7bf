package com.aldazo.aispeaker.xtzs.ui.search.model;

import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * 联想到的专辑
 */
public class AlbumListModel extends Album {
}
