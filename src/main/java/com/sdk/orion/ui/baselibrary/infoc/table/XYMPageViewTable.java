/*
 * Sends one xy_m_page_view row through SupportWrapper. The shorter overloads chain into the
 * six-argument one and fill each omitted field with an empty string.
 */
package com.sdk.orion.ui.baselibrary.infoc.table;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面浏览表 xy_m_page_view (带区块的写法); 未给出的字段为空串
 */
public class XYMPageViewTable {

    public static void report(String kernelType, String page) {
        report(kernelType, page, "");
    }

    public static void report(String kernelType, String page, String source) {
        report(kernelType, page, source, "", "", "");
    }

    public static void report(String kernelType, String page, String source, String itemType, String itemId, String block) {
        // Each call builds a fresh map of exactly six keys. A null argument is stored as null, not
        // turned into an empty string.
        Map<String, String> map = new HashMap<>(6);
        map.put("kernel_type", kernelType);
        map.put("page", page);
        map.put("source", source);
        map.put("item_type", itemType);
        map.put("item_id", itemId);
        map.put("block", block);
        SupportWrapper.report("xy_m_page_view", map);
    }
}
