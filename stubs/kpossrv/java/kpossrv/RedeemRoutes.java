/*
 * Redeem endpoints of the stand-in for the local POS service (see KposServer): goods for points
 * and goods for a platform coupon. Points: the selected line's goods, if seed.json's
 * "checkout"."item_exchanges" offers them, go for the points of the member on the order (CheckoutRoutes);
 * the terms are read first, then the quantity exchanged takes the points off the member, the
 * goods off the exchange stock, and prices the line at the exchange's cash part; a line voided
 * unpaid (deleted, or the order cleared or deleted) gives both back. Coupons: a code
 * of "checkout"."xdd_coupons", entered under one of the coupon ways ("xdd_coupon_ways"), lists the
 * goods it may be taken for; the one chosen is written off as a paid order of its own, paid by
 * the coupon, and the coupon is used up.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static kpossrv.KposState.fail;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class RedeemRoutes {

    private final KposState state;
    private final CheckoutRoutes checkout;
    /** The coupon entered on the coupon screen and the row (1-based) of its goods chosen, 0 when none. */
    private JsonObject coupon;
    private int chosenRow;

    private RedeemRoutes(KposState state, CheckoutRoutes checkout) {
        this.state = state;
        this.checkout = checkout;
    }

    static void register(KposState state, Map<String, KposState.Handler> routes, CheckoutRoutes checkout) {
        RedeemRoutes r = new RedeemRoutes(state, checkout);
        routes.put("v1/order/item/exchange", r::exchangeTerms);
        KposState.Handler operate = routes.get("v1/order/operate");
        routes.put("v1/order/operate", call -> "8".equals(call.get("operate")) ? r.exchange(call) : r.givingBack(operate, call));
        for (String path : new String[]{"v1/order/clear", "v1/order/delete"}) {
            KposState.Handler voiding = routes.get(path);
            routes.put(path, call -> r.givingBack(voiding, call));
        }
        routes.put("v1/order/xddGiftCouponUse", r::couponUse);
    }

    /** What is left of the goods' exchange stock, for a test that checks it. */
    public static String exchangeStock(KposState state, String code) {
        synchronized (state) {
            return str(byField(state.seed().getAsJsonObject("checkout").getAsJsonArray("item_exchanges"), "code", code), "stock");
        }
    }

    private JsonArray seedList(String name) {
        JsonObject section = state.seed().getAsJsonObject("checkout");
        return section.has(name) ? section.getAsJsonArray(name) : new JsonArray();
    }

    private static JsonObject byField(JsonArray list, String field, String value) {
        for (JsonElement element : list) {
            if (str(element.getAsJsonObject(), field).equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- goods for points ---------------------------------------------------------------------

    private JsonObject orderMember() {
        String vipNo = checkout.vipNo();
        if (vipNo.isEmpty()) {
            throw new KposState.Fault("1", "Choose the member first: goods are exchanged for a member's points.");
        }
        return checkout.requireMember(vipNo);
    }

    private JsonObject terms(JsonObject line) {
        JsonObject terms = byField(seedList("item_exchanges"), "code", str(line, "item_code"));
        if (terms == null) {
            throw new KposState.Fault("1", str(line, "name") + " cannot be exchanged for points.");
        }
        return terms;
    }

    /** [ItemExchange]: what the selected line's goods take in points and cash, and what the member has. */
    private JsonObject exchangeTerms(KposState.Call call) {
        call.requireSession();
        JsonObject member = orderMember();
        JsonObject line = SellingRoutes.selectedLine(state);
        JsonObject terms = terms(line);
        JsonArray items = new JsonArray();
        items.add("Goods taken for points cannot be returned.");
        items.add(str(line, "name"));
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.addProperty("auth_type", "-1");
        data.addProperty("auth_name", "");
        data.addProperty("title", "Points exchange");
        data.addProperty("ok", "Continue");
        data.addProperty("can_exchange_integral", str(member, "integral"));
        data.addProperty("exchange_need_integral", str(terms, "need_integral"));
        data.addProperty("exchange_need_amt", str(terms, "need_amt"));
        data.addProperty("exchange_limit", str(terms, "limit"));
        data.addProperty("exchange_stock", str(terms, "stock"));
        data.addProperty("exchange_enddate", str(terms, "end_date"));
        data.addProperty("message", "Each " + str(line, "name") + " takes " + str(terms, "need_integral")
                + " points and " + str(terms, "need_amt") + "; the member has " + str(member, "integral") + " points.");
        return ok(data);
    }

    /** operate 8: the selected line becomes code pieces taken for points (an earlier exchange of the line is given back first). */
    private JsonObject exchange(KposState.Call call) {
        call.requireSession();
        JsonObject member = orderMember();
        JsonObject line = SellingRoutes.selectedLine(state);
        JsonObject terms = terms(line);
        BigDecimal qty = CheckoutRoutes.num(call.get("code"));
        if (qty.signum() <= 0 || qty.stripTrailingZeros().scale() > 0) {
            return fail("1", "Enter a whole number of pieces to exchange.");
        }
        BigDecimal hadQty = CheckoutRoutes.num(str(line, "exchange_qty"));
        BigDecimal hadPoints = CheckoutRoutes.num(str(line, "exchange_integral"));
        BigDecimal points = CheckoutRoutes.num(str(member, "integral")).add(hadPoints);
        BigDecimal stock = CheckoutRoutes.num(str(terms, "stock")).add(hadQty);
        BigDecimal need = qty.multiply(CheckoutRoutes.num(str(terms, "need_integral")));
        if (qty.compareTo(CheckoutRoutes.num(str(terms, "limit"))) > 0) {
            return fail("1", "At most " + str(terms, "limit") + " " + str(line, "name") + " can be exchanged at a time.");
        }
        if (qty.compareTo(stock) > 0) {
            return fail("1", "Only " + stock.toPlainString() + " " + str(line, "name") + " are left for exchange.");
        }
        if (need.compareTo(points) > 0) {
            return fail("1", "The exchange takes " + need.toPlainString() + " points; the member has " + points.toPlainString() + ".");
        }
        member.addProperty("integral", points.subtract(need).toPlainString());
        terms.addProperty("stock", stock.subtract(qty).toPlainString());
        line.addProperty("qty", qty.toPlainString());
        line.addProperty("price", money(CheckoutRoutes.num(str(terms, "need_amt"))));
        line.addProperty("operate_flag", "6");
        line.addProperty("exchange_qty", qty.toPlainString());
        line.addProperty("exchange_integral", need.toPlainString());
        line.addProperty("exchange_vip_no", str(member, "vip_no"));
        SellingRoutes.price(line);
        return ok(new JsonObject());
    }

    /** Runs a call that may void lines: each exchanged line it takes off the order gives its points and stock back. */
    private JsonObject givingBack(KposState.Handler handler, KposState.Call call) {
        List<JsonObject> exchanged = new ArrayList<>();
        for (JsonObject line : state.cart) {
            if (line.has("exchange_qty")) {
                exchanged.add(line);
            }
        }
        JsonObject reply = handler.handle(call);
        for (JsonObject line : exchanged) {
            if (state.cart.stream().noneMatch(kept -> kept == line)) {
                JsonObject member = checkout.member(str(line, "exchange_vip_no"));
                JsonObject terms = byField(seedList("item_exchanges"), "code", str(line, "item_code"));
                if (member != null) {
                    member.addProperty("integral", CheckoutRoutes.num(str(member, "integral"))
                            .add(CheckoutRoutes.num(str(line, "exchange_integral"))).toPlainString());
                }
                if (terms != null) {
                    terms.addProperty("stock", CheckoutRoutes.num(str(terms, "stock"))
                            .add(CheckoutRoutes.num(str(line, "exchange_qty"))).toPlainString());
                }
            }
        }
        return reply;
    }

    // ---- goods for a platform coupon --------------------------------------------------------

    /**
     * [XddExchangeCoupon]: 100 lists the coupon ways; 200 reads coupon code of way pay_no and lists
     * its goods; 300 chooses (or unchooses) the goods of row; 400 lists its goods matching code;
     * 500 writes the coupon off against the goods chosen.
     */
    private JsonObject couponUse(KposState.Call call) {
        KposState.Session session = call.requireSession();
        switch (call.get("operate")) {
            case "100": {
                JsonObject data = new JsonObject();
                data.add("child_pay", seedList("xdd_coupon_ways").deepCopy());
                return ok(data);
            }
            case "200": {
                JsonObject found = byField(seedList("xdd_coupons"), "code", call.get("code"));
                if (found == null || !str(found, "pay_no").equals(call.get("pay_no"))) {
                    return fail("1", "Coupon " + call.get("code") + " was not found.");
                }
                if ("1".equals(str(found, "used"))) {
                    return fail("1", "Coupon " + call.get("code") + " has been used already.");
                }
                coupon = found;
                chosenRow = 0;
                return couponGoods("");
            }
            case "300": {
                int row = (int) CheckoutRoutes.num(call.get("row")).longValue();
                if (coupon == null || row < 1 || row > coupon.getAsJsonArray("goods").size()) {
                    return fail("1", "Enter the coupon first.");
                }
                chosenRow = chosenRow == row ? 0 : row;
                JsonObject data = new JsonObject();
                data.addProperty("item_stock_message", "");
                return ok(data);
            }
            case "400":
                if (coupon == null) {
                    return fail("1", "Enter the coupon first.");
                }
                return couponGoods(call.get("code"));
            case "500":
                if (coupon == null || chosenRow == 0) {
                    return fail("1", "Choose the goods the coupon is taken for.");
                }
                return writeOff(session, call);
            default:
                throw new KposState.Fault("1", "Unknown coupon operation: " + call.get("operate"));
        }
    }

    /** The platform coupon of seed.json's "checkout"."xdd_coupons" with this code ("used" "1" once written off). */
    public static JsonObject xddCoupon(KposState state, String code) {
        synchronized (state) {
            return byField(state.seed().getAsJsonObject("checkout").getAsJsonArray("xdd_coupons"), "code", code);
        }
    }

    /** The coupon's goods (those whose code or name holds filter), each under its row. */
    private JsonObject couponGoods(String filter) {
        JsonArray items = new JsonArray();
        JsonArray goods = coupon.getAsJsonArray("goods");
        for (int i = 0; i < goods.size(); i++) {
            JsonObject good = SellingRoutes.good(state, goods.get(i).getAsString());
            if (good == null || !(str(good, "code").contains(filter) || str(good, "name").toLowerCase().contains(filter.toLowerCase()))) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("row", String.valueOf(i + 1));
            item.addProperty("code", str(good, "code"));
            item.addProperty("name", str(good, "name"));
            item.addProperty("is_select", chosenRow == i + 1);
            items.add(item);
        }
        if (items.size() == 0) {
            return fail("1", "No goods of the coupon match " + filter + ".");
        }
        JsonObject data = new JsonObject();
        data.addProperty("no", str(coupon, "code"));
        data.addProperty("name", str(coupon, "name"));
        data.addProperty("title", str(coupon, "name"));
        data.add("items", items);
        return ok(data);
    }

    private JsonObject writeOff(KposState.Session session, KposState.Call call) {
        JsonObject good = SellingRoutes.good(state, coupon.getAsJsonArray("goods").get(chosenRow - 1).getAsString());
        JsonObject way = byField(seedList("xdd_coupon_ways"), "pay_no", str(coupon, "pay_no"));
        String price = money(CheckoutRoutes.num(str(good, "sale_price")));
        JsonObject line = new JsonObject();
        line.addProperty("line_id", "1");
        line.addProperty("item_code", str(good, "code"));
        line.addProperty("name", str(good, "name"));
        line.addProperty("unit", str(good, "unit"));
        line.addProperty("price", price);
        line.addProperty("qty", "1");
        line.addProperty("amount", price);
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_no", str(coupon, "pay_no"));
        pay.addProperty("pay_name", way == null ? "" : str(way, "pay_name"));
        pay.addProperty("amount", price);
        pay.addProperty("tendered", price);
        pay.addProperty("code", str(coupon, "code"));
        JsonObject order = new JsonObject();
        order.addProperty("order_id", checkout.nextOrderId());
        order.addProperty("sale_way", "1");
        order.addProperty("order_type", "1");
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(session.cashier, "user_code"));
        order.addProperty("oper_name", str(session.cashier, "user_name"));
        order.addProperty("mac_no", str(state.seed().getAsJsonObject("pos"), "pos_code"));
        order.addProperty("vip_no", "");
        order.addProperty("is_practice", BackofficeRoutes.practice(state, call) ? "1" : "0");
        order.addProperty("trans_flag", "0");
        JsonArray lines = new JsonArray();
        lines.add(line);
        order.add("lines", lines);
        JsonArray pays = new JsonArray();
        pays.add(pay);
        order.add("pays", pays);
        order.addProperty("total_qty", "1");
        order.addProperty("total_amount", price);
        order.addProperty("paid_amount", price);
        order.addProperty("change_amount", money(BigDecimal.ZERO));
        order.add("prints", checkout.receipt(order));
        state.orders.add(order);
        coupon.addProperty("used", "1");
        coupon = null;
        chosenRow = 0;
        JsonObject data = new JsonObject();
        data.addProperty("finished", "1");
        data.addProperty("open_cash_box", "0");
        data.add("prints", order.get("prints").deepCopy());
        data.add("cook_print", new JsonArray());
        data.add("union_pay_print", new JsonArray());
        return ok(data);
    }
}
