/*
 * Reports a payment order as a single "xy_m_orionPayment" event. reportOrderMessage flattens an
 * OrderMessage and a PayContentMessage into one fifteen-entry string map and hands it to
 * SupportWrapper. The two nested classes are plain mutable holders: callers build them through
 * their constructors, may change them with setters, and pass both to the one report method. No
 * state is kept between calls.
 */
package com.sdk.orion.ui.baselibrary.infoc;

import com.sdk.orion.ui.baselibrary.report.SupportWrapper;

import java.util.HashMap;
import java.util.Map;

public class OrionPaymentReport {

    /**
     * Both message objects are dereferenced with no null check, so each must be non-null. The
     * three int codes are stored as their decimal text, for example status 2 becomes "2".
     */
    public static void reportOrderMessage(int action, int orderFrom, int status, OrderMessage orderMessage, OrionPaymentReport.PayContentMessage payContentMessage) {
        Map<String, String> map = new HashMap<>(15);
        map.put("entrance", action + "");
        map.put("order_from", orderFrom + "");
        map.put("status", status + "");
        // String fields such as payAccessToken, amount and the content strings are put in as they
        // are, so a null field stays null in the map.
        map.put("payAccessToken", orderMessage.getPayAccessToken());
        // Concatenating with "" turns a null order_id into the text "null" instead of null, unlike
        // the String fields stored directly.
        map.put("order_id", orderMessage.getOrder_id() + "");
        map.put("mode", orderMessage.getMode() + "");
        map.put("amount", orderMessage.getAmount());
        map.put("count", orderMessage.getCount() + "");
        map.put("content", payContentMessage.getContent());
        map.put("content_id", payContentMessage.getContent_id());
        map.put("content_from", payContentMessage.getContent_from());
        map.put("content_from_id", payContentMessage.getContent_from_id());
        // Float prices go through Java's float-to-string conversion, so 9.9f becomes "9.9" and 10f
        // becomes "10.0".
        map.put("price_card", payContentMessage.getPrice_card() + "");
        map.put("price_voice", payContentMessage.getPrice_voice() + "");
        map.put("episode", payContentMessage.getEpisode() + "");

        SupportWrapper.report("xy_m_orionPayment", map);
    }

    /**
     * Carries the order half of the event: token, order id, mode, amount as text, and item count.
     * Every field is set in the constructor and may be replaced by its setter before reporting.
     */
    public static class OrderMessage {
        private String payAccessToken;
        private String order_id;

        private int mode;

        private String amount;

        private int count;

        public OrderMessage(String payAccessToken, String order_id, int mode, String amount, int count) {
            this.payAccessToken = payAccessToken;
            this.order_id = order_id;
            this.mode = mode;
            this.amount = amount;
            this.count = count;
        }

        public String getPayAccessToken() {
            return payAccessToken;
        }

        public void setPayAccessToken(String payAccessToken) {
            this.payAccessToken = payAccessToken;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Carries the paid-content half of the event: content name and id, where it came from, the two
     * float prices and an episode number. Its fields map one-to-one onto the content_*, price_*
     * and episode keys.
     */
    public static class PayContentMessage {
        private String content;
        private String content_id;
        private String content_from;
        private String content_from_id;
        private float price_card;
        private float price_voice;
        private int episode;

        public PayContentMessage(String content, String content_id, String content_from, String content_from_id, float price_card, float price_voice, int episode) {
            this.content = content;
            this.content_id = content_id;
            this.content_from = content_from;
            this.content_from_id = content_from_id;
            this.price_card = price_card;
            this.price_voice = price_voice;
            this.episode = episode;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent_id() {
            return content_id;
        }

        public void setContent_id(String content_id) {
            this.content_id = content_id;
        }

        public String getContent_from() {
            return content_from;
        }

        public void setContent_from(String content_from) {
            this.content_from = content_from;
        }

        public String getContent_from_id() {
            return content_from_id;
        }

        public void setContent_from_id(String content_from_id) {
            this.content_from_id = content_from_id;
        }

        public float getPrice_card() {
            return price_card;
        }

        public void setPrice_card(float price_card) {
            this.price_card = price_card;
        }

        public float getPrice_voice() {
            return price_voice;
        }

        public void setPrice_voice(float price_voice) {
            this.price_voice = price_voice;
        }

        public int getEpisode() {
            return episode;
        }

        public void setEpisode(int episode) {
            this.episode = episode;
        }
    }

}
