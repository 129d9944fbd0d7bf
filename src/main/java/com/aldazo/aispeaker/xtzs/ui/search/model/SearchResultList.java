package com.aldazo.aispeaker.xtzs.ui.search.model;

import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * 搜索结果中的一个专辑
 */
public class SearchResultList extends Album {
}
