// Stand-in for the Orion SDK (outside code): the part of the speaker cloud that the lib screens (skills, alarm
// scenes, favourites, history, ...) talk to. OrionClient's members hand their work here; the answers are computed
// from the account's state and the catalogue, as in OrionClient.
package com.sdk.orion.orion;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.sdk.orion.orion.OrionCloud.arr;
import static com.sdk.orion.orion.OrionCloud.find;
import static com.sdk.orion.orion.OrionCloud.num;
import static com.sdk.orion.orion.OrionCloud.obj;
import static com.sdk.orion.orion.OrionCloud.of;
import static com.sdk.orion.orion.OrionCloud.str;

final class OrionLibCloud {

    private OrionLibCloud() {
    }

    // ---- skills ----

    /** The catalogue's skill with its category name, or a Fail. */
    static JsonObject skill(OrionCloud cloud, String skillId) throws OrionCloud.Fail {
        for (JsonElement c : cloud.catalog.getAsJsonArray("skills")) {
            JsonObject s = find(c.getAsJsonObject().getAsJsonArray("data"), "skill_id", skillId);
            if (s != null) {
                JsonObject skill = s.deepCopy();
                skill.addProperty("category_name", str(c.getAsJsonObject(), "category_name"));
                return skill;
            }
        }
        throw new OrionCloud.Fail(40404, "技能不存在");
    }

    static JsonElement skillDetail(OrionCloud cloud, String skillId) throws OrionCloud.Fail {
        return skill(cloud, skillId);
    }

    /** The skill centre's detail: the score is the mean of the ratings users sent with skillFeedbackXY. */
    static JsonElement skillCenterDetail(OrionCloud cloud, String skillId) throws OrionCloud.Fail {
        JsonObject s = skill(cloud, skillId);
        int sum = 0;
        int count = 0;
        for (JsonElement e : arr(cloud.state, "feedback")) {
            if (skillId.equals(str(e.getAsJsonObject(), "skill_id"))) {
                sum += e.getAsJsonObject().get("score").getAsInt();
                count++;
            }
        }
        JsonArray usage = new JsonArray();
        if (s.has("order_words_all")) {
            for (JsonElement w : s.getAsJsonArray("order_words_all")) {
                usage.add(of("usageDetail", w.getAsString()));
            }
        }
        JsonArray versions = s.has("versions") ? s.getAsJsonArray("versions") : new JsonArray();
        JsonObject last = versions.size() == 0 ? new JsonObject() : versions.get(versions.size() - 1).getAsJsonObject();
        return of("skillId", skillId, "skillName", str(s, "skill_name"), "skillIcon", str(s, "skill_icon_url"),
                "skillCompany", str(s, "skill_sh_company"), "skillCompanyUrl", str(s, "skill_sh_company_url"),
                "skillScore", count == 0 ? 0f : Math.round(sum * 10f / count) / 10f, "scoreNum", String.valueOf(count),
                "skillNo", str(s, "skill_id"), "skillVersion", str(last, "version"),
                "skillVersionUpdateTime", str(last, "version_update_time"), "skillVersionInfo", str(last, "version_info"),
                "skillIntroduce", str(s, "skill_intro"), "skillLogin", "0", "skillUpdate", 0, "skillUsage", usage);
    }

    static JsonElement skillVersions(OrionCloud cloud, String skillId) throws OrionCloud.Fail {
        JsonObject s = skill(cloud, skillId);
        return s.has("versions") ? s.getAsJsonArray("versions") : new JsonArray();
    }

    // ---- alarm rings: the user's custom scenes ----

    private static final String[][] DOMAIN_TITLES = {{"music", "音乐"}, {"fm", "有声节目"}, {"news", "新闻"}};

    /** Stores the scene of one step; its title names the content, e.g. "音乐：薛之谦". */
    static JsonElement setScene(OrionCloud cloud, int sceneId, String domain, int stepType, java.util.List<String> params)
            throws OrionCloud.Fail {
        String what = null;
        for (String[] d : DOMAIN_TITLES) {
            if (d[0].equals(domain)) {
                what = stepType >= 311 && stepType <= 313 ? "广播" : d[1];
            }
        }
        if (what == null || stepType <= 0) {
            throw new OrionCloud.Fail(40001, "参数错误");
        }
        JsonArray p = new JsonArray();
        StringBuilder title = new StringBuilder(what);
        for (String param : params == null ? new java.util.ArrayList<String>() : params) {
            if (param == null || param.trim().isEmpty()) {
                throw new OrionCloud.Fail(40001, "内容不能为空");
            }
            p.add(param);
            title.append(p.size() == 1 ? "：" : " ").append(param);
        }
        JsonArray scenes = arr(cloud.state, "scenes");
        JsonObject scene = find(scenes, "id", String.valueOf(sceneId));
        if (scene == null) {
            scene = new JsonObject();
            scene.addProperty("id", String.valueOf(cloud.nextId()));
            scenes.add(scene);
        }
        JsonObject step = of("domain", domain, "desc", what, "step_type", stepType);
        step.add("params", p);
        JsonArray steps = new JsonArray();
        steps.add(step);
        scene.addProperty("title", title.toString());
        scene.add("steps", steps);
        return scene;
    }

    // ---- favourites: tracks collected on the speaker ----

    /** Called when the speaker collects (or uncollects) the playing track. */
    static void collect(OrionCloud cloud, JsonObject item, boolean collected) {
        JsonArray favorites = arr(cloud.state, "favorites");
        JsonObject old = find(favorites, "track_id", str(item, "track_id"));
        if (old != null) {
            favorites.remove(old);
        }
        if (collected) {
            JsonObject track = of("track_id", str(item, "track_id"), "title", str(item, "track_title"),
                    "artist", str(item, "artist"), "album", str(item, "album_title"), "copyright", 1,
                    "source", "xmly", "sub_source", num(item, "itemType", 1) == 2 ? "fm" : "music");
            favorites.add(track);
        }
    }

    static JsonElement collections(OrionCloud cloud, int collectionType) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(cloud.state, "favorites")) {
            boolean fm = "fm".equals(str(e.getAsJsonObject(), "sub_source"));
            if (fm == (collectionType == 1)) {
                list.add(e);
            }
        }
        return list;
    }

    static JsonElement deleteCollections(OrionCloud cloud, JsonArray items) throws OrionCloud.Fail {
        if (items.size() == 0) {
            throw new OrionCloud.Fail(40001, "没有选择要删除的内容");
        }
        JsonArray favorites = arr(cloud.state, "favorites");
        for (JsonElement e : items) {
            JsonObject old = find(favorites, "track_id", str(e.getAsJsonObject(), "track_id"));
            if (old != null) {
                favorites.remove(old);
            }
        }
        return of("deleted", items.size());
    }

    // ---- voice commands ----

    static JsonElement setCommand(OrionCloud cloud, String commandId, String word, String reply) throws OrionCloud.Fail {
        if (word == null || word.trim().isEmpty() || reply == null || reply.trim().isEmpty()) {
            throw new OrionCloud.Fail(40001, "指令不能为空");
        }
        JsonArray commands = arr(cloud.state, "commands");
        JsonObject command = commandId == null || commandId.isEmpty() ? null : find(commands, "command_id", commandId);
        JsonObject same = find(commands, "command_text", word.trim());
        if (same != null && same != command) {
            throw new OrionCloud.Fail(40009, "指令已存在");
        }
        if (command == null) {
            command = of("command_id", String.valueOf(cloud.nextId()), "is_example", 0, "intent", "reply");
            commands.add(command);
        }
        command.addProperty("command_text", word.trim());
        command.addProperty("text", reply.trim());
        return command;
    }

    // ---- conversation history of the control speaker ----

    static JsonElement history(OrionCloud cloud) throws OrionCloud.Fail {
        return of("list", arr(cloud.control(), "history"));
    }

    private static JsonObject conversation(OrionCloud cloud, String historyId) throws OrionCloud.Fail {
        JsonObject h = find(arr(cloud.control(), "history"), "historyId", historyId);
        if (h == null) {
            throw new OrionCloud.Fail(40404, "对话不存在");
        }
        return h;
    }

    static JsonElement historyFeedback(OrionCloud cloud, String historyId, String target, String text) throws OrionCloud.Fail {
        if (!"request".equals(target) && !"response".equals(target) || text == null || text.isEmpty()) {
            throw new OrionCloud.Fail(40001, "参数错误");
        }
        obj(conversation(cloud, historyId), target).addProperty("feedback", text);
        return of("status", "success");
    }

    static JsonElement historyTts(OrionCloud cloud, String historyId) throws OrionCloud.Fail {
        String tts = str(obj(conversation(cloud, historyId), "response"), "tts_url");
        if (tts.isEmpty()) {
            throw new OrionCloud.Fail(40404, "没有语音");
        }
        return new com.google.gson.JsonPrimitive(tts);
    }

    static JsonElement feedbackOptions(OrionCloud cloud, String domain) {
        JsonObject all = cloud.catalog.getAsJsonObject("feedback_options");
        return all.has(domain) ? all.get(domain) : all.get("default");
    }

    // ---- personality of the control speaker ----

    static JsonElement personalities(OrionCloud cloud) throws OrionCloud.Fail {
        String current = str(cloud.control(), "personality");
        JsonArray list = cloud.catalog.getAsJsonArray("personalities").deepCopy();
        for (int i = 0; i < list.size(); i++) {
            JsonObject p = list.get(i).getAsJsonObject();
            if (current.isEmpty() ? i == 0 : current.equals(str(p, "id"))) {
                p.addProperty("is_current", true);
            }
        }
        return list;
    }

    static JsonElement setPersonality(OrionCloud cloud, String personalityId) throws OrionCloud.Fail {
        if (find(cloud.catalog.getAsJsonArray("personalities"), "id", personalityId) == null) {
            throw new OrionCloud.Fail(40404, "人设不存在");
        }
        cloud.onlineControl().addProperty("personality", personalityId);
        return of("status", "success");
    }

    // ---- paid content ----

    static JsonElement order(OrionCloud cloud, String productNo) throws OrionCloud.Fail {
        if (productNo == null || productNo.isEmpty()) {
            throw new OrionCloud.Fail(40001, "参数错误");
        }
        JsonObject orders = obj(cloud.state, "orders");
        if (!orders.has(productNo)) {
            orders.addProperty(productNo, "unpaid");
        }
        return orders.get(productNo);
    }

    // ---- traffic skill: the user's address ----

    static JsonElement trafficAddress(OrionCloud cloud) {
        return of("address", str(obj(cloud.state, "user"), "traffic_address"));
    }

    static JsonElement setTrafficAddress(OrionCloud cloud, String name, String address) throws OrionCloud.Fail {
        if (name == null || name.trim().isEmpty()) {
            throw new OrionCloud.Fail(40001, "地址不能为空");
        }
        obj(cloud.state, "user").addProperty("traffic_address", name + (address == null ? "" : " " + address));
        return of("status", "success", "message", "设置成功");
    }
}
