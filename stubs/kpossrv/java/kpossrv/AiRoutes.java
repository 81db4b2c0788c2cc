/*
 * Endpoints of the stand-in for the local POS service (see KposServer) for AI produce recognition
 * at the scale. The store may open the recognition devices of seed.json's "ai" key; each device's
 * study data is uploaded (its file name recorded), listed and downloaded per device type, and a
 * download is announced to the tills over the /ws/ websocket (cmd 0008) with the file to load.
 * Goods carry recognition codes: the AI goods list maps them to the store's goods, and a preset
 * search with is_ai "1" turns the codes a recogniser returned into those goods, best first.
 * The saved recognition settings (v1/setting/ai_weigh) are KposState's own.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static kpossrv.KposState.fail;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;
import static kpossrv.KposState.wsMessage;

public final class AiRoutes {
    private final KposState state;
    /** The recognition devices the store may open. */
    private final JsonArray devices;
    /** The AI goods: recognition code, name and the store's goods code, by recognition code. */
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** Uploaded study data, oldest first. */
    private final List<JsonObject> studyData = new ArrayList<>();
    private final KposState.Handler presetSearch;
    private int sequence;

    private AiRoutes(KposState state, KposState.Handler presetSearch) {
        this.state = state;
        this.presetSearch = presetSearch;
        JsonObject seed = state.seed().has("ai") ? state.seed().getAsJsonObject("ai") : new JsonObject();
        devices = seed.has("devices") ? seed.getAsJsonArray("devices") : new JsonArray();
        if (seed.has("items")) {
            for (JsonElement element : seed.getAsJsonArray("items")) {
                JsonObject item = element.getAsJsonObject();
                items.put(str(item, "ai_code"), item);
            }
        }
        if (seed.has("study_data")) {
            for (JsonElement element : seed.getAsJsonArray("study_data")) {
                studyData.add(element.getAsJsonObject().deepCopy());
            }
        }
    }

    /**
     * Must run after SellingRoutes: the preset search it registers answers every search but an AI one.
     */
    static void register(KposState state, Map<String, KposState.Handler> routes) {
        AiRoutes r = new AiRoutes(state, routes.get("v1/preset_item/queryItems"));
        routes.put("v1/setting/openAIValid", r::openAiValid);
        routes.put("v1/setting/ai/item", r::aiItems);
        routes.put("v1/setting/ai_upload", r::upload);
        routes.put("v1/setting/ai_download_list", r::downloadList);
        routes.put("v1/setting/ai_download", r::download);
        routes.put("v1/preset_item/queryItems", r::queryItems);
    }

    /** The devices the store may open; none means AI recognition is not open for the store. */
    private JsonObject openAiValid(KposState.Call call) {
        call.requireSession();
        if (devices.size() == 0) {
            return fail("1", "AI recognition is not open for this store.");
        }
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement element : devices) {
            JsonObject device = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("id", str(device, "id"));
            entry.addProperty("id_android", str(device, "id_android"));
            entry.addProperty("name", str(device, "name"));
            list.add(entry);
        }
        data.add("list", list);
        return ok(data);
    }

    private JsonObject device(String aiId) {
        for (JsonElement element : devices) {
            JsonObject device = element.getAsJsonObject();
            if (str(device, "id").equals(aiId) || str(device, "id_android").equals(aiId)) {
                return device;
            }
        }
        return null;
    }

    /** The goods that have a recognition code, with their pictures. */
    private JsonObject aiItems(KposState.Call call) {
        call.requireSession();
        JsonArray list = new JsonArray();
        for (JsonObject item : items.values()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("key", str(item, "code"));
            entry.addProperty("name", str(item, "name"));
            entry.addProperty("code", str(item, "code"));
            entry.addProperty("ai_code", str(item, "ai_code"));
            entry.addProperty("serverImgUrl", str(item, "image"));
            entry.addProperty("pic_mode", "1");
            list.add(entry);
        }
        JsonObject reply = ok(null);
        reply.add("data", list);
        return reply;
    }

    /** Records the study data file a device uploaded. */
    private JsonObject upload(KposState.Call call) {
        call.requireSession();
        JsonObject device = device(call.get("ai_id"));
        if (device == null) {
            return fail("1", "Unknown recognition device " + call.get("ai_id") + ".");
        }
        if (call.get("file_name").isEmpty()) {
            return fail("1", "No study data file was given.");
        }
        JsonObject store = state.seed().getAsJsonObject("store");
        JsonObject pos = state.seed().getAsJsonObject("pos");
        JsonObject entry = new JsonObject();
        entry.addProperty("id", String.valueOf(++sequence));
        entry.addProperty("ai_id", str(device, "id"));
        entry.addProperty("devices_type", str(device, "devices_type"));
        entry.addProperty("file_path", call.get("file_name"));
        entry.addProperty("pic_file_path", call.get("pic_file_name"));
        entry.addProperty("branch_no", str(store, "branch_code"));
        entry.addProperty("branch_name", str(store, "branch_name"));
        entry.addProperty("pos_no", str(pos, "pos_code"));
        entry.addProperty("time", now());
        studyData.add(entry);
        return ok(new JsonObject());
    }

    /** The study data uploaded for one device, newest first. */
    private JsonObject downloadList(KposState.Call call) {
        call.requireSession();
        JsonObject device = device(call.get("ai_id"));
        JsonArray list = new JsonArray();
        for (int i = studyData.size() - 1; i >= 0; i--) {
            JsonObject entry = studyData.get(i);
            if (device != null && str(entry, "ai_id").equals(str(device, "id"))) {
                list.add(entry.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /**
     * Sends the chosen study data to the tills: they load it into the device of its type.
     */
    private JsonObject download(KposState.Call call) {
        call.requireSession();
        String filePath = call.get("file_path");
        JsonObject chosen = null;
        for (JsonObject entry : studyData) {
            if (str(entry, "file_path").equals(filePath)) {
                chosen = entry;
            }
        }
        if (chosen == null) {
            return fail("1", "Study data " + filePath + " not found.");
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", str(chosen, "devices_type"));
        message.addProperty("file_path", filePath);
        message.addProperty("notify_type", "1");
        message.addProperty("content", "Study data of " + str(chosen, "branch_name") + " is being loaded.");
        state.push.accept(wsMessage("0008", message));
        JsonObject data = new JsonObject();
        data.addProperty("remaining_time", "0");
        return ok(data);
    }

    /**
     * The AI goods of a recognised code: its whole recognition code, or the part before "_" of a
     * code "<sku>_<name>", which is all a recogniser that learnt the goods by sku (ChangShi) returns.
     */
    private JsonObject item(String code) {
        if (items.containsKey(code)) {
            return items.get(code);
        }
        for (JsonObject item : items.values()) {
            if (str(item, "ai_code").split("_")[0].equals(code)) {
                return item;
            }
        }
        return null;
    }

    /**
     * A preset search; with is_ai "1" the key is the comma-separated codes a recogniser returned,
     * best first, and the reply lists the store's goods for the codes it knows, in that order.
     */
    private JsonObject queryItems(KposState.Call call) {
        if (!"1".equals(call.get("is_ai"))) {
            return presetSearch.handle(call);
        }
        call.requireSession();
        JsonArray list = new JsonArray();
        JsonObject first = null;
        for (String code : call.get("key").split(",")) {
            JsonObject item = item(code.trim());
            if (item == null) {
                continue;
            }
            Map<String, String> form = new HashMap<>(call.form);
            form.put("key", str(item, "code"));
            form.put("is_ai", "0");
            form.put("page", "1");
            JsonObject reply = presetSearch.handle(new KposState.Call(form, call.token, call.session));
            if (!"0".equals(str(reply, "code"))) {
                continue;
            }
            JsonObject data = reply.getAsJsonObject("data");
            if (first == null) {
                first = data;
            }
            for (JsonElement good : data.getAsJsonArray("list")) {
                if (str(good.getAsJsonObject(), "code").equals(str(item, "code"))) {
                    list.add(good);
                }
            }
        }
        if (first == null) {
            return fail("1", "Nothing recognised.");
        }
        JsonObject data = first.deepCopy();
        data.addProperty("page", "1");
        data.addProperty("page_total", "1");
        data.add("list", list);
        return ok(data);
    }
}
