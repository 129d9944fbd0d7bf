// Stand-in for the content platform SDK (outside code): the catalogue's categories.
package com.ximalaya.ting.android.opensdk.model.category;

import com.google.gson.annotations.SerializedName;
import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

import java.util.List;

/**
 * Gson-mapped categories; toString counts a null list as zero.
 */
public class CategoryList extends XimalayaResponse {
    @SerializedName("categories")
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "CategoryList{" + (categories == null ? 0 : categories.size()) + " categories}";
    }
}
