/*
 * Endpoints of the stand-in for the local POS service (see KposServer) for stored orders: returns
 * and their refund, reprints, the order query and its sync records. They work on the shared list
 * KposState.orders: a return refunds the chosen lines through the tenders of the original sale and
 * is stored as an order of its own; a reprint prints a stored order again; the query filters the
 * stored orders by time, number and type. The orders of seed.json "orders" are stored at the start.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static kpossrv.KposState.Fault;
import static kpossrv.KposState.fail;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

final class OrdersRoutes {
    /** Days back a sale can still be returned or reprinted. */
    static final int RETURN_DAYS = 30;
    static final int QUERY_PAGE_SIZE = 7;

    /** A return being put together: the sale, the quantity and price chosen per line, the refunds taken. */
    static final class Return {
        final JsonObject order;
        final Map<String, BigDecimal> qty = new LinkedHashMap<>();
        final Map<String, BigDecimal> price = new HashMap<>();
        final Map<String, String> reason = new HashMap<>();
        /** Refund tenders: pay_no, pay_name, amount, row. */
        final List<JsonObject> refunds = new ArrayList<>();
        /** Refund through the tenders of the sale, as the service does unless the cashier chooses. */
        boolean original = true;
        boolean paying;

        Return(JsonObject order) {
            this.order = order;
        }
    }

    /** The order query of one cashier: the filter last asked for, its page and selected row. */
    static final class Query {
        String filter = "";
        int page = 1;
        String lineId = "";
    }

    private final KposState state;
    private final Map<String, Return> returns = new HashMap<>();
    private final Map<String, Query> queries = new HashMap<>();
    /** Sync runs of the order query's history screen, newest last. */
    private final List<JsonObject> syncRecords = new ArrayList<>();
    private int sequence;

    private OrdersRoutes(KposState state) {
        this.state = state;
    }

    static void register(KposState state, Map<String, KposState.Handler> routes) {
        OrdersRoutes r = new OrdersRoutes(state);
        for (JsonElement element : array(state.seed(), "orders")) {
            // A seeded order was taken on the current trade date, at its seeded time of day.
            JsonObject order = element.getAsJsonObject().deepCopy();
            order.addProperty("trade_date", state.tradeDate.toString());
            order.addProperty("sale_time", state.tradeDate + " " + str(order, "sale_time"));
            order.addProperty("mac_no", str(r.pos(), "pos_code"));
            state.orders.add(order);
        }
        routes.put("v1/order/return", r::returnOrder);
        routes.put("v1/order/return/detail", r::returnDetail);
        routes.put("v1/order/return/prepay", r::returnPrepay);
        routes.put("v1/order/return/pay", r::returnPay);
        routes.put("v1/order/reprint", r::reprint);
        routes.put("v1/order_query/start", r::queryStart);
        routes.put("v1/order_query/timeLine", r::timeLine);
        routes.put("v1/order_query/list", r::queryList);
        routes.put("v1/order_query/list/page", r::queryPage);
        routes.put("v1/order_query/list/row", r::queryRow);
        routes.put("v1/order_query/saleOrderDetail", r::saleOrderDetail);
        routes.put("v1/order_query/orderDetail", r::orderDetail);
        routes.put("v1/order_query/rechargeDetail", r::rechargeDetail);
        routes.put("v1/order_query/creditDetail", r::creditDetail);
        routes.put("v1/order/rechargeReprint", r::rechargeReprint);
        routes.put("v1/vip_credit/reprintCreditOrder", r::creditReprint);
        routes.put("v1/order_query/waitSyncCount", r::waitSyncCount);
        routes.put("v1/order_query/syncOrder", r::syncOrder);
        routes.put("v1/order_query/syncRecord", r::syncRecord);
    }

    // ---- helpers ----------------------------------------------------------------------------

    static BigDecimal num(JsonObject object, String member) {
        String value = str(object, member);
        return value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    static BigDecimal num(String value) {
        try {
            return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new Fault("1", "Not a number: " + value);
        }
    }

    static String qty(BigDecimal qty) {
        return qty.signum() == 0 ? "0" : qty.stripTrailingZeros().toPlainString();
    }

    static JsonArray array(JsonObject object, String member) {
        JsonElement value = object.get(member);
        return value == null || !value.isJsonArray() ? new JsonArray() : value.getAsJsonArray();
    }

    JsonObject store() {
        return state.seed().getAsJsonObject("store");
    }

    JsonObject pos() {
        return state.seed().getAsJsonObject("pos");
    }

    /** A new order number: the POS number, the time and a running number. */
    String nextOrderId() {
        sequence = (sequence + 1) % 100;
        return str(pos(), "pos_code") + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMddHHmmss"))
                + String.format("%02d", sequence);
    }

    JsonObject order(String orderId) {
        for (JsonObject order : state.orders) {
            if (str(order, "order_id").equals(orderId)) {
                return order;
            }
        }
        return null;
    }

    static boolean isSale(JsonObject order) {
        return !"2".equals(str(order, "sale_way"));
    }

    static LocalDate tradeDate(JsonObject order) {
        String date = str(order, "trade_date");
        if (date.isEmpty()) {
            date = str(order, "sale_time");
        }
        return date.length() >= 10 ? LocalDate.parse(date.substring(0, 10)) : LocalDate.now();
    }

    /** Quantity of a sale line already returned by earlier returns. */
    BigDecimal returned(JsonObject sale, String lineId) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject order : state.orders) {
            if (!isSale(order) && str(order, "org_order_id").equals(str(sale, "order_id"))) {
                for (JsonElement line : array(order, "lines")) {
                    if (str(line.getAsJsonObject(), "org_line_id").equals(lineId)) {
                        total = total.add(num(line.getAsJsonObject(), "qty"));
                    }
                }
            }
        }
        return total;
    }

    /** "0" nothing returned yet, "1" part returned, "2" all returned. */
    String returnStatus(JsonObject sale) {
        BigDecimal sold = BigDecimal.ZERO;
        BigDecimal back = BigDecimal.ZERO;
        for (JsonElement element : array(sale, "lines")) {
            JsonObject line = element.getAsJsonObject();
            sold = sold.add(num(line, "qty"));
            back = back.add(returned(sale, str(line, "line_id")));
        }
        if (back.signum() == 0) {
            return "0";
        }
        return back.compareTo(sold) >= 0 ? "2" : "1";
    }

    static BigDecimal linePrice(JsonObject line) {
        BigDecimal qty = num(line, "qty");
        String price = str(line, "price");
        if (!price.isEmpty()) {
            return new BigDecimal(price);
        }
        return qty.signum() == 0 ? BigDecimal.ZERO : num(line, "amount").divide(qty, 2, RoundingMode.HALF_UP);
    }

    // ---- v1/order/return -----------------------------------------------------------------------

    Return currentReturn(KposState.Call call) {
        Return current = returns.get(call.requireSession().token);
        if (current == null) {
            throw new Fault("1", "No return is in progress. Please choose the order to return first.");
        }
        return current;
    }

    /**
     * operate 100 starts a return, 200 finds sales by number (or its last digits) or member, 300
     * shows one sale, 400 starts returning goods of a sale, 500 returns a whole sale (an empty code
     * gives the return up).
     */
    private JsonObject returnOrder(KposState.Call call) {
        KposState.Session session = call.requireSession();
        String code = call.get("code");
        JsonObject data = new JsonObject();
        switch (call.get("operate")) {
            case "100": {
                returns.remove(session.token);
                JsonObject info = new JsonObject();
                info.addProperty("return_mode", "2");
                info.addProperty("return_days_max", String.valueOf(RETURN_DAYS));
                info.addProperty("return_days_max_info", "Sales of the last " + RETURN_DAYS + " days can be returned.");
                data.add("return_info", info);
                data.addProperty("return_mode", "2");
                return ok(data);
            }
            case "200": {
                JsonArray found = new JsonArray();
                LocalDate oldest = LocalDate.now().minusDays(RETURN_DAYS);
                for (int i = state.orders.size() - 1; i >= 0; i--) {
                    JsonObject order = state.orders.get(i);
                    if (!isSale(order) || BackofficeRoutes.apart(order) || tradeDate(order).isBefore(oldest) || !matches(order, code)) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("line_id", String.valueOf(found.size() + 1));
                    row.addProperty("order_id", str(order, "order_id"));
                    row.addProperty("sale_time", str(order, "sale_time"));
                    row.addProperty("create_time", str(order, "sale_time"));
                    row.addProperty("sum_amt", money(num(order, "total_amount")));
                    row.addProperty("vip_no", str(order, "vip_no"));
                    row.addProperty("vip_phone", str(order, "vip_phone"));
                    row.addProperty("return_status", returnStatus(order));
                    found.add(row);
                }
                JsonObject info = new JsonObject();
                info.addProperty("total_count", String.valueOf(found.size()));
                info.add("orders", found);
                data.add("order_info", info);
                return ok(data);
            }
            case "300": {
                JsonObject order = requireSale(code);
                data.add("order_bill", bill(order));
                return ok(data);
            }
            case "400": {
                JsonObject order = requireSale(code);
                if ("2".equals(returnStatus(order))) {
                    return fail("500", "All goods of order " + code + " have been returned already.");
                }
                Return current = new Return(order);
                for (JsonElement line : array(order, "lines")) {
                    current.qty.put(str(line.getAsJsonObject(), "line_id"), BigDecimal.ZERO);
                }
                returns.put(session.token, current);
                data.add("order_detail_info", detailInfo(current, ""));
                return ok(data);
            }
            case "500": {
                if (code.isEmpty()) {
                    returns.remove(session.token);
                    return ok(null);
                }
                JsonObject order = requireSale(code);
                if (!"0".equals(returnStatus(order))) {
                    return fail("702", "Part of order " + code + " has been returned already; return the rest by goods.");
                }
                Return current = new Return(order);
                for (JsonElement element : array(order, "lines")) {
                    JsonObject line = element.getAsJsonObject();
                    current.qty.put(str(line, "line_id"), num(line, "qty"));
                }
                returns.put(session.token, current);
                data.add("order_detail_info", detailInfo(current, ""));
                return ok(data);
            }
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
    }

    /** A number matches its order number, the order number's end (4 digits or more) or the member. */
    static boolean matches(JsonObject order, String code) {
        if (code.isEmpty()) {
            return true;
        }
        String orderId = str(order, "order_id");
        return orderId.equals(code) || (code.length() >= 4 && orderId.endsWith(code))
                || code.equals(str(order, "vip_no")) || code.equals(str(order, "vip_phone"));
    }

    JsonObject requireSale(String orderId) {
        JsonObject order = order(orderId);
        if (order == null || !isSale(order) || BackofficeRoutes.apart(order)) {
            throw new Fault("1", "Order " + orderId + " does not exist.");
        }
        return order;
    }

    JsonObject bill(JsonObject order) {
        JsonObject bill = new JsonObject();
        bill.addProperty("order_id", str(order, "order_id"));
        bill.addProperty("sale_time", str(order, "sale_time"));
        bill.addProperty("create_time", str(order, "sale_time"));
        bill.addProperty("mac_no", str(order, "mac_no").isEmpty() ? str(pos(), "pos_code") : str(order, "mac_no"));
        bill.addProperty("oper_no", str(order, "oper_no"));
        bill.addProperty("oper_name", str(order, "oper_name"));
        bill.addProperty("total_qty", qty(num(order, "total_qty")));
        bill.addProperty("wait_amt", money(num(order, "total_amount")));
        bill.addProperty("paid_amt", money(num(order, "paid_amount").signum() == 0 ? num(order, "total_amount") : num(order, "paid_amount")));
        bill.addProperty("pay_remote_order", "");
        bill.addProperty("is_show_re_add_cart", "0");
        bill.addProperty("xdd_card_coupon_return_message", "");
        JsonArray details = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("line_id", str(line, "line_id"));
            detail.addProperty("order_id", str(order, "order_id"));
            detail.addProperty("item_id", str(line, "item_code"));
            detail.addProperty("name", str(line, "name"));
            detail.addProperty("unit", str(line, "unit"));
            detail.addProperty("price", money(linePrice(line)));
            detail.addProperty("qty", qty(num(line, "qty")));
            detail.addProperty("amt", money(num(line, "amount")));
            detail.addProperty("status", "2".equals(returnStatus(order)) ? "1" : "0");
            detail.addProperty("is_match", "0");
            details.add(detail);
        }
        bill.add("details", details);
        JsonArray pays = new JsonArray();
        int row = 1;
        for (JsonElement element : array(order, "pays")) {
            JsonObject pay = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("line_id", String.valueOf(row++));
            item.addProperty("order_id", str(order, "order_id"));
            item.addProperty("pay_no", str(pay, "pay_no"));
            item.addProperty("pay_name", str(pay, "pay_name"));
            item.addProperty("pay_amt", money(num(pay, "amount")));
            pays.add(item);
        }
        bill.add("pays", pays);
        return bill;
    }

    /** The goods of the sale with what may still be returned, and the lines chosen for return. */
    JsonObject detailInfo(Return current, String matchLineId) {
        JsonArray details = new JsonArray();
        JsonArray chosen = new JsonArray();
        BigDecimal totalQty = BigDecimal.ZERO;
        BigDecimal totalAmt = BigDecimal.ZERO;
        String matchIndex = "";
        int index = 0;
        for (JsonElement element : array(current.order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            String lineId = str(line, "line_id");
            BigDecimal refundable = num(line, "qty").subtract(returned(current.order, lineId));
            BigDecimal qty = current.qty.getOrDefault(lineId, BigDecimal.ZERO);
            BigDecimal price = current.price.getOrDefault(lineId, linePrice(line));
            BigDecimal amount = price.multiply(qty).setScale(2, RoundingMode.HALF_UP);
            if (lineId.equals(matchLineId)) {
                matchIndex = String.valueOf(index);
            }
            JsonObject good = new JsonObject();
            good.addProperty("order_id", str(current.order, "order_id"));
            good.addProperty("line_id", lineId);
            good.addProperty("item_id", str(line, "item_code"));
            good.addProperty("code", str(line, "item_code"));
            good.addProperty("name", str(line, "name"));
            good.addProperty("unit", str(line, "unit"));
            good.addProperty("org_price", money(linePrice(line)));
            good.addProperty("price", money(price));
            good.addProperty("org_amt", money(num(line, "amount")));
            good.addProperty("org_qty", qty(refundable));
            good.addProperty("qty", qty(qty));
            good.addProperty("refund_qty", qty(returned(current.order, lineId)));
            good.addProperty("qty_flag", integral(line) ? "0" : "1");
            good.addProperty("can_add", qty.compareTo(refundable) < 0 ? "1" : "0");
            good.addProperty("can_reduce", qty.signum() > 0 ? "1" : "0");
            good.addProperty("total_price", money(amount));
            good.addProperty("row", String.valueOf(index + 1));
            good.addProperty("is_match", lineId.equals(matchLineId) ? "1" : "0");
            good.addProperty("is_select", "0");
            details.add(good);
            if (qty.signum() > 0) {
                JsonObject line2 = new JsonObject();
                line2.addProperty("line_id", lineId);
                line2.addProperty("item_id", str(line, "item_code"));
                line2.addProperty("code", str(line, "item_code"));
                line2.addProperty("name", str(line, "name"));
                line2.addProperty("unit", str(line, "unit"));
                line2.addProperty("spec", "");
                line2.addProperty("org_price", money(linePrice(line)));
                line2.addProperty("price", money(price));
                line2.addProperty("qty", qty(qty));
                line2.addProperty("amt", money(amount));
                line2.addProperty("reason", current.reason.getOrDefault(lineId, ""));
                line2.addProperty("is_item_gift", "0");
                chosen.add(line2);
                totalQty = totalQty.add(qty);
                totalAmt = totalAmt.add(amount);
            }
            index++;
        }
        JsonObject info = new JsonObject();
        info.addProperty("order_id", str(current.order, "order_id"));
        info.addProperty("return_status", returnStatus(current.order));
        info.addProperty("total_qty", qty(totalQty));
        info.addProperty("total_amt", money(num(current.order, "total_amount")));
        info.addProperty("return_total_amt", money(totalAmt));
        info.addProperty("first_match_index", matchIndex);
        info.addProperty("first_match_line_id", matchLineId);
        info.add("details", details);
        info.add("curr_details", chosen);
        return info;
    }

    static boolean integral(JsonObject line) {
        return !"kg".equalsIgnoreCase(str(line, "unit")) && num(line, "qty").stripTrailingZeros().scale() <= 0;
    }

    JsonObject saleLine(Return current, String lineId) {
        for (JsonElement element : array(current.order, "lines")) {
            if (str(element.getAsJsonObject(), "line_id").equals(lineId)) {
                return element.getAsJsonObject();
            }
        }
        throw new Fault("1", "Line " + lineId + " is not in order " + str(current.order, "order_id") + ".");
    }

    /** Sets the return quantity of a line; more than was sold and not yet returned is refused. */
    void setReturnQty(Return current, String lineId, BigDecimal qty) {
        JsonObject line = saleLine(current, lineId);
        BigDecimal refundable = num(line, "qty").subtract(returned(current.order, lineId));
        if (qty.signum() < 0) {
            throw new Fault("1", "The return quantity can't be below zero.");
        }
        if (qty.compareTo(refundable) > 0) {
            throw new Fault("1", "The return quantity of " + str(line, "name") + " can't be more than " + qty(refundable)
                    + ", the quantity sold and not yet returned.");
        }
        if (integral(line) && qty.stripTrailingZeros().scale() > 0) {
            throw new Fault("1", str(line, "name") + " is returned in whole units.");
        }
        current.qty.put(lineId, qty);
    }

    /**
     * The goods being returned: 100 finds a good of the sale by code or name, 301/302 add or take
     * one, 303 sets the quantity, 200 shows one line for editing, 300 saves the edit (quantity,
     * price, reason), 400 lists the return reasons, 500 gives the return up.
     */
    private JsonObject returnDetail(KposState.Call call) {
        KposState.Session session = call.requireSession();
        String operate = call.get("operate");
        if ("500".equals(operate)) {
            returns.remove(session.token);
            return ok(null);
        }
        Return current = currentReturn(call);
        String code = call.get("code");
        JsonObject data = new JsonObject();
        switch (operate) {
            case "100": {
                String match = "";
                if (!code.isEmpty()) {
                    for (JsonElement element : array(current.order, "lines")) {
                        JsonObject line = element.getAsJsonObject();
                        if (code.equals(str(line, "item_code")) || str(line, "name").toLowerCase().contains(code.toLowerCase())) {
                            match = str(line, "line_id");
                            break;
                        }
                    }
                    if (match.isEmpty()) {
                        throw new Fault("1", "There is no " + code + " in order " + str(current.order, "order_id") + ".");
                    }
                }
                data.add("order_detail_info", detailInfo(current, match));
                data.addProperty("first_match_index", str(data.getAsJsonObject("order_detail_info"), "first_match_index"));
                return ok(data);
            }
            case "301":
            case "302": {
                BigDecimal step = "301".equals(operate) ? BigDecimal.ONE : BigDecimal.ONE.negate();
                setReturnQty(current, code, current.qty.getOrDefault(code, BigDecimal.ZERO).add(step));
                data.add("order_detail_info", detailInfo(current, ""));
                return ok(data);
            }
            case "303": {
                setReturnQty(current, code, num(call.get("qty")));
                data.add("order_detail_info", detailInfo(current, ""));
                return ok(data);
            }
            case "200": {
                JsonObject line = saleLine(current, code);
                BigDecimal refundable = num(line, "qty").subtract(returned(current.order, code));
                BigDecimal qty = current.qty.getOrDefault(code, BigDecimal.ZERO);
                BigDecimal price = current.price.getOrDefault(code, linePrice(line));
                JsonObject detail = new JsonObject();
                detail.addProperty("code", str(line, "item_code"));
                detail.addProperty("item_id", str(line, "item_code"));
                detail.addProperty("name", str(line, "name"));
                detail.addProperty("spec", "");
                detail.addProperty("Unit", str(line, "unit"));
                detail.addProperty("org_price", money(linePrice(line)));
                detail.addProperty("price", money(price));
                detail.addProperty("org_qty", qty(refundable));
                detail.addProperty("qty", qty(qty.signum() == 0 ? refundable : qty));
                detail.addProperty("org_amt", money(linePrice(line).multiply(refundable)));
                detail.addProperty("amt", money(price.multiply(qty.signum() == 0 ? refundable : qty)));
                detail.addProperty("qty_flag", integral(line) ? "0" : "1");
                detail.addProperty("reason", current.reason.getOrDefault(code, ""));
                detail.addProperty("is_item_gift", "0");
                detail.addProperty("is_default_max_qty", "1");
                current.reason.putIfAbsent(code, "");
                data.add("order_curr_detail", detail);
                current.paying = false;
                return ok(data);
            }
            case "300": {
                String lineId = call.get("code").isEmpty() ? lastEdited(current) : call.get("code");
                JsonObject line = saleLine(current, lineId);
                BigDecimal price = num(call.get("price"));
                if (price.signum() < 0 || price.compareTo(linePrice(line)) > 0) {
                    throw new Fault("1", "The return price can't be more than the price sold, " + money(linePrice(line)) + ".");
                }
                setReturnQty(current, lineId, num(call.get("qty")));
                if (!call.get("price").isEmpty()) {
                    current.price.put(lineId, price);
                }
                current.reason.put(lineId, call.get("reason"));
                data.add("order_detail_info", detailInfo(current, ""));
                return ok(data);
            }
            case "400": {
                JsonArray reasons = new JsonArray();
                String[] names = {"Quality problem", "Wrong goods", "Customer changed mind", "Other"};
                for (int i = 0; i < names.length; i++) {
                    JsonObject reason = new JsonObject();
                    reason.addProperty("id", String.valueOf(i + 1));
                    reason.addProperty("name", names[i]);
                    reason.addProperty("is_default", i == 0 ? "1" : "0");
                    reason.addProperty("is_disabled", "0");
                    reasons.add(reason);
                }
                data.add("reasons", reasons);
                return ok(data);
            }
            default:
                throw new Fault("1", "Unknown operate: " + operate);
        }
    }

    /** The line last opened for editing (operate 200), which operate 300 saves when it names none. */
    static String lastEdited(Return current) {
        String last = "";
        for (String lineId : current.reason.keySet()) {
            last = lineId;
        }
        return last;
    }

    // ---- v1/order/return/pay -------------------------------------------------------------------

    /**
     * The tender chosen for the refund (operate, its pay number): the sale's order number, what is
     * still to refund with it (at most what the sale paid with it, when the sale used it) and the
     * sale's tenders, each with its share of the return (in its currency, when the tender is one
     * of the checkout's currencies).
     */
    private JsonObject returnPrepay(KposState.Call call) {
        Return current = currentReturn(call);
        BigDecimal owed = returnTotal(current).subtract(refunded(current));
        BigDecimal paidWith = BigDecimal.ZERO;
        for (JsonElement pay : array(current.order, "pays")) {
            if (str(pay.getAsJsonObject(), "pay_no").equals(call.get("operate"))) {
                paidWith = paidWith.add(num(pay.getAsJsonObject(), "amount"));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject share : originalRefunds(current)) {
            JsonObject currency = new JsonObject();
            for (JsonElement element : array(state.seed().getAsJsonObject("checkout"), "currencies")) {
                if (str(element.getAsJsonObject(), "currency_no").equals(str(share, "pay_no"))) {
                    currency = element.getAsJsonObject();
                }
            }
            BigDecimal rate = str(currency, "pay_rate").isEmpty() ? BigDecimal.ONE : num(currency, "pay_rate");
            JsonObject entry = new JsonObject();
            entry.addProperty("currency_no", str(share, "pay_no"));
            entry.addProperty("currency_code", currency.has("currency_code") ? str(currency, "currency_code") : str(share, "pay_name"));
            entry.addProperty("currency_name", str(share, "pay_name"));
            entry.addProperty("pay_rate", rate.toPlainString());
            entry.addProperty("dibs_amount", money(num(share, "amount").divide(rate, 2, RoundingMode.HALF_UP)));
            entry.addProperty("change_amt", money(BigDecimal.ZERO));
            entry.addProperty("cur_change_amt", money(BigDecimal.ZERO));
            list.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(current.order, "order_id"));
        data.addProperty("amount", money(paidWith.signum() == 0 ? owed : paidWith.min(owed)));
        data.add("pay_list", list);
        return ok(data);
    }

    BigDecimal returnTotal(Return current) {
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : current.qty.entrySet()) {
            JsonObject line = saleLine(current, entry.getKey());
            total = total.add(current.price.getOrDefault(entry.getKey(), linePrice(line)).multiply(entry.getValue()).setScale(2, RoundingMode.HALF_UP));
        }
        return total;
    }

    BigDecimal refunded(Return current) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject refund : current.refunds) {
            total = total.add(num(refund, "amount"));
        }
        return total;
    }

    /** The sale's tenders shared out over the return's total, the last one taking what is left. */
    List<JsonObject> originalRefunds(Return current) {
        BigDecimal total = returnTotal(current);
        BigDecimal paid = BigDecimal.ZERO;
        JsonArray pays = array(current.order, "pays");
        for (JsonElement pay : pays) {
            paid = paid.add(num(pay.getAsJsonObject(), "amount"));
        }
        List<JsonObject> refunds = new ArrayList<>();
        BigDecimal left = total;
        for (int i = 0; i < pays.size(); i++) {
            JsonObject pay = pays.get(i).getAsJsonObject();
            BigDecimal share = i == pays.size() - 1 || paid.signum() == 0 ? left
                    : total.multiply(num(pay, "amount")).divide(paid, 2, RoundingMode.HALF_UP).min(left);
            left = left.subtract(share);
            JsonObject refund = new JsonObject();
            refund.addProperty("pay_no", str(pay, "pay_no"));
            refund.addProperty("pay_name", str(pay, "pay_name"));
            refund.addProperty("amount", money(share));
            refund.addProperty("row", String.valueOf(i + 1));
            refunds.add(refund);
        }
        if (refunds.isEmpty() && total.signum() > 0) {
            JsonObject channel = state.seed().getAsJsonArray("pay_channels").get(0).getAsJsonObject();
            JsonObject refund = new JsonObject();
            refund.addProperty("pay_no", str(channel, "code"));
            refund.addProperty("pay_name", str(channel, "name"));
            refund.addProperty("amount", money(total));
            refund.addProperty("row", "1");
            refunds.add(refund);
        }
        return refunds;
    }

    /** A refund in one of the checkout's currencies in that currency, as (EUR 1.67); empty in the home currency. */
    String currencyInfo(JsonObject refund) {
        JsonObject currency = CheckoutRoutes.currency(state.seed().getAsJsonObject("checkout"), str(refund, "pay_no"));
        return currency == null ? "" : "(" + str(currency, "currency_code") + " "
                + money(num(refund, "amount").divide(num(currency, "pay_rate"), 2, RoundingMode.HALF_UP)) + ")";
    }

    JsonObject payData(Return current) {
        BigDecimal total = returnTotal(current);
        List<JsonObject> channels = current.original ? originalRefunds(current) : current.refunds;
        BigDecimal paid = current.original ? BigDecimal.ZERO : refunded(current);
        JsonObject data = new JsonObject();
        data.addProperty("is_refund_default_pay", current.original ? "1" : "0");
        data.addProperty("wait_amt", money(total));
        data.addProperty("paid_amt", money(paid));
        data.addProperty("dibs_amt", money(total.subtract(paid)));
        data.addProperty("curr_amt", money(total.subtract(paid)));
        data.addProperty("curr_amt_notify", "");
        data.addProperty("finished", "0");
        JsonArray list = new JsonArray();
        for (JsonObject refund : channels) {
            JsonObject channel = new JsonObject();
            channel.addProperty("pay_no", str(refund, "pay_no"));
            channel.addProperty("pay_name", str(refund, "pay_name"));
            channel.addProperty("pay_amt", str(refund, "amount"));
            channel.addProperty("row", str(refund, "row"));
            channel.addProperty("pay_currency_info", currencyInfo(refund));
            channel.addProperty("is_dibs", "0");
            list.add(channel);
        }
        data.add("list", list);
        JsonArray ways = new JsonArray();
        for (JsonElement element : state.seed().getAsJsonArray("pay_channels")) {
            JsonObject channel = element.getAsJsonObject();
            JsonObject way = new JsonObject();
            way.addProperty("pay_no", str(channel, "code"));
            way.addProperty("pay_name", str(channel, "name"));
            way.addProperty("quick_key", str(channel, "hotkey"));
            way.addProperty("is_customize", "0");
            way.addProperty("is_vip", "0");
            way.addProperty("is_online", "0");
            way.addProperty("is_scan_code", "0");
            ways.add(way);
        }
        data.add("pay_ways", ways);
        return data;
    }

    /**
     * The refund of the return being made: 100 starts it (through the sale's tenders), 500 drops a
     * refund row or (with none named) lets the cashier choose the tenders, 600 offers the amount the
     * sale paid with a tender, 300 refunds an amount with a tender (through the sale's tenders while
     * those stand) and finishes the return once all is refunded, 200 goes back to the goods.
     */
    private JsonObject returnPay(KposState.Call call) {
        KposState.Session session = call.requireSession();
        Return current = currentReturn(call);
        String operate = call.get("operate");
        switch (operate) {
            case "100":
                if (returnTotal(current).signum() <= 0 && current.qty.values().stream().allMatch(q -> q.signum() == 0)) {
                    throw new Fault("1", "Choose the goods to return first.");
                }
                current.paying = true;
                current.original = true;
                current.refunds.clear();
                return ok(payData(current));
            case "200":
                current.paying = false;
                current.refunds.clear();
                current.original = true;
                return ok(null);
            case "500": {
                String row = call.get("code");
                if (current.original) {
                    current.original = false;
                    current.refunds.clear();
                } else {
                    current.refunds.removeIf(refund -> str(refund, "row").equals(row));
                }
                return ok(payData(current));
            }
            case "600": {
                String payNo = call.get("code");
                BigDecimal owed = returnTotal(current).subtract(refunded(current));
                BigDecimal paidWith = BigDecimal.ZERO;
                for (JsonElement pay : array(current.order, "pays")) {
                    if (str(pay.getAsJsonObject(), "pay_no").equals(payNo)) {
                        paidWith = paidWith.add(num(pay.getAsJsonObject(), "amount"));
                    }
                }
                JsonObject data = payData(current);
                JsonObject info = new JsonObject();
                info.addProperty("org_pay_amt", money(paidWith.signum() == 0 ? owed : paidWith.min(owed)));
                info.addProperty("is_pay", "0");
                data.add("pay_way_info", info);
                return ok(data);
            }
            case "300":
                return refund(session, current, call.get("code"), call.get("amount"));
            default:
                throw new Fault("1", "This refund way is not available here.");
        }
    }

    private JsonObject refund(KposState.Session session, Return current, String payNo, String amountText) {
        BigDecimal total = returnTotal(current);
        if (current.original) {
            current.refunds.clear();
            current.refunds.addAll(originalRefunds(current));
        } else {
            BigDecimal owed = total.subtract(refunded(current));
            BigDecimal amount = amountText.isEmpty() ? owed : num(amountText);
            JsonObject currency = CheckoutRoutes.currency(state.seed().getAsJsonObject("checkout"), payNo);
            if (currency != null && !amountText.isEmpty()) {
                // Typed in the currency (the foreign-currency page): refunded at its rate, a cent of
                // rounding off what is owed counting as all of it.
                amount = amount.multiply(num(currency, "pay_rate")).setScale(2, RoundingMode.HALF_UP);
                amount = amount.subtract(owed).abs().compareTo(new BigDecimal("0.01")) <= 0 ? owed : amount;
            }
            if (amount.signum() <= 0) {
                throw new Fault("1", "Enter the amount to refund.");
            }
            if (amount.compareTo(owed) > 0) {
                throw new Fault("1", "The refund can't be more than the " + money(owed) + " still to refund.");
            }
            JsonObject channel = null;
            for (JsonElement element : state.seed().getAsJsonArray("pay_channels")) {
                if (str(element.getAsJsonObject(), "code").equals(payNo)) {
                    channel = element.getAsJsonObject();
                }
            }
            if (channel == null && currency == null) {
                throw new Fault("1", "Refund way " + payNo + " does not exist.");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("pay_no", payNo);
            refund.addProperty("pay_name", channel == null ? str(currency, "currency_name") : str(channel, "name"));
            refund.addProperty("amount", money(amount));
            refund.addProperty("row", String.valueOf(current.refunds.size() + 1));
            current.refunds.add(refund);
        }
        if (refunded(current).compareTo(total) < 0) {
            return ok(payData(current));
        }
        JsonObject stored = storeReturn(session, current);
        returns.remove(session.token);
        JsonObject data = payData(current);
        data.addProperty("finished", "1");
        data.addProperty("order_id", str(stored, "order_id"));
        data.addProperty("paid_amt", money(total));
        data.addProperty("dibs_amt", money(BigDecimal.ZERO));
        data.addProperty("curr_amt", money(BigDecimal.ZERO));
        data.addProperty("sale_time", str(stored, "sale_time"));
        data.addProperty("total_qty", str(stored, "total_qty"));
        data.addProperty("oper_no", str(stored, "oper_no"));
        data.addProperty("oper_name", str(stored, "oper_name"));
        data.addProperty("mac_no", str(stored, "mac_no"));
        data.addProperty("open_cash_box", "0");
        data.addProperty("voice_broadcast", "Refunded " + money(total));
        data.addProperty("is_return_re_add_cart", "0");
        data.add("prints", receipt(stored));
        data.add("cook_print", new JsonArray());
        data.add("union_pay_print", new JsonArray());
        return ok(data);
    }

    /** Stores the return as an order of its own, its lines pointing at the sale's lines; its on-account share comes off the debt. */
    JsonObject storeReturn(KposState.Session session, Return current) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", nextOrderId());
        order.addProperty("sale_way", "2");
        order.addProperty("order_type", "2");
        order.addProperty("org_order_id", str(current.order, "order_id"));
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(session.cashier, "user_code"));
        order.addProperty("oper_name", str(session.cashier, "user_name"));
        order.addProperty("mac_no", str(pos(), "pos_code"));
        order.addProperty("vip_no", str(current.order, "vip_no"));
        order.addProperty("vip_phone", str(current.order, "vip_phone"));
        order.addProperty("is_practice", str(current.order, "is_practice").isEmpty() ? "0" : str(current.order, "is_practice"));
        order.addProperty("trans_flag", "0");
        JsonArray lines = new JsonArray();
        BigDecimal totalQty = BigDecimal.ZERO;
        int row = 1;
        for (Map.Entry<String, BigDecimal> entry : current.qty.entrySet()) {
            if (entry.getValue().signum() == 0) {
                continue;
            }
            JsonObject sold = saleLine(current, entry.getKey());
            BigDecimal price = current.price.getOrDefault(entry.getKey(), linePrice(sold));
            JsonObject line = new JsonObject();
            line.addProperty("line_id", String.valueOf(row++));
            line.addProperty("org_line_id", entry.getKey());
            line.addProperty("item_code", str(sold, "item_code"));
            line.addProperty("name", str(sold, "name"));
            line.addProperty("unit", str(sold, "unit"));
            line.addProperty("price", money(price));
            line.addProperty("qty", qty(entry.getValue()));
            line.addProperty("amount", money(price.multiply(entry.getValue())));
            line.addProperty("reason", current.reason.getOrDefault(entry.getKey(), ""));
            lines.add(line);
            totalQty = totalQty.add(entry.getValue());
        }
        order.add("lines", lines);
        JsonArray pays = new JsonArray();
        for (JsonObject refund : current.refunds) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_no", str(refund, "pay_no"));
            pay.addProperty("pay_name", str(refund, "pay_name"));
            pay.addProperty("amount", str(refund, "amount"));
            pays.add(pay);
            if (CheckoutRoutes.ON_ACCOUNT.equals(str(refund, "pay_no"))) {
                // Not paid out: the share goes back on the account, off the member's debt for the sale.
                BackofficeRoutes.returnCredit(state, str(current.order, "order_id"), num(refund, "amount"));
            }
        }
        order.add("pays", pays);
        order.addProperty("total_qty", qty(totalQty));
        order.addProperty("total_amount", money(returnTotal(current)));
        order.addProperty("paid_amount", money(refunded(current)));
        order.addProperty("change_amount", "0.00");
        state.orders.add(order);
        return order;
    }

    // ---- receipts -------------------------------------------------------------------------------

    static JsonObject printLine(String type, String text, String align, String font, String bold) {
        JsonObject info = new JsonObject();
        info.addProperty("type", type);
        info.addProperty("text_value", text);
        info.addProperty("preview_text_value", text);
        info.addProperty("text_align", align);
        info.addProperty("text_font", font);
        info.addProperty("is_bold", bold);
        info.addProperty("describe_type", "");
        info.addProperty("weight", "0");
        return info;
    }

    /** The receipt of a stored order, as print lines: prints[ticket][part].print_infos. */
    JsonArray receipt(JsonObject order) {
        JsonArray infos = new JsonArray();
        boolean sale = isSale(order);
        infos.add(printLine("text", str(store(), "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", sale ? "Sales receipt" : "Return receipt", "1", "2", "0"));
        infos.add(printLine("text", "Order: " + str(order, "order_id"), "0", "2", "0"));
        if (!sale) {
            infos.add(printLine("text", "Returned from: " + str(order, "org_order_id"), "0", "2", "0"));
        }
        infos.add(printLine("text", "Time: " + str(order, "sale_time"), "0", "2", "0"));
        infos.add(printLine("text", "Cashier: " + str(order, "oper_no") + " " + str(order, "oper_name"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            infos.add(printLine("text", str(line, "name"), "0", "2", "0"));
            infos.add(printLine("text", qty(num(line, "qty")) + " x " + money(linePrice(line)) + " = " + money(num(line, "amount")), "2", "2", "0"));
        }
        infos.add(printLine("line", "", "0", "2", "0"));
        infos.add(printLine("text", (sale ? "Total: " : "Refund total: ") + money(num(order, "total_amount")), "2", "2", "1"));
        for (JsonElement element : array(order, "pays")) {
            JsonObject pay = element.getAsJsonObject();
            infos.add(printLine("text", str(pay, "pay_name") + ": " + money(num(pay, "amount")), "2", "2", "0"));
        }
        if (num(order, "change_amount").signum() > 0) {
            infos.add(printLine("text", "Change: " + money(num(order, "change_amount")), "2", "2", "0"));
        }
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        return prints;
    }

    // ---- v1/order/reprint ----------------------------------------------------------------------

    /**
     * operate 300 lists the recent orders, 100 finds orders by number (status "2": the one order the
     * order query names), 200/201 give the stored order's receipt to print again.
     */
    private JsonObject reprint(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        JsonObject data = new JsonObject();
        data.addProperty("reprint_max_days", String.valueOf(RETURN_DAYS));
        data.addProperty("reprint_max_days_info", "Receipts of the last " + RETURN_DAYS + " days can be printed again.");
        data.addProperty("auth_type", "0");
        data.addProperty("auth_name", "");
        switch (call.get("operate")) {
            case "300":
            case "100": {
                LocalDate oldest = LocalDate.now().minusDays(RETURN_DAYS);
                JsonArray found = new JsonArray();
                for (int i = state.orders.size() - 1; i >= 0; i--) {
                    JsonObject order = state.orders.get(i);
                    boolean match = "2".equals(call.get("status")) ? str(order, "order_id").equals(code) : matches(order, code);
                    if (!match || tradeDate(order).isBefore(oldest)) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("line_id", String.valueOf(found.size() + 1));
                    row.addProperty("order_id", str(order, "order_id"));
                    row.addProperty("sale_time", str(order, "sale_time"));
                    row.addProperty("sum_amt", money(num(order, "total_amount")));
                    row.addProperty("vip_phone", str(order, "vip_phone"));
                    found.add(row);
                }
                if (found.size() == 0 && "100".equals(call.get("operate"))) {
                    JsonObject reply = ok(data);
                    reply.addProperty("code", "302");
                    reply.addProperty("message", "No receipt of the last " + RETURN_DAYS + " days matches " + code + "; try the order query.");
                    return reply;
                }
                data.add("orders", found);
                return ok(data);
            }
            case "200":
            case "201": {
                JsonObject order = order(code);
                if (order == null) {
                    throw new Fault("1", "Order " + code + " does not exist.");
                }
                order.addProperty("reprint_count", String.valueOf(num(order, "reprint_count").intValue() + 1));
                JsonObject content = new JsonObject();
                content.addProperty("order_id", str(order, "order_id"));
                content.addProperty("sale_time", str(order, "sale_time"));
                content.addProperty("oper_no", str(order, "oper_no"));
                content.addProperty("oper_name", str(order, "oper_name"));
                content.addProperty("mac_no", str(order, "mac_no"));
                content.addProperty("open_cash_box", "0");
                content.add("prints", order.has("prints") ? order.get("prints").deepCopy() : receipt(order));
                content.add("cook_print", new JsonArray());
                content.add("union_pay_print", new JsonArray());
                data.add("order", content);
                return ok(data);
            }
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
    }

    // ---- v1/order_query ------------------------------------------------------------------------

    Query query(KposState.Call call) {
        return queries.computeIfAbsent(call.requireSession().token, token -> new Query());
    }

    private JsonObject queryStart(KposState.Call call) {
        queries.put(call.requireSession().token, new Query());
        return ok(null);
    }

    private JsonObject timeLine(KposState.Call call) {
        call.requireSession();
        JsonArray list = new JsonArray();
        String[][] ranges = {{"0", "Today"}, {"1", "Yesterday"}, {"7", "Last 7 days"}, {"30", "Last 30 days"}};
        for (String[] range : ranges) {
            JsonObject item = new JsonObject();
            item.addProperty("id", range[0]);
            item.addProperty("name", range[1]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** A sale not yet wholly returned; slips, member orders and exchanges are never returned. */
    boolean refundable(JsonObject order) {
        return isSale(order) && !BackofficeRoutes.apart(order) && !"2".equals(returnStatus(order));
    }

    /**
     * Type tab "1" sales, returns and exchanges (7, 8), "2" member recharges (3, 4) with the other
     * member-money orders (credit repayment 10, card return 9 and 9.1, change refund 11), "3"
     * income/expenditure slips, "0" not yet synced.
     */
    static boolean ofTab(JsonObject order, String tab) {
        String type = str(order, "order_type").isEmpty() ? (isSale(order) ? "1" : "2") : str(order, "order_type");
        switch (tab) {
            case "0":
                return !"1".equals(str(order, "trans_flag"));
            case "2":
                return Arrays.asList("3", "4", "10", "9", "9.1", "11").contains(type);
            case "3":
                return type.equals("5") || type.equals("6");
            default:
                return Arrays.asList("1", "2", "7", "8").contains(type);
        }
    }

    static boolean inRange(JsonObject order, String days) {
        LocalDate date = tradeDate(order);
        LocalDate today = LocalDate.now();
        switch (days) {
            case "1":
                return date.equals(today.minusDays(1));
            case "":
            case "0":
                return date.equals(today);
            default:
                int back;
                try {
                    back = Integer.parseInt(days);
                } catch (NumberFormatException e) {
                    throw new Fault("1", "Unknown time range: " + days);
                }
                return !date.isBefore(today.minusDays(back - 1L)) && !date.isAfter(today);
        }
    }

    static String typeName(JsonObject order) {
        switch (str(order, "order_type")) {
            case "3":
            case "4":
                return "Recharge";
            case "5":
                return "Income";
            case "6":
                return "Expenditure";
            case "7":
            case "8":
                return "Exchange";
            case "9":
            case "9.1":
                return "Card return";
            case "10":
                return "Credit repayment";
            case "11":
                return "Change refund";
            default:
                return isSale(order) ? "Sale" : "Return";
        }
    }

    List<JsonObject> filtered(String days, String tab, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        for (int i = state.orders.size() - 1; i >= 0; i--) {
            JsonObject order = state.orders.get(i);
            if (ofTab(order, tab) && ("0".equals(tab) || inRange(order, days)) && matches(order, keyword)) {
                found.add(order);
            }
        }
        return found;
    }

    /** The stored orders of a time range, a type tab and a number (or its end); one page of them. */
    private JsonObject queryList(KposState.Call call) {
        Query query = query(call);
        String days = call.get("order_time");
        String tab = call.get("order_type").isEmpty() ? "1" : call.get("order_type");
        String keyword = call.get("keyword");
        String filter = days + "|" + tab + "|" + keyword;
        List<JsonObject> found = filtered(days, tab, keyword);
        int pages = Math.max(1, (found.size() + QUERY_PAGE_SIZE - 1) / QUERY_PAGE_SIZE);
        if (!filter.equals(query.filter)) {
            query.filter = filter;
            query.page = 1;
            query.lineId = "";
        }
        query.page = Math.min(query.page, pages);
        List<JsonObject> page = found.subList((query.page - 1) * QUERY_PAGE_SIZE, Math.min(found.size(), query.page * QUERY_PAGE_SIZE));
        boolean selected = false;
        for (JsonObject order : page) {
            selected |= str(order, "order_id").equals(query.lineId);
        }
        if (!selected) {
            query.lineId = page.isEmpty() ? "" : str(page.get(0), "order_id");
        }
        JsonArray list = new JsonArray();
        boolean unsynced = false;
        for (JsonObject order : page) {
            JsonObject row = new JsonObject();
            row.addProperty("line_id", str(order, "order_id"));
            row.addProperty("order_id", str(order, "order_id"));
            row.addProperty("order_amt", money(num(order, "total_amount")));
            row.addProperty("order_type", str(order, "order_type").isEmpty() ? (isSale(order) ? "1" : "2") : str(order, "order_type"));
            row.addProperty("order_type_name", typeName(order));
            row.addProperty("trans_flag", "1".equals(str(order, "trans_flag")) ? "1" : "0");
            row.addProperty("oper_date", str(order, "sale_time"));
            row.addProperty("vip_no", str(order, "vip_no"));
            row.addProperty("vip_show_info", str(order, "vip_no"));
            row.addProperty("is_light", str(order, "order_id").equals(query.lineId) ? "1" : "0");
            row.addProperty("can_refund", refundable(order) ? "1" : "0");
            row.addProperty("can_vip_deduct", "0");
            row.addProperty("print_invoice_msg", "");
            list.add(row);
        }
        for (JsonObject order : found) {
            unsynced |= !"1".equals(str(order, "trans_flag"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("current_page", query.page);
        data.addProperty("total_page", pages);
        data.addProperty("total_count", String.valueOf(found.size()));
        data.addProperty("current_line_id", query.lineId);
        data.addProperty("is_online", "1");
        data.addProperty("is_sync", unsynced ? "0" : "1");
        data.add("list", list);
        return ok(data);
    }

    /** Turns the page of the last query: "N" next, "P" previous. */
    private JsonObject queryPage(KposState.Call call) {
        Query query = query(call);
        if ("N".equals(call.get("operate"))) {
            query.page++;
        } else if ("P".equals(call.get("operate"))) {
            query.page = Math.max(1, query.page - 1);
        }
        query.lineId = "";
        return ok(new JsonObject());
    }

    /** Selects a row of the last query: its line id, or "N"/"P" for the next or previous row. */
    private JsonObject queryRow(KposState.Call call) {
        Query query = query(call);
        String operate = call.get("operate");
        if ("N".equals(operate) || "P".equals(operate)) {
            String[] parts = query.filter.split("\\|", -1);
            if (parts.length == 3) {
                List<JsonObject> found = filtered(parts[0], parts[1], parts[2]);
                int from = (query.page - 1) * QUERY_PAGE_SIZE;
                int to = Math.min(found.size(), query.page * QUERY_PAGE_SIZE);
                int at = from;
                for (int i = from; i < to; i++) {
                    if (str(found.get(i), "order_id").equals(query.lineId)) {
                        at = i;
                    }
                }
                at = "N".equals(operate) ? Math.min(to - 1, at + 1) : Math.max(from, at - 1);
                if (at >= from && at < to) {
                    query.lineId = str(found.get(at), "order_id");
                }
            }
        } else {
            query.lineId = operate;
        }
        return ok(new JsonObject());
    }

    JsonObject requireOrder(String orderId) {
        JsonObject order = order(orderId);
        if (order == null) {
            throw new Fault("1", "Order " + orderId + " does not exist.");
        }
        return order;
    }

    /** The goods of a stored order for the detail column of the order query. */
    private JsonObject saleOrderDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = requireOrder(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("order_type", str(order, "order_type").isEmpty() ? (isSale(order) ? "1" : "2") : str(order, "order_type"));
        data.addProperty("sale_way", isSale(order) ? "1" : "2");
        data.addProperty("terminal_name", "");
        data.addProperty("total_amount", money(num(order, "total_amount")));
        data.addProperty("total_discounts", money(BigDecimal.ZERO));
        data.addProperty("total_num", qty(num(order, "total_qty")));
        data.addProperty("can_refund", refundable(order) ? "1" : "0");
        JsonArray details = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject good = new JsonObject();
            good.addProperty("line_id", str(line, "line_id"));
            good.addProperty("item_code", str(line, "item_code"));
            good.addProperty("item_no", str(line, "item_code"));
            good.addProperty("item_name", str(line, "name"));
            good.addProperty("good_name", str(line, "name"));
            good.addProperty("unit", str(line, "unit"));
            good.addProperty("qty", qty(num(line, "qty")));
            good.addProperty("price", money(linePrice(line)));
            good.addProperty("org_price", money(linePrice(line)));
            good.addProperty("total_amount", money(num(line, "amount")));
            good.addProperty("org_amt", money(num(line, "amount")));
            good.addProperty("discounts", money(BigDecimal.ZERO));
            details.add(good);
        }
        data.add("details", details);
        JsonObject reply = ok(data);
        return reply;
    }

    /** The full detail of a stored order: goods, tenders and the receipt's head. */
    private JsonObject orderDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = requireOrder(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("order_type", str(order, "order_type").isEmpty() ? (isSale(order) ? "1" : "2") : str(order, "order_type"));
        data.addProperty("order_time", str(order, "sale_time"));
        data.addProperty("sale_way", isSale(order) ? "1" : "2");
        data.addProperty("cashier_name", str(order, "oper_name"));
        data.addProperty("shop_no", str(store(), "branch_code"));
        data.addProperty("pos_no", str(pos(), "pos_code"));
        data.addProperty("memo", "");
        data.addProperty("total_num", qty(num(order, "total_qty")));
        data.addProperty("total_amount", money(num(order, "total_amount")));
        data.addProperty("total_discounts", money(BigDecimal.ZERO));
        data.addProperty("can_refund", refundable(order) ? "1" : "0");
        data.addProperty("is_show_gift_coupon", "0");
        data.addProperty("is_show_reprint_normal_bill", "0");
        data.addProperty("print_invoice_msg", "");
        data.addProperty("vip_rebate_amt", "");
        data.addProperty("vip_rebate_gift_balance", "");
        JsonArray goods = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject good = new JsonObject();
            good.addProperty("line_id", str(line, "line_id"));
            good.addProperty("code", str(line, "item_code"));
            good.addProperty("item_name", str(line, "name"));
            good.addProperty("good_name", str(line, "name"));
            good.addProperty("quantity", qty(num(line, "qty")));
            good.addProperty("price", money(linePrice(line)));
            good.addProperty("org_price", money(linePrice(line)));
            good.addProperty("total_amount", money(num(line, "amount")));
            good.addProperty("discounts", money(BigDecimal.ZERO));
            goods.add(good);
        }
        data.add("goods", goods);
        data.add("pay_info", payInfo(order, "2"));
        return ok(data);
    }

    /** An order's tenders as a detail screen's pay rows: one text (pay name, amount) a row, aligned as given. */
    static JsonArray payInfo(JsonObject order, String align) {
        JsonArray payInfo = new JsonArray();
        for (JsonElement element : array(order, "pays")) {
            JsonObject pay = element.getAsJsonObject();
            JsonArray row = new JsonArray();
            JsonObject text = new JsonObject();
            text.addProperty("type", "text");
            text.addProperty("text_key", str(pay, "pay_name"));
            text.addProperty("text_value", money(num(pay, "amount")));
            text.addProperty("text_align", align);
            text.addProperty("weight", "1");
            row.add(text);
            payInfo.add(row);
        }
        return payInfo;
    }

    /** The member's history entry of a member's order (its gift and the balance after it), empty when none. */
    static JsonObject historyEntry(JsonObject member, JsonObject order) {
        for (JsonElement element : array(member, "history")) {
            if (str(element.getAsJsonObject(), "code").equals(str(order, "order_id"))) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * A member's recharge (3) or paid membership (4) for its detail screen: the member as the
     * member state holds it, the amount, the gift and the balance after it as her history recorded
     * them, the plan, the tenders.
     */
    private JsonObject rechargeDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = requireOrder(call.get("order_id"));
        JsonObject member = MembersRoutes.member(state, str(order, "vip_no"));
        JsonObject entry = historyEntry(member, order);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        // The screen's kinds: "1" a recharge, "3" a card bought (the paid membership).
        data.addProperty("recharge_type", "4".equals(str(order, "order_type")) ? "3" : "1");
        data.addProperty("brh_no", str(store(), "branch_code"));
        data.addProperty("mac_no", str(order, "mac_no"));
        data.addProperty("oper_no", str(order, "oper_no"));
        data.addProperty("oper_name", str(order, "oper_name"));
        data.addProperty("sale_time", str(order, "sale_time"));
        data.addProperty("card_number", str(member, "vip_no"));
        data.addProperty("vip_name", str(member, "name"));
        data.addProperty("vip_phone", str(member, "telephone"));
        data.addProperty("memo", str(entry, "type_name"));
        data.addProperty("amount", money(num(order, "total_amount")));
        data.addProperty("gift_amount", str(entry, "gift_amt"));
        data.addProperty("curr_balance", str(entry, "account_amt"));
        JsonArray pays = new JsonArray();
        for (JsonElement element : array(order, "pays")) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_name", str(element.getAsJsonObject(), "pay_name"));
            pay.addProperty("pay_amt", money(num(element.getAsJsonObject(), "amount")));
            pays.add(pay);
        }
        data.add("pays", pays);
        return ok(data);
    }

    /**
     * A credit repayment (10) for its debit receipt: the member, the credit sales it repaid (its
     * "credits": each sale's number and amount, what had been received on it before, what this
     * repayment put on it) with what each still owed and their totals, what it took, its tenders.
     */
    private JsonObject creditDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = requireOrder(call.get("order_id"));
        JsonObject member = MembersRoutes.member(state, str(order, "vip_no"));
        JsonObject data = new JsonObject();
        data.addProperty("brh_no", str(store(), "branch_code"));
        data.addProperty("pos_no", str(order, "mac_no"));
        data.addProperty("cashier_name", str(order, "oper_name"));
        data.addProperty("order_time", str(order, "sale_time"));
        data.addProperty("vip_no", str(member, "vip_no"));
        data.addProperty("vip_name", str(member, "name"));
        data.addProperty("vip_telephone", str(member, "telephone"));
        JsonArray details = new JsonArray();
        BigDecimal sub = BigDecimal.ZERO;
        BigDecimal received = BigDecimal.ZERO;
        BigDecimal owed = BigDecimal.ZERO;
        BigDecimal repaid = BigDecimal.ZERO;
        for (JsonElement element : array(order, "credits")) {
            JsonObject line = element.getAsJsonObject();
            BigDecimal lineOwed = num(line, "sub_amount").subtract(num(line, "received_amount"));
            JsonObject detail = new JsonObject();
            detail.addProperty("line_id", String.valueOf(details.size() + 1));
            detail.addProperty("sheet_no", str(line, "sheet_no"));
            detail.addProperty("sub_amount", money(num(line, "sub_amount")));
            detail.addProperty("received_amount", money(num(line, "received_amount")));
            detail.addProperty("dibs_amount", money(lineOwed));
            detail.addProperty("current_amount", money(num(line, "amount")));
            details.add(detail);
            sub = sub.add(num(line, "sub_amount"));
            received = received.add(num(line, "received_amount"));
            owed = owed.add(lineOwed);
            repaid = repaid.add(num(line, "amount"));
        }
        data.add("details", details);
        data.addProperty("sub_amount_total", money(sub));
        data.addProperty("received_amount_total", money(received));
        data.addProperty("dibs_amount_total", money(owed));
        data.addProperty("current_amount_total", money(num(order, "total_amount")));
        // What those sales still owe after it.
        data.addProperty("dibs_amount", money(owed.subtract(repaid)));
        data.add("pay_info", payInfo(order, "left"));
        return ok(data);
    }

    /** The receipt of a member's order: its title, the member, the given rows, the tenders and the change. */
    JsonArray memberReceipt(JsonObject order, String title, List<String> rows) {
        JsonArray infos = new JsonArray();
        infos.add(printLine("text", str(store(), "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", title, "1", "2", "0"));
        infos.add(printLine("text", "Order: " + str(order, "order_id"), "0", "2", "0"));
        infos.add(printLine("text", "Time: " + str(order, "sale_time"), "0", "2", "0"));
        infos.add(printLine("text", "Cashier: " + str(order, "oper_no") + " " + str(order, "oper_name"), "0", "2", "0"));
        infos.add(printLine("text", "Member: " + str(order, "vip_no") + " "
                + str(MembersRoutes.member(state, str(order, "vip_no")), "name"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        for (String row : rows) {
            infos.add(printLine("text", row, "0", "2", "0"));
        }
        for (JsonElement element : array(order, "pays")) {
            JsonObject pay = element.getAsJsonObject();
            infos.add(printLine("text", str(pay, "pay_name") + ": " + money(num(pay, "amount")), "2", "2", "0"));
        }
        if (num(order, "change_amount").signum() > 0) {
            infos.add(printLine("text", "Change: " + money(num(order, "change_amount")), "2", "2", "0"));
        }
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        return prints;
    }

    /** A recharge's or paid membership's receipt printed again, from the stored order and the member's history. */
    private JsonObject rechargeReprint(KposState.Call call) {
        call.requireSession();
        JsonObject order = requireOrder(call.get("order_id"));
        JsonObject entry = historyEntry(MembersRoutes.member(state, str(order, "vip_no")), order);
        List<String> rows = new ArrayList<>();
        rows.add("Paid: " + money(num(order, "total_amount")));
        rows.add("Gift: " + str(entry, "gift_amt"));
        rows.add("Balance now: " + str(entry, "account_amt"));
        JsonObject data = new JsonObject();
        data.addProperty("open_cash_box", "0");
        data.add("prints", memberReceipt(order, str(entry, "type_name"), rows));
        data.add("cook_print", new JsonArray());
        return ok(data);
    }

    /** A credit repayment's debit receipt printed again: the sales it repaid and what it took. */
    private JsonObject creditReprint(KposState.Call call) {
        call.requireSession();
        JsonObject order = requireOrder(call.get("order_id"));
        List<String> rows = new ArrayList<>();
        for (JsonElement element : array(order, "credits")) {
            JsonObject line = element.getAsJsonObject();
            rows.add(str(line, "sheet_no") + ": " + money(num(line, "amount")));
        }
        rows.add("Repaid: " + money(num(order, "total_amount")));
        JsonObject content = new JsonObject();
        content.addProperty("open_cash_box", "0");
        content.add("prints", memberReceipt(order, "Debit receipt", rows));
        content.add("cook_print", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("order", content);
        return ok(data);
    }

    private JsonObject waitSyncCount(KposState.Call call) {
        call.requireSession();
        int count = 0;
        for (JsonObject order : state.orders) {
            if (!"1".equals(str(order, "trans_flag"))) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", String.valueOf(count));
        return ok(data);
    }

    /** Sends the orders not yet synced to the back office: they are marked synced and a record kept. */
    private JsonObject syncOrder(KposState.Call call) {
        call.requireSession();
        int count = 0;
        for (JsonObject order : state.orders) {
            if (!"1".equals(str(order, "trans_flag"))) {
                order.addProperty("trans_flag", "1");
                count++;
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("line_id", String.valueOf(syncRecords.size() + 1));
        record.addProperty("sync_time", now());
        record.addProperty("count", String.valueOf(count));
        record.addProperty("total_num", String.valueOf(count));
        record.addProperty("is_success", "1");
        record.addProperty("reason", "Sent by the cashier");
        record.addProperty("message", count + " orders synced.");
        syncRecords.add(record);
        JsonObject event = new JsonObject();
        event.addProperty("status", "1");
        event.addProperty("total", String.valueOf(count));
        event.addProperty("finished", String.valueOf(count));
        event.addProperty("message", count + " orders synced.");
        state.push.accept(KposState.wsMessage("0004", event));
        JsonObject waiting = new JsonObject();
        waiting.addProperty("wait_sync_count", "0");
        state.push.accept(KposState.wsMessage("0003", waiting));
        return ok(null);
    }

    /** The sync runs, newest first, of one state: is_success "1" done, "0" failed, "2" still running. */
    private JsonObject syncRecord(KposState.Call call) {
        call.requireSession();
        String success = call.get("is_success");
        JsonArray list = new JsonArray();
        for (int i = syncRecords.size() - 1; i >= 0; i--) {
            JsonObject record = syncRecords.get(i);
            if (success.isEmpty() || success.equals(str(record, "is_success"))) {
                list.add(record.deepCopy());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_count", String.valueOf(list.size()));
        return ok(data);
    }
}
