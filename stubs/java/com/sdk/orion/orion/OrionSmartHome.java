// Stand-in for the Orion SDK (outside code): the smart-home part of the speaker cloud. It keeps the platforms the
// account has bound (their devices come from the catalogue's platform clouds), the devices with their names, types
// and infrared button mappings, the chosen Midea platform and the feedback sent, and answers each path from them.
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

final class OrionSmartHome {

    private OrionSmartHome() {
    }

    static JsonElement handle(OrionCloud cloud, String path, JsonObject body) throws OrionCloud.Fail {
        JsonObject catalog = cloud.catalog.getAsJsonObject("smarthome");
        JsonObject home = obj(cloud.state, "smarthome");
        JsonArray devices = arr(home, "devices");
        JsonObject bound = obj(home, "bound");
        switch (path == null ? "" : path) {
            case "/SmartHome/platformBind": {
                JsonObject platform = platform(catalog, body);
                if (platform.get("need_account").getAsBoolean()
                        && (str(body, "account").isEmpty() || str(body, "password").isEmpty())) {
                    throw new OrionCloud.Fail(40101, "账号或者密码错误");
                }
                bound.addProperty(str(platform, "platform_id"), str(body, "account"));
                pull(platform, devices, bound);
                return of("platform_id", platform.get("platform_id"));
            }
            case "/SmartHome/platformUnbind": {
                JsonObject platform = platform(catalog, body);
                String id = str(platform, "platform_id");
                if (bound.remove(id) == null) {
                    throw new OrionCloud.Fail(40009, "未绑定该平台");
                }
                for (int i = devices.size() - 1; i >= 0; i--) {
                    if (id.equals(str(devices.get(i).getAsJsonObject(), "platform_id"))) {
                        devices.remove(i);
                    }
                }
                return of("platform_id", platform.get("platform_id"));
            }
            case "/SmartHome/getBindStatus":
                return of("is_bind", bound.has(str(platform(catalog, body), "platform_id")) ? 1 : 0);
            case "/SmartHome/getPlatformGuide": {
                JsonObject platform = platform(catalog, body);
                JsonArray guide = new JsonArray();
                for (JsonElement e : platform.getAsJsonArray("guide")) {
                    JsonObject step = e.getAsJsonObject().deepCopy();
                    step.add("package_name", platform.get("package_name"));
                    guide.add(step);
                }
                return guide;
            }
            case "/SmartHome/shSyncEquip": {
                // Pulls the devices of the bound platforms that the account lacks, then announces the new ones.
                for (JsonElement e : catalog.getAsJsonArray("platforms")) {
                    pull(e.getAsJsonObject(), devices, bound);
                }
                JsonArray names = new JsonArray();
                for (JsonElement e : devices) {
                    JsonObject device = e.getAsJsonObject();
                    if (!device.has("announced")) {
                        device.addProperty("announced", true);
                        names.add(str(device, "equip_name"));
                    }
                }
                return names.size() == 0 ? new JsonObject()
                        : of("new_equip_info", of("title", "发现新设备：" + names.get(0).getAsString()));
            }
            case "/SmartHome/getEquipDetail": {
                JsonObject device = device(devices, body);
                JsonObject type = type(catalog, str(device, "sh_equip_type_id"));
                JsonArray examples = new JsonArray();
                examples.add(of("name", str(type, "type_name"), "querys", type.get("querys")));
                return of("iot_equip_rename", str(device, "equip_rename"),
                        "iot_equip_location", str(device, "equip_rename_location"),
                        "iot_equip_name", str(device, "equip_name"),
                        "iot_equip_subtype_name", str(device, "sh_equip_type_id_txt"),
                        "model_name", str(device, "model_name"), "brand_name", str(device, "brand_name"),
                        "equip_type_logo", str(device, "equip_type_logo"),
                        "show_querys", type.getAsJsonArray("querys").size() > 0 ? 1 : 0,
                        "query_exmaples", examples, "change_type", num(device, "change_type", 0));
            }
            case "/SmartHome/shGetUserAllEquipList": {
                // Filtered by platform when the body names one.
                String platform = str(body, "platform_id");
                JsonArray list = new JsonArray();
                for (JsonElement e : devices) {
                    if (platform.isEmpty() || platform.equals(str(e.getAsJsonObject(), "platform_id"))) {
                        list.add(e);
                    }
                }
                return list;
            }
            case "/SmartHome/productInfos":
                return catalog.get("products");
            case "/SmartHome/getEquipTypeList":
                return catalog.get("types");
            case "/SmartHome/editEquipType": {
                JsonObject device = device(devices, body);
                JsonObject type = type(catalog, str(body, "sh_equip_type_id"));
                device.addProperty("sh_equip_type_id", str(type, "type_id"));
                device.addProperty("sh_equip_type_id_txt", str(type, "type_name"));
                device.addProperty("sh_equip_type_pic_on", str(type, "type_img_url"));
                device.addProperty("change_type", 1);
                return of("equip_id", str(device, "equip_id"));
            }
            case "/SmartHome/shGetRenameList": {
                JsonObject type = type(catalog, str(body, "sh_equip_type_id"));
                JsonArray names = new JsonArray();
                names.add(str(type, "type_name"));
                return of("common", catalog.get("locations"), "extra", names, "type_img_url", str(type, "type_img_url"));
            }
            case "/SmartHome/shEquipRename": {
                JsonObject device = device(devices, body);
                String name = str(body, "equip_rename");
                if (name.isEmpty()) {
                    throw new OrionCloud.Fail(40001, "名称不能为空");
                }
                device.addProperty("equip_rename", name);
                device.addProperty("equip_rename_location", str(body, "equip_rename_location"));
                return of("equip_id", str(device, "equip_id"), "equip_rename", name);
            }
            case "/SmartHome/getEquipButtonList": {
                JsonObject device = device(devices, body);
                JsonArray answer = new JsonArray();
                answer.add(of("button_list", arr(device, "button_list")));
                answer.add(of("type_function", obj(catalog, "type_functions").get(str(device, "sh_equip_type_id"))));
                return answer;
            }
            case "/SmartHome/editButtonFunction": {
                JsonObject device = device(devices, body);
                device.add("button_list", arr(body, "list"));
                device.addProperty("config_done", 1);
                return of("equip_id", str(device, "equip_id"));
            }
            case "/SmartHome/broadLinkFeedbackProblem":
                if (str(body, "type").isEmpty() || str(body, "loc").isEmpty() || str(body, "action").isEmpty()) {
                    throw new OrionCloud.Fail(40001, "反馈内容不完整");
                }
                arr(home, "feedback").add(body);
                return of("id", cloud.nextId());
            case "/SmartHome/setMideaPlatform": {
                int platform = num(body, "platform_id", 0);
                if (platform != 11 && platform != 12) {
                    throw new OrionCloud.Fail(40001, "平台不存在");
                }
                home.addProperty("midea_platform", platform);
                return of("platform_id", platform);
            }
            default:
                throw new OrionCloud.Fail(40400, "未知请求");
        }
    }

    private static JsonObject platform(JsonObject catalog, JsonObject body) throws OrionCloud.Fail {
        JsonObject platform = find(catalog.getAsJsonArray("platforms"), "platform_id", str(body, "platform_id"));
        if (platform == null) {
            throw new OrionCloud.Fail(40404, "平台不存在");
        }
        return platform;
    }

    /** Copies the devices of a bound platform that the account does not hold yet. */
    private static void pull(JsonObject platform, JsonArray devices, JsonObject bound) {
        if (!bound.has(str(platform, "platform_id"))) {
            return;
        }
        for (JsonElement e : platform.getAsJsonArray("devices")) {
            if (find(devices, "equip_id", str(e.getAsJsonObject(), "equip_id")) == null) {
                devices.add(e.deepCopy());
            }
        }
    }

    private static JsonObject device(JsonArray devices, JsonObject body) throws OrionCloud.Fail {
        JsonObject device = find(devices, "equip_id", str(body, "equip_id"));
        if (device == null) {
            throw new OrionCloud.Fail(40404, "设备不存在");
        }
        return device;
    }

    private static JsonObject type(JsonObject catalog, String typeId) throws OrionCloud.Fail {
        JsonObject type = find(catalog.getAsJsonArray("types"), "type_id", typeId);
        if (type == null) {
            throw new OrionCloud.Fail(40404, "设备类型不存在");
        }
        return type;
    }
}
