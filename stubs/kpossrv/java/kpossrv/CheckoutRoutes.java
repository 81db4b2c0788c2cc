/*
 * Checkout endpoints of the stand-in for the local POS service (see KposServer): the pay page of
 * the current order (what is due, the pay ways of seed.json's "checkout" key and the tenders taken
 * so far), the tenders themselves (cash, which gives change; a payment code, which the rules below
 * accept or refuse; a member's balance; a coupon; the other configured pay ways), deleting a
 * tender, leaving checkout, and, once nothing is due, the paid order stored in KposState's orders
 * with its lines and tenders and the cart cleared. Members are looked up, confirmed and charged at
 * checkout from seed.json's "members"; a member with a password gives it before their balance
 * pays; a member's balance goes down by what is paid with it and
 * the member earns points on the order. Coupons (seed.json "checkout"."coupons") are checked
 * against their rule (minimum spend, one use) before they count as a tender; a member's gift
 * coupons ("checkout"."gift_coupons") are chosen on their page and pay together. A goods coupon
 * ("checkout"."goods_coupons") is looked up by its code and, once written off, takes its deduction
 * off its goods' line on the order, which must hold those goods. The pay page also
 * offers the whole-order reductions (discount, allowance, bargain), one at a time, and takes them
 * off again. With an empty cart it takes payment for an income or expenditure slip, a member's
 * credit repayment or a goods-for-stamps exchange, each stored with the orders once paid.
 * Foreign cash ("checkout"."currencies", pay way 100) is counted at its currency's rate, with
 * change in the home currency; on account (pay way 90) puts a sale, or the rest of it, on a
 * member's debt within the member's credit limit, which the credit repayment then repays.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static kpossrv.KposState.fail;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class CheckoutRoutes {

    /** Pay number of typed cash, of the cash pay way, of a payment code and of a member's balance. */
    static final String CASH = "5";
    static final String CASH_WAY = "05";
    static final String CODE_PAY = "2";
    static final String MEMBER_PAY = "40";
    static final String COUPON_PAY = "45";
    /** The member gift coupons chosen on the gift coupon page, paid together. */
    static final String GIFT_COUPON_PAY = "60";
    /** On account: the sale goes on a member's debt. */
    static final String ON_ACCOUNT = "90";

    private final KposState state;
    private final JsonObject checkout;
    /** Tenders taken on the order being paid: row, pay_no, pay_name, pay_amt (tendered), pay_real_amt (counted), code. */
    private final List<JsonObject> tenders = new ArrayList<>();
    /** Member attached to the order being paid, empty when none. */
    private String vipNo = "";
    /** The member whose password was checked on the order being paid, empty when none. */
    private String verifiedVip = "";
    private String orderId;
    /** The member gift coupons chosen for the order being paid (their codes). */
    private final List<String> giftCoupons = new ArrayList<>();
    /** The whole-order reduction last chosen at checkout (OrderDiscount, OrderAllowance or OrderBargain). */
    private String orderAdjust = "";
    private int nextRow = 1;
    private int sequence;
    /** The order last paid here, shown on the empty cart after it (null before the first sale). */
    private JsonObject lastPaid;
    /** The member's credit repayment the checkout (scene 2) takes payment for, or null. */
    private JsonObject repayment;
    /** The goods exchange (its figures, sum_amt due) the checkout (scene 2) takes payment for, or null. */
    private JsonObject exchange;

    private CheckoutRoutes(KposState state) {
        this.state = state;
        JsonObject seed = state.seed();
        this.checkout = seed.has("checkout") ? seed.getAsJsonObject("checkout") : new JsonObject();
    }

    /** The paid orders the service holds (KposState's orders), for a test that checks what was recorded. */
    public static List<JsonObject> paidOrders(KposState state) {
        synchronized (state) {
            return new ArrayList<>(state.orders);
        }
    }

    static void register(KposState state, Map<String, KposState.Handler> routes) {
        CheckoutRoutes r = new CheckoutRoutes(state);
        routes.put("v1/order/pay", r::pay);
        routes.put("v1/order/pay/info", r::payInfo);
        KposState.Handler cart = routes.get("v1/order/cart");
        routes.put("v1/order/cart", call -> r.previousOrder(cart.handle(call)));
        routes.put("v1/order/orderDiscount", r::orderDiscount);
        routes.put("v1/order/gift_coupon/query", r::giftCouponQuery);
        routes.put("v1/order/gift_coupon/select", r::giftCouponSelect);
        routes.put("v1/vip/wechatGiftCouponUse", r::goodsCouponUse);
        routes.put("v1/order/getPay", r::getPay);
        routes.put("v1/order/prepay", r::prepay);
        routes.put("v1/order/unionpay/input", r::codeInput);
        // Inside checkout (scenes 2, 3, 5 and 50.2) a typed or scanned code is a tender; any
        // other scene adds goods, which the selling endpoints do.
        KposState.Handler selling = routes.get("v1/order/input");
        routes.put("v1/order/input", call -> r.isCheckoutScene(call.get("scene")) || selling == null
                ? r.settleInput(call) : selling.handle(call));
        routes.put("v1/vip/pay", r::vipPay);
        routes.put("v1/vip/password", r::vipPassword);
        routes.putIfAbsent("v1/vip/list", r::vipList);
        routes.putIfAbsent("v1/vip/detail", r::vipDetail);
        routes.putIfAbsent("v1/vip/confirm", r::vipConfirm);
        routes.putIfAbsent("v1/vip/clear", r::vipClear);
        RedeemRoutes.register(state, routes, r);
        VoucherRoutes.register(state, routes, r);
    }

    // ---- amounts ------------------------------------------------------------------------------

    static BigDecimal num(String value) {
        try {
            return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new KposState.Fault("1", "Not an amount: " + value);
        }
    }

    /** What the order costs: the sum of its lines (discounts are already spread into them), or the slip's total. */
    BigDecimal total() {
        if (state.cart.isEmpty() && repayment != null) {
            return num(str(repayment, "amount"));
        }
        if (state.cart.isEmpty() && exchange != null) {
            return num(str(exchange, "sum_amt"));
        }
        BigDecimal total = state.cart.isEmpty() && slip() != null ? num(str(slip(), "total_amount")) : BigDecimal.ZERO;
        for (JsonObject line : state.cart) {
            total = total.add(num(str(line, "amount")));
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** The tenders taken on the order being paid. */
    JsonArray taken() {
        JsonArray taken = new JsonArray();
        tenders.forEach(taken::add);
        return taken;
    }

    BigDecimal paid() {
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonObject tender : tenders) {
            paid = paid.add(num(str(tender, "pay_real_amt")));
        }
        return paid;
    }

    BigDecimal due() {
        return total().subtract(paid()).max(BigDecimal.ZERO);
    }

    /** The income or expenditure slip just stored, whose cash the checkout counts next, or null once paid. */
    JsonObject slip() {
        JsonObject last = state.orders.isEmpty() ? null : state.orders.get(state.orders.size() - 1);
        return last != null && BackofficeRoutes.isSlip(last) && array(last, "pays").size() == 0 ? last : null;
    }

    boolean isCheckoutScene(String scene) {
        return "2".equals(scene) || "3".equals(scene) || "5".equals(scene) || "50.2".equals(scene);
    }

    JsonObject payWay(String payNo) {
        return payWay(checkout, payNo);
    }

    /** The pay way of the checkout section with this pay number, or null. */
    static JsonObject payWay(JsonObject checkout, String payNo) {
        for (JsonElement element : array(checkout, "pay_ways")) {
            JsonObject way = element.getAsJsonObject();
            if (str(way, "pay_no").equals(payNo)) {
                return way;
            }
        }
        return null;
    }

    static JsonArray array(JsonObject object, String member) {
        return object != null && object.has(member) ? object.getAsJsonArray(member) : new JsonArray();
    }

    JsonObject member(String code) {
        for (JsonElement element : array(state.seed(), "members")) {
            JsonObject member = element.getAsJsonObject();
            if (!code.isEmpty() && (str(member, "vip_no").equalsIgnoreCase(code) || str(member, "telephone").equals(code))) {
                return member;
            }
        }
        return null;
    }

    JsonObject requireMember(String code) {
        JsonObject member = member(code);
        if (member == null) {
            throw new KposState.Fault("1", "Member " + code + " not found.");
        }
        return member;
    }

    /**
     * The rule a payment code must meet: 16 to 24 digits, beginning with 10 to 15 (WeChat Pay),
     * 25 to 30 (Alipay) or 62 (UnionPay QR). Returns the pay name, or null for a refused code.
     */
    static String codePayName(String code) {
        if (!code.matches("\\d{16,24}")) {
            return null;
        }
        int prefix = Integer.parseInt(code.substring(0, 2));
        if (prefix >= 10 && prefix <= 15) {
            return "WeChat Pay";
        }
        if (prefix >= 25 && prefix <= 30) {
            return "Alipay";
        }
        if (prefix == 62) {
            return "UnionPay QR";
        }
        return null;
    }

    /** A typed amount: digits with at most two decimals, at most 9 characters. */
    static boolean isAmount(String code) {
        return code.length() <= 9 && code.matches("\\d+(\\.\\d{1,2})?");
    }

    // ---- the pay page -------------------------------------------------------------------------

    JsonObject payData(String scene, BigDecimal change, boolean finished, JsonObject order) {
        JsonObject data = new JsonObject();
        data.addProperty("scene", scene.isEmpty() ? "0" : scene);
        data.addProperty("order_id", finished ? str(order, "order_id") : orderId == null ? "" : orderId);
        data.add("pay_ways", array(checkout, "pay_ways").deepCopy());
        JsonArray list = new JsonArray();
        for (JsonObject tender : tenders) {
            JsonObject channel = new JsonObject();
            channel.addProperty("row", str(tender, "row"));
            channel.addProperty("pay_no", str(tender, "pay_no"));
            channel.addProperty("pay_name", str(tender, "pay_name"));
            channel.addProperty("pay_amt", str(tender, "pay_amt"));
            channel.addProperty("pay_real_amt", str(tender, "pay_real_amt"));
            channel.addProperty("pay_balance", str(tender, "pay_balance"));
            channel.addProperty("pay_currency_info", str(tender, "pay_currency_info"));
            channel.addProperty("is_dibs", "0");
            list.add(channel);
        }
        data.add("list", list);
        BigDecimal total = finished ? num(str(order, "total_amount")) : total();
        BigDecimal due = finished ? BigDecimal.ZERO : due();
        data.addProperty("wait_amt", money(total));
        data.addProperty("paid_amt", money(finished ? num(str(order, "paid_amount")) : paid()));
        // What is still due; negative when change is owed to the customer.
        data.addProperty("dibs_amt", money(change.signum() > 0 ? change.negate() : due));
        data.addProperty("curr_amt", money(due));
        data.addProperty("change_amt", money(change));
        data.addProperty("cash_mode", "0");
        data.addProperty("finished", finished ? "1" : "0");
        data.addProperty("vip_no", finished ? str(order, "vip_no") : vipNo);
        data.addProperty("is_discount_mutual", "0");
        data.addProperty("voice_type", "");
        data.addProperty("open_cash_box", finished && change.signum() > 0 ? "1" : "0");
        data.add("order_discounts", finished ? new JsonArray() : orderDiscounts());
        data.add("prints", finished ? order.get("prints").deepCopy() : new JsonArray());
        if (finished) {
            data.addProperty("sum_point", str(order, "points"));
            data.addProperty("voice_broadcast", "Paid " + money(total) + (change.signum() > 0 ? ", change " + money(change) : ""));
        }
        return data;
    }

    /** The whole-order reductions the pay page offers; the one applied shows what it takes off. */
    JsonArray orderDiscounts() {
        BigDecimal off = BigDecimal.ZERO;
        for (JsonObject line : state.cart) {
            off = off.add(num(str(line, "qty")).multiply(num(str(line, "org_price"))).setScale(2, RoundingMode.HALF_UP)
                    .subtract(num(str(line, "amount"))));
        }
        JsonArray discounts = new JsonArray();
        String[][] kinds = {{"OrderDiscount", "Order discount", "F6"}, {"OrderAllowance", "Order allowance", "F7"}, {"OrderBargain", "Bargain", "F8"}};
        for (int i = 0; i < kinds.length; i++) {
            JsonObject discount = new JsonObject();
            discount.addProperty("discount_no", kinds[i][0]);
            discount.addProperty("discount_name", kinds[i][1]);
            discount.addProperty("short_name", kinds[i][1]);
            discount.addProperty("show_discount_name", kinds[i][1]);
            discount.addProperty("discount_amt", money(kinds[i][0].equals(orderAdjust) ? off : BigDecimal.ZERO));
            discount.addProperty("discount_amt_fen", money(BigDecimal.ZERO));
            discount.addProperty("discount_amt_jiao", money(BigDecimal.ZERO));
            discount.addProperty("quick_key", kinds[i][2]);
            discount.addProperty("sort", String.valueOf(i + 1));
            discounts.add(discount);
        }
        return discounts;
    }

    /**
     * A whole-order reduction at checkout. operate 100: may discount_no be applied now (not once
     * something has been paid, and not over another one; the editor then applies it); operate 200:
     * takes the applied reduction off again, every line back at its own price.
     */
    private JsonObject orderDiscount(KposState.Call call) {
        call.requireSession();
        String kind = call.get("discount_no");
        switch (call.get("operate")) {
            case "100": {
                if (state.cart.isEmpty()) {
                    throw new KposState.Fault("1", "The order is empty.");
                }
                if (!tenders.isEmpty()) {
                    throw new KposState.Fault("1", "Payments have been taken on this order; delete them before changing its price.");
                }
                for (JsonElement element : orderDiscounts()) {
                    JsonObject applied = element.getAsJsonObject();
                    if (num(str(applied, "discount_amt")).signum() != 0 && !str(applied, "discount_no").equals(kind)) {
                        throw new KposState.Fault("1", str(applied, "discount_name") + " is applied already; cancel it first.");
                    }
                }
                orderAdjust = kind;
                return ok(null);
            }
            case "200": {
                if (!tenders.isEmpty()) {
                    throw new KposState.Fault("1", "Payments have been taken on this order; delete them before changing its price.");
                }
                for (JsonObject line : state.cart) {
                    BigDecimal amount = num(str(line, "qty")).multiply(num(str(line, "org_price"))).setScale(2, RoundingMode.HALF_UP);
                    line.addProperty("price", str(line, "org_price"));
                    line.addProperty("amt", money(amount));
                    line.addProperty("amount", money(amount));
                    line.addProperty("promote_amt", money(BigDecimal.ZERO));
                }
                orderAdjust = "";
                return ok(null);
            }
            default:
                throw new KposState.Fault("1", "Unknown operate: " + call.get("operate"));
        }
    }

    JsonObject payReply(KposState.Call call) {
        return ok(payData(call.get("scene"), BigDecimal.ZERO, false, null));
    }

    /**
     * The cart shows the member attached to the order; right after a sale the empty cart shows the
     * order just paid (previous_amt_mode 2): its pieces, what was due, what was taken and the change given.
     */
    JsonObject previousOrder(JsonObject reply) {
        JsonObject data = reply.getAsJsonObject("data");
        JsonObject last = lastPaid;
        JsonObject member = vipNo.isEmpty() ? null : member(vipNo);
        if (data != null && member != null) {
            // The member attached to the order shows on the cart.
            JsonObject vip = vipEntity(member);
            vip.addProperty("store_balance", str(member, "balance"));
            vip.addProperty("e_change", "0");
            vip.addProperty("coupon_num", String.valueOf(giftCouponsOf(vipNo).size()));
            data.add("vip", vip);
        }
        if (data == null || !state.cart.isEmpty() || last == null) {
            return reply;
        }
        JsonObject previous = new JsonObject();
        previous.addProperty("sale_way", str(last, "sale_way"));
        previous.addProperty("total_qty", str(last, "total_qty"));
        previous.addProperty("sum_amt", str(last, "total_amount"));
        previous.addProperty("total_amt", money(num(str(last, "paid_amount")).add(num(str(last, "change_amount")))));
        previous.addProperty("dibs_amt", str(last, "change_amount"));
        data.add("previous_info", previous);
        data.addProperty("previous_amt_mode", "2");
        return reply;
    }

    /** The pay button: the order must hold goods; when nothing on it costs anything, it is all gifts. */
    private JsonObject payInfo(KposState.Call call) {
        call.requireSession();
        if (state.cart.isEmpty()) {
            throw new KposState.Fault("1", "The order has no goods to pay for.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_whole_item_gift", total().signum() == 0 ? "1" : "0");
        data.addProperty("is_quick_pay", "0");
        data.addProperty("member_code_pay", "0");
        data.addProperty("has_gift", "0");
        data.addProperty("has_exchange", "0");
        data.addProperty("coupon_pay_desc", "");
        return ok(data);
    }

    // ---- v1/order/pay -------------------------------------------------------------------------

    private JsonObject pay(KposState.Call call) {
        KposState.Session session = call.requireSession();
        String operate = call.get("operate");
        switch (operate) {
            case "100":
                if ("2".equals(call.get("scene")) && state.cart.isEmpty() && tenders.isEmpty()) {
                    repayment = BackofficeRoutes.pendingRepayment(state, call);
                    exchange = repayment == null ? BackofficeRoutes.pendingExchange(state, call) : null;
                }
                if (state.cart.isEmpty() && tenders.isEmpty() && slip() == null && repayment == null && exchange == null) {
                    throw new KposState.Fault("1", "The order has no goods to pay for.");
                }
                if (orderId == null) {
                    orderId = nextOrderId();
                }
                return payReply(call);
            case "200":
                if (!tenders.isEmpty()) {
                    return fail("100", "Payments have been taken on this order; delete them before leaving checkout.");
                }
                reset();
                return ok(payData(call.get("scene"), BigDecimal.ZERO, false, null));
            case "300":
                deleteTender(call.get("code"));
                return payReply(call);
            case CASH:
            case CASH_WAY:
                return cash(session, call);
            case CODE_PAY:
            case "2.6":
            case "50.2":
            case "50.6":
                return codePay(session, call);
            case "500":
                // Leaving the wait for a customer's payment: payment codes are answered at once
                // here, so nothing is pending and the pay page stays as it is.
                return payReply(call);
            case "99":
                if (due().signum() > 0) {
                    throw new KposState.Fault("1", money(due()) + " is still due.");
                }
                return finish(session, call, BigDecimal.ZERO);
            case COUPON_PAY:
                return couponPay(session, call);
            case GIFT_COUPON_PAY:
                return giftCouponPay(session, call);
            case ON_ACCOUNT:
                return onAccount(session, call);
            default:
                if (currency(operate) != null) {
                    return foreignPay(session, call, currency(operate));
                }
                JsonObject way = payWay(operate);
                if (way == null || "1".equals(str(way, "is_vip"))) {
                    throw new KposState.Fault("1", "Unknown pay operation: " + operate);
                }
                return otherPay(session, call, way);
        }
    }

    private JsonObject getPay(KposState.Call call) {
        call.requireSession();
        return payReply(call);
    }

    /** Typed cash: any amount above zero; more than is due gives change and finishes the order. */
    private JsonObject cash(KposState.Session session, KposState.Call call) {
        BigDecimal amount = num(call.get("amount"));
        if (amount.signum() <= 0) {
            throw new KposState.Fault("1", "Enter a cash amount above zero.");
        }
        BigDecimal due = due();
        if (due.signum() == 0) {
            throw new KposState.Fault("1", "Nothing is due on this order.");
        }
        BigDecimal counted = amount.min(due);
        BigDecimal change = amount.subtract(counted);
        addTender(CASH, "Cash", amount, counted, "");
        return due().signum() == 0 ? finish(session, call, change) : payReply(call);
    }

    /** A payment code: accepted by the rule of codePayName for at most what is due. */
    private JsonObject codePay(KposState.Session session, KposState.Call call) {
        String code = call.get("code");
        String name = codePayName(code);
        if (name == null) {
            return fail("1", "Payment code " + code + " was refused: not a valid payment code.");
        }
        BigDecimal amount = tenderAmount(call.get("amount"));
        addTender(CODE_PAY, name, amount, amount, code.substring(0, 4) + "****" + code.substring(code.length() - 4));
        return due().signum() == 0 ? finish(session, call, BigDecimal.ZERO) : payReply(call);
    }

    /** A tender that gives no change: the amount sent, or what is due when none, never more than what is due. */
    private BigDecimal tenderAmount(String sent) {
        BigDecimal due = due();
        if (due.signum() == 0) {
            throw new KposState.Fault("1", "Nothing is due on this order.");
        }
        BigDecimal amount = num(sent);
        if (amount.signum() == 0) {
            return due;
        }
        if (amount.signum() < 0) {
            throw new KposState.Fault("1", "Enter an amount above zero.");
        }
        if (amount.compareTo(due) > 0) {
            throw new KposState.Fault("1", "The amount " + money(amount) + " is more than the " + money(due) + " due.");
        }
        return amount;
    }

    /** A configured pay way without a rule of its own (card terminal, custom tender). */
    private JsonObject otherPay(KposState.Session session, KposState.Call call, JsonObject way) {
        BigDecimal amount = tenderAmount(call.get("amount"));
        addTender(str(way, "pay_no"), str(way, "pay_name"), amount, amount, call.get("code"));
        return due().signum() == 0 ? finish(session, call, BigDecimal.ZERO) : payReply(call);
    }

    /** A coupon, checked again against its rule; it counts up to what is due and gives no change. */
    private JsonObject couponPay(KposState.Session session, KposState.Call call) {
        JsonObject coupon = checkCoupon(call.get("code"));
        BigDecimal due = due();
        if (due.signum() == 0) {
            throw new KposState.Fault("1", "Nothing is due on this order.");
        }
        BigDecimal value = num(str(coupon, "amount"));
        coupon.addProperty("used", true);
        addTender(COUPON_PAY, str(coupon, "name"), value, value.min(due), str(coupon, "code"));
        return due().signum() == 0 ? finish(session, call, BigDecimal.ZERO) : payReply(call);
    }

    JsonObject checkCoupon(String code) {
        for (JsonElement element : array(checkout, "coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (str(coupon, "code").equalsIgnoreCase(code)) {
                if (coupon.has("used") && coupon.get("used").getAsBoolean()) {
                    throw new KposState.Fault("1", "Coupon " + code + " has already been used.");
                }
                BigDecimal minSpend = num(str(coupon, "min_spend"));
                if (total().compareTo(minSpend) < 0) {
                    throw new KposState.Fault("1", "Coupon " + code + " needs a spend of at least " + money(minSpend) + "; this order is " + money(total()) + ".");
                }
                return coupon;
            }
        }
        throw new KposState.Fault("1", "Coupon " + code + " not found.");
    }

    // ---- member gift coupons ---------------------------------------------------------------------

    /** A member's gift coupons that are still to use. */
    List<JsonObject> giftCouponsOf(String vipNo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array(checkout, "gift_coupons")) {
            JsonObject coupon = element.getAsJsonObject();
            if (str(coupon, "vip_no").equalsIgnoreCase(vipNo) && !(coupon.has("used") && coupon.get("used").getAsBoolean())) {
                found.add(coupon);
            }
        }
        return found;
    }

    /** The gift coupon page: the member's coupons, which are chosen, and what the chosen ones pay. */
    JsonObject giftCouponReply(String vipNo) {
        JsonArray list = new JsonArray();
        BigDecimal chosen = BigDecimal.ZERO;
        int line = 1;
        for (JsonObject coupon : giftCouponsOf(vipNo)) {
            boolean selected = giftCoupons.contains(str(coupon, "code"));
            JsonObject item = new JsonObject();
            item.addProperty("line_id", String.valueOf(line++));
            item.addProperty("code", str(coupon, "code"));
            item.addProperty("type_name", str(coupon, "type_name"));
            item.addProperty("amount", str(coupon, "amount"));
            item.addProperty("amt", str(coupon, "amount"));
            item.addProperty("usable_end_time", str(coupon, "usable_end_time"));
            item.addProperty("is_select", selected ? "1" : "0");
            list.add(item);
            if (selected) {
                chosen = chosen.add(num(str(coupon, "amount")));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("coupon_amt", money(chosen));
        data.add("coupon_list", list);
        return ok(data);
    }

    private JsonObject giftCouponQuery(KposState.Call call) {
        call.requireSession();
        String vip = call.get("vip_no").isEmpty() ? vipNo : call.get("vip_no");
        if (member(vip) == null) {
            throw new KposState.Fault("1", "Member " + vip + " not found.");
        }
        return giftCouponReply(vip);
    }

    /** Chooses (is_select 1) or puts back (0) one of the member's gift coupons. */
    private JsonObject giftCouponSelect(KposState.Call call) {
        call.requireSession();
        if (vipNo.isEmpty()) {
            throw new KposState.Fault("1", "Attach a member to the order first.");
        }
        String code = call.get("code");
        boolean owned = false;
        for (JsonObject coupon : giftCouponsOf(vipNo)) {
            owned |= str(coupon, "code").equalsIgnoreCase(code);
        }
        if (!owned) {
            return fail("1", "Gift coupon " + code + " is not " + vipNo + "'s to use.");
        }
        giftCoupons.remove(code);
        if ("1".equals(call.get("is_select"))) {
            giftCoupons.add(code);
        }
        return giftCouponReply(vipNo);
    }

    /** Pays with the chosen gift coupons: their value, never more than is due; they are used up. */
    private JsonObject giftCouponPay(KposState.Session session, KposState.Call call) {
        if (giftCoupons.isEmpty()) {
            throw new KposState.Fault("1", "Choose the gift coupons to pay with first.");
        }
        BigDecimal due = due();
        if (due.signum() == 0) {
            throw new KposState.Fault("1", "Nothing is due on this order.");
        }
        BigDecimal value = BigDecimal.ZERO;
        for (JsonObject coupon : giftCouponsOf(vipNo)) {
            if (giftCoupons.contains(str(coupon, "code"))) {
                value = value.add(num(str(coupon, "amount")));
                coupon.addProperty("used", true);
            }
        }
        addTender(GIFT_COUPON_PAY, "Gift coupons", value, value.min(due), String.join(",", giftCoupons));
        giftCoupons.clear();
        return due().signum() == 0 ? finish(session, call, BigDecimal.ZERO) : payReply(call);
    }

    // ---- goods coupons ---------------------------------------------------------------------------

    /**
     * A goods coupon: scene 0 looks it up (known, not used, not expired); scene 1 writes it off,
     * taking its deduction off one of its goods on the order (never below zero) and using it up.
     */
    private JsonObject goodsCouponUse(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        JsonObject coupon = null;
        for (JsonElement element : array(checkout, "goods_coupons")) {
            if (str(element.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                coupon = element.getAsJsonObject();
            }
        }
        if (coupon == null) {
            return fail("1", "Coupon " + code + " not found.");
        }
        if (coupon.has("used") && coupon.get("used").getAsBoolean()) {
            return fail("1", "Coupon " + code + " has already been used.");
        }
        if (str(coupon, "expire_date").compareTo(state.tradeDate.toString()) < 0) {
            return fail("1", "Coupon " + code + " expired on " + str(coupon, "expire_date") + ".");
        }
        JsonObject good = null;
        for (JsonElement element : state.seed().getAsJsonObject("selling").getAsJsonArray("goods")) {
            if (str(element.getAsJsonObject(), "code").equals(str(coupon, "item_code"))) {
                good = element.getAsJsonObject();
            }
        }
        String itemName = good == null ? str(coupon, "item_code") : str(good, "name");
        if ("1".equals(call.get("scene"))) {
            JsonObject line = null;
            for (JsonObject cartLine : state.cart) {
                if (line == null && str(cartLine, "item_code").equals(str(coupon, "item_code")) && num(str(cartLine, "amount")).signum() > 0) {
                    line = cartLine;
                }
            }
            if (line == null) {
                return fail("1", "Coupon " + code + " is for " + itemName + "; add it to the order first.");
            }
            BigDecimal amount = num(str(line, "amount"));
            BigDecimal after = amount.subtract(num(str(coupon, "deduction"))).max(BigDecimal.ZERO);
            line.addProperty("price", money(after.divide(num(str(line, "qty")), 2, RoundingMode.HALF_UP)));
            line.addProperty("amt", money(after));
            line.addProperty("amount", money(after));
            line.addProperty("promote_amt", money(num(str(line, "promote_amt")).add(amount.subtract(after))));
            coupon.addProperty("used", true);
        }
        JsonObject info = new JsonObject();
        info.addProperty("couponName", str(coupon, "name"));
        info.addProperty("couponCode", str(coupon, "code"));
        info.addProperty("itemName", itemName);
        info.addProperty("barcode", str(coupon, "item_code"));
        info.addProperty("expireDate", str(coupon, "expire_date"));
        info.addProperty("couponDeductionMoney", num(str(coupon, "deduction")));
        info.addProperty("useType", 1);
        JsonObject data = new JsonObject();
        data.addProperty("coupon_no", str(coupon, "code"));
        data.addProperty("item_no", str(coupon, "item_code"));
        data.addProperty("item_stock_message", "");
        data.add("coupon_info", info);
        return ok(data);
    }

    void addTender(String payNo, String payName, BigDecimal amount, BigDecimal counted, String code) {
        JsonObject tender = new JsonObject();
        tender.addProperty("row", String.valueOf(nextRow++));
        tender.addProperty("pay_no", payNo);
        tender.addProperty("pay_name", payName);
        tender.addProperty("pay_amt", money(amount));
        tender.addProperty("pay_real_amt", money(counted));
        tender.addProperty("code", code);
        tenders.add(tender);
    }

    /** Deletes a tender by row; a member's balance paid with it goes back to the member. */
    private void deleteTender(String row) {
        for (int i = 0; i < tenders.size(); i++) {
            JsonObject tender = tenders.get(i);
            if (str(tender, "row").equals(row)) {
                if (MEMBER_PAY.equals(str(tender, "pay_no"))) {
                    JsonObject member = requireMember(str(tender, "code"));
                    member.addProperty("balance", money(num(str(member, "balance")).add(num(str(tender, "pay_real_amt")))));
                }
                if (COUPON_PAY.equals(str(tender, "pay_no"))) {
                    for (JsonElement element : array(checkout, "coupons")) {
                        if (str(element.getAsJsonObject(), "code").equalsIgnoreCase(str(tender, "code"))) {
                            element.getAsJsonObject().addProperty("used", false);
                        }
                    }
                }
                tenders.remove(i);
                return;
            }
        }
        throw new KposState.Fault("1", "Payment line " + row + " not found.");
    }

    /** The member on the order being put together, empty when none. */
    String vipNo() {
        return vipNo;
    }

    void reset() {
        tenders.clear();
        vipNo = "";
        verifiedVip = "";
        orderAdjust = "";
        giftCoupons.clear();
        orderId = null;
        nextRow = 1;
        repayment = null;
        exchange = null;
    }

    String nextOrderId() {
        sequence = (sequence + 1) % 100;
        return str(state.seed().getAsJsonObject("pos"), "pos_code")
                + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMddHHmmss")) + String.format("%02d", sequence);
    }

    /** Stores the paid order with its lines and tenders, credits the member's points, clears the cart. */
    private JsonObject finish(KposState.Session session, KposState.Call call, BigDecimal change) {
        if (repayment != null) {
            // The member's repayment is paid: what she owes goes down by it.
            JsonObject repaid = repayment;
            BackofficeRoutes.repaymentPaid(state, call);
            repaid.addProperty("order_id", orderId);
            repaid.addProperty("total_amount", str(repaid, "amount"));
            repaid.addProperty("paid_amount", money(paid()));
            repaid.add("prints", new JsonArray());
            // Its cash is counted in the reports' member block.
            BackofficeRoutes.storeMemberOrder(state, call, "10", orderId, str(repaid, "vip_no"), num(str(repaid, "amount")), taken(), change)
                    .add("credits", repaid.get("credits"));
            reset();
            return ok(payData(call.get("scene"), change, true, repaid));
        }
        if (state.cart.isEmpty() && exchange != null) {
            JsonObject exchanged = BackofficeRoutes.exchangePaid(state, call, taken(), change);
            reset();
            return ok(payData(call.get("scene"), change, true, exchanged));
        }
        JsonObject slip = state.cart.isEmpty() ? slip() : null;
        if (slip != null) {
            // The slip's cash is counted: its tenders are recorded on it.
            for (JsonObject tender : tenders) {
                JsonObject pay = new JsonObject();
                pay.addProperty("pay_no", str(tender, "pay_no"));
                pay.addProperty("pay_name", str(tender, "pay_name"));
                pay.addProperty("amount", str(tender, "pay_real_amt"));
                pay.addProperty("tendered", str(tender, "pay_amt"));
                slip.getAsJsonArray("pays").add(pay);
            }
            slip.addProperty("paid_amount", money(paid()));
            slip.addProperty("change_amount", money(change));
            slip.add("prints", new JsonArray());
            reset();
            return ok(payData(call.get("scene"), change, true, slip));
        }
        JsonObject pos = state.seed().getAsJsonObject("pos");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId == null ? nextOrderId() : orderId);
        order.addProperty("sale_way", "1");
        order.addProperty("order_type", "1");
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(session.cashier, "user_code"));
        order.addProperty("oper_name", str(session.cashier, "user_name"));
        order.addProperty("mac_no", str(pos, "pos_code"));
        order.addProperty("vip_no", vipNo);
        JsonObject member = vipNo.isEmpty() ? null : member(vipNo);
        order.addProperty("vip_phone", member == null ? "" : str(member, "telephone"));
        order.addProperty("is_practice", BackofficeRoutes.practice(state, call) ? "1" : "0");
        order.addProperty("trans_flag", "0");
        JsonArray lines = new JsonArray();
        BigDecimal totalQty = BigDecimal.ZERO;
        int row = 1;
        for (JsonObject cartLine : state.cart) {
            JsonObject line = new JsonObject();
            line.addProperty("line_id", String.valueOf(row++));
            line.addProperty("item_code", str(cartLine, "item_code"));
            line.addProperty("name", str(cartLine, "name"));
            line.addProperty("unit", str(cartLine, "unit"));
            line.addProperty("price", str(cartLine, "price"));
            line.addProperty("qty", str(cartLine, "qty"));
            line.addProperty("amount", str(cartLine, "amount"));
            lines.add(line);
            totalQty = totalQty.add(num(str(cartLine, "qty")));
        }
        order.add("lines", lines);
        JsonArray pays = new JsonArray();
        for (JsonObject tender : tenders) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_no", str(tender, "pay_no"));
            pay.addProperty("pay_name", str(tender, "pay_name"));
            pay.addProperty("amount", str(tender, "pay_real_amt"));
            pay.addProperty("tendered", str(tender, "pay_amt"));
            pay.addProperty("pay_currency_info", str(tender, "pay_currency_info"));
            pays.add(pay);
        }
        order.add("pays", pays);
        BigDecimal total = total();
        order.addProperty("total_qty", totalQty.stripTrailingZeros().toPlainString());
        order.addProperty("total_amount", money(total));
        order.addProperty("paid_amount", money(paid()));
        order.addProperty("change_amount", money(change));
        // One point per whole unit of money spent, for a member.
        BigDecimal points = member == null ? BigDecimal.ZERO : total.setScale(0, RoundingMode.DOWN);
        order.addProperty("points", points.toPlainString());
        if (member != null) {
            member.addProperty("integral", num(str(member, "integral")).add(points).toPlainString());
        }
        order.add("prints", receipt(order));
        state.orders.add(order);
        onAccountStored(order);
        lastPaid = order;
        state.cart.clear();
        reset();
        return ok(payData(call.get("scene"), change, true, order));
    }

    JsonArray receipt(JsonObject order) {
        JsonObject store = state.seed().getAsJsonObject("store");
        JsonArray infos = new JsonArray();
        infos.add(OrdersRoutes.printLine("text", str(store, "branch_name"), "1", "3", "1"));
        infos.add(OrdersRoutes.printLine("text", "Sales receipt", "1", "2", "0"));
        infos.add(OrdersRoutes.printLine("text", "Order: " + str(order, "order_id"), "0", "2", "0"));
        infos.add(OrdersRoutes.printLine("text", "Time: " + str(order, "sale_time"), "0", "2", "0"));
        infos.add(OrdersRoutes.printLine("text", "Cashier: " + str(order, "oper_no") + " " + str(order, "oper_name"), "0", "2", "0"));
        infos.add(OrdersRoutes.printLine("line", "", "0", "2", "0"));
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            infos.add(OrdersRoutes.printLine("text", str(line, "name"), "0", "2", "0"));
            infos.add(OrdersRoutes.printLine("text", str(line, "qty") + " x " + str(line, "price") + " = " + str(line, "amount"), "2", "2", "0"));
        }
        infos.add(OrdersRoutes.printLine("line", "", "0", "2", "0"));
        infos.add(OrdersRoutes.printLine("text", "Total: " + str(order, "total_amount"), "2", "2", "1"));
        for (JsonElement element : order.getAsJsonArray("pays")) {
            JsonObject pay = element.getAsJsonObject();
            infos.add(OrdersRoutes.printLine("text", str(pay, "pay_name") + ": " + str(pay, "tendered"), "2", "2", "0"));
        }
        if (num(str(order, "change_amount")).signum() > 0) {
            infos.add(OrdersRoutes.printLine("text", "Change: " + str(order, "change_amount"), "2", "2", "0"));
        }
        if (!str(order, "vip_no").isEmpty()) {
            infos.add(OrdersRoutes.printLine("text", "Member " + str(order, "vip_no") + ", points earned: " + str(order, "points"), "0", "2", "0"));
        }
        infos.add(OrdersRoutes.printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        return prints;
    }

    // ---- v1/order/prepay: choosing a pay way ---------------------------------------------------

    private JsonObject prepay(KposState.Call call) {
        call.requireSession();
        String payNo = call.get("operate");
        JsonObject way = payWay(payNo);
        if (way == null) {
            throw new KposState.Fault("1", "Pay way " + payNo + " is not available.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("pay_no", payNo);
        data.addProperty("name", str(way, "pay_name"));
        if (COUPON_PAY.equals(payNo) && !call.get("code").isEmpty()) {
            JsonObject coupon = checkCoupon(call.get("code"));
            data.addProperty("code", str(coupon, "code"));
            data.addProperty("coupon_no", str(coupon, "code"));
            data.addProperty("coupon_name", str(coupon, "name"));
            data.addProperty("coupon_type", str(coupon, "name"));
            data.addProperty("coupon_mold", "1");
            data.addProperty("coupon_deduction_money", money(num(str(coupon, "amount"))));
            data.addProperty("amount", money(num(str(coupon, "amount"))));
            data.addProperty("expire_date", str(coupon, "expire_date"));
            return ok(data);
        }
        data.addProperty("amount", money(due()));
        data.addProperty("pay_amt", money(due()));
        data.addProperty("is_show_pay_amt", "1");
        data.add("pay_list", currencyList());
        return ok(data);
    }

    // ---- foreign currency (pay way 100) and on account (pay way 90) ----------------------------

    /** The checkout's currency whose number (currency_no, as 100.1) the foreign-currency page pays with, or null. */
    JsonObject currency(String currencyNo) {
        return currency(checkout, currencyNo);
    }

    /** The currency of the checkout section with this number, or null. */
    static JsonObject currency(JsonObject checkout, String currencyNo) {
        for (JsonElement element : array(checkout, "currencies")) {
            if (str(element.getAsJsonObject(), "currency_no").equals(currencyNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The checkout's currencies, each with what is due in it at its rate. */
    JsonArray currencyList() {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(checkout, "currencies")) {
            JsonObject currency = element.getAsJsonObject().deepCopy();
            currency.addProperty("dibs_amount", money(due().divide(num(str(currency, "pay_rate")), 2, RoundingMode.HALF_UP)));
            currency.addProperty("change_amt", money(BigDecimal.ZERO));
            currency.addProperty("cur_change_amt", money(BigDecimal.ZERO));
            list.add(currency);
        }
        return list;
    }

    /**
     * Foreign cash: the amount in the currency counts at its rate in the home currency; above what is
     * due it finishes the order with the change in the home currency. The tender keeps the foreign amount.
     */
    private JsonObject foreignPay(KposState.Session session, KposState.Call call, JsonObject currency) {
        BigDecimal foreign = num(call.get("amount"));
        if (foreign.signum() <= 0) {
            throw new KposState.Fault("1", "Enter the amount in " + str(currency, "currency_code") + " above zero.");
        }
        BigDecimal due = due();
        if (due.signum() == 0) {
            throw new KposState.Fault("1", "Nothing is due on this order.");
        }
        BigDecimal home = foreign.multiply(num(str(currency, "pay_rate"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal counted = home.min(due);
        addTender(str(currency, "currency_no"), str(currency, "currency_name"), home, counted, "");
        tenders.get(tenders.size() - 1).addProperty("pay_currency_info", "(" + str(currency, "currency_code") + " " + money(foreign) + ")");
        return due().signum() == 0 ? finish(session, call, home.subtract(counted)) : payReply(call);
    }

    /**
     * On account: the amount sent (what is due when none) goes on the member's (code) account, at
     * most the member's credit left; refused without a member. The debt is the member's once the
     * order is paid (onAccountStored).
     */
    private JsonObject onAccount(KposState.Session session, KposState.Call call) {
        if (state.cart.isEmpty()) {
            throw new KposState.Fault("1", "Only a sale can go on account.");
        }
        if (call.get("code").isEmpty()) {
            return fail("1", "Choose the member whose account the order goes on.");
        }
        JsonObject member = requireMember(call.get("code"));
        BigDecimal amount = tenderAmount(call.get("amount"));
        BigDecimal credit = BackofficeRoutes.availableCredit(state, member);
        for (JsonObject tender : tenders) {
            if (ON_ACCOUNT.equals(str(tender, "pay_no")) && str(tender, "code").equals(str(member, "vip_no"))) {
                credit = credit.subtract(num(str(tender, "pay_real_amt")));
            }
        }
        if (amount.compareTo(credit) > 0) {
            return fail("1", "Member " + str(member, "vip_no") + " has " + money(credit.max(BigDecimal.ZERO))
                    + " of credit left, less than " + money(amount) + ".");
        }
        addTender(ON_ACCOUNT, str(payWay(ON_ACCOUNT), "pay_name"), amount, amount, str(member, "vip_no"));
        return due().signum() == 0 ? finish(session, call, BigDecimal.ZERO) : payReply(call);
    }

    /** The paid order's on-account tenders become the members' debts, one credit sale each, under the order's number. */
    private void onAccountStored(JsonObject order) {
        for (JsonObject tender : tenders) {
            if (ON_ACCOUNT.equals(str(tender, "pay_no"))) {
                BackofficeRoutes.addCredit(state, str(tender, "code"), str(order, "order_id"), num(str(tender, "pay_real_amt")));
            }
        }
    }

    // ---- v1/order/input (checkout scenes) and v1/order/unionpay/input --------------------------

    /** A code typed or scanned on the pay page: an amount of cash, a payment code, or "0" to close a paid order. */
    private JsonObject settleInput(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        String operate;
        if (due().signum() == 0) {
            operate = "99";
        } else if (codePayName(code) != null) {
            operate = CODE_PAY;
        } else if (isAmount(code)) {
            operate = CASH;
        } else {
            return fail("1", "Code " + code + " is neither an amount nor a valid payment code.");
        }
        return inputReply(operate, code);
    }

    /** A payment code entered on the scan-code pay screen. */
    private JsonObject codeInput(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        if (codePayName(code) == null) {
            return fail("1", "Payment code " + code + " was refused: not a valid payment code.");
        }
        return inputReply(CODE_PAY, code);
    }

    static JsonObject inputReply(String operate, String code) {
        JsonObject data = new JsonObject();
        data.addProperty("operate", operate);
        data.addProperty("code", code);
        data.addProperty("assist", "");
        return ok(data);
    }

    // ---- members at checkout -------------------------------------------------------------------

    JsonObject vipEntity(JsonObject member) {
        JsonObject vip = new JsonObject();
        vip.addProperty("vip_no", str(member, "vip_no"));
        vip.addProperty("card_number", str(member, "vip_no"));
        vip.addProperty("name", str(member, "name"));
        vip.addProperty("vip_name", str(member, "name"));
        vip.addProperty("telephone", str(member, "telephone"));
        vip.addProperty("category_no", str(member, "category_no"));
        vip.addProperty("category_name", str(member, "category_name"));
        vip.addProperty("balance", str(member, "balance"));
        vip.addProperty("account_balance", str(member, "balance"));
        vip.addProperty("recharge_balance", str(member, "balance"));
        vip.addProperty("curr_balance", str(member, "balance"));
        vip.addProperty("integral", str(member, "integral"));
        vip.addProperty("curr_integral", str(member, "integral"));
        vip.addProperty("is_has_pwd", "1".equals(str(member, "has_password")) ? "1" : "0");
        vip.addProperty("vip_pay_pwd", "0");
        vip.addProperty("member_code_pay", "0");
        vip.addProperty("is_disable", "0");
        // No daily or monthly spending limit on a member.
        vip.addProperty("day_consume_amt", "0.00");
        vip.addProperty("day_consume_quota", "0");
        vip.addProperty("month_consume_times", "0");
        vip.addProperty("month_consume_count", "0");
        // The member's vouchers and cards by kind, as VipSelect lists them: the service holds none of these.
        for (String kind : new String[] {"coupons", "sell_coupons", "unavailable_coupons", "gift_cards"}) {
            vip.add(kind, new JsonArray());
        }
        return vip;
    }

    private JsonObject vipList(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        JsonArray vips = new JsonArray();
        for (JsonElement element : array(state.seed(), "members")) {
            JsonObject member = element.getAsJsonObject();
            if (code.isEmpty() || str(member, "vip_no").equalsIgnoreCase(code) || str(member, "telephone").contains(code)
                    || str(member, "name").toLowerCase().contains(code.toLowerCase())) {
                vips.add(vipEntity(member));
            }
        }
        if (vips.size() == 0) {
            throw new KposState.Fault("1", "No member matches " + code + ".");
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(vips.size()));
        data.add("vips", vips);
        return ok(data);
    }

    private JsonObject vipDetail(KposState.Call call) {
        call.requireSession();
        return ok(vipEntity(requireMember(call.get("code"))));
    }

    private JsonObject vipConfirm(KposState.Call call) {
        call.requireSession();
        JsonObject member = requireMember(call.get("code"));
        vipNo = str(member, "vip_no");
        JsonObject data = vipEntity(member);
        data.addProperty("is_quick_pay", "0");
        return ok(data);
    }

    /** Takes the member off the order being put together (before a return, for one). */
    private JsonObject vipClear(KposState.Call call) {
        call.requireSession();
        vipNo = "";
        return ok(new JsonObject());
    }

    /** Checks the member's password (code) before the balance pays; a wrong one is refused. */
    private JsonObject vipPassword(KposState.Call call) {
        call.requireSession();
        JsonObject member = requireMember(call.get("vip_no"));
        if (!str(member, "password").equals(call.get("code"))) {
            return fail("1", "The member password is wrong.");
        }
        verifiedVip = str(member, "vip_no");
        return ok(new JsonObject());
    }

    /**
     * The member pay page: operate 100 reads the member, their balance and what is due; 200 pays
     * from the balance what param's pays ask for (or what is due), never more than the balance or
     * than what is due.
     */
    private JsonObject vipPay(KposState.Call call) {
        call.requireSession();
        JsonObject member = requireMember(call.get("vip_no"));
        String operate = call.get("operate");
        if ("200".equals(operate)) {
            BigDecimal due = due();
            if (due.signum() == 0) {
                throw new KposState.Fault("1", "Nothing is due on this order.");
            }
            BigDecimal amount = BigDecimal.ZERO;
            String param = call.get("param");
            if (!param.isEmpty()) {
                JsonObject sent = JsonParser.parseString(param).getAsJsonObject();
                for (JsonElement element : array(sent, "pays")) {
                    amount = amount.add(num(str(element.getAsJsonObject(), "pay_amt")));
                }
            }
            if (amount.signum() == 0) {
                amount = due;
            }
            if ("1".equals(str(member, "has_password")) && !verifiedVip.equals(str(member, "vip_no"))) {
                return fail("100", "Enter the member's password to pay from the balance.");
            }
            BigDecimal balance = num(str(member, "balance"));
            if (amount.compareTo(due) > 0) {
                throw new KposState.Fault("1", "The amount " + money(amount) + " is more than the " + money(due) + " due.");
            }
            if (amount.compareTo(balance) > 0) {
                throw new KposState.Fault("1", "The member balance " + money(balance) + " does not cover " + money(amount) + ".");
            }
            member.addProperty("balance", money(balance.subtract(amount)));
            vipNo = str(member, "vip_no");
            addTender(MEMBER_PAY, "Member balance", amount, amount, vipNo);
            tenders.get(tenders.size() - 1).addProperty("pay_balance", str(member, "balance"));
        } else if ("100".equals(operate)) {
            vipNo = str(member, "vip_no");
        } else {
            throw new KposState.Fault("1", "Unknown member pay operation: " + operate);
        }
        BigDecimal due = due();
        BigDecimal balance = num(str(member, "balance"));
        JsonObject data = new JsonObject();
        data.add("vip", vipEntity(member));
        data.addProperty("vip_no", str(member, "vip_no"));
        data.addProperty("vip_cls_no", str(member, "category_no"));
        JsonArray pays = new JsonArray();
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_no", MEMBER_PAY);
        pay.addProperty("pay_name", "Member balance");
        pay.addProperty("pay_amt", money(due.min(balance)));
        pay.addProperty("pay_balance", money(balance));
        pay.addProperty("disable", balance.signum() > 0 ? "0" : "1");
        pay.addProperty("can_edit", "1");
        pay.addProperty("row", "1");
        pays.add(pay);
        data.add("pays", pays);
        data.add("other_pays", new JsonArray());
        data.add("coupons", new JsonArray());
        JsonArray list = new JsonArray();
        for (JsonObject tender : tenders) {
            JsonObject line = new JsonObject();
            line.addProperty("row", str(tender, "row"));
            line.addProperty("pay_name", str(tender, "pay_name"));
            line.addProperty("pay_amt", str(tender, "pay_real_amt"));
            list.add(line);
        }
        data.add("list", list);
        data.addProperty("total_amt", money(total()));
        data.addProperty("sum_amt", money(total()));
        data.addProperty("paid_amt", money(paid()));
        data.addProperty("wait_amt", money(due));
        data.addProperty("curr_amt", money(due));
        data.addProperty("dibs_amt", money(due));
        data.addProperty("finished", due.signum() == 0 ? "1" : "0");
        data.addProperty("order_id", orderId == null ? "" : orderId);
        data.addProperty("operate", operate);
        return ok(data);
    }
}
