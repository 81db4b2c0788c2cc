/*
 * State and endpoint handlers of the stand-in for the local POS service (see KposServer): the
 * store, POS, cashiers, preset tabs with goods, members, payment channels and settings read from
 * seed.json, plus the sessions, trade date and current order that the endpoints change.
 * Replies have the shape of the app's beans: code ("0" is success), message and data.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public final class KposState {
    /** One endpoint: reads the call, changes the state, returns the reply. */
    interface Handler {
        JsonObject handle(Call call);
    }

    /** The form fields of one request and the session its token names (null when none). */
    static final class Call {
        final Map<String, String> form;
        final String token;
        final Session session;

        Call(Map<String, String> form, String token, Session session) {
            this.form = form;
            this.token = token;
            this.session = session;
        }

        String get(String field) {
            String value = form.get(field);
            return value == null ? "" : value.trim();
        }

        Session requireSession() {
            if (session == null) {
                throw new Fault("1", "Not logged in, or the login has expired. Please log in again.");
            }
            return session;
        }
    }

    static final class Session {
        final String token;
        final JsonObject cashier;
        final LocalDateTime loginTime = LocalDateTime.now();
        final Map<String, Integer> presetPages = new HashMap<>();

        Session(String token, JsonObject cashier) {
            this.token = token;
            this.cashier = cashier;
        }
    }

    /** A refusal: the reply carries code and message, no data. */
    static final class Fault extends RuntimeException {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed;
    private final JsonObject settings;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** Lines of the current order; empty until goods are added. */
    final List<JsonObject> cart = new ArrayList<>();
    /**
     * Paid orders, oldest first, shared by the endpoints: each an object with order_id, sale_way
     * ("1" sale, "2" return), order_type, trade_date, sale_time, oper_no, oper_name, mac_no, vip_no,
     * is_practice ("1" for practice orders), lines (line_id, item_code, name, unit, price, qty,
     * amount), pays (pay_no, pay_name, amount), total_qty, total_amount, paid_amount, change_amount,
     * and for a return org_order_id.
     */
    final List<JsonObject> orders = new ArrayList<>();
    LocalDate tradeDate;
    JsonObject lastLoginProgress;
    Consumer<JsonObject> push = message -> { };
    int port;

    private KposState(JsonObject seed) {
        this.seed = seed;
        this.settings = seed.getAsJsonObject("settings");
        String date = str(settings, "trade_date");
        this.tradeDate = date.isEmpty() ? LocalDate.now() : LocalDate.parse(date);

        routes.put("v1/user/ping", this::ping);
        routes.put("v1/user/defaultmode", this::defaultMode);
        routes.put("v1/user/register", this::register);
        routes.put("v1/user/login", this::login);
        routes.put("v1/user/stop", this::stop);
        routes.put("v1/user/afterLoginValid", this::afterLoginValid);
        routes.put("v1/user/changeTradeDate", this::changeTradeDate);
        routes.put("v1/system/about", this::about);
        routes.put("v1/system/xdd/info", this::xddInfo);
        routes.put("v1/preset_item/tabsInfo", this::tabsInfo);
        routes.put("v1/preset_item/endTabsInfo", this::endTabsInfo);
        routes.put("v1/preset_item/tabItems", this::tabItems);
        routes.put("v1/order/cart", this::orderCart);
        routes.put("v1/setting/hotkey", this::hotkey);
        routes.put("v1/setting/workplace", this::workplace);
        routes.put("v1/setting/otherdevice", call -> settingDocument(call, "other_device"));
        routes.put("v1/setting/printer/setting", call -> settingDocument(call, "printer"));
        routes.put("v1/setting/ai_weigh", this::aiWeigh);
        routes.put("v1/takeout/websocketInfo", this::websocketInfo);
        OrdersRoutes.register(this, routes);
        BackofficeRoutes.register(this, routes);
        TakeoutRoutes.register(this, routes);
        SellingRoutes.register(this, routes, seed);
        CheckoutRoutes.register(this, routes);
        MembersRoutes.register(this, routes);
        SettingsRoutes.register(this, routes);
        SessionRoutes.register(this, routes);
        AiRoutes.register(this, routes);
        DisplayRoutes.register(this, routes);
    }

    /** The seed data (store, pos, cashiers, goods, members, payment channels, settings). */
    JsonObject seed() {
        return seed;
    }

    static KposState load(Path seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8);
        return new KposState(JsonParser.parseString(text).getAsJsonObject());
    }

    /** Runs the endpoint at path (relative to /api/); null when there is none. */
    synchronized JsonObject handle(String path, Map<String, String> form, String token) {
        Handler handler = routes.get(path);
        if (handler == null) {
            return null;
        }
        Session session = token == null ? null : sessions.get(token);
        try {
            return handler.handle(new Call(form, token, session));
        } catch (Fault fault) {
            return fail(fault.code, fault.getMessage());
        }
    }

    /** What a websocket client is sent when it connects: the service status, then the last login progress. */
    synchronized List<JsonObject> onSocketOpen() {
        List<JsonObject> messages = new ArrayList<>();
        JsonObject beat = new JsonObject();
        beat.addProperty("online_status", "1");
        beat.addProperty("vip_online_status", "0");
        beat.addProperty("upgrade_file_path", "");
        beat.addProperty("now", now());
        messages.add(wsMessage("0001", beat));
        if (lastLoginProgress != null && !sessions.isEmpty()) {
            messages.add(lastLoginProgress);
        }
        return messages;
    }

    // ---- replies -------------------------------------------------------------------------

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "0");
        reply.addProperty("message", "success");
        if (data != null) {
            reply.add("data", data);
        }
        return reply;
    }

    static JsonObject fail(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    static JsonObject wsMessage(String cmd, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("cmd", cmd);
        message.addProperty("type", 1);
        message.add("data", data);
        return message;
    }

    static String str(JsonObject object, String member) {
        JsonElement value = object == null ? null : object.get(member);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private JsonObject store() {
        return seed.getAsJsonObject("store");
    }

    private JsonObject pos() {
        return seed.getAsJsonObject("pos");
    }

    private JsonObject company() {
        return seed.getAsJsonObject("company");
    }

    private JsonObject cashier(String userCode) {
        for (JsonElement element : seed.getAsJsonArray("cashiers")) {
            JsonObject cashier = element.getAsJsonObject();
            if (str(cashier, "user_code").equals(userCode)) {
                return cashier;
            }
        }
        return null;
    }

    private JsonObject tab(JsonArray tabs, String tabNo) {
        if (tabs != null) {
            for (JsonElement element : tabs) {
                if (str(element.getAsJsonObject(), "tab_no").equals(tabNo)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray tabList(JsonArray tabs) {
        JsonArray list = new JsonArray();
        if (tabs != null) {
            for (JsonElement element : tabs) {
                JsonObject tab = element.getAsJsonObject();
                JsonObject info = new JsonObject();
                info.addProperty("tab_no", str(tab, "tab_no"));
                info.addProperty("tab_name", str(tab, "tab_name"));
                info.addProperty("can_edit", "1");
                list.add(info);
            }
        }
        return list;
    }

    // ---- v1/user ------------------------------------------------------------------------------

    private JsonObject registeredPos() {
        JsonObject data = new JsonObject();
        data.addProperty("erp_name", str(store(), "erp_name"));
        data.addProperty("erp_no", str(store(), "erp_no"));
        data.addProperty("business_code", str(pos(), "business_code"));
        data.addProperty("pos_code", str(pos(), "pos_code"));
        return data;
    }

    private JsonObject ping(Call call) {
        return ok(registeredPos());
    }

    private JsonObject defaultMode(Call call) {
        JsonObject data = new JsonObject();
        // "0" asks for the POS code to be typed in; once one is registered it is offered.
        boolean registered = pos().get("registered").getAsBoolean();
        data.addProperty("auto", registered ? "1" : "0");
        data.addProperty("pos_code", registered ? str(pos(), "pos_code") : "");
        data.addProperty("brh_no", str(store(), "branch_code"));
        return ok(data);
    }

    private JsonObject register(Call call) {
        String branchCode = call.get("branch_code");
        if (!branchCode.equals(str(store(), "branch_code"))) {
            throw new Fault("1", "Store " + branchCode + " does not exist.");
        }
        String posCode = call.get("pos_code");
        if (!posCode.isEmpty() && !posCode.equals(str(pos(), "pos_code"))) {
            throw new Fault("1", "POS " + posCode + " does not exist in store " + branchCode + ".");
        }
        String device = call.get("server_name");
        boolean taken = pos().get("registered").getAsBoolean() && !str(pos(), "server_name").equals(device);
        if (taken) {
            // AuthorizeLoginActivity answers code 100 with a supervisor's account (is_force stays "0").
            if (call.get("auth_user_code").isEmpty()) {
                throw new Fault("100", "POS " + str(pos(), "pos_code") + " is in use by another device.");
            }
            JsonObject authorizer = cashier(call.get("auth_user_code"));
            if (authorizer == null || !str(authorizer, "password").equals(call.get("auth_user_password"))) {
                throw new Fault("1", "Authorization failed: wrong account or password.");
            }
        }
        pos().addProperty("registered", true);
        pos().addProperty("server_name", device);
        pos().addProperty("server_type", call.get("server_type"));
        return ok(registeredPos());
    }

    private JsonObject login(Call call) {
        String account = call.get("account");
        if (account.isEmpty()) {
            throw new Fault("1", "Please enter the account.");
        }
        JsonObject cashier = cashier(account);
        if (cashier == null) {
            throw new Fault("1", "Cashier " + account + " does not exist.");
        }
        if (!str(cashier, "password").equals(call.get("password"))) {
            throw new Fault("1", "Wrong password, please try again.");
        }
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), cashier);
        sessions.put(session.token, session);

        JsonObject user = new JsonObject();
        for (String field : new String[]{"branch_code", "branch_id", "branch_name", "store_house_no", "store_house_name", "erp_no", "erp_name"}) {
            user.addProperty(field, str(store(), field));
        }
        for (String field : new String[]{"company_code", "company_id", "company_name"}) {
            user.addProperty(field, str(company(), field));
        }
        user.addProperty("token", session.token);
        user.addProperty("user_code", str(cashier, "user_code"));
        user.addProperty("user_id", str(cashier, "user_id"));
        user.addProperty("user_name", str(cashier, "user_name"));
        user.addProperty("pos_id", str(pos(), "pos_id"));

        JsonObject setting = settings.getAsJsonObject("setting").deepCopy();
        if (!call.get("theme_type").isEmpty()) {
            setting.addProperty("theme_type", call.get("theme_type"));
        }
        if (!call.get("operation_mode").isEmpty()) {
            setting.addProperty("operation_mode", call.get("operation_mode"));
        }
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("setting", setting);
        data.add("config", settings.getAsJsonObject("config").deepCopy());
        data.add("funcs", settings.getAsJsonObject("funcs").deepCopy());
        data.addProperty("currency_symbol", str(settings, "currency_symbol"));
        data.addProperty("is_practice", "1".equals(call.get("is_practice")) ? "1" : "0");
        data.addProperty("title", str(store(), "branch_name"));
        data.addProperty("company_no", str(company(), "company_code"));
        data.addProperty("is_open_ai", str(settings.getAsJsonObject("ai_weigh"), "is_open"));
        data.addProperty("debug", "0");

        JsonObject progress = new JsonObject();
        progress.addProperty("login_rate", "100");
        progress.addProperty("login_msg", "Signed in as " + str(cashier, "user_name") + ", goods and settings loaded.");
        progress.addProperty("upgrade_file_path", "");
        progress.addProperty("now", now());
        lastLoginProgress = wsMessage("0000", progress);
        push.accept(lastLoginProgress);
        return ok(data);
    }

    private JsonObject stop(Call call) {
        if (call.session != null) {
            sessions.remove(call.session.token);
        }
        if (sessions.isEmpty()) {
            lastLoginProgress = null;
        }
        return ok(null);
    }

    private JsonObject afterLoginValid(Call call) {
        call.requireSession();
        LocalDate today = LocalDate.now();
        JsonObject data = new JsonObject();
        data.addProperty("trade_date", tradeDate.toString());
        if (tradeDate.isBefore(today)) {
            data.addProperty("ok", "0");
            data.addProperty("title", "Trade date");
            data.addProperty("message", "The trade date " + tradeDate + " is earlier than today, " + today + ". Change it to today?");
            JsonObject reply = ok(data);
            reply.addProperty("code", "9005");
            reply.addProperty("message", str(data, "message"));
            return reply;
        }
        data.addProperty("ok", "1");
        return ok(data);
    }

    private JsonObject changeTradeDate(Call call) {
        call.requireSession();
        String date = call.get("trade_date");
        try {
            tradeDate = date.isEmpty() ? LocalDate.now() : LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (DateTimeParseException e) {
            throw new Fault("1", "Invalid trade date: " + date);
        }
        return ok(null);
    }

    // ---- v1/system ----------------------------------------------------------------------------

    private JsonObject about(Call call) {
        JsonObject data = new JsonObject();
        data.addProperty("pos_code", str(pos(), "pos_code"));
        data.addProperty("mac_no", str(pos(), "mac_no"));
        data.addProperty("branch_no", str(store(), "branch_code"));
        data.addProperty("branch_name", str(store(), "branch_name"));
        data.addProperty("server_addr", "127.0.0.1");
        data.addProperty("server_port", String.valueOf(port));
        data.addProperty("oper_no", call.session == null ? "" : str(call.session.cashier, "user_code"));
        data.addProperty("oper_name", call.session == null ? "" : str(call.session.cashier, "user_name"));
        data.addProperty("erp_no", str(store(), "erp_no"));
        data.addProperty("erp_name", str(store(), "erp_name"));
        data.addProperty("erp_version", str(store(), "erp_version"));
        data.addProperty("serve_version", str(pos(), "serve_version"));
        data.addProperty("front_version", str(pos(), "front_version"));
        data.addProperty("version", str(pos(), "serve_version"));
        data.addProperty("server_name", str(pos(), "server_name"));
        data.addProperty("store_house_no", str(store(), "store_house_no"));
        data.addProperty("store_house_name", str(store(), "store_house_name"));
        data.addProperty("env", str(pos(), "env"));
        data.addProperty("server_online", "1");
        data.addProperty("company_no", str(company(), "company_code"));
        data.addProperty("company_name", str(company(), "company_name"));
        return ok(data);
    }

    private JsonObject xddInfo(Call call) {
        Session session = call.requireSession();
        JsonObject data = settings.getAsJsonObject("xdd").deepCopy();
        data.addProperty("oper_no", str(session.cashier, "user_code"));
        data.addProperty("oper_name", str(session.cashier, "user_name"));
        return ok(data);
    }

    // ---- v1/preset_item -----------------------------------------------------------------------

    private JsonObject tabsInfo(Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.add("tabs", tabList(seed.getAsJsonArray("tabs")));
        return ok(data);
    }

    private JsonObject endTabsInfo(Call call) {
        call.requireSession();
        JsonObject tab = tab(seed.getAsJsonArray("tabs"), call.get("tab_no"));
        if (tab == null) {
            throw new Fault("1", "Tab " + call.get("tab_no") + " does not exist.");
        }
        JsonObject data = new JsonObject();
        data.add("tabs", tabList(tab.getAsJsonArray("sub_tabs")));
        return ok(data);
    }

    /** The goods of a tab (its own and its sub-tabs'), or of one sub-tab, one page at a time. */
    private JsonObject tabItems(Call call) {
        Session session = call.requireSession();
        JsonObject tab = tab(seed.getAsJsonArray("tabs"), call.get("tab"));
        if (tab == null) {
            throw new Fault("1", "Tab " + call.get("tab") + " does not exist.");
        }
        List<JsonObject> goods = new ArrayList<>();
        String tabEnd = call.get("tab_end");
        if (!tabEnd.isEmpty()) {
            JsonObject sub = tab(tab.getAsJsonArray("sub_tabs"), tabEnd);
            if (sub == null) {
                throw new Fault("1", "Tab " + tabEnd + " does not exist.");
            }
            addGoods(goods, sub);
        } else {
            addGoods(goods, tab);
            if (tab.has("sub_tabs")) {
                for (JsonElement sub : tab.getAsJsonArray("sub_tabs")) {
                    addGoods(goods, sub.getAsJsonObject());
                }
            }
        }
        int size = settings.get("preset_page_size").getAsInt();
        int pages = Math.max(1, (goods.size() + size - 1) / size);
        String key = call.get("tab") + "/" + tabEnd;
        int current = session.presetPages.getOrDefault(key, 1);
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
        session.presetPages.put(key, page);

        JsonArray list = new JsonArray();
        for (JsonObject good : goods.subList((page - 1) * size, Math.min(goods.size(), page * size))) {
            JsonObject item = new JsonObject();
            item.addProperty("code", str(good, "code"));
            item.addProperty("key", str(good, "code"));
            item.addProperty("name", str(good, "name"));
            item.addProperty("sale_price", str(good, "sale_price"));
            item.addProperty("unit", str(good, "unit"));
            item.addProperty("short_code", str(good, "short_code"));
            item.addProperty("amount", cartQty(str(good, "code")));
            item.addProperty("select", cartQty(str(good, "code")).isEmpty() ? "0" : "1");
            item.addProperty("is_grade_pop", "0");
            item.addProperty("remote_image", "");
            item.addProperty("local_image", "");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_fresh_cart", "0");
        data.addProperty("current_tab", tabEnd.isEmpty() ? call.get("tab") : tabEnd);
        data.addProperty("board_page", String.valueOf(page));
        data.addProperty("page", String.valueOf(page));
        data.addProperty("page_total", String.valueOf(pages));
        data.add("list", list);
        return ok(data);
    }

    private static void addGoods(List<JsonObject> goods, JsonObject tab) {
        if (tab.has("items")) {
            for (JsonElement item : tab.getAsJsonArray("items")) {
                goods.add(item.getAsJsonObject());
            }
        }
    }

    /** Quantity of a good in the current order, empty when it isn't in it. */
    private String cartQty(String code) {
        BigDecimal qty = BigDecimal.ZERO;
        for (JsonObject line : cart) {
            if (str(line, "item_code").equals(code)) {
                qty = qty.add(new BigDecimal(str(line, "qty")));
            }
        }
        return qty.signum() == 0 ? "" : qty.stripTrailingZeros().toPlainString();
    }

    // ---- v1/order -----------------------------------------------------------------------------

    /** The current order: its lines and the totals summed from them. */
    private JsonObject orderCart(Call call) {
        call.requireSession();
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal weight = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        for (JsonObject line : cart) {
            BigDecimal lineQty = new BigDecimal(str(line, "qty"));
            qty = qty.add(lineQty);
            amount = amount.add(new BigDecimal(str(line, "amount")));
            if (!str(line, "weight").isEmpty()) {
                weight = weight.add(new BigDecimal(str(line, "weight")));
            }
            lines.add(line.deepCopy());
        }
        int rows = Integer.parseInt(str(settings.getAsJsonObject("config"), "item_rows"));
        JsonObject data = new JsonObject();
        data.add("list", lines);
        data.addProperty("total_qty", qty.stripTrailingZeros().toPlainString());
        data.addProperty("total_amount", money(amount));
        data.addProperty("total_promote_amt", money(BigDecimal.ZERO));
        data.addProperty("total_weight", weight.stripTrailingZeros().toPlainString());
        data.addProperty("trade_date", tradeDate.toString());
        data.addProperty("sale_way", "1");
        data.addProperty("total_qty_mode", "0");
        data.addProperty("item_rows", String.valueOf(rows));
        data.addProperty("title", str(store(), "branch_name"));
        data.addProperty("sub_title", "POS " + str(pos(), "pos_code"));
        data.addProperty("row_current", cart.isEmpty() ? "0" : String.valueOf(cart.size()));
        data.addProperty("page_count", String.valueOf(Math.max(1, (cart.size() + rows - 1) / rows)));
        data.addProperty("page_current", "1");
        int held = SellingRoutes.heldOrders(this).size();
        data.addProperty("hang_count", String.valueOf(held));
        data.addProperty("hang_can_exit_pos", held == 0 ? "1" : "0");
        data.addProperty("has_preset_item", seed.getAsJsonArray("tabs").size() > 0 ? "1" : "0");
        data.addProperty("is_preset_item_refresh", "0");
        data.addProperty("is_show_total_promote_amt", "0");
        data.addProperty("item_stock_message", "N");
        data.addProperty("pos_must_input_saleman", "0");
        data.addProperty("is_show_gift_card", "0");
        data.addProperty("previous_amt_mode", "0");
        data.add("tmp_orders", new JsonArray());
        data.add("hot_menu_list", SettingsRoutes.hotMenuShown(this));
        return ok(data);
    }

    // ---- v1/setting ---------------------------------------------------------------------------

    private JsonObject hotkey(Call call) {
        call.requireSession();
        String no = call.get("no").isEmpty() ? str(settings, "hotkey_template") : call.get("no");
        for (JsonElement element : settings.getAsJsonArray("hotkey_templates")) {
            if (str(element.getAsJsonObject(), "no").equals(no)) {
                return ok(element.getAsJsonObject().deepCopy());
            }
        }
        throw new Fault("1", "Hotkey template " + no + " does not exist.");
    }

    private JsonObject workplace(Call call) {
        call.requireSession();
        return ok(settings.getAsJsonArray("workplace").deepCopy());
    }

    /** A settings document: operate "100" reads it, "200" merges the JSON object in req_data into it. */
    private JsonObject settingDocument(Call call, String name) {
        call.requireSession();
        JsonObject document = settings.getAsJsonObject(name);
        switch (call.get("operate")) {
            case "100":
                return ok(document.deepCopy());
            case "200":
                JsonElement sent;
                try {
                    sent = JsonParser.parseString(call.get("req_data"));
                } catch (RuntimeException e) {
                    throw new Fault("1", "req_data is not JSON.");
                }
                if (!sent.isJsonObject()) {
                    throw new Fault("1", "req_data is not a JSON object.");
                }
                for (Map.Entry<String, JsonElement> entry : sent.getAsJsonObject().entrySet()) {
                    document.add(entry.getKey(), entry.getValue());
                }
                return ok(document.deepCopy());
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
    }

    /**
     * AI weighing settings: operate "100" reads them; any other operate stores the fields sent.
     * branch_no is the store code a recognition device was bound with, as the till saved it.
     */
    private JsonObject aiWeigh(Call call) {
        call.requireSession();
        JsonObject document = settings.getAsJsonObject("ai_weigh");
        if (!"100".equals(call.get("operate"))) {
            for (Map.Entry<String, String> field : call.form.entrySet()) {
                if (!field.getKey().equals("token") && !field.getKey().equals("operate")) {
                    document.addProperty(field.getKey(), field.getValue());
                }
            }
        }
        JsonObject data = document.deepCopy();
        data.addProperty("operate", call.get("operate"));
        return ok(data);
    }

    // ---- v1/takeout ---------------------------------------------------------------------------

    private JsonObject websocketInfo(Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.addProperty("now", now());
        data.addProperty("refresh", "0");
        data.addProperty("voices", "");
        data.addProperty("prints", "");
        data.addProperty("untreated_count", String.valueOf(TakeoutRoutes.count(this, "1")));
        data.addProperty("wait_self_shipping_count", String.valueOf(TakeoutRoutes.count(this, "3")));
        return ok(data);
    }
}
