/*
 * Endpoints of the stand-in for the local POS service (see KposServer) for the customer display
 * and the self-service checkout. The customer display (dual screen) is switched on in the POS
 * settings (setup.pos_setting.show_data.is_dual_screen) and set up in the dual-screen settings
 * (setup.dual_screen): login hands both to the till, and every reply that carries the current order
 * gets the dual_screen block the second screen shows (lines, totals, member). Self-service
 * (seed.json "display".secondary_self) is set up and an unattended shop can be bound to it; the
 * customer's call for help is recorded. Self-service on a POS is a paid activation by the service
 * provider, which this stand-in can't grant: it is never authorised here, whatever the seed, the
 * settings or a request say, so switching it on and turning the till into a self checkout are
 * refused. The pay page also tells the self checkout's pay screen the pieces and promotions of
 * the order. Pictures and videos chosen for the second screen are taken by upload.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static kpossrv.KposState.Fault;
import static kpossrv.KposState.fail;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class DisplayRoutes {
    /** The answer to every request that needs self-service authorised (see the top of this file). */
    private static final String NOT_AUTHORISED = "Self-service is not authorised for this POS. Contact the service provider.";
    private final KposState state;
    /** The calls for help made from the self checkout, oldest first (time and cashier). */
    final List<JsonObject> helpCalls = new ArrayList<>();

    private DisplayRoutes(KposState state) {
        this.state = state;
    }

    /** Registered last: it wraps the login and the order replies that the others registered. */
    static void register(KposState state, Map<String, KposState.Handler> routes) {
        DisplayRoutes r = new DisplayRoutes(state);
        for (Map.Entry<String, KposState.Handler> route : routes.entrySet()) {
            KposState.Handler inner = route.getValue();
            if ("v1/user/login".equals(route.getKey())) {
                route.setValue(call -> r.withDisplayConfig(inner.handle(call)));
            } else if ("v1/order/pay".equals(route.getKey()) || "v1/order/getPay".equals(route.getKey())) {
                route.setValue(call -> r.withDualScreen(r.withSelfPayPage(inner.handle(call))));
            } else {
                route.setValue(call -> r.withDualScreen(inner.handle(call)));
            }
        }
        routes.put("v1/setting/posSecondarySelf", r::secondarySelf);
        routes.put("v1/setting/secondarySelfSettingCheck", r::secondarySelfCheck);
        routes.put("v1/setting/secondarySelfSwitchPos", r::switchPos);
        routes.put("v1/unattended/branchInfo", r::branchInfo);
        routes.put("v1/unattended/secondarySelfBindBranch", r::bindBranch);
        routes.put("v1/unattended/secondarySelfAuth", r::unbindBranch);
        routes.put("v1/unattended/callCenter", r::callCenter);
        routes.put("v1/system/image/upload", r::uploadImages);
        routes.put("v1/system/video/upload", r::uploadVideo);
    }

    // ---- seed -----------------------------------------------------------------------------

    private JsonObject display() {
        return state.seed().getAsJsonObject("display");
    }

    private JsonObject secondarySelfSeed() {
        return display().getAsJsonObject("secondary_self");
    }

    private JsonObject selfSettings() {
        return secondarySelfSeed().getAsJsonObject("secondary_self_settings");
    }

    private JsonObject unattended() {
        return selfSettings().getAsJsonObject("unattended_setting");
    }

    /** The dual-screen settings the settings screen keeps, or null when there are none. */
    private JsonObject dualScreenSetting() {
        JsonObject setup = state.seed().getAsJsonObject("setup");
        return setup == null ? null : setup.getAsJsonObject("dual_screen");
    }

    /** Whether the POS settings switch the customer display on ("1"). */
    private String dualScreenOn() {
        JsonObject setup = state.seed().getAsJsonObject("setup");
        JsonObject pos = setup == null ? null : setup.getAsJsonObject("pos_setting");
        JsonObject show = pos == null ? null : pos.getAsJsonObject("show_data");
        return "1".equals(str(show, "is_dual_screen")) ? "1" : "0";
    }

    private static JsonObject parse(String text) {
        if (text.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                return element.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // reported below
        }
        throw new Fault("1", "req_data is not a JSON object.");
    }

    /** Copies every member of from into into, nested objects member by member. */
    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> member : from.entrySet()) {
            JsonElement old = into.get(member.getKey());
            if (old != null && old.isJsonObject() && member.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), member.getValue().getAsJsonObject());
            } else {
                into.add(member.getKey(), member.getValue().deepCopy());
            }
        }
    }

    // ---- login and the order replies --------------------------------------------------------

    /** The login answer tells the till whether it drives a customer display, and how. */
    private JsonObject withDisplayConfig(JsonObject reply) {
        JsonObject data = reply.getAsJsonObject("data");
        JsonObject config = data == null ? null : data.getAsJsonObject("config");
        if (config != null) {
            config.addProperty("is_dual_screen", dualScreenOn());
            JsonObject setting = dualScreenSetting();
            if (setting != null) {
                config.add("dual_screen_setting", setting.deepCopy());
            }
            // The service has self-service (its settings page is offered); authorising it is another matter.
            config.addProperty("is_support_secondary_self", "1");
            config.addProperty("is_unattended", str(unattended(), "unattended_state"));
            config.addProperty("is_show_unattended_call_center", str(unattended(), "is_show_unattended_call_center"));
        }
        return reply;
    }

    /** A reply carrying the current order (lines, totals, selected row) gets the dual_screen block. */
    private JsonObject withDualScreen(JsonObject reply) {
        JsonElement element = reply == null ? null : reply.get("data");
        if (element == null || !element.isJsonObject()) {
            return reply;
        }
        JsonObject data = element.getAsJsonObject();
        if (!"1".equals(dualScreenOn()) || !data.has("list") || !data.get("list").isJsonArray()
                || !data.has("total_qty") || !data.has("row_current") || data.has("dual_screen")) {
            return reply;
        }
        data.add("dual_screen", dualScreen(data));
        return reply;
    }

    /**
     * The pay page as the self checkout's pay screen reads it: the pieces on the order and what
     * promotions took off, and the payment code waiting for a password (none: codes are answered
     * at once).
     */
    private JsonObject withSelfPayPage(JsonObject reply) {
        JsonElement element = reply == null ? null : reply.get("data");
        if (element == null || !element.isJsonObject() || !element.getAsJsonObject().has("pay_ways")) {
            return reply;
        }
        JsonObject data = element.getAsJsonObject();
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal promote = BigDecimal.ZERO;
        if ("1".equals(str(data, "finished")) && !state.orders.isEmpty()) {
            qty = new BigDecimal(str(state.orders.get(state.orders.size() - 1), "total_qty"));
        } else {
            for (JsonObject line : state.cart) {
                qty = qty.add(new BigDecimal(str(line, "qty")));
                promote = promote.add(new BigDecimal(str(line, "promote_amt").isEmpty() ? "0" : str(line, "promote_amt")));
            }
        }
        data.addProperty("total_qty", qty.stripTrailingZeros().toPlainString());
        data.addProperty("prom_amt", money(promote));
        data.addProperty("input_str", "");
        return reply;
    }

    /** What the customer sees: the order's lines, the current line, the totals and the member. */
    JsonObject dualScreen(JsonObject order) {
        JsonObject setting = dualScreenSetting();
        JsonObject screen = new JsonObject();
        screen.addProperty("title", "Welcome to " + str(state.seed().getAsJsonObject("store"), "branch_name"));
        screen.addProperty("sleep", "0");
        screen.addProperty("is_loop_play", setting == null ? "0" : str(setting, "is_loop_play"));
        screen.addProperty("loop_duration", setting == null ? "5" : str(setting, "loop_duration"));
        screen.addProperty("is_show_mini_pro", setting == null ? "0" : str(setting, "is_show_mini_pro"));
        screen.add("images", setting != null && setting.has("images") ? setting.get("images").deepCopy() : new JsonArray());
        screen.add("videos_local", setting != null && setting.has("videos_local") ? setting.get("videos_local").deepCopy() : new JsonArray());

        JsonArray lines = order.getAsJsonArray("list");
        BigDecimal orgTotal = BigDecimal.ZERO;
        BigDecimal promote = BigDecimal.ZERO;
        JsonArray goods = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            String amount = str(line, "amount").isEmpty() ? str(line, "amt") : str(line, "amount");
            String promoteAmt = str(line, "promote_amt").isEmpty() ? "0.00" : str(line, "promote_amt");
            orgTotal = orgTotal.add(new BigDecimal(amount)).add(new BigDecimal(promoteAmt));
            promote = promote.add(new BigDecimal(promoteAmt));
            JsonObject item = new JsonObject();
            item.addProperty("name", str(line, "name"));
            item.addProperty("unit", str(line, "unit"));
            item.addProperty("price", str(line, "price"));
            item.addProperty("org_price", str(line, "org_price").isEmpty() ? str(line, "price") : str(line, "org_price"));
            item.addProperty("qty", str(line, "qty"));
            item.addProperty("amt", amount);
            item.addProperty("promote_amt", promoteAmt);
            item.addProperty("operate_flag", str(line, "operate_flag"));
            item.addProperty("remote_image", "");
            item.addProperty("local_image", "");
            item.addProperty("row", i);
            goods.add(item);
        }
        String toPay = str(order, "total_amount").isEmpty() ? money(orgTotal.subtract(promote)) : str(order, "total_amount");

        JsonObject amount = new JsonObject();
        amount.addProperty("amt", money(orgTotal));
        amount.addProperty("prom_amt", money(promote));
        amount.addProperty("wait_amt", toPay);
        amount.addProperty("wait_amount_des", "Payable");
        amount.addProperty("change_pay_amt", "");
        screen.add("amount", amount);

        JsonObject goodsBlock = new JsonObject();
        goodsBlock.addProperty("total_qty", str(order, "total_qty"));
        int current = goods.size() - 1;
        try {
            current = Math.min(Integer.parseInt(str(order, "row_current")), goods.size() - 1);
        } catch (NumberFormatException e) {
            // no row chosen: the last line is the current one
        }
        goodsBlock.addProperty("row_index", String.valueOf(Math.max(current, 0)));
        if (current >= 0) {
            goodsBlock.add("curr_detail", goods.get(current).deepCopy());
        }
        goodsBlock.add("list", goods);
        screen.add("goods", goodsBlock);

        JsonElement vip = order.get("vip");
        if (vip != null && vip.isJsonObject() && !str(vip.getAsJsonObject(), "vip_no").isEmpty()) {
            JsonObject member = vip.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.addProperty("code", str(member, "vip_no"));
            shown.addProperty("integral", str(member, "integral").isEmpty() ? str(member, "acc_num") : str(member, "integral"));
            shown.addProperty("balance", str(member, "store_balance").isEmpty() ? str(member, "balance") : str(member, "store_balance"));
            shown.addProperty("tags", str(member, "category_name"));
            screen.add("vip", shown);
        }
        screen.add("pay", new JsonArray());
        return screen;
    }

    // ---- self-service settings -----------------------------------------------------------------

    /** The self-service settings: "100" reads them, "200" stores the JSON sent in req_data. */
    private JsonObject secondarySelf(KposState.Call call) {
        call.requireSession();
        JsonObject seed = secondarySelfSeed();
        switch (call.get("operate")) {
            case "100":
                break;
            case "200": {
                JsonObject sent = parse(call.get("req_data"));
                if ("1".equals(str(sent, "is_secondary_self"))) {
                    return fail("1", NOT_AUTHORISED);
                }
                JsonObject settings = sent.getAsJsonObject("secondary_self_settings");
                JsonObject sentUnattended = settings == null ? null : settings.getAsJsonObject("unattended_setting");
                if (sentUnattended != null && "1".equals(str(sentUnattended, "unattended_state"))
                        && !"1".equals(str(unattended(), "branch_state"))) {
                    return fail("1", "Bind the unattended shop before opening it.");
                }
                // The lists and the bound shop are the service's: only the switches are taken.
                if (sentUnattended != null) {
                    sentUnattended.remove("unattended_list");
                    sentUnattended.remove("bang_ke_branch_info");
                    sentUnattended.remove("branch_state");
                }
                sent.remove("is_secondary_self_auth");
                merge(seed, sent);
                break;
            }
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
        JsonObject reply = seed.deepCopy();
        reply.addProperty("is_secondary_self_auth", "0");
        return ok(reply);
    }

    /**
     * Asked before the till turns into a self checkout: notifyType "1" (the till offers the
     * settings), always, as self-service is never authorised here (a paid activation by the
     * service provider).
     */
    private JsonObject secondarySelfCheck(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.addProperty("notifyType", "1");
        data.addProperty("notifyMsg", NOT_AUTHORISED);
        return ok(data);
    }

    /** Turning this POS into a self checkout: refused, as self-service is never authorised here. */
    private JsonObject switchPos(KposState.Call call) {
        call.requireSession();
        return fail("1", NOT_AUTHORISED);
    }

    // ---- unattended shop -------------------------------------------------------------------

    private JsonObject branchInfo(KposState.Call call) {
        call.requireSession();
        JsonObject info = unattended().getAsJsonObject("bang_ke_branch_info");
        if (!"1".equals(str(unattended(), "branch_state")) || info == null) {
            return fail("1", "No unattended shop is bound.");
        }
        JsonObject data = info.deepCopy();
        data.remove("secret");
        return ok(data);
    }

    /** Binds the unattended shop whose key and secret the shop's provider gave. */
    private JsonObject bindBranch(KposState.Call call) {
        call.requireSession();
        String no = call.get("no");
        String key = call.get("store_key");
        String secret = call.get("secret");
        if (key.isEmpty() || secret.isEmpty()) {
            return fail("1", "Enter the store key and the secret.");
        }
        for (JsonElement element : display().getAsJsonArray("unattended_shops")) {
            JsonObject shop = element.getAsJsonObject();
            if (str(shop, "unattended_no").equals(no) && str(shop, "storeKey").equals(key)) {
                if (!str(shop, "secret").equals(secret)) {
                    return fail("1", "The secret does not match the store key.");
                }
                unattended().add("bang_ke_branch_info", shop.deepCopy());
                unattended().addProperty("branch_state", "1");
                unattended().addProperty("unattended_no", no);
                return ok(null);
            }
        }
        return fail("1", "No unattended shop has the store key " + key + ".");
    }

    private JsonObject unbindBranch(KposState.Call call) {
        call.requireSession();
        unattended().remove("bang_ke_branch_info");
        unattended().addProperty("branch_state", "0");
        unattended().addProperty("unattended_state", "0");
        return ok(null);
    }

    /** The customer at the self checkout calls for help: the call is recorded for the staff. */
    private JsonObject callCenter(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject help = new JsonObject();
        help.addProperty("time", now());
        help.addProperty("pos_code", str(state.seed().getAsJsonObject("pos"), "pos_code"));
        help.addProperty("user_code", str(session.cashier, "user_code"));
        helpCalls.add(help);
        return ok(null);
    }

    // ---- uploads ---------------------------------------------------------------------------

    /** Pictures for the second screen: each local file path becomes the picture's address. */
    private JsonObject uploadImages(KposState.Call call) {
        call.requireSession();
        String paths = call.get("file_paths");
        if (paths.isEmpty()) {
            return fail("1", "No picture was chosen.");
        }
        JsonArray list = new JsonArray();
        for (String path : paths.split(",")) {
            if (!path.trim().isEmpty()) {
                list.add(path.trim());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** A video for the second screen: kept where it is, which is also where the screen plays it. */
    private JsonObject uploadVideo(KposState.Call call) {
        call.requireSession();
        String path = call.get("file_path");
        if (path.isEmpty()) {
            return fail("1", "No video was chosen.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", path);
        data.addProperty("local_url", path);
        return ok(data);
    }
}
