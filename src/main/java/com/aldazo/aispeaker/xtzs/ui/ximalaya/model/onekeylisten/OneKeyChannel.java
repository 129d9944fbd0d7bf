/*
 * Describes one one-key-listen channel read from a response, with two helpers over a channel list.
 * sort orders the list in place by order number, and getCategory collects its distinct category
 * names. ListWrap holds the list as it arrives in a response.
 */
package com.aldazo.aispeaker.xtzs.ui.ximalaya.model.onekeylisten;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 一键听频道
 */
public class OneKeyChannel {
    private long channel_id;
    private String channel_name;
    private String category_name;
    private int order_num;

    public long getChannel_id() {
        return channel_id;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getCategory_name() {
        return category_name;
    }

    /**
     * 按 order_num 从小到大排列
     */
    public static void sort(List<OneKeyChannel> channels) {
        // Sorts the passed list in place. Collections.sort is stable, so channels with equal
        // order_num keep their relative order.
        Collections.sort(channels, (a, b) -> Integer.compare(a.order_num, b.order_num));
    }

    /**
     * 频道所属的分类，按第一次出现的顺序，不重复
     */
    public static List<String> getCategory(List<OneKeyChannel> channels) {
        List<String> categories = new ArrayList<>();
        for (OneKeyChannel channel : channels) {
            // Keeps only the first occurrence: channels in categories A, B, A give [A, B]. A null
            // category name is kept once, like any other value.
            if (!categories.contains(channel.category_name)) {
                categories.add(channel.category_name);
            }
        }
        return categories;
    }

    public static class ListWrap {
        private List<OneKeyChannel> channels;

        public List<OneKeyChannel> getChannels() {
            return channels;
        }
    }
}
