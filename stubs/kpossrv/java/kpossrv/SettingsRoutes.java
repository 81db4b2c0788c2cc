/*
 * Settings endpoints of the stand-in for the local POS service (see KposServer), reached from the
 * settings screen: the POS settings (POS code, language, store house), the second screen, the
 * preset keys (edited as a preview that is published on save or dropped on close), the hot menu,
 * the hotkey templates, the receipt templates and their test print, the scale service settings,
 * the bank card and custom payment channels (a custom payment once set up is a pay way at checkout,
 * which checks its vouchers against the saved issuer), the theme, the settings shared between devices and
 * the apply step that leaves the settings screen. The documents start from seed.json's "setup";
 * the hotkey templates are the "settings" ones that v1/setting/hotkey serves, and the published
 * preset keys are the "tabs" that the checkout serves, so a change shows there at once.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static kpossrv.KposState.TIME;
import static kpossrv.KposState.fail;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class SettingsRoutes {

    private final KposState state;
    private final JsonObject setup;
    private final JsonObject settings;
    /** Goods by code: the preset goods, the other goods on sale and those of the item classes. */
    private final Map<String, JsonObject> catalog = new LinkedHashMap<>();

    /** The preset keys being edited: null until the preview is opened, and again after save or close. */
    private JsonArray draftTabs;
    private JsonObject draftPreset;
    private final Map<String, Integer> previewPages = new HashMap<>();
    /** The hot menu being edited: null when it equals the saved one. */
    private JsonObject draftMenu;
    /** Set by a change that only takes effect after a restart (POS code, language). */
    private boolean restartNeeded;
    private int sequence;

    private SettingsRoutes(KposState state) {
        this.state = state;
        JsonObject seed = state.seed();
        this.setup = seed.getAsJsonObject("setup");
        this.settings = seed.getAsJsonObject("settings");
        for (JsonElement tab : seed.getAsJsonArray("tabs")) {
            addToCatalog(tab.getAsJsonObject());
        }
        if (seed.has("selling")) {
            for (JsonElement good : seed.getAsJsonObject("selling").getAsJsonArray("goods")) {
                catalog.putIfAbsent(str(good.getAsJsonObject(), "code"), good.getAsJsonObject());
            }
        }
        for (JsonElement good : setup.getAsJsonArray("class_goods")) {
            catalog.putIfAbsent(str(good.getAsJsonObject(), "code"), good.getAsJsonObject());
        }
        setup.add("hot_menu_saved", setup.getAsJsonObject("hot_menu").deepCopy());
    }

    static void register(KposState state, Map<String, KposState.Handler> routes) {
        SettingsRoutes r = new SettingsRoutes(state);
        routes.put("v1/setting/restart", r::restart);
        routes.put("v1/user/lang", r::lang);
        routes.put("v1/setting/pos", r::pos);
        routes.put("v1/system/savePosCode", r::savePosCode);
        routes.put("v1/setting/dual_screen", call -> r.document(call, "dual_screen"));
        routes.put("v1/setting/weigh", call -> r.document(call, "weigh"));
        routes.put("v1/setting/theme", call -> r.document(call, "theme"));
        routes.put("v1/setting/bankpay/android", r::unionPay);
        routes.put("v1/setting/custompay", r::customPay);
        routes.put("v1/order/customPay/input", r::customPayInput);
        routes.put("v1/preset_item/preview/setting", r::previewSetting);
        routes.put("v1/preset_item/preview/tab", r::previewTabs);
        routes.put("v1/preset_item/preview/end_tab", r::previewEndTabs);
        routes.put("v1/preset_item/preview/item", r::previewItems);
        routes.put("v1/preset_item/preview/operate", r::previewOperate);
        routes.put("v1/preset_item/preview/add/operate", r::classOperate);
        routes.put("v1/preset_item/preview/add/first_tab", r::classesOfLevel);
        routes.put("v1/preset_item/preview/add/end_tab", r::classChildren);
        routes.put("v1/preset_item/preview/add/item", r::classGoods);
        routes.put("v1/preset_item/item/query", r::queryPresetItem);
        routes.put("v1/preset_item/additem", r::addPresetItem);
        routes.put("v1/setting/hotMenu", r::hotMenu);
        routes.put("v1/setting/hotkeys", r::hotkeyTemplates);
        routes.put("v1/setting/hotkey/apply", r::hotkeyApply);
        routes.put("v1/setting/hotkey/save", r::hotkeySave);
        routes.put("v1/setting/hotkey/deleteList", r::hotkeyDeleteList);
        routes.put("v1/setting/hotkey/delete", r::hotkeyDelete);
        routes.put("v1/system/setting/printer", r::ticketSetting);
        routes.put("v1/system/setting/printer/apply", r::ticketApply);
        routes.put("v1/system/setting/printer/list", r::ticketList);
        routes.put("v1/system/setting/printer/deleteList", r::ticketDeleteList);
        routes.put("v1/system/setting/printer/delete", r::ticketDelete);
        routes.put("v1/system/setting/printer/reset", r::ticketReset);
        routes.put("v1/system/setting/printer/name", r::ticketName);
        routes.put("v1/system/setting/bill/template", r::billTemplate);
        routes.put("v1/setting/share", r::share);
        routes.put("v1/setting/share/list", r::shareList);
        routes.put("v1/setting/share/detail", r::shareDetail);
        routes.put("v1/setting/share/qrcode_scan", r::shareScan);
    }

    /** The POS settings as stored (seed.json "setup".pos_setting.show_data), for a test that checks what was saved. */
    public static JsonObject posShowData(KposState state) {
        synchronized (state) {
            return state.seed().getAsJsonObject("setup").getAsJsonObject("pos_setting").getAsJsonObject("show_data").deepCopy();
        }
    }

    /** The theme type stored for this POS (seed.json "setup".theme), for a test that checks what was saved. */
    public static String themeType(KposState state) {
        synchronized (state) {
            return str(state.seed().getAsJsonObject("setup").getAsJsonObject("theme"), "theme_type");
        }
    }

    /** The weighing settings as stored (seed.json "setup".weigh, v1/setting/weigh), for a test that checks what was saved. */
    public static JsonObject weighSettings(KposState state) {
        synchronized (state) {
            return state.seed().getAsJsonObject("setup").getAsJsonObject("weigh").deepCopy();
        }
    }

    /** The code under which the POS posCode shares its settings now, or null, for a test that checks what was saved. */
    public static String shareCodeOf(KposState state, String posCode) {
        synchronized (state) {
            for (JsonElement element : state.seed().getAsJsonObject("setup").getAsJsonArray("shares")) {
                if (str(element.getAsJsonObject(), "mac_no").equals(posCode)) {
                    return str(element.getAsJsonObject(), "id");
                }
            }
            return null;
        }
    }

    /** The saved hot menus that are checked, in their order: what the checkout shows in its quick menu. */
    public static JsonArray hotMenuShown(KposState state) {
        synchronized (state) {
            JsonArray shown = new JsonArray();
            JsonObject saved = state.seed().getAsJsonObject("setup").getAsJsonObject("hot_menu_saved");
            for (String group : new String[] {"item_operate", "other_operate"}) {
                for (JsonElement element : saved.getAsJsonArray(group)) {
                    if ("1".equals(str(element.getAsJsonObject(), "is_check"))) {
                        shown.add(element.deepCopy());
                    }
                }
            }
            return shown;
        }
    }

    /** Switches a menu entry on or off in the back office (workbench and quick menu), for a test that shows a switched-off one. */
    public static void switchEntry(KposState state, String no, boolean open) {
        synchronized (state) {
            List<JsonElement> entries = new ArrayList<>();
            for (JsonElement group : state.seed().getAsJsonObject("settings").getAsJsonArray("workplace")) {
                group.getAsJsonObject().getAsJsonArray("children").forEach(entries::add);
            }
            JsonObject setup = state.seed().getAsJsonObject("setup");
            for (String menu : new String[] {"hot_menu", "hot_menu_saved"}) {
                for (String group : new String[] {"item_operate", "other_operate"}) {
                    setup.getAsJsonObject(menu).getAsJsonArray(group).forEach(entries::add);
                }
            }
            for (JsonElement entry : entries) {
                if (no.equals(str(entry.getAsJsonObject(), "no"))) {
                    entry.getAsJsonObject().addProperty("is_open", open ? "1" : "0");
                }
            }
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    private static JsonObject parseObject(String text, String field) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new KposState.Fault("1", field + " is not JSON.");
        }
        if (!parsed.isJsonObject()) {
            throw new KposState.Fault("1", field + " is not a JSON object.");
        }
        return parsed.getAsJsonObject();
    }

    private static JsonArray parseArray(String text, String field) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new KposState.Fault("1", field + " is not JSON.");
        }
        if (!parsed.isJsonArray()) {
            throw new KposState.Fault("1", field + " is not a JSON list.");
        }
        return parsed.getAsJsonArray();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            into.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    private static JsonArray array(JsonObject object, String member) {
        if (!object.has(member) || !object.get(member).isJsonArray()) {
            object.add(member, new JsonArray());
        }
        return object.getAsJsonArray(member);
    }

    private static JsonObject byField(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (str(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean removeByField(JsonArray list, String field, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (str(list.get(i).getAsJsonObject(), field).equals(value)) {
                list.remove(i);
                return true;
            }
        }
        return false;
    }

    private String nextNo(String prefix) {
        sequence++;
        return prefix + String.format("%04d", sequence);
    }

    private void addToCatalog(JsonObject tab) {
        for (JsonElement item : array(tab, "items")) {
            catalog.putIfAbsent(str(item.getAsJsonObject(), "code"), item.getAsJsonObject());
        }
        if (tab.has("sub_tabs")) {
            for (JsonElement sub : tab.getAsJsonArray("sub_tabs")) {
                addToCatalog(sub.getAsJsonObject());
            }
        }
    }

    /** A settings document of "setup": operate "100" reads it, any other operate merges req_data into it. */
    private JsonObject document(KposState.Call call, String name) {
        call.requireSession();
        JsonObject document = setup.getAsJsonObject(name);
        if (!"100".equals(call.get("operate"))) {
            merge(document, parseObject(call.get("req_data"), "req_data"));
        }
        return ok(document.deepCopy());
    }

    // ---- apply, language, POS settings ----------------------------------------------------------

    /** Leaving the settings screen: code "19" with a title and message when a change needs a restart. */
    private JsonObject restart(KposState.Call call) {
        call.requireSession();
        if (!restartNeeded) {
            return ok(null);
        }
        restartNeeded = false;
        JsonObject data = new JsonObject();
        data.addProperty("title", "Restart needed");
        data.addProperty("message", "The POS code or the language changed. Log in again to use the new setting.");
        data.addProperty("ok", "1");
        JsonObject reply = fail("19", "Restart needed");
        reply.add("data", data);
        return reply;
    }

    private JsonObject lang(KposState.Call call) {
        String lang = call.get("lang");
        if (lang.isEmpty()) {
            throw new KposState.Fault("1", "No language given.");
        }
        JsonObject show = setup.getAsJsonObject("pos_setting").getAsJsonObject("show_data");
        if (!lang.equals(str(show, "lang"))) {
            show.addProperty("lang", lang);
            restartNeeded = true;
        }
        return ok(null);
    }

    /**
     * POS settings: "100" reads them, "200" stores the show_data sent in req_data. A POS code that
     * another POS of the store holds is refused with code "100".
     */
    private JsonObject pos(KposState.Call call) {
        call.requireSession();
        JsonObject setting = setup.getAsJsonObject("pos_setting");
        JsonObject pos = state.seed().getAsJsonObject("pos");
        JsonObject show = setting.getAsJsonObject("show_data");
        if ("200".equals(call.get("operate"))) {
            JsonObject sent = parseObject(call.get("req_data"), "req_data");
            String code = str(sent, "pos_code");
            if (code.isEmpty()) {
                throw new KposState.Fault("1", "Enter the POS code.");
            }
            if (!code.equals(str(pos, "pos_code"))) {
                for (JsonElement taken : setup.getAsJsonArray("occupied_pos_codes")) {
                    if (taken.getAsString().equals(code)) {
                        return fail("100", "POS code " + code + " is in use by another POS.");
                    }
                }
                pos.addProperty("pos_code", code);
                restartNeeded = true;
            }
            if (!str(sent, "lang").isEmpty() && !str(sent, "lang").equals(str(show, "lang"))) {
                restartNeeded = true;
            }
            merge(show, sent);
        } else if (!"100".equals(call.get("operate"))) {
            throw new KposState.Fault("1", "Unknown operate: " + call.get("operate"));
        }
        show.addProperty("pos_code", str(pos, "pos_code"));
        JsonObject data = setting.deepCopy();
        data.addProperty("pos_code", str(pos, "pos_code"));
        data.addProperty("business_code", str(pos, "business_code"));
        return ok(data);
    }

    /**
     * A new code for this POS (ModifyPosCode): a free one becomes its code. One that another POS of
     * the store holds is refused with code "100", unless a cashier's account and password come with
     * it (AuthorizeLogin after that refusal), which hands the code over to this POS.
     */
    private JsonObject savePosCode(KposState.Call call) {
        call.requireSession();
        JsonObject pos = state.seed().getAsJsonObject("pos");
        String code = call.get("code");
        if (code.isEmpty()) {
            throw new KposState.Fault("1", "Enter the POS code.");
        }
        JsonArray occupied = setup.getAsJsonArray("occupied_pos_codes");
        for (int i = 0; i < occupied.size(); i++) {
            if (occupied.get(i).getAsString().equals(code)) {
                if (call.get("auth_user_code").isEmpty()) {
                    return fail("100", "POS code " + code + " is in use by another POS.");
                }
                JsonObject authorizer = byField(state.seed().getAsJsonArray("cashiers"), "user_code", call.get("auth_user_code"));
                if (authorizer == null || !str(authorizer, "password").equals(call.get("auth_user_password"))) {
                    throw new KposState.Fault("1", "Authorization failed: wrong account or password.");
                }
                occupied.remove(i);
                break;
            }
        }
        if (!code.equals(str(pos, "pos_code"))) {
            pos.addProperty("pos_code", code);
            restartNeeded = true;
        }
        setup.getAsJsonObject("pos_setting").getAsJsonObject("show_data").addProperty("pos_code", code);
        JsonObject store = state.seed().getAsJsonObject("store");
        JsonObject data = new JsonObject();
        data.addProperty("erp_name", str(store, "erp_name"));
        data.addProperty("erp_no", str(store, "erp_no"));
        data.addProperty("business_code", str(pos, "business_code"));
        data.addProperty("pos_code", code);
        return ok(data);
    }

    // ---- payment channels ----------------------------------------------------------------------

    /** Bank card payment: "100" reads it; "200" saves the setting sent (required values filled); "300" switches MIS mode. */
    private JsonObject unionPay(KposState.Call call) {
        call.requireSession();
        JsonObject document = setup.getAsJsonObject("union_pay");
        String operate = call.get("operate");
        if ("200".equals(operate) || "300".equals(operate)) {
            JsonObject sent = parseObject(call.get("req_data"), "req_data");
            JsonObject args = byField(document.getAsJsonArray("union_pay_args"), "no", str(sent, "no"));
            if (args == null) {
                throw new KposState.Fault("1", "Payment channel " + str(sent, "no") + " does not exist.");
            }
            JsonArray values = sent.has("union_pay_data") ? sent.getAsJsonArray("union_pay_data") : new JsonArray();
            if ("200".equals(operate)) {
                for (JsonElement element : values) {
                    JsonObject value = element.getAsJsonObject();
                    if (!"1".equals(str(value, "is_optional")) && !"1".equals(str(value, "is_hide")) && str(value, "value").isEmpty()) {
                        return fail("1", str(value, "name") + " is required.");
                    }
                }
            }
            for (JsonElement element : values) {
                JsonObject value = element.getAsJsonObject();
                JsonObject field = byField(args.getAsJsonArray("data"), "key", str(value, "key"));
                if (field != null) {
                    field.addProperty("value", str(value, "value"));
                }
            }
            JsonObject setting = sent.deepCopy();
            setting.add("union_pay_data", args.getAsJsonArray("data").deepCopy());
            document.add("setting", setting);
        } else if (!"100".equals(operate)) {
            throw new KposState.Fault("1", "Unknown operate: " + operate);
        }
        return ok(document.deepCopy());
    }

    /** Custom payments: "100" reads them; "200" stores the values of one payment (req_data) and local_only. */
    private JsonObject customPay(KposState.Call call) {
        call.requireSession();
        JsonObject document = setup.getAsJsonObject("custom_pay");
        String operate = call.get("operate");
        if ("200".equals(operate)) {
            JsonObject sent = parseObject(call.get("req_data"), "req_data");
            JsonObject pay = byField(document.getAsJsonArray("pay_args"), "no", str(sent, "no"));
            if (pay == null) {
                throw new KposState.Fault("1", "Custom payment " + str(sent, "no") + " does not exist.");
            }
            JsonArray values = sent.has("data") ? sent.getAsJsonArray("data") : new JsonArray();
            for (JsonElement element : values) {
                JsonObject value = element.getAsJsonObject();
                if (!"1".equals(str(value, "is_optional")) && str(value, "value").isEmpty()) {
                    return fail("1", str(value, "name") + " is required.");
                }
            }
            for (JsonElement element : values) {
                JsonObject value = element.getAsJsonObject();
                JsonObject field = byField(pay.getAsJsonArray("data"), "key", str(value, "key"));
                if (field != null) {
                    field.addProperty("value", str(value, "value"));
                }
            }
            if (!call.get("local_only").isEmpty()) {
                document.addProperty("local_only", call.get("local_only"));
            }
            enableCustomPayWay(pay);
        } else if (!"100".equals(operate)) {
            throw new KposState.Fault("1", "Unknown operate: " + operate);
        }
        return ok(document.deepCopy());
    }

    /** A custom payment whose required values are all set is offered at checkout as its "pay_way" (once). */
    private void enableCustomPayWay(JsonObject pay) {
        if (!pay.has("pay_way") || customPayMissing(pay) != null) {
            return;
        }
        JsonObject checkout = state.seed().getAsJsonObject("checkout");
        JsonArray ways = checkout.getAsJsonArray("pay_ways");
        if (byField(ways, "pay_no", str(pay.getAsJsonObject("pay_way"), "pay_no")) == null) {
            ways.add(pay.getAsJsonObject("pay_way").deepCopy());
        }
    }

    /** The name of the first required value of a custom payment left empty, or null when all are set. */
    private static String customPayMissing(JsonObject pay) {
        for (JsonElement element : pay.getAsJsonArray("data")) {
            JsonObject value = element.getAsJsonObject();
            if (!"1".equals(str(value, "is_optional")) && str(value, "value").isEmpty()) {
                return str(value, "name");
            }
        }
        return null;
    }

    /**
     * A voucher (code) offered at checkout through custom payment custom_pay_type: accepted when the
     * payment is set up and the voucher carries its saved issuer code in front; no password asked.
     */
    private JsonObject customPayInput(KposState.Call call) {
        call.requireSession();
        JsonObject pay = byField(setup.getAsJsonObject("custom_pay").getAsJsonArray("pay_args"), "no", call.get("custom_pay_type"));
        if (pay == null) {
            return fail("1", "Custom payment " + call.get("custom_pay_type") + " does not exist.");
        }
        String missing = customPayMissing(pay);
        if (missing != null) {
            return fail("1", str(pay, "name") + " is not set up: " + missing + " is empty.");
        }
        String issuer = str(byField(pay.getAsJsonArray("data"), "key", "issuer"), "value");
        String code = call.get("code");
        if (code.isEmpty() || !code.startsWith(issuer)) {
            return fail("1", "Voucher " + code + " was not issued by " + issuer + ".");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_need_pwd", "0");
        return ok(data);
    }

    /** The values saved for a custom payment, by key, for a test that checks what was saved. */
    public static Map<String, String> customPayValues(KposState state, String no) {
        synchronized (state) {
            Map<String, String> values = new LinkedHashMap<>();
            JsonObject pay = byField(state.seed().getAsJsonObject("setup").getAsJsonObject("custom_pay").getAsJsonArray("pay_args"), "no", no);
            for (JsonElement element : pay.getAsJsonArray("data")) {
                values.put(str(element.getAsJsonObject(), "key"), str(element.getAsJsonObject(), "value"));
            }
            return values;
        }
    }

    // ---- preset keys: the preview --------------------------------------------------------------

    private JsonArray draftTabs() {
        if (draftTabs == null) {
            draftTabs = state.seed().getAsJsonArray("tabs").deepCopy();
            draftPreset = setup.getAsJsonObject("preset").deepCopy();
            previewPages.clear();
        }
        return draftTabs;
    }

    private JsonObject draftPreset() {
        draftTabs();
        return draftPreset;
    }

    /** The tab (or sub-tab) with tab_no in the preview; null when there is none. */
    private JsonObject findTab(String tabNo) {
        for (JsonElement element : draftTabs()) {
            JsonObject tab = element.getAsJsonObject();
            if (str(tab, "tab_no").equals(tabNo)) {
                return tab;
            }
            if (tab.has("sub_tabs")) {
                JsonObject sub = byField(tab.getAsJsonArray("sub_tabs"), "tab_no", tabNo);
                if (sub != null) {
                    return sub;
                }
            }
        }
        return null;
    }

    private JsonArray tabInfos(JsonArray tabs) {
        JsonArray list = new JsonArray();
        for (JsonElement element : tabs) {
            JsonObject info = new JsonObject();
            info.addProperty("tab_no", str(element.getAsJsonObject(), "tab_no"));
            info.addProperty("tab_name", str(element.getAsJsonObject(), "tab_name"));
            info.addProperty("can_edit", "1");
            list.add(info);
        }
        return list;
    }

    private JsonObject previewSetting(KposState.Call call) {
        call.requireSession();
        return ok(draftPreset().deepCopy());
    }

    private JsonObject previewTabs(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.add("tabs", tabInfos(draftTabs()));
        return ok(data);
    }

    private JsonObject previewEndTabs(KposState.Call call) {
        call.requireSession();
        JsonObject tab = byField(draftTabs(), "tab_no", call.get("cls_no"));
        if (tab == null) {
            throw new KposState.Fault("1", "Tab " + call.get("cls_no") + " does not exist.");
        }
        JsonObject data = new JsonObject();
        data.add("tabs", tabInfos(array(tab, "sub_tabs")));
        return ok(data);
    }

    /** The goods of a preview tab (its own and its sub-tabs'), or of one sub-tab, one page at a time. */
    private JsonObject previewItems(KposState.Call call) {
        call.requireSession();
        JsonObject tab = byField(draftTabs(), "tab_no", call.get("tab"));
        if (tab == null) {
            throw new KposState.Fault("1", "Tab " + call.get("tab") + " does not exist.");
        }
        List<JsonObject> goods = new ArrayList<>();
        String tabEnd = call.get("tab_end");
        if (!tabEnd.isEmpty()) {
            JsonObject sub = byField(array(tab, "sub_tabs"), "tab_no", tabEnd);
            if (sub == null) {
                throw new KposState.Fault("1", "Tab " + tabEnd + " does not exist.");
            }
            for (JsonElement item : array(sub, "items")) {
                goods.add(item.getAsJsonObject());
            }
        } else {
            for (JsonElement item : array(tab, "items")) {
                goods.add(item.getAsJsonObject());
            }
            for (JsonElement sub : array(tab, "sub_tabs")) {
                for (JsonElement item : array(sub.getAsJsonObject(), "items")) {
                    goods.add(item.getAsJsonObject());
                }
            }
        }
        if ("1".equals(str(draftPreset(), "preset_item_sort_type"))) {
            goods.sort((a, b) -> str(a, "name").compareToIgnoreCase(str(b, "name")));
        }
        int size = settings.get("preset_page_size").getAsInt();
        int pages = Math.max(1, (goods.size() + size - 1) / size);
        String key = call.get("tab") + "/" + tabEnd;
        int current = previewPages.getOrDefault(key, 1);
        String asked = call.get("page");
        int page;
        if ("N".equals(asked)) {
            page = Math.min(pages, current + 1);
        } else if ("P".equals(asked)) {
            page = Math.max(1, current - 1);
        } else {
            try {
                page = Math.min(pages, Math.max(1, Integer.parseInt(asked)));
            } catch (NumberFormatException e) {
                page = 1;
            }
        }
        previewPages.put(key, page);
        JsonArray list = new JsonArray();
        for (JsonObject good : goods.subList((page - 1) * size, Math.min(goods.size(), page * size))) {
            JsonObject item = new JsonObject();
            item.addProperty("code", str(good, "code"));
            item.addProperty("key", str(good, "code"));
            item.addProperty("name", str(good, "name"));
            item.addProperty("sale_price", str(good, "sale_price"));
            item.addProperty("unit", str(good, "unit"));
            item.addProperty("short_code", str(good, "short_code"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_fresh_cart", "0");
        data.addProperty("current_tab", call.get("tab"));
        data.addProperty("board_page", String.valueOf(page));
        data.addProperty("page", String.valueOf(page));
        data.addProperty("page_total", String.valueOf(pages));
        data.add("list", list);
        return ok(data);
    }

    private static final Map<String, String> PRESET_FIELDS = new HashMap<>();

    static {
        PRESET_FIELDS.put("101", "label_column");
        PRESET_FIELDS.put("102", "is_fresh_preset");
        PRESET_FIELDS.put("103", "is_input_search");
        PRESET_FIELDS.put("104", "preset_item_scope");
        PRESET_FIELDS.put("105", "is_sale_preset");
        PRESET_FIELDS.put("106", "is_preset_item_secondary");
        PRESET_FIELDS.put("107", "is_preset_item_secondary");
        PRESET_FIELDS.put("108", "is_preset_item_keyboard");
        PRESET_FIELDS.put("109", "is_show_item_image");
        PRESET_FIELDS.put("110", "is_show_small_font");
        PRESET_FIELDS.put("111", "preset_item_sort_type");
    }

    /**
     * The preview's operations: 101-111 set one preset setting; 200 orders a tab's goods; 300 and
     * 301 order the tabs and a tab's sub-tabs; 400 deletes tabs and goods; 501 publishes the preview
     * (the checkout serves it from then on); 502 drops it; 600 starts it again from what is published.
     */
    private JsonObject previewOperate(KposState.Call call) {
        call.requireSession();
        String operate = call.get("operate");
        String value = call.get("value");
        JsonObject data = new JsonObject();
        data.addProperty("is_change", "0");
        data.addProperty("show_msg", "");
        data.addProperty("change_msg", "");
        JsonObject preset = draftPreset();
        String field = PRESET_FIELDS.get(operate);
        if (field != null) {
            if ("107".equals(operate) && "0".equals(value) && hasSubTabs()) {
                // Turning the second level off folds every sub-tab's goods into its tab: asked first.
                data.addProperty("show_msg", "The second-level tabs will be folded into their first-level tabs. Continue?");
                return ok(data);
            }
            if (("106".equals(operate) || "107".equals(operate)) && "0".equals(value)) {
                foldSubTabs();
            }
            if (!value.equals(str(preset, field))) {
                data.addProperty("is_change", "1");
            }
            preset.addProperty(field, value);
            return ok(data);
        }
        switch (operate) {
            case "200":
                for (JsonElement element : parseArray(value, "value")) {
                    JsonObject order = element.getAsJsonObject();
                    JsonObject tab = findTab(str(order, "tab_no"));
                    if (tab == null) {
                        throw new KposState.Fault("1", "Tab " + str(order, "tab_no") + " does not exist.");
                    }
                    JsonArray items = array(tab, "items");
                    JsonArray sorted = new JsonArray();
                    for (String code : str(order, "codes").split(",")) {
                        JsonObject item = byField(items, "code", code);
                        if (item != null) {
                            sorted.add(item);
                        }
                    }
                    for (JsonElement item : items) {
                        if (!sorted.contains(item)) {
                            sorted.add(item);
                        }
                    }
                    tab.add("items", sorted);
                }
                break;
            case "300":
                reorder(draftTabs(), parseArray(value, "value"));
                break;
            case "301": {
                JsonObject tab = byField(draftTabs(), "tab_no", call.get("tab_no"));
                if (tab == null) {
                    throw new KposState.Fault("1", "Tab " + call.get("tab_no") + " does not exist.");
                }
                reorder(array(tab, "sub_tabs"), parseArray(value, "value"));
                break;
            }
            case "400":
                for (JsonElement element : parseArray(value, "value")) {
                    // Each entry names a tab and the goods to take off it (codeList, or codes joined
                    // by commas); a whole tab (isSelectAll, or no goods named) is deleted.
                    JsonObject delete = element.getAsJsonObject();
                    String tabNo = str(delete, "tab_no");
                    List<String> codes = new ArrayList<>();
                    if (delete.has("codeList")) {
                        for (JsonElement code : delete.getAsJsonArray("codeList")) {
                            codes.add(code.getAsString());
                        }
                    } else if (!str(delete, "codes").isEmpty()) {
                        codes.addAll(Arrays.asList(str(delete, "codes").split(",")));
                    }
                    boolean wholeTab = delete.has("isSelectAll") ? delete.get("isSelectAll").getAsBoolean() : codes.isEmpty();
                    if (wholeTab) {
                        if (!removeByField(draftTabs(), "tab_no", tabNo)) {
                            for (JsonElement tab : draftTabs()) {
                                removeByField(array(tab.getAsJsonObject(), "sub_tabs"), "tab_no", tabNo);
                            }
                        }
                    } else {
                        JsonObject tab = findTab(tabNo);
                        if (tab != null) {
                            for (String code : codes) {
                                removeByField(array(tab, "items"), "code", code);
                            }
                        }
                    }
                }
                break;
            case "501": {
                JsonArray published = draftTabs().deepCopy();
                state.seed().add("tabs", published);
                setup.add("preset", draftPreset().deepCopy());
                JsonObject config = settings.getAsJsonObject("config");
                config.addProperty("label_column", str(draftPreset, "label_column"));
                config.addProperty("is_input_search", str(draftPreset, "is_input_search"));
                config.addProperty("is_preset_item_secondary", str(draftPreset, "is_preset_item_secondary"));
                config.addProperty("preset_item_exist", published.size() > 0 ? "1" : "0");
                draftTabs = null;
                draftPreset = null;
                break;
            }
            case "502":
            case "600":
                draftTabs = null;
                draftPreset = null;
                break;
            default:
                throw new KposState.Fault("1", "Unknown operate: " + operate);
        }
        data.addProperty("is_change", "1");
        return ok(data);
    }

    private boolean hasSubTabs() {
        for (JsonElement tab : draftTabs()) {
            if (array(tab.getAsJsonObject(), "sub_tabs").size() > 0) {
                return true;
            }
        }
        return false;
    }

    private void foldSubTabs() {
        for (JsonElement element : draftTabs()) {
            JsonObject tab = element.getAsJsonObject();
            JsonArray items = array(tab, "items");
            for (JsonElement sub : array(tab, "sub_tabs")) {
                items.addAll(array(sub.getAsJsonObject(), "items"));
            }
            tab.remove("sub_tabs");
        }
    }

    private static void reorder(JsonArray tabs, JsonArray order) {
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement element : order) {
            JsonObject tab = byField(tabs, "tab_no", str(element.getAsJsonObject(), "tab_no"));
            if (tab != null) {
                sorted.add(tab);
            }
        }
        for (JsonElement tab : tabs) {
            if (!sorted.contains(tab)) {
                sorted.add(tab);
            }
        }
        while (tabs.size() > 0) {
            tabs.remove(0);
        }
        for (JsonElement tab : sorted) {
            tabs.add(tab);
        }
    }

    // ---- preset keys: adding item classes and goods ------------------------------------------------

    private JsonArray classes() {
        return setup.getAsJsonArray("item_classes");
    }

    private JsonObject itemClass(String clsNo) {
        return byField(classes(), "cls_no", clsNo);
    }

    /** The codes of the goods of a class and of its sub-classes. */
    private List<String> classCodes(String clsNo) {
        List<String> codes = new ArrayList<>();
        for (JsonElement element : setup.getAsJsonArray("class_goods")) {
            JsonObject good = element.getAsJsonObject();
            String cls = str(good, "cls_no");
            JsonObject itemClass = itemClass(cls);
            if (cls.equals(clsNo) || (itemClass != null && str(itemClass, "higher_cls_no").equals(clsNo))) {
                codes.add(str(good, "code"));
            }
        }
        return codes;
    }

    private boolean disabled(String code) {
        for (JsonElement element : array(draftPreset(), "disabled_items")) {
            if (element.getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject presetItem(String code) {
        JsonObject good = catalog.get(code);
        JsonObject item = new JsonObject();
        item.addProperty("code", code);
        item.addProperty("name", str(good, "name"));
        item.addProperty("sale_price", str(good, "sale_price"));
        item.addProperty("unit", str(good, "unit"));
        item.addProperty("short_code", str(good, "short_code"));
        return item;
    }

    /** A tab for an item class, holding the class's goods that are not disabled. */
    private JsonObject classTab(String clsNo) {
        JsonObject itemClass = itemClass(clsNo);
        if (itemClass == null) {
            throw new KposState.Fault("1", "Item class " + clsNo + " does not exist.");
        }
        JsonObject tab = new JsonObject();
        tab.addProperty("tab_no", clsNo);
        tab.addProperty("tab_name", str(itemClass, "cls_name"));
        JsonArray items = new JsonArray();
        for (String code : classCodes(clsNo)) {
            if (!disabled(code)) {
                items.add(presetItem(code));
            }
        }
        tab.add("items", items);
        return tab;
    }

    private JsonObject clsSetting() {
        JsonObject data = new JsonObject();
        JsonObject preset = draftPreset();
        data.addProperty("current_level", str(preset, "current_level"));
        data.addProperty("max_level", str(setup, "class_max_level"));
        data.addProperty("preset_item_no", str(preset, "preset_item_no"));
        data.addProperty("is_preset_item_secondary", str(preset, "is_preset_item_secondary"));
        return data;
    }

    /**
     * Item classes to preset keys: 100 reads the state; 101/102 add or remove a class as a tab;
     * 103/104 add or remove a second-level class as a sub-tab of its first-level tab; 105/106 take a
     * good off the preset keys or put it back.
     */
    private JsonObject classOperate(KposState.Call call) {
        call.requireSession();
        String value = call.get("value");
        switch (call.get("operate")) {
            case "100":
                break;
            case "101":
                if (byField(draftTabs(), "tab_no", value) == null) {
                    draftTabs().add(classTab(value));
                }
                break;
            case "102":
                removeByField(draftTabs(), "tab_no", value);
                break;
            case "103": {
                JsonObject itemClass = itemClass(value);
                if (itemClass == null) {
                    throw new KposState.Fault("1", "Item class " + value + " does not exist.");
                }
                String parentNo = str(itemClass, "higher_cls_no");
                JsonObject parent = byField(draftTabs(), "tab_no", parentNo);
                if (parent == null) {
                    parent = classTab(parentNo);
                    parent.add("items", new JsonArray());
                    draftTabs().add(parent);
                }
                if (byField(array(parent, "sub_tabs"), "tab_no", value) == null) {
                    JsonObject sub = classTab(value);
                    array(parent, "sub_tabs").add(sub);
                    // A good shows in one place: moving into the sub-tab takes it off the tab itself.
                    for (JsonElement item : array(sub, "items")) {
                        removeByField(array(parent, "items"), "code", str(item.getAsJsonObject(), "code"));
                    }
                }
                break;
            }
            case "104": {
                JsonObject itemClass = itemClass(value);
                JsonObject parent = itemClass == null ? null : byField(draftTabs(), "tab_no", str(itemClass, "higher_cls_no"));
                if (parent != null) {
                    removeByField(array(parent, "sub_tabs"), "tab_no", value);
                }
                break;
            }
            case "105":
                if (!disabled(value)) {
                    array(draftPreset(), "disabled_items").add(value);
                }
                for (JsonElement tab : draftTabs()) {
                    removeByField(array(tab.getAsJsonObject(), "items"), "code", value);
                    for (JsonElement sub : array(tab.getAsJsonObject(), "sub_tabs")) {
                        removeByField(array(sub.getAsJsonObject(), "items"), "code", value);
                    }
                }
                break;
            case "106": {
                JsonArray disabledItems = array(draftPreset(), "disabled_items");
                for (int i = 0; i < disabledItems.size(); i++) {
                    if (disabledItems.get(i).getAsString().equals(value)) {
                        disabledItems.remove(i);
                        break;
                    }
                }
                JsonObject tab = classTabOf(value);
                if (tab != null && byField(array(tab, "items"), "code", value) == null) {
                    array(tab, "items").add(presetItem(value));
                }
                break;
            }
            default:
                throw new KposState.Fault("1", "Unknown operate: " + call.get("operate"));
        }
        return ok(clsSetting());
    }

    /** The preview tab of a good's item class, or of that class's higher class; null when neither is a tab. */
    private JsonObject classTabOf(String code) {
        JsonObject good = byField(setup.getAsJsonArray("class_goods"), "code", code);
        JsonObject tab = good == null ? null : findTab(str(good, "cls_no"));
        if (tab == null && good != null) {
            JsonObject itemClass = itemClass(str(good, "cls_no"));
            tab = itemClass == null ? null : findTab(str(itemClass, "higher_cls_no"));
        }
        return tab;
    }

    private JsonObject classRow(JsonObject itemClass, boolean selected) {
        JsonObject row = new JsonObject();
        row.addProperty("cls_no", str(itemClass, "cls_no"));
        row.addProperty("cls_name", str(itemClass, "cls_name"));
        row.addProperty("higher_cls_no", str(itemClass, "higher_cls_no"));
        row.addProperty("is_select", selected ? "1" : "0");
        row.addProperty("can_edit", "1");
        return row;
    }

    /** The item classes of one level, each marked when it is a preset tab. */
    private JsonObject classesOfLevel(KposState.Call call) {
        call.requireSession();
        String level = call.get("level").isEmpty() ? "1" : call.get("level");
        JsonArray list = new JsonArray();
        for (JsonElement element : classes()) {
            JsonObject itemClass = element.getAsJsonObject();
            if (str(itemClass, "level").equals(level)) {
                list.add(classRow(itemClass, findTab(str(itemClass, "cls_no")) != null));
            }
        }
        return ok(list);
    }

    /** The sub-classes of a class, each marked when it is a sub-tab of the class's tab. */
    private JsonObject classChildren(KposState.Call call) {
        call.requireSession();
        String clsNo = call.get("cls_no");
        JsonObject parent = byField(draftTabs(), "tab_no", clsNo);
        JsonArray list = new JsonArray();
        for (JsonElement element : classes()) {
            JsonObject itemClass = element.getAsJsonObject();
            if (str(itemClass, "higher_cls_no").equals(clsNo)) {
                boolean selected = parent != null && byField(array(parent, "sub_tabs"), "tab_no", str(itemClass, "cls_no")) != null;
                list.add(classRow(itemClass, selected));
            }
        }
        return ok(list);
    }

    /** The goods of a class (or of its sub-class cls_no_end), each marked when it is taken off the preset keys. */
    private JsonObject classGoods(KposState.Call call) {
        call.requireSession();
        String clsNo = call.get("cls_no_end").isEmpty() ? call.get("cls_no") : call.get("cls_no_end");
        JsonArray list = new JsonArray();
        int row = 0;
        for (String code : classCodes(clsNo)) {
            JsonObject good = catalog.get(code);
            JsonObject item = new JsonObject();
            item.addProperty("code", code);
            item.addProperty("key", code);
            item.addProperty("item_no", code);
            item.addProperty("name", str(good, "name"));
            item.addProperty("sale_price", str(good, "sale_price"));
            item.addProperty("unit", str(good, "unit"));
            item.addProperty("short_code", str(good, "short_code"));
            item.addProperty("spec", str(good, "spec"));
            item.addProperty("package", "1");
            item.addProperty("disabled", disabled(code) ? "1" : "0");
            item.addProperty("row", String.valueOf(++row));
            list.add(item);
        }
        return ok(list);
    }

    private String tabOf(String code) {
        for (JsonElement element : draftTabs()) {
            JsonObject tab = element.getAsJsonObject();
            if (byField(array(tab, "items"), "code", code) != null) {
                return str(tab, "tab_no");
            }
            for (JsonElement sub : array(tab, "sub_tabs")) {
                if (byField(array(sub.getAsJsonObject(), "items"), "code", code) != null) {
                    return str(sub.getAsJsonObject(), "tab_no");
                }
            }
        }
        return null;
    }

    /** Search for goods (kind "0": code, short code or name) or item classes (kind "1": name or number). */
    private JsonObject queryPresetItem(KposState.Call call) {
        call.requireSession();
        String text = call.get("code").toLowerCase();
        JsonArray goods = new JsonArray();
        JsonArray classList = new JsonArray();
        int row = 0;
        if ("1".equals(call.get("kind"))) {
            for (JsonElement element : classes()) {
                JsonObject itemClass = element.getAsJsonObject();
                if (str(itemClass, "cls_no").contains(text) || str(itemClass, "cls_name").toLowerCase().contains(text)) {
                    JsonObject found = new JsonObject();
                    found.addProperty("code", str(itemClass, "cls_no"));
                    found.addProperty("key", str(itemClass, "cls_no"));
                    found.addProperty("name", str(itemClass, "cls_name"));
                    found.addProperty("item_clsno", str(itemClass, "cls_no"));
                    found.addProperty("item_clsname", str(itemClass, "cls_name"));
                    found.addProperty("is_preset_item", findTab(str(itemClass, "cls_no")) != null ? "1" : "0");
                    found.addProperty("row", String.valueOf(++row));
                    classList.add(found);
                }
            }
        } else {
            for (JsonObject good : catalog.values()) {
                String code = str(good, "code");
                if (code.contains(text) || str(good, "short_code").toLowerCase().contains(text)
                        || str(good, "name").toLowerCase().contains(text)) {
                    JsonObject found = new JsonObject();
                    found.addProperty("code", code);
                    found.addProperty("key", code);
                    found.addProperty("item_no", code);
                    found.addProperty("name", str(good, "name"));
                    found.addProperty("sale_price", str(good, "sale_price"));
                    found.addProperty("unit", str(good, "unit"));
                    JsonObject classed = byField(setup.getAsJsonArray("class_goods"), "code", code);
                    JsonObject itemClass = classed == null ? null : itemClass(str(classed, "cls_no"));
                    found.addProperty("item_clsno", itemClass == null ? "" : str(itemClass, "cls_no"));
                    found.addProperty("item_clsname", itemClass == null ? "" : str(itemClass, "cls_name"));
                    found.addProperty("is_preset_item", tabOf(code) != null ? "1" : "0");
                    found.addProperty("row", String.valueOf(++row));
                    goods.add(found);
                }
            }
        }
        if (goods.size() == 0 && classList.size() == 0) {
            return fail("1", "Nothing matches " + call.get("code") + ".");
        }
        JsonObject data = new JsonObject();
        data.add("list", goods);
        data.add("item_cls", classList);
        return ok(data);
    }

    /**
     * Adds a good (kind "0", code = its key) to the preview tab item_clsno ("pos_preset": the tab
     * of its item class), or an item class
     * (kind "1", item_clsno = its number) as a tab; operate "1" (already a preset key) removes it.
     */
    private JsonObject addPresetItem(KposState.Call call) {
        call.requireSession();
        String clsNo = call.get("item_clsno");
        boolean remove = "1".equals(call.get("operate"));
        if ("1".equals(call.get("kind"))) {
            if (remove) {
                removeByField(draftTabs(), "tab_no", clsNo);
            } else if (findTab(clsNo) == null) {
                draftTabs().add(classTab(clsNo));
            }
        } else {
            String code = call.get("code");
            if (!catalog.containsKey(code)) {
                throw new KposState.Fault("1", "Goods " + code + " not found.");
            }
            if (remove) {
                String tabNo = tabOf(code);
                if (tabNo != null) {
                    removeByField(array(findTab(tabNo), "items"), "code", code);
                }
            } else {
                // "pos_preset" (the preset keys rather than one tab): the tab of the good's class.
                JsonObject tab = "pos_preset".equals(clsNo) ? classTabOf(code) : findTab(clsNo);
                if (tab == null) {
                    throw new KposState.Fault("1", "pos_preset".equals(clsNo) ? "No tab holds the class of goods " + code + "." : "Tab " + clsNo + " does not exist.");
                }
                if (byField(array(tab, "items"), "code", code) == null) {
                    array(tab, "items").add(presetItem(code));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("changed", "1");
        return ok(data);
    }

    // ---- hot menu ----------------------------------------------------------------------------

    private JsonObject draftMenu() {
        if (draftMenu == null) {
            draftMenu = setup.getAsJsonObject("hot_menu_saved").deepCopy();
        }
        return draftMenu;
    }

    private JsonObject menuReply(JsonObject menu) {
        JsonArray preview = new JsonArray();
        int checked = 0;
        for (String group : new String[] {"item_operate", "other_operate"}) {
            for (JsonElement element : menu.getAsJsonArray(group)) {
                if ("1".equals(str(element.getAsJsonObject(), "is_check"))) {
                    preview.add(element.deepCopy());
                    checked++;
                }
            }
        }
        JsonObject hotMenuList = new JsonObject();
        hotMenuList.add("item_operate", menu.getAsJsonArray("item_operate").deepCopy());
        hotMenuList.add("other_operate", menu.getAsJsonArray("other_operate").deepCopy());
        JsonObject list = new JsonObject();
        list.add("hot_menu_list", hotMenuList);
        list.add("hot_menu_preview", preview);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("can_add", checked < setup.get("hot_menu_max").getAsInt() ? "1" : "0");
        return ok(data);
    }

    /**
     * The hot menu: 100 reads the one being edited; 200 checks (operate_type "1") or unchecks menu
     * no; 300 orders the goods menus (type "0") or the other menus (type "1") by the numbers in
     * req_data; 400 saves the edit (type "1") or puts back the default menu (type "0").
     */
    private JsonObject hotMenu(KposState.Call call) {
        call.requireSession();
        JsonObject menu = draftMenu();
        String type = call.get("operate_type");
        switch (call.get("operate")) {
            case "100":
                break;
            case "200": {
                JsonObject item = null;
                for (String group : new String[] {"item_operate", "other_operate"}) {
                    JsonObject found = byField(menu.getAsJsonArray(group), "no", call.get("no"));
                    item = found != null ? found : item;
                }
                if (item == null) {
                    throw new KposState.Fault("1", "Menu " + call.get("no") + " does not exist.");
                }
                if ("1".equals(type) && !"1".equals(str(item, "is_check"))) {
                    int checked = 0;
                    for (String group : new String[] {"item_operate", "other_operate"}) {
                        for (JsonElement element : menu.getAsJsonArray(group)) {
                            checked += "1".equals(str(element.getAsJsonObject(), "is_check")) ? 1 : 0;
                        }
                    }
                    if (checked >= setup.get("hot_menu_max").getAsInt()) {
                        return fail("1", "At most " + setup.get("hot_menu_max").getAsInt() + " hot menus can be shown.");
                    }
                }
                item.addProperty("is_check", "1".equals(type) ? "1" : "0");
                break;
            }
            case "300": {
                JsonArray group = menu.getAsJsonArray("0".equals(type) ? "item_operate" : "other_operate");
                JsonArray order = new JsonArray();
                for (JsonElement no : parseArray(call.get("req_data"), "req_data")) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("tab_no", no.getAsString());
                    order.add(entry);
                }
                for (JsonElement element : group) {
                    element.getAsJsonObject().addProperty("tab_no", str(element.getAsJsonObject(), "no"));
                }
                reorder(group, order);
                for (JsonElement element : group) {
                    element.getAsJsonObject().remove("tab_no");
                }
                break;
            }
            case "400":
                if ("1".equals(type)) {
                    setup.add("hot_menu_saved", menu.deepCopy());
                } else {
                    setup.add("hot_menu_saved", setup.getAsJsonObject("hot_menu").deepCopy());
                }
                draftMenu = null;
                return menuReply(setup.getAsJsonObject("hot_menu_saved"));
            default:
                throw new KposState.Fault("1", "Unknown operate: " + call.get("operate"));
        }
        return menuReply(menu);
    }

    // ---- hotkey templates ---------------------------------------------------------------------

    private JsonArray hotkeyList() {
        return settings.getAsJsonArray("hotkey_templates");
    }

    private JsonArray templateRows(boolean deletableOnly) {
        JsonArray rows = new JsonArray();
        for (JsonElement element : hotkeyList()) {
            JsonObject template = element.getAsJsonObject();
            if (deletableOnly && "1".equals(str(template, "type"))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("no", str(template, "no"));
            row.addProperty("name", str(template, "name"));
            row.addProperty("select", str(template, "no").equals(str(settings, "hotkey_template")));
            rows.add(row);
        }
        return rows;
    }

    private JsonObject hotkeyTemplates(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.addProperty("server_msg", "");
        data.add("data", templateRows(false));
        return ok(data);
    }

    /** Makes template no the one this POS uses. */
    private JsonObject hotkeyApply(KposState.Call call) {
        call.requireSession();
        if (byField(hotkeyList(), "no", call.get("no")) == null) {
            throw new KposState.Fault("1", "Hotkey template " + call.get("no") + " does not exist.");
        }
        settings.addProperty("hotkey_template", call.get("no"));
        return ok(null);
    }

    /**
     * Saves the keys sent in setting as a new template under its name; operate "1" shares it with
     * the other POS of the store. Two keys may not be the same.
     */
    private JsonObject hotkeySave(KposState.Call call) {
        call.requireSession();
        JsonObject template = parseObject(call.get("setting"), "setting");
        String name = str(template, "name");
        if (name.isEmpty()) {
            throw new KposState.Fault("1", "The template needs a name.");
        }
        if (byField(hotkeyList(), "name", name) != null) {
            return fail("1", "A template named " + name + " exists.");
        }
        Map<String, String> used = new HashMap<>();
        for (JsonElement group : array(template, "functions")) {
            for (JsonElement element : array(group.getAsJsonObject(), "children")) {
                JsonObject key = element.getAsJsonObject();
                String hotkey = str(key, "hotkey");
                if (hotkey.isEmpty()) {
                    continue;
                }
                String other = used.put(hotkey, str(key, "name"));
                if (other != null) {
                    return fail("1", "Key " + hotkey + " is set for both " + other + " and " + str(key, "name") + ".");
                }
            }
        }
        template.addProperty("no", nextNo("9"));
        template.addProperty("type", "2");
        template.addProperty("is_share", "1".equals(call.get("operate")) ? "1" : "0");
        template.addProperty("created_at", now());
        template.addProperty("updated_at", now());
        hotkeyList().add(template);
        JsonObject data = new JsonObject();
        data.addProperty("no", str(template, "no"));
        return ok(data);
    }

    private JsonObject hotkeyDeleteList(KposState.Call call) {
        call.requireSession();
        return ok(templateRows(true));
    }

    /** operate "100" asks whether there is a template to delete; "200" deletes templates nos (comma separated). */
    private JsonObject hotkeyDelete(KposState.Call call) {
        call.requireSession();
        if ("100".equals(call.get("operate"))) {
            return templateRows(true).size() == 0 ? fail("1", "There is no template of your own to delete.") : ok(null);
        }
        for (String no : call.get("nos").split(",")) {
            JsonObject template = byField(hotkeyList(), "no", no.trim());
            if (template == null) {
                continue;
            }
            if ("1".equals(str(template, "type"))) {
                throw new KposState.Fault("1", "The template " + str(template, "name") + " can't be deleted.");
            }
            removeByField(hotkeyList(), "no", no.trim());
            if (no.trim().equals(str(settings, "hotkey_template"))) {
                settings.addProperty("hotkey_template", str(hotkeyList().get(0).getAsJsonObject(), "no"));
            }
        }
        return ok(null);
    }

    // ---- receipt templates --------------------------------------------------------------------

    private JsonObject tickets() {
        return setup.getAsJsonObject("ticket");
    }

    private JsonArray templates() {
        return tickets().getAsJsonArray("templates");
    }

    private JsonObject template(String id) {
        JsonObject template = byField(templates(), "id", id);
        if (template == null) {
            throw new KposState.Fault("1", "Receipt template " + id + " does not exist.");
        }
        return template;
    }

    private JsonObject ticketConfig() {
        JsonObject data = new JsonObject();
        JsonObject current = template(str(tickets(), "current"));
        data.addProperty("is_show_setting_tare", str(tickets(), "is_show_setting_tare"));
        data.addProperty("is_show_setting_tax_rate", str(tickets(), "is_show_setting_tax_rate"));
        data.addProperty("is_share", "1".equals(str(current, "is_share")));
        data.add("current_setting", current.deepCopy());
        JsonArray list = new JsonArray();
        for (JsonElement element : templates()) {
            JsonObject row = element.getAsJsonObject().deepCopy();
            row.addProperty("is_select", str(row, "id").equals(str(tickets(), "current")) ? "1" : "0");
            list.add(row);
        }
        data.add("settings", list);
        return ok(data);
    }

    /** The template fields a request carries (the bean's fields as form values). */
    private JsonObject templateFields(KposState.Call call) {
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, String> entry : call.form.entrySet()) {
            String key = entry.getKey();
            if (!key.equals("token") && !key.equals("operate") && !key.equals("id") && !key.equals("is_preview")) {
                fields.addProperty(key, entry.getValue());
            }
        }
        return fields;
    }

    /**
     * The receipt setting: "100" reads it; "200" saves the fields sent as a new template (and uses
     * it); "400" stores them in the template in use.
     */
    private JsonObject ticketSetting(KposState.Call call) {
        call.requireSession();
        switch (call.get("operate")) {
            case "100":
                break;
            case "200": {
                JsonObject fields = templateFields(call);
                String name = str(fields, "name");
                if (name.isEmpty()) {
                    throw new KposState.Fault("1", "The template needs a name.");
                }
                if (byField(templates(), "name", name) != null) {
                    return fail("1", "A template named " + name + " exists.");
                }
                JsonObject created = template(str(tickets(), "current")).deepCopy();
                merge(created, fields);
                created.addProperty("id", nextNo("T"));
                created.addProperty("is_default", "0");
                templates().add(created);
                tickets().addProperty("current", str(created, "id"));
                break;
            }
            case "400": {
                String id = call.get("id").isEmpty() ? str(tickets(), "current") : call.get("id");
                JsonObject fields = templateFields(call);
                fields.remove("name");
                merge(template(id), fields);
                break;
            }
            default:
                throw new KposState.Fault("1", "Unknown operate: " + call.get("operate"));
        }
        return ticketConfig();
    }

    private JsonObject ticketApply(KposState.Call call) {
        call.requireSession();
        template(call.get("id"));
        tickets().addProperty("current", call.get("id"));
        return ticketConfig();
    }

    private JsonArray templateList(boolean deletableOnly) {
        JsonArray list = new JsonArray();
        for (JsonElement element : templates()) {
            JsonObject template = element.getAsJsonObject();
            if (deletableOnly && "1".equals(str(template, "is_default"))) {
                continue;
            }
            JsonObject row = template.deepCopy();
            row.addProperty("is_select", str(row, "id").equals(str(tickets(), "current")) ? "1" : "0");
            list.add(row);
        }
        return list;
    }

    private JsonObject ticketList(KposState.Call call) {
        call.requireSession();
        return ok(templateList(false));
    }

    private JsonObject ticketDeleteList(KposState.Call call) {
        call.requireSession();
        return ok(templateList(true));
    }

    /** operate "100" lists the templates that can be deleted; "200" deletes the ids sent (comma separated). */
    private JsonObject ticketDelete(KposState.Call call) {
        call.requireSession();
        if ("200".equals(call.get("operate"))) {
            for (String id : call.get("ids").split(",")) {
                JsonObject template = byField(templates(), "id", id.trim());
                if (template == null) {
                    continue;
                }
                if ("1".equals(str(template, "is_default"))) {
                    throw new KposState.Fault("1", "The template " + str(template, "name") + " can't be deleted.");
                }
                removeByField(templates(), "id", id.trim());
                if (id.trim().equals(str(tickets(), "current"))) {
                    for (JsonElement element : templates()) {
                        if (str(element.getAsJsonObject(), "type").equals(str(template, "type"))) {
                            tickets().addProperty("current", str(element.getAsJsonObject(), "id"));
                            break;
                        }
                    }
                }
            }
        }
        return ok(templateList(true));
    }

    /** Puts a template's options back to the defaults of its kind (its name and id stay). */
    private JsonObject ticketReset(KposState.Call call) {
        call.requireSession();
        JsonObject template = template(call.get("id"));
        JsonObject defaults = byField(tickets().getAsJsonArray("defaults"), "type", str(template, "type"));
        if (defaults != null) {
            String name = str(template, "name");
            String id = str(template, "id");
            String isDefault = str(template, "is_default");
            merge(template, defaults);
            template.addProperty("name", name);
            template.addProperty("id", id);
            template.addProperty("is_default", isDefault);
        }
        return ok(template.deepCopy());
    }

    /** A free name for a new template of the kind of template id. */
    private JsonObject ticketName(KposState.Call call) {
        call.requireSession();
        JsonObject base = byField(templates(), "id", call.get("id"));
        String stem = base == null ? "Receipt" : str(base, "name").replaceAll("\\s*\\d+$", "");
        int n = 1;
        while (byField(templates(), "name", stem + " " + n) != null) {
            n++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("template", base == null ? "" : str(base, "id"));
        data.addProperty("name", stem + " " + n);
        return ok(data);
    }

    /**
     * The print content of a receipt laid out with the options sent: the last paid order, or a
     * sample one when there is none.
     */
    private JsonObject billTemplate(KposState.Call call) {
        call.requireSession();
        JsonObject options = template(str(tickets(), "current")).deepCopy();
        merge(options, templateFields(call));
        JsonObject order = state.orders.isEmpty() ? tickets().getAsJsonObject("sample_order") : state.orders.get(state.orders.size() - 1);
        JsonObject store = state.seed().getAsJsonObject("store");
        JsonObject data = new JsonObject();
        data.addProperty("scene", "1".equals(call.get("is_preview")) ? "preview" : "print");
        data.addProperty("brh_no", str(store, "branch_code"));
        data.addProperty("brh_name", "1".equals(str(options, "is_print_branch_name")) ? str(store, "branch_name") : "");
        data.addProperty("company_name", str(state.seed().getAsJsonObject("company"), "company_name"));
        data.addProperty("order_id", "1".equals(str(options, "is_print_order_no")) ? str(order, "order_id") : "");
        data.addProperty("sale_time", str(order, "sale_time"));
        data.addProperty("oper_no", str(order, "oper_no"));
        data.addProperty("oper_name", str(order, "oper_name"));
        data.addProperty("mac_no", str(order, "mac_no"));
        data.addProperty("total_qty", str(order, "total_qty"));
        data.addProperty("curr_amt", str(order, "total_amount"));
        data.addProperty("paid_amt", str(order, "paid_amount"));
        data.addProperty("change_amt", str(order, "change_amount"));
        data.addProperty("finished", "1");
        JsonArray items = new JsonArray();
        int row = 0;
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("row", String.valueOf(++row));
            item.addProperty("code", "1".equals(str(options, "is_print_code")) ? str(line, "item_code") : "");
            item.addProperty("name", str(line, "name"));
            item.addProperty("unit", "1".equals(str(options, "is_print_unit")) ? str(line, "unit") : "");
            item.addProperty("qty", str(line, "qty"));
            item.addProperty("price", str(line, "price"));
            item.addProperty("org_price", "1".equals(str(options, "is_print_org_price")) ? str(line, "price") : "");
            item.addProperty("amt", str(line, "amount"));
            items.add(item);
        }
        data.add("item", items);
        JsonObject billSetting = new JsonObject();
        billSetting.addProperty("is_print_branch_name", str(options, "is_print_branch_name"));
        billSetting.addProperty("is_print_order_id", str(options, "is_print_order_no"));
        billSetting.add("titles", array(options, "titles").deepCopy());
        billSetting.add("bottoms", array(options, "bottoms").deepCopy());
        data.add("bill_setting", billSetting);
        return ok(data);
    }

    // ---- settings shared between devices ------------------------------------------------------

    private JsonArray shares() {
        return setup.getAsJsonArray("shares");
    }

    private boolean expired(JsonObject share) {
        return LocalDateTime.parse(str(share, "expire_time"), TIME).isBefore(LocalDateTime.now());
    }

    private JsonObject ownShare() {
        JsonObject pos = state.seed().getAsJsonObject("pos");
        for (JsonElement element : shares()) {
            JsonObject share = element.getAsJsonObject();
            if (str(share, "mac_no").equals(str(pos, "pos_code")) && !expired(share)) {
                return share;
            }
        }
        return null;
    }

    private JsonObject shareInfo(JsonObject share) {
        JsonObject data = new JsonObject();
        for (String field : new String[] {"id", "brh_no", "erp_type", "expire_time", "server_name", "server_type", "shop_admin_id", "upload_time", "run_mode"}) {
            data.addProperty(field, str(share, field));
        }
        data.addProperty("desc", "Enter the share code " + str(share, "id") + " on the other POS, or scan the QR code.");
        data.addProperty("is_expire", expired(share) ? "1" : "0");
        data.addProperty("qr_code", "kpos-share:" + str(share, "id"));
        return data;
    }

    /** "100" reads this POS's current share; "200" shares this POS's settings (req_data, req_common_data) under a new code. */
    private JsonObject share(KposState.Call call) {
        call.requireSession();
        JsonObject share = ownShare();
        if ("200".equals(call.get("operate"))) {
            JsonObject android = parseObject(call.get("req_data"), "req_data");
            JsonObject common = call.get("req_common_data").isEmpty() ? new JsonObject() : parseObject(call.get("req_common_data"), "req_common_data");
            if (share != null) {
                removeByField(shares(), "id", str(share, "id"));
            }
            JsonObject store = state.seed().getAsJsonObject("store");
            JsonObject pos = state.seed().getAsJsonObject("pos");
            share = new JsonObject();
            share.addProperty("id", String.valueOf(100000 + (int) (Math.random() * 900000)));
            share.addProperty("mac_no", str(pos, "pos_code"));
            share.addProperty("brh_no", str(store, "branch_code"));
            share.addProperty("erp_name", str(store, "erp_name"));
            share.addProperty("erp_type", str(store, "erp_no"));
            share.addProperty("server_name", str(store, "erp_name"));
            share.addProperty("server_type", "1");
            share.addProperty("shop_admin_id", str(store, "branch_code"));
            share.addProperty("run_mode", "0");
            share.addProperty("valid_days", str(setup, "share_valid_days"));
            share.addProperty("upload_time", now());
            share.addProperty("expire_time", LocalDateTime.now().plusDays(setup.get("share_valid_days").getAsInt()).format(TIME));
            share.addProperty("lang", str(setup.getAsJsonObject("pos_setting").getAsJsonObject("show_data"), "lang"));
            share.addProperty("theme_type", str(setup.getAsJsonObject("theme"), "theme_type"));
            share.addProperty("android_setting", android.toString());
            share.addProperty("front_common_setting", common.toString());
            share.addProperty("android_self_setting", "");
            share.addProperty("windows_setting", "");
            shares().add(share);
        } else if (!"100".equals(call.get("operate"))) {
            throw new KposState.Fault("1", "Unknown operate: " + call.get("operate"));
        }
        return ok(share == null ? new JsonObject() : shareInfo(share));
    }

    /** The live shares whose code or POS contains code. */
    private JsonObject shareList(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        JsonArray list = new JsonArray();
        for (JsonElement element : shares()) {
            JsonObject share = element.getAsJsonObject();
            if (expired(share) || !(code.isEmpty() || str(share, "id").contains(code) || str(share, "mac_no").contains(code))) {
                continue;
            }
            JsonObject setting = new JsonObject();
            for (String field : new String[] {"mac_no", "id", "erp_name", "brh_no", "valid_days", "shop_admin_id", "server_type", "upload_time", "android_self_setting", "android_setting", "windows_setting"}) {
                setting.addProperty(field, str(share, field));
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", str(share, "id"));
            row.addProperty("upload_time", str(share, "upload_time"));
            row.add("setting", setting);
            list.add(row);
        }
        if (list.size() == 0) {
            return fail("1", code.isEmpty() ? "No POS shares its settings." : "No share matches " + code + ".");
        }
        return ok(list);
    }

    private JsonObject liveShare(String id) {
        JsonObject share = byField(shares(), "id", id);
        if (share == null) {
            throw new KposState.Fault("1", "Share code " + id + " does not exist.");
        }
        if (expired(share)) {
            throw new KposState.Fault("1", "Share code " + id + " has expired.");
        }
        return share;
    }

    private JsonObject shareDetail(KposState.Call call) {
        call.requireSession();
        JsonObject share = liveShare(call.get("code"));
        JsonObject data = new JsonObject();
        for (String field : new String[] {"brh_no", "erp_name", "front_common_setting", "id", "lang", "mac_no", "server_type", "shop_admin_id", "theme_type", "upload_time", "valid_days", "windows_setting", "android_self_setting", "android_setting"}) {
            data.addProperty(field, str(share, field));
        }
        return ok(data);
    }

    /** A share code typed or scanned (the code alone or the QR text): the settings to take over. */
    private JsonObject shareScan(KposState.Call call) {
        String code = call.get("code");
        String id = code.startsWith("kpos-share:") ? code.substring("kpos-share:".length()) : code;
        JsonObject share = liveShare(id);
        JsonObject data = new JsonObject();
        for (String field : new String[] {"id", "run_mode", "brh_no", "server_type", "expire_time", "server_name", "erp_type", "theme_type", "lang", "front_common_setting", "android_setting"}) {
            data.addProperty(field, str(share, field));
        }
        data.addProperty("operation_mode", str(setup.getAsJsonObject("pos_setting").getAsJsonObject("show_data"), "operation_mode"));
        data.addProperty("parent_company_no", str(state.seed().getAsJsonObject("company"), "company_code"));
        return ok(data);
    }
}
