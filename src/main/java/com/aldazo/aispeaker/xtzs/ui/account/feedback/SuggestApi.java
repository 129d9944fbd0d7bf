/*
 * Wraps the speaker cloud's generic request for the "feedback" domain. Each call builds a slot map
 * and sends it with an intent name. The private request method parses the answer's "data" field
 * with a per-call parser and hands the result to a SuggestCallback. The unread count compares
 * reply times with a read time kept in AccountStore preferences, which markRead sets to now.
 */
package com.aldazo.aispeaker.xtzs.ui.account.feedback;

import com.aldazo.aispeaker.xtzs.ui.account.AccountStore;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sdk.orion.callback.JsonXYFlutterCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Action;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 意见反馈与消息（对反馈的回复）：经音箱云的通用请求，领域 "feedback"
 */
public class SuggestApi {
    public static final int PAGE_SIZE = 10;
    /**
     * Preference key that holds the last read time as a decimal string of epoch milliseconds.
     */
    private static final String KEY_READ_TIME = "suggest_read_time";

    /**
     * 一条反馈及其回复
     */
    public static class Suggestion {
        public long id;
        public List<String> types;
        public String content;
        public String contact;
        public long time;
        public String reply;
        public long reply_time;
    }

    /**
     * Receives either the parsed result or the server's error message.
     */
    public interface SuggestCallback<T> {
        void onResult(T result);

        void onError(String message);
    }

    public static void addSuggestion(List<String> types, String content, String contact, SuggestCallback<Suggestion> callback) {
        Map<String, Object> slots = new HashMap<>();
        slots.put("types", types);
        slots.put("content", content);
        slots.put("contact", contact);
        request(slots, "add", callback, data -> new Gson().fromJson(data, Suggestion.class));
    }

    /**
     * page 从 1 开始，每页 PAGE_SIZE 条
     */
    public static void loadSuggestions(int page, SuggestCallback<List<Suggestion>> callback) {
        Map<String, Object> slots = new HashMap<>();
        slots.put("page", page);
        slots.put("page_size", PAGE_SIZE);
        request(slots, "list", callback, data -> new Gson().fromJson(data, new TypeToken<List<Suggestion>>() {
        }.getType()));
    }

    /**
     * 上次查看消息之后收到的回复条数
     */
    public static Observable<Integer> fetchUnreadCount() {
        // Sends a list request without page slots and wraps it in an Observable that emits one
        // count and completes, or errors with the server message.
        return Observable.create(emitter -> request(new HashMap<>(), "list", new SuggestCallback<List<Suggestion>>() {
            @Override
            public void onResult(List<Suggestion> result) {
                String readPref = AccountStore.getStringPref(KEY_READ_TIME);
                // With no stored read time the cutoff is 0, so every reply counts as unread. For
                // example, a stored time of 1000 with replies at 900 and 1500 gives a count of 1.
                long readTime = readPref.isEmpty() ? 0 : Long.parseLong(readPref);
                int count = 0;
                for (Suggestion suggestion : result) {
                    // A suggestion without a reply is never counted, whatever its times.
                    if (suggestion.reply != null && suggestion.reply_time > readTime) {
                        count++;
                    }
                }
                emitter.onNext(count);
                emitter.onComplete();
            }

            @Override
            public void onError(String message) {
                emitter.onError(new IllegalStateException(message));
            }
        }, data -> new Gson().fromJson(data, new TypeToken<List<Suggestion>>() {
        }.getType())));
    }

    /**
     * 消息已看过：之前的回复不再算未读
     */
    public static void markRead() {
        AccountStore.saveStringPref(KEY_READ_TIME, String.valueOf(System.currentTimeMillis()));
    }

    private interface Parser<T> {
        T parse(JsonElement data);
    }

    private static <T> void request(Map<String, Object> slots, String intent, SuggestCallback<T> callback, Parser<T> parser) {
        OrionClient.getInstance().requestParamsObject(slots, new Action("feedback", intent, 1), new JsonXYFlutterCallback() {
            @Override
            public void onSucceed(String json) {
                // Each parser receives only the answer's "data" field; the rest of the envelope is
                // dropped.
                JsonObject answer = JsonParser.parseString(json).getAsJsonObject();
                callback.onResult(parser.parse(answer.get("data")));
            }

            @Override
            public void onFailed(int code, String message) {
                callback.onError(message);
            }
        });
    }
}
