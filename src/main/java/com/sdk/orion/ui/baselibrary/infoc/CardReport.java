/*
 * Reports card exposure as "xy_m_card_expose" and card clicks as "xy_m_card_click". Each short
 * overload forwards to its long form with empty strings for expose_type, addition_type, item_type,
 * item_id and item_title. Exposure carries the original and current prices, while a click carries
 * a function label instead. Both share the hostry, card, ad and purchase-status keys.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class CardReport {
    /**
     * These are values for the adType, cardType, function and purchase-status arguments, and
     * nothing in this class applies them by itself.
     */
    public static String AD_TYPE_DAY_BOOK = "day_books";
    public static String CARD_TYPE = "DayBook";
    public static String FUNCTION = "访问详情页";
    public static String FUNCTION_PLAY = "播放";
    public static String FUNCTION_PAUSE = "暂停";
    public static String FUNCTION_PURCHASE = "购买";
    public static String NOT_NEED_BUY = "0";//不需要购买
    public static String NEED_BUY = "1";//需要购买


    public static void report(String hostryId,String cardType,String adType,int adId,String itemOrigPrice,String itemCurPrice,String itemPurchasedStatus) {
        AppMethodBeat.i(33960);
        report(hostryId, cardType, adType, adId, itemOrigPrice, itemCurPrice, itemPurchasedStatus, "", "", "", "", "");
        AppMethodBeat.o(33960);
    }

    public static void reportClick(String hostryId,String cardType,String adType,int adId,String itemPurchasedStatus,String function) {
        AppMethodBeat.i(33964);
        reportClick(hostryId, cardType, adType, adId, itemPurchasedStatus, function, "", "", "", "", "");
        AppMethodBeat.o(33964);
    }

    /**
     * The full exposure form puts all twelve values into the map unchanged, so a null argument is
     * stored as null.
     */
    public static void report(String hostryId,String cardType,String adType,int adId,String itemOrigPrice,String itemCurPrice,String itemPurchasedStatus
    ,String exposeType,String additionType,String itemType,String itemId,String itemTitle) {
        AppMethodBeat.i(33962);
        Map<String, String> map = new HashMap();
        map.put("hostry_id", hostryId);
        map.put("card_type", cardType);
        map.put("ad_type", adType);
        // Concatenating with "" turns the int into text, so an adId of 12 becomes "12".
        map.put("ad_id", "" + adId);
        map.put("item_orig_price", itemOrigPrice);
        map.put("item_cur_price", itemCurPrice);
        map.put("item_purchased_status", itemPurchasedStatus);
        map.put("expose_type", exposeType);
        map.put("addition_type", additionType);
        map.put("item_type", itemType);
        map.put("item_id", itemId);
        map.put("item_title", itemTitle);
        SupportWrapper.report("xy_m_card_expose", map);
        AppMethodBeat.o(33962);
    }

    /**
     * The full click form matches the exposure form but drops the prices and adds function, giving
     * eleven keys.
     */
    public static void reportClick(String hostryId,String cardType,String adType,int adId,String itemPurchasedStatus,String function,String exposeType
            ,String additionType,String itemType,String itemId,String itemTitle) {
        AppMethodBeat.i(33968);
        Map<String, String> map = new HashMap();
        map.put("hostry_id", hostryId);
        map.put("card_type", cardType);
        map.put("ad_type", adType);
        map.put("ad_id", "" + adId);
        map.put("item_purchased_status", itemPurchasedStatus);
        map.put("function", function);
        map.put("expose_type", exposeType);
        map.put("addition_type", additionType);
        map.put("item_type", itemType);
        map.put("item_id", itemId);
        map.put("item_title", itemTitle);
        SupportWrapper.report("xy_m_card_click", map);
        AppMethodBeat.o(33968);
    }
}
