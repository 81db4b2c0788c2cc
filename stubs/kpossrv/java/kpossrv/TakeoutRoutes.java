/*
 * Endpoints of the stand-in for the local POS service (see KposServer) for takeout orders. An
 * order of a delivery platform arrives through placeOrder (the platform's side), is stored and
 * announced to the tills over the /ws/ websocket (cmd 0002: refresh, voice, counts); the tills list
 * it, accept it, hand it to a rider, mark it delivered, refund part of it or cancel it, and every
 * change of state is kept on the order with its time.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static kpossrv.KposState.Fault;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;
import static kpossrv.OrdersRoutes.array;
import static kpossrv.OrdersRoutes.num;
import static kpossrv.OrdersRoutes.qty;

public final class TakeoutRoutes {
    /** Order states and the names the tills show; "" is the all-orders tab. */
    static final String[][] STATES = {
            {"", "All"}, {"1", "New"}, {"15", "Preparing"}, {"2", "Awaiting rider"}, {"11", "Calling rider"},
            {"4", "Delivering"}, {"5", "Rider failed"}, {"3", "Awaiting pick-up"}, {"6", "Refund requested"},
            {"7", "Completed"}, {"9", "Cancelled"}};

    private static final Map<KposState, TakeoutRoutes> INSTANCES = new WeakHashMap<>();

    private final KposState state;
    /** The takeout orders, oldest first. */
    private final List<JsonObject> orders = new ArrayList<>();
    /** Goods chosen for a part refund, by session token: order id and quantity per line. */
    private final Map<String, Map<String, BigDecimal>> refundChoices = new HashMap<>();
    private final Map<String, String> refundOrder = new HashMap<>();
    private int sequence;

    private TakeoutRoutes(KposState state) {
        this.state = state;
    }

    static void register(KposState state, Map<String, KposState.Handler> routes) {
        TakeoutRoutes r = new TakeoutRoutes(state);
        synchronized (INSTANCES) {
            INSTANCES.put(state, r);
        }
        routes.put("v1/takeout/catalogue", r::catalogue);
        routes.put("v1/takeout/getOrderStatusList", r::catalogue);
        routes.put("v1/takeout/orderList", r::orderList);
        routes.put("v1/takeout/orderDetail", r::orderDetail);
        routes.put("v1/takeout/orderNode", r::orderNode);
        routes.put("v1/takeout/orderChange", r::orderChange);
        routes.put("v1/takeout/config", r::config);
        routes.put("v1/takeout/printTemplate", r::printTemplate);
        routes.put("v1/takeout/searchReturnGoodsDetails", r::searchRefundGoods);
        routes.put("v1/takeout/returnGoodsDetails", r::chooseRefundGoods);
        routes.put("v1/takeout/clearReturnGoodsDetails", r::clearRefundGoods);
        routes.put("v1/takeout/refundPart", r::refundPart);
        // The orders the platforms sent before the till started.
        for (JsonElement order : array(r.takeoutSeed(), "orders")) {
            r.receive(order.getAsJsonObject());
        }
    }

    /**
     * A delivery platform sends an order: it is stored as new and announced to the tills. order
     * holds takeout_platform_id, receiver_name, receiver_phone, receiver_address, remark and goods
     * (code, qty, and optionally price, which else comes from the shop's goods). Returns the order id.
     */
    public static String placeOrder(KposState state, JsonObject order) {
        TakeoutRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        synchronized (state) {
            return r.receive(order);
        }
    }

    /** The status of a takeout order of the state's service. */
    public static String status(KposState state, String orderId) {
        TakeoutRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        synchronized (state) {
            return str(r.order(orderId), "status");
        }
    }

    /** How much of a takeout order of the state's service was refunded. */
    public static String refunded(KposState state, String orderId) {
        TakeoutRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        synchronized (state) {
            return money(r.refunded(r.order(orderId)));
        }
    }

    /** How many takeout orders of the state's service are in a status (the websocket info counts). */
    static int count(KposState state, String status) {
        TakeoutRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        return r == null ? 0 : r.count(status);
    }

    // ---- helpers --------------------------------------------------------------------------

    JsonObject takeoutSeed() {
        return state.seed().getAsJsonObject("takeout");
    }

    JsonObject good(String code) {
        for (JsonElement tab : state.seed().getAsJsonArray("tabs")) {
            JsonObject found = good(tab.getAsJsonObject(), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static JsonObject good(JsonObject tab, String code) {
        for (JsonElement item : array(tab, "items")) {
            if (str(item.getAsJsonObject(), "code").equals(code)) {
                return item.getAsJsonObject();
            }
        }
        for (JsonElement sub : array(tab, "sub_tabs")) {
            JsonObject found = good(sub.getAsJsonObject(), code);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String stateName(String status) {
        for (String[] s : STATES) {
            if (s[0].equals(status)) {
                return s[1];
            }
        }
        return status;
    }

    String platformName(String id) {
        for (JsonElement platform : takeoutSeed().getAsJsonArray("platforms")) {
            if (str(platform.getAsJsonObject(), "id").equals(id)) {
                return str(platform.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    JsonObject order(String orderId) {
        for (JsonObject order : orders) {
            if (str(order, "order_id").equals(orderId)) {
                return order;
            }
        }
        throw new Fault("404", "Takeout order " + orderId + " does not exist.");
    }

    void setStatus(JsonObject order, String status, String note) {
        order.addProperty("status", status);
        JsonObject node = new JsonObject();
        node.addProperty("desc", note);
        node.addProperty("time", now());
        order.getAsJsonArray("nodes").add(node);
    }

    BigDecimal refunded(JsonObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement refund : array(order, "refunds")) {
            total = total.add(num(refund.getAsJsonObject(), "amount"));
        }
        return total;
    }

    int count(String status) {
        int n = 0;
        for (JsonObject order : orders) {
            if (status.isEmpty() || str(order, "status").equals(status)) {
                n++;
            }
        }
        return n;
    }

    /** Tells the tills the orders changed: the counts, and a voice line when there is one. */
    void announce(String voice) {
        JsonObject data = new JsonObject();
        data.addProperty("refresh", "1");
        data.addProperty("voices", voice);
        data.addProperty("prints", "");
        data.addProperty("untreated_count", String.valueOf(count("1")));
        data.addProperty("wait_self_shipping_count", String.valueOf(count("3")));
        data.addProperty("now", now());
        state.push.accept(KposState.wsMessage("0002", data));
    }

    String receive(JsonObject sent) {
        JsonObject order = new JsonObject();
        sequence++;
        String orderId = "TO" + str(state.seed().getAsJsonObject("pos"), "pos_code") + String.format("%04d", sequence);
        order.addProperty("order_id", orderId);
        order.addProperty("order_index", String.valueOf(sequence));
        order.addProperty("show_order_id", "#" + sequence);
        order.addProperty("takeout_platform_id", str(sent, "takeout_platform_id").isEmpty() ? "1" : str(sent, "takeout_platform_id"));
        for (String field : new String[]{"receiver_name", "receiver_phone", "receiver_address", "remark"}) {
            order.addProperty(field, str(sent, field));
        }
        order.addProperty("order_time", now());
        order.addProperty("estimated_time", str(sent, "estimated_time"));
        order.addProperty("pick_up_state", "1".equals(str(sent, "pick_up_state")) ? "1" : "0");
        order.addProperty("order_type", "0");
        order.addProperty("is_print", "0");
        order.addProperty("print_number", "0");
        order.addProperty("delivery_name", "");
        order.addProperty("delivery_phone", "");
        order.addProperty("express_code", "");
        order.addProperty("delivery_type", "");
        order.addProperty("refund_type", "");
        order.add("refunds", new JsonArray());
        order.add("nodes", new JsonArray());
        JsonArray goods = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal count = BigDecimal.ZERO;
        int line = 1;
        for (JsonElement element : array(sent, "goods")) {
            JsonObject wanted = element.getAsJsonObject();
            JsonObject item = good(str(wanted, "code"));
            if (item == null) {
                throw new Fault("1", "Good " + str(wanted, "code") + " is not sold here.");
            }
            BigDecimal q = num(wanted, "qty").signum() == 0 ? BigDecimal.ONE : num(wanted, "qty");
            BigDecimal price = str(wanted, "price").isEmpty() ? num(item, "sale_price") : num(wanted, "price");
            JsonObject g = new JsonObject();
            g.addProperty("line_id", String.valueOf(line++));
            g.addProperty("item_id", str(item, "code"));
            g.addProperty("code", str(item, "code"));
            g.addProperty("name", str(item, "name"));
            g.addProperty("unit", str(item, "unit"));
            g.addProperty("qty", qty(q));
            g.addProperty("price", money(price));
            g.addProperty("amt", money(price.multiply(q)));
            goods.add(g);
            total = total.add(price.multiply(q));
            count = count.add(q);
        }
        order.add("goods", goods);
        order.addProperty("pay_total_money", money(total));
        order.addProperty("goods_total_price", money(total));
        order.addProperty("goods_total_count", qty(count));
        order.addProperty("pay_method", "Paid online");
        setStatus(order, "1", "Order placed on " + platformName(str(order, "takeout_platform_id")));
        orders.add(order);
        announce("You have a new takeout order");
        return orderId;
    }

    // ---- catalogue, list, detail -----------------------------------------------------------

    private JsonObject catalogue(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.addProperty("untreated_count", String.valueOf(count("1")));
        JsonArray platforms = new JsonArray();
        for (JsonElement element : takeoutSeed().getAsJsonArray("platforms")) {
            JsonObject platform = element.getAsJsonObject().deepCopy();
            int n = 0;
            for (JsonObject order : orders) {
                if (str(order, "takeout_platform_id").equals(str(platform, "id"))) {
                    n++;
                }
            }
            platform.addProperty("count", String.valueOf(n));
            platforms.add(platform);
        }
        data.add("takeout_platforms", platforms);
        data.add("print_types", takeoutSeed().getAsJsonArray("print_types").deepCopy());
        JsonArray states = new JsonArray();
        for (String[] s : STATES) {
            JsonObject tag = new JsonObject();
            tag.addProperty("id", s[0]);
            tag.addProperty("name", s[1]);
            tag.addProperty("count", String.valueOf(count(s[0])));
            states.add(tag);
        }
        data.add("order_status", states);
        data.add("refund_status", new JsonArray());
        return ok(data);
    }

    static boolean contains(String text, String part) {
        return text.toLowerCase().contains(part.toLowerCase());
    }

    /** One page of the orders of a platform, a state and a print type, matching the searches. */
    private JsonObject orderList(KposState.Call call) {
        call.requireSession();
        String platform = call.get("platform_id");
        String status = call.get("order_status_id");
        String printType = call.get("print_type_id");
        String keyword = call.get("keyword");
        String itemCode = call.get("item_code");
        List<JsonObject> found = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i);
            if (!platform.isEmpty() && !platform.equals(str(order, "takeout_platform_id"))) {
                continue;
            }
            if (!status.isEmpty() && !status.equals(str(order, "status"))) {
                continue;
            }
            if (!printType.isEmpty() && !printType.equals(num(order, "print_number").signum() > 0 ? "1" : "0")) {
                continue;
            }
            if (!keyword.isEmpty() && !contains(str(order, "order_id"), keyword) && !contains(str(order, "show_order_id"), keyword)
                    && !contains(str(order, "receiver_phone"), keyword) && !contains(str(order, "receiver_name"), keyword)) {
                continue;
            }
            if (!itemCode.isEmpty()) {
                boolean has = false;
                for (JsonElement g : array(order, "goods")) {
                    has |= contains(str(g.getAsJsonObject(), "code"), itemCode) || contains(str(g.getAsJsonObject(), "name"), itemCode);
                }
                if (!has) {
                    continue;
                }
            }
            found.add(order);
        }
        int size = Math.max(1, (int) num(call.get("page_size")).longValue());
        int pages = Math.max(1, (found.size() + size - 1) / size);
        int page = Math.min(pages, Math.max(1, (int) num(call.get("page")).longValue()));
        JsonArray list = new JsonArray();
        for (JsonObject order : found.subList((page - 1) * size, Math.min(found.size(), page * size))) {
            list.add(row(order));
        }
        JsonObject data = new JsonObject();
        data.addProperty("cur_page", String.valueOf(page));
        data.addProperty("total_page", String.valueOf(pages));
        data.add("list", list);
        return ok(data);
    }

    JsonObject row(JsonObject order) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"order_id", "takeout_platform_id", "delivery_name", "delivery_phone", "receiver_name",
                "receiver_phone", "receiver_address", "pay_total_money", "status", "goods_total_count", "refund_type",
                "pick_up_state", "estimated_time", "remark", "order_index", "show_order_id", "order_type", "print_number"}) {
            row.addProperty(field, str(order, field));
        }
        row.addProperty("status_name", stateName(str(order, "status")));
        row.addProperty("is_print", num(order, "print_number").signum() > 0 ? "1" : "0");
        row.addProperty("is_part_refund", array(order, "refunds").size() > 0 ? "1" : "0");
        row.addProperty("refund_no", array(order, "refunds").size() > 0 ? str(order, "order_id") + "R" + array(order, "refunds").size() : "");
        row.addProperty("is_show_redispatch", "1");
        row.addProperty("exception", "5".equals(str(order, "status")) ? "No rider took the order" : "");
        row.addProperty("delivery_type_name", str(order, "delivery_type_name"));
        row.addProperty("status_ext_info", "");
        row.addProperty("custom_order_type", "");
        return row;
    }

    private JsonObject orderDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = order(call.get("order_id"));
        JsonObject data = row(order);
        for (String field : new String[]{"order_time", "pay_method", "goods_total_price", "express_code", "delivery_type"}) {
            data.addProperty(field, str(order, field));
        }
        data.addProperty("delivery_platform_id", str(order, "express_code"));
        data.addProperty("cancel_reason", str(order, "cancel_reason"));
        JsonObject info = new JsonObject();
        info.add("goods_list", goodsList(order));
        JsonArray top = new JsonArray();
        JsonObject platform = new JsonObject();
        platform.addProperty("name", "Platform");
        platform.addProperty("value", platformName(str(order, "takeout_platform_id")));
        top.add(platform);
        info.add("top_list", top);
        JsonArray bottom = new JsonArray();
        JsonObject total = new JsonObject();
        total.addProperty("name", "Paid");
        total.addProperty("value", str(order, "pay_total_money"));
        bottom.add(total);
        JsonObject refunded = new JsonObject();
        refunded.addProperty("name", "Refunded");
        refunded.addProperty("value", money(refunded(order)));
        bottom.add(refunded);
        info.add("bottom_list", bottom);
        data.add("detail_info", info);
        JsonObject refundInfo = new JsonObject();
        refundInfo.addProperty("apply_refund_money", money(refunded(order)));
        refundInfo.addProperty("apply_refund_desc", "");
        refundInfo.addProperty("apply_refund_time", "");
        refundInfo.addProperty("apply_refund_reason", "");
        refundInfo.addProperty("refund_total_count", String.valueOf(array(order, "refunds").size()));
        refundInfo.add("list", new JsonArray());
        data.add("refund_info", refundInfo);
        return ok(data);
    }

    /** The order's goods as the detail lists them; a line with a refund is marked so (item_state 2). */
    JsonArray goodsList(JsonObject order) {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(order, "goods")) {
            JsonObject g = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", str(g, "line_id"));
            item.addProperty("goods_barcode", str(g, "code"));
            item.addProperty("goods_name", str(g, "name"));
            item.addProperty("goods_unit", str(g, "unit"));
            item.addProperty("goods_count", str(g, "qty"));
            item.addProperty("goods_price", str(g, "price"));
            item.addProperty("item_state", refundedQty(order, str(g, "line_id")).signum() > 0 ? "2" : "0");
            list.add(item);
        }
        return list;
    }

    private JsonObject orderNode(KposState.Call call) {
        call.requireSession();
        JsonObject order = order(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("delivery_type", str(order, "delivery_type"));
        data.addProperty("rider_name", str(order, "delivery_name"));
        data.addProperty("rider_phone", str(order, "delivery_phone"));
        data.addProperty("express_code", str(order, "express_code"));
        JsonArray nodes = new JsonArray();
        JsonArray kept = array(order, "nodes");
        for (int i = kept.size() - 1; i >= 0; i--) {
            nodes.add(kept.get(i).deepCopy());
        }
        data.add("nodes", nodes);
        return ok(data);
    }

    private JsonObject config(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        for (String list : new String[]{"aggregate_delivers", "platform_delivers", "owner_delivers", "reasons"}) {
            data.add(list, takeoutSeed().getAsJsonArray(list).deepCopy());
        }
        return ok(data);
    }

    // ---- changes of state ------------------------------------------------------------------

    static void require(JsonObject order, String... states) {
        for (String s : states) {
            if (s.equals(str(order, "status"))) {
                return;
            }
        }
        throw new Fault("505", "Order " + str(order, "show_order_id") + " is " + stateName(str(order, "status"))
                + "; this can't be done now.");
    }

    JsonObject deliver(String id) {
        for (String list : new String[]{"aggregate_delivers", "platform_delivers", "owner_delivers"}) {
            for (JsonElement element : takeoutSeed().getAsJsonArray(list)) {
                if (str(element.getAsJsonObject(), "id").equals(id)) {
                    return element.getAsJsonObject();
                }
            }
        }
        throw new Fault("1", "Delivery " + id + " is not available.");
    }

    /**
     * operate 1 accept and start preparing, 2 prepared, 3 hand to a rider (express_code names the
     * delivery), 5 delivered, 13 call the rider off, 12 picked up in store, 10 taken by the
     * customer, 4 and 8 cancel (8 with a reason), 6, 9 and 11 agree to the customer's refund, 7
     * refuse it.
     */
    private JsonObject orderChange(KposState.Call call) {
        call.requireSession();
        JsonObject order = order(call.get("order_id"));
        String operate = call.get("operate");
        switch (operate) {
            case "1":
                require(order, "1");
                setStatus(order, "15", "Accepted, preparing");
                break;
            case "2":
                require(order, "15");
                setStatus(order, "1".equals(str(order, "pick_up_state")) ? "3" : "2", "Prepared");
                break;
            case "3": {
                require(order, "2", "5");
                JsonObject deliver = deliver(call.get("express_code"));
                order.addProperty("express_code", str(deliver, "id"));
                order.addProperty("delivery_type", call.get("delivery_type").isEmpty() ? str(deliver, "deliveryType") : call.get("delivery_type"));
                order.addProperty("delivery_type_name", str(deliver, "name"));
                order.addProperty("delivery_name", str(deliver, "name") + " rider");
                order.addProperty("delivery_phone", "5550199");
                setStatus(order, "4", "Handed to " + str(deliver, "name"));
                break;
            }
            case "5":
                require(order, "4");
                setStatus(order, "7", "Delivered");
                break;
            case "13":
                require(order, "4", "11");
                setStatus(order, "2", "Rider called off");
                break;
            case "12":
                require(order, "3");
                setStatus(order, "7", "Picked up in store");
                break;
            case "10":
                require(order, "3", "13");
                setStatus(order, "7", "Taken by the customer");
                break;
            case "4":
            case "8":
                require(order, "1", "15", "2", "5");
                order.addProperty("cancel_reason", call.get("express_code"));
                refundRest(order, "Order cancelled");
                setStatus(order, "9", "Cancelled");
                break;
            case "6":
            case "9":
            case "11":
                require(order, "6");
                refundRest(order, "Refund agreed");
                setStatus(order, "9", "Refunded");
                break;
            case "7":
                require(order, "6");
                setStatus(order, str(order, "status_before_refund").isEmpty() ? "15" : str(order, "status_before_refund"), "Refund refused");
                break;
            default:
                throw new Fault("1", "Unknown operate: " + operate);
        }
        announce("");
        return ok(null);
    }

    void refundRest(JsonObject order, String note) {
        BigDecimal rest = num(order, "pay_total_money").subtract(refunded(order));
        if (rest.signum() > 0) {
            JsonObject refund = new JsonObject();
            refund.addProperty("amount", money(rest));
            refund.addProperty("time", now());
            refund.addProperty("note", note);
            order.getAsJsonArray("refunds").add(refund);
        }
    }

    // ---- printing --------------------------------------------------------------------------

    static JsonObject printText(String label, String content, String align, String size) {
        JsonObject item = new JsonObject();
        item.addProperty("componentType", "text");
        item.addProperty("fieldName", label);
        item.addProperty("hideFieldName", label.isEmpty());
        item.addProperty("content", content);
        item.addProperty("textAlign", align);
        item.addProperty("fontSize", size);
        item.addProperty("weight", "100");
        return item;
    }

    /** The order's ticket as the print template the tills lay out: one layout of text lines. */
    private JsonObject printTemplate(KposState.Call call) {
        call.requireSession();
        JsonObject order = order(call.get("order_id"));
        int printed = num(order, "print_number").intValue();
        order.addProperty("print_number", String.valueOf(printed + 1));
        JsonArray lines = new JsonArray();
        lines.add(printText("", platformName(str(order, "takeout_platform_id")) + " " + str(order, "show_order_id"), "center", "big"));
        lines.add(printText("Order: ", str(order, "order_id"), "left", "normal"));
        lines.add(printText("Placed: ", str(order, "order_time"), "left", "normal"));
        for (JsonElement element : array(order, "goods")) {
            JsonObject g = element.getAsJsonObject();
            lines.add(printText("", str(g, "name") + " x" + str(g, "qty") + "  " + str(g, "amt"), "left", "normal"));
        }
        lines.add(printText("Paid: ", str(order, "pay_total_money"), "right", "normal"));
        lines.add(printText("", str(order, "receiver_name") + " " + str(order, "receiver_phone"), "left", "normal"));
        lines.add(printText("", str(order, "receiver_address"), "left", "normal"));
        JsonObject layout = new JsonObject();
        layout.addProperty("name", "ticket");
        layout.addProperty("content", lines.toString());
        JsonArray layouts = new JsonArray();
        layouts.add(layout);
        JsonObject data = new JsonObject();
        data.addProperty("id", str(order, "order_id"));
        data.addProperty("type", "1");
        data.addProperty("version", "1");
        data.addProperty("printNo", String.valueOf(printed));
        data.addProperty("printNum", "1");
        data.add("layouts", layouts);
        data.add("imgUrlList", new JsonArray());
        return ok(data);
    }

    // ---- part refunds ----------------------------------------------------------------------

    Map<String, BigDecimal> choice(KposState.Call call, String orderId) {
        String token = call.requireSession().token;
        if (!orderId.equals(refundOrder.get(token))) {
            refundOrder.put(token, orderId);
            refundChoices.put(token, new LinkedHashMap<>());
        }
        return refundChoices.get(token);
    }

    BigDecimal refundedQty(JsonObject order, String lineId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement refund : array(order, "refunds")) {
            for (JsonElement line : array(refund.getAsJsonObject(), "lines")) {
                if (str(line.getAsJsonObject(), "line_id").equals(lineId)) {
                    total = total.add(num(line.getAsJsonObject(), "qty"));
                }
            }
        }
        return total;
    }

    JsonObject refundData(JsonObject order, Map<String, BigDecimal> chosen, String keyword) {
        JsonArray details = new JsonArray();
        JsonArray current = new JsonArray();
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalAmt = BigDecimal.ZERO;
        for (JsonElement element : array(order, "goods")) {
            JsonObject g = element.getAsJsonObject();
            String lineId = str(g, "line_id");
            BigDecimal left = num(g, "qty").subtract(refundedQty(order, lineId));
            BigDecimal q = chosen.getOrDefault(lineId, BigDecimal.ZERO);
            if (keyword.isEmpty() || contains(str(g, "name"), keyword) || contains(str(g, "code"), keyword)) {
                JsonObject d = new JsonObject();
                d.addProperty("order_id", str(order, "order_id"));
                d.addProperty("line_id", lineId);
                d.addProperty("item_id", str(g, "code"));
                d.addProperty("code", str(g, "code"));
                d.addProperty("name", str(g, "name"));
                d.addProperty("unit", str(g, "unit"));
                d.addProperty("org_qty", qty(left));
                d.addProperty("qty", qty(q));
                d.addProperty("org_price", str(g, "price"));
                d.addProperty("price", str(g, "price"));
                d.addProperty("qty_flag", "0");
                d.addProperty("can_add", q.compareTo(left) < 0 ? "1" : "0");
                d.addProperty("can_reduce", q.signum() > 0 ? "1" : "0");
                details.add(d);
            }
            if (q.signum() > 0) {
                JsonObject c = new JsonObject();
                c.addProperty("line_id", lineId);
                c.addProperty("item_id", str(g, "code"));
                c.addProperty("name", str(g, "name"));
                c.addProperty("qty", qty(q));
                c.addProperty("org_price", str(g, "price"));
                c.addProperty("price", str(g, "price"));
                BigDecimal amt = num(g, "price").multiply(q).setScale(2, RoundingMode.HALF_UP);
                c.addProperty("total_price", money(amt));
                current.add(c);
                totalQty = totalQty.add(q);
                totalAmt = totalAmt.add(amt);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("total_qty", qty(totalQty));
        data.addProperty("return_total_amt", money(totalAmt));
        data.add("details", details);
        data.add("curr_details", current);
        return data;
    }

    private JsonObject searchRefundGoods(KposState.Call call) {
        JsonObject order = order(call.get("order_id"));
        return ok(refundData(order, choice(call, str(order, "order_id")), call.get("keyword")));
    }

    /**
     * Changes the quantity of one line to refund (line_id): operate 301 one more, 302 one less,
     * otherwise qty; more than is left of the line is refused. Operate 300 only tells the goods
     * and what is chosen so far.
     */
    private JsonObject chooseRefundGoods(KposState.Call call) {
        call.requireSession();
        String orderId = call.get("order_id").isEmpty() ? refundOrder.getOrDefault(call.session.token, "") : call.get("order_id");
        JsonObject order = order(orderId);
        Map<String, BigDecimal> chosen = choice(call, orderId);
        if ("300".equals(call.get("operate"))) {
            return ok(refundData(order, chosen, ""));
        }
        String lineId = call.get("line_id");
        for (JsonElement element : array(order, "goods")) {
            JsonObject g = element.getAsJsonObject();
            if (str(g, "line_id").equals(lineId)) {
                BigDecimal left = num(g, "qty").subtract(refundedQty(order, lineId));
                BigDecimal q = "301".equals(call.get("operate")) ? chosen.getOrDefault(lineId, BigDecimal.ZERO).add(BigDecimal.ONE)
                        : "302".equals(call.get("operate")) ? chosen.getOrDefault(lineId, BigDecimal.ZERO).subtract(BigDecimal.ONE)
                        : num(call.get("qty"));
                if (q.signum() < 0 || q.compareTo(left) > 0) {
                    throw new Fault("1", "Only " + qty(left) + " of " + str(g, "name") + " can be refunded.");
                }
                chosen.put(lineId, q);
                JsonObject data = refundData(order, chosen, "");
                data.addProperty("line_id", lineId);
                return ok(data);
            }
        }
        throw new Fault("1", "Line " + lineId + " is not in order " + orderId + ".");
    }

    private JsonObject clearRefundGoods(KposState.Call call) {
        String token = call.requireSession().token;
        refundChoices.remove(token);
        refundOrder.remove(token);
        return ok(null);
    }

    /**
     * Refunds the chosen goods of the order: never more than the order was paid and not yet
     * refunded.
     */
    private JsonObject refundPart(KposState.Call call) {
        String token = call.requireSession().token;
        JsonObject order = order(call.get("order_id"));
        require(order, "1", "15", "2", "3", "4", "6", "7");
        Map<String, BigDecimal> chosen = choice(call, str(order, "order_id"));
        BigDecimal left = num(order, "pay_total_money").subtract(refunded(order));
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray lines = new JsonArray();
        for (JsonElement element : array(order, "goods")) {
            JsonObject g = element.getAsJsonObject();
            BigDecimal q = chosen.getOrDefault(str(g, "line_id"), BigDecimal.ZERO);
            if (q.signum() > 0) {
                amount = amount.add(num(g, "price").multiply(q));
                JsonObject line = new JsonObject();
                line.addProperty("line_id", str(g, "line_id"));
                line.addProperty("qty", qty(q));
                lines.add(line);
            }
        }
        if (amount.signum() <= 0) {
            throw new Fault("1", "Choose what to refund first.");
        }
        if (amount.compareTo(left) > 0) {
            throw new Fault("1", "The refund of " + money(amount) + " is more than the " + money(left) + " left of the order.");
        }
        JsonObject refund = new JsonObject();
        refund.addProperty("amount", money(amount));
        refund.addProperty("time", now());
        refund.addProperty("note", call.get("reason"));
        refund.add("lines", lines);
        order.getAsJsonArray("refunds").add(refund);
        JsonObject node = new JsonObject();
        node.addProperty("desc", "Refunded " + money(amount) + (call.get("reason").isEmpty() ? "" : ": " + call.get("reason")));
        node.addProperty("time", now());
        order.getAsJsonArray("nodes").add(node);
        refundChoices.remove(token);
        refundOrder.remove(token);
        announce("");
        return ok(null);
    }
}
