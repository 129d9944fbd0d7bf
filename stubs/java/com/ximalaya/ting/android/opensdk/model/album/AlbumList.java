// Stand-in for the content platform SDK (outside code): one page of albums.
package com.ximalaya.ting.android.opensdk.model.album;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * A Gson-mapped album page; toString shows current/total pages and counts a null list as zero.
 */
public class AlbumList extends XimalayaResponse {
    @SerializedName("total_page")
    private int totalPage;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("albums")
    private List<Album> albums;

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<Album> getAlbums() {
        return albums;
    }

    @Override
    public String toString() {
        return "AlbumList{page " + currentPage + "/" + totalPage + ", " + (albums == null ? 0 : albums.size()) + " albums}";
    }
}
