/*
 * Builds the "xy_m_page_view" event. Shorter overloads fill in defaults and delegate down to the
 * nine-argument report, which is the only method that builds the map and sends it.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class PageViewReport {

    /**
     * Delegates with itemSource and itemTitle set to "".
     */
    public static void report(String page, String source, String itemType, String itemId, String itemOrigPrice, String itemPurchasedStatus) {
        report(page,source,itemType,itemId,itemOrigPrice,itemPurchasedStatus,"","");
    }

    /**
     * Fixes kernel_type to "native" for every call that does not pass its own kernel type.
     */
    public static void report(String page, String source, String itemType, String itemId, String itemOrigPrice, String itemPurchasedStatus,String itemSource,String itemTitle) {
        report("native",page,source,itemType,itemId,itemOrigPrice,itemPurchasedStatus,itemSource,itemTitle);
    }

    /**
     * Every argument is stored exactly as given, so a null argument becomes a null map value.
     */
    public static void report(String kernelType, String page, String source, String itemType, String itemId, String itemOrigPrice, String itemPurchasedStatus,String itemSource,String itemTitle) {

        Map<String, String> map = new HashMap<>(9);
        map.put("kernel_type", kernelType);
        map.put("page", page);
        map.put("source", source);
        map.put("item_type", itemType);
        map.put("item_id", itemId);
        map.put("item_orig_price", itemOrigPrice);
        map.put("item_purchased_status", itemPurchasedStatus);
        map.put("item_source", itemSource);
        map.put("item_title", itemTitle);
        SupportWrapper.report("xy_m_page_view", map);
    }


    /**
     * Sends only page and source; the four item fields become "", and after delegation item_source
     * and item_title are "" as well.
     */
    public static void report(String page,String source){
        report(page,source,"","","","");
    }

    /**
     * Source is sent as "", and the price and purchase status fields as "".
     */
    public static void report(String page,String itemType,String itemId){
        report(page,"",itemType,itemId,"","");
    }


}
