/*
 * Endpoints of the stand-in for the local POS service (see KposServer) for the back-office jobs at
 * the till: the shift and day reports (summed from the stored orders by tender, practice orders
 * left out), the cash drawer and the cashier's password check, practice mode, the cashier's
 * pay-in of the takings, stock counts (which set the service's stock), invoices for sales orders,
 * and prizes exchanged for goods or for cash.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static kpossrv.KposState.Fault;
import static kpossrv.KposState.TIME;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;
import static kpossrv.OrdersRoutes.array;
import static kpossrv.OrdersRoutes.isSale;
import static kpossrv.OrdersRoutes.num;
import static kpossrv.OrdersRoutes.printLine;
import static kpossrv.OrdersRoutes.tradeDate;

public final class BackofficeRoutes {
    /** The tender whose takings are paid in (cash); the others are shown apart. */
    static final String CASH = "1";
    /** The order types of a member's card return and change refund. */
    static final String CARD_RETURN = "9.1";
    static final String CHANGE_REFUND = "11";

    private static final Map<KposState, BackofficeRoutes> INSTANCES = new WeakHashMap<>();

    private final KposState state;
    /** When each cashier last handed the shift over (by user code). */
    private final Map<String, LocalDateTime> handedOver = new HashMap<>();
    /** How many orders were stored when each cashier last handed the shift over: the shift is the ones after. */
    private final Map<String, Integer> handedOverOrders = new HashMap<>();
    /**
     * Cashiers in practice mode (by user code), with the token of the session that switched it on:
     * the till signs in again right after switching, and practice lasts until that cashier signs out.
     */
    private final Map<String, String> practice = new HashMap<>();
    /** Drawer openings: time and cashier. */
    final List<JsonObject> drawerOpenings = new ArrayList<>();
    /** The temporary outbound warehouse chosen at this POS; empty until one is. */
    String outboundStoreHouse = "";
    /** Credit repayment mode of each session ("0" by amount, "1" by order). */
    private final Map<String, String> creditModes = new HashMap<>();
    /** A repayment waiting for its payment, by session: vip_no, amount, sheets. */
    private final Map<String, JsonObject> pendingRepayments = new HashMap<>();
    /** The pay-in being filled in, by session: one line per tender with its amount and count. */
    private final Map<String, JsonObject> payInDrafts = new HashMap<>();
    /** Confirmed pay-ins, oldest first: cashier, trade date, time, lines and totals. */
    final List<JsonObject> payIns = new ArrayList<>();
    /**
     * Stock counts, oldest first: order_no, batch_no, state ("1" being counted, "2" finished),
     * cashier, times, the counted lines (code, name, unit, price, qty) and, once finished, sheet_no.
     */
    final List<JsonObject> counts = new ArrayList<>();
    /** The count each session works on (by token), with its selected line and cart page. */
    private final Map<String, JsonObject> countOpen = new HashMap<>();
    /** How much of each sales order (by order_id) invoices cover so far. */
    private final Map<String, BigDecimal> invoiced = new HashMap<>();
    /** Issued invoices, oldest first: invoice_no, customer, remark, amount, time, cashier, orders. */
    final List<JsonObject> invoices = new ArrayList<>();
    /** The order list and the invoice list each session browses: their ids, current line, page. */
    private final Map<String, JsonObject> invoiceViews = new HashMap<>();
    /**
     * The prize exchange each session is making: scene ("0" goods, "1" cash), the goods to give
     * out (out_code), the scheme, the stamps handed in (in_qty), or the goods taken back for cash.
     */
    private final Map<String, JsonObject> exchanges = new HashMap<>();

    private BackofficeRoutes(KposState state) {
        this.state = state;
    }

    static void register(KposState state, Map<String, KposState.Handler> routes) {
        BackofficeRoutes r = new BackofficeRoutes(state);
        synchronized (INSTANCES) {
            INSTANCES.put(state, r);
        }
        routes.put("v1/system/settlement", r::settlement);
        routes.put("v1/system/cashbox", r::cashbox);
        routes.put("v1/user/password", r::password);
        routes.put("v1/practice/changePractice", r::changePractice);
        KposState.Handler stop = routes.get("v1/user/stop");
        routes.put("v1/user/stop", call -> r.signOut(call, stop));
        routes.put("v1/system/storeHouses", r::storeHouses);
        routes.put("v1/vip_credit/start", r::creditStart);
        routes.put("v1/vip_credit/switch", r::creditSwitch);
        routes.put("v1/vip/creditQuery", r::creditQuery);
        routes.put("v1/vip/updateCredit", r::updateCredit);
        routes.put("v1/storeOrder/getStoreItems", r::storeItems);
        routes.put("v1/storeOrder/getStoreItemChild", r::storeItemChild);
        routes.put("v1/storeOrder/operateStoreItemDetail", r::storeItemDetail);
        routes.put("v1/storeOrder/start", r::storeStart);
        routes.put("v1/storeOrder/operateStorePay", r::storePay);
        routes.put("v1/storeOrder/reprintStoreOrder", r::storeReprint);
        routes.put("v1/order_query/storeDetail", r::storeDetail);
        routes.put("v1/accountsPayable/start", r::payInStart);
        routes.put("v1/accountsPayable/info", r::payInInfo);
        routes.put("v1/accountsPayable/refresh", r::payInInfo);
        routes.put("v1/accountsPayable/edit", r::payInEdit);
        routes.put("v1/accountsPayable/confirm", r::payInConfirm);
        routes.put("v1/accountsPayable/print", r::payInPrint);
        routes.put("v1/accountsPayable/exit", r::payInExit);
        routes.put("v1/inventory/batch", r::countBatches);
        routes.put("v1/inventory/list", r::countList);
        routes.put("v1/inventory/new", r::countNew);
        routes.put("v1/inventory/info", r::countInfo);
        routes.put("v1/inventory/cart", r::countCart);
        routes.put("v1/inventory/input", r::countInput);
        routes.put("v1/inventory/row", r::countRow);
        routes.put("v1/inventory/page", r::countPage);
        routes.put("v1/inventory/operate", r::countOperate);
        routes.put("v1/inventory/delete", r::countClear);
        routes.put("v1/inventory/submit", r::countSubmit);
        routes.put("v1/inventory/print", r::countPrint);
        routes.put("v1/inventory/exit", r::countExit);
        routes.put("v1/invoice/start", call -> invoiceStart(r, call, "orders"));
        routes.put("v1/invoice/orderList", r::invoiceOrderList);
        routes.put("v1/invoice/orderList/page", call -> r.invoiceTurn(call, "orders", true));
        routes.put("v1/invoice/orderList/row", call -> r.invoiceTurn(call, "orders", false));
        routes.put("v1/invoice/orderDetail", r::invoiceOrderDetail);
        routes.put("v1/invoice/confirm", r::invoiceConfirm);
        routes.put("v1/invoice/historyStart", call -> invoiceStart(r, call, "history"));
        routes.put("v1/invoice/historyList", r::invoiceHistoryList);
        routes.put("v1/invoice/historyList/page", call -> r.invoiceTurn(call, "history", true));
        routes.put("v1/invoice/historyList/row", call -> r.invoiceTurn(call, "history", false));
        routes.put("v1/invoice/historyDetail", r::invoiceHistoryDetail);
        routes.put("v1/exchangeOrder/start", r::exchangeStart);
        routes.put("v1/exchangeOrder/list", r::exchangeList);
        routes.put("v1/exchangeOrder/input", r::exchangeInput);
        routes.put("v1/exchangeOrder/detail", r::exchangeDetail);
        routes.put("v1/exchangeOrder/confirm", r::exchangeCashConfirm);
        routes.put("v1/order_query/exchangeDetail", r::exchangeOrderDetail);
        routes.put("v1/exchangeOrder/reprintExchangeOrder", r::exchangeReprint);
    }

    /** Whether the session of a call is in practice mode; its orders are then practice orders. */
    static boolean practice(KposState state, KposState.Call call) {
        BackofficeRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        return r != null && call.session != null && r.practice.containsKey(str(call.session.cashier, "user_code"));
    }

    /** The temporary outbound warehouse chosen at this POS ("" until one is), for a test that checks it. */
    public static String outboundStoreHouse(KposState state) {
        synchronized (INSTANCES) {
            return INSTANCES.get(state).outboundStoreHouse;
        }
    }

    /** Whether the service holds the cashier in practice mode, for a test that checks it. */
    public static boolean inPractice(KposState state, String cashier) {
        synchronized (INSTANCES) {
            return INSTANCES.get(state).practice.containsKey(cashier);
        }
    }

    /** What the member owes in all on credit sales, for a test that checks it. */
    public static BigDecimal debt(KposState state, String vipNo) {
        BigDecimal owed = BigDecimal.ZERO;
        synchronized (INSTANCES) {
            for (JsonObject credit : INSTANCES.get(state).credits(vipNo)) {
                owed = owed.add(owed(credit));
            }
        }
        return owed;
    }

    /** The service's stock of a good ("" when it holds none), for a test that checks it. */
    public static String stock(KposState state, String code) {
        synchronized (INSTANCES) {
            JsonObject extra = state.seed().getAsJsonObject("selling").getAsJsonObject("attributes").getAsJsonObject(code);
            return extra == null ? "" : str(extra, "stock");
        }
    }

    /** The drawer openings the service recorded (time and cashier), for a test that checks them. */
    public static List<JsonObject> drawerOpenings(KposState state) {
        BackofficeRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        return r == null ? new ArrayList<>() : new ArrayList<>(r.drawerOpenings);
    }

    JsonObject store() {
        return state.seed().getAsJsonObject("store");
    }

    JsonObject pos() {
        return state.seed().getAsJsonObject("pos");
    }

    // ---- v1/system/settlement -------------------------------------------------------------------

    /** One figure of the report per tender: name and net amount. */
    static final class Tenders {
        final Map<String, String> names = new LinkedHashMap<>();
        final Map<String, BigDecimal> amounts = new LinkedHashMap<>();

        void add(String payNo, String name, BigDecimal amount) {
            names.putIfAbsent(payNo, name);
            amounts.merge(payNo, amount, BigDecimal::add);
        }
    }

    /**
     * The figures of a set of orders: sales, returns and prize exchanges counted and summed,
     * tenders netted (a tender's amount is what it counted, change already taken off).
     */
    JsonObject sale(List<JsonObject> orders) {
        int saleNum = 0;
        int returnNum = 0;
        int exchangeNum = 0;
        BigDecimal saleAmt = BigDecimal.ZERO;
        BigDecimal returnAmt = BigDecimal.ZERO;
        BigDecimal exchangeAmt = BigDecimal.ZERO;
        Tenders tenders = new Tenders();
        for (JsonObject order : orders) {
            boolean sale = isSale(order);
            BigDecimal sign = sale ? BigDecimal.ONE : BigDecimal.ONE.negate();
            if (isExchange(order)) {
                exchangeNum++;
                exchangeAmt = exchangeAmt.add(num(order, "total_amount").multiply(sign));
            } else if (sale) {
                saleNum++;
                saleAmt = saleAmt.add(num(order, "total_amount"));
            } else {
                returnNum++;
                returnAmt = returnAmt.add(num(order, "total_amount"));
            }
            for (JsonElement element : array(order, "pays")) {
                JsonObject pay = element.getAsJsonObject();
                String payNo = str(pay, "pay_no");
                // The checkout records cash under its own pay numbers (typed cash, the cash pay way).
                if (CheckoutRoutes.CASH.equals(payNo) || CheckoutRoutes.CASH_WAY.equals(payNo)) {
                    payNo = CASH;
                }
                tenders.add(payNo, str(pay, "pay_name"), num(pay, "amount").multiply(sign));
            }
        }
        JsonArray pays = new JsonArray();
        JsonArray payIn = new JsonArray();
        JsonArray notPayIn = new JsonArray();
        BigDecimal payInAmt = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : tenders.amounts.entrySet()) {
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_no", entry.getKey());
            pay.addProperty("pay_name", tenders.names.get(entry.getKey()));
            pay.addProperty("pay_amt", money(entry.getValue()));
            pay.addProperty("stauts", "1");
            pay.addProperty("is_show_detail", "0");
            pays.add(pay);
            if (CASH.equals(entry.getKey())) {
                payIn.add(pay.deepCopy());
                payInAmt = payInAmt.add(entry.getValue());
            } else {
                notPayIn.add(pay.deepCopy());
            }
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("title", "Sales");
        sale.addProperty("sale_num", String.valueOf(saleNum));
        sale.addProperty("sale_amt", money(saleAmt));
        sale.addProperty("return_num", String.valueOf(returnNum));
        sale.addProperty("return_amt", money(returnAmt));
        sale.addProperty("exchange_num", String.valueOf(exchangeNum));
        sale.addProperty("exchange_amt", money(exchangeAmt));
        sale.addProperty("exchange_detail", "");
        sale.addProperty("total_num", String.valueOf(saleNum + returnNum + exchangeNum));
        sale.addProperty("total_amt", money(saleAmt.subtract(returnAmt).add(exchangeAmt)));
        sale.addProperty("pay_in_amt", money(payInAmt));
        sale.add("pays", pays);
        sale.add("pay_in_pays", payIn);
        sale.add("not_pay_in_pays", notPayIn);
        return sale;
    }

    static JsonObject empty(String title) {
        JsonObject figures = new JsonObject();
        figures.addProperty("title", title);
        figures.addProperty("total_num", "0");
        figures.addProperty("total_amt", money(BigDecimal.ZERO));
        figures.addProperty("pay_in_amt", money(BigDecimal.ZERO));
        figures.add("pays", new JsonArray());
        figures.add("pay_in_pays", new JsonArray());
        figures.add("not_pay_in_pays", new JsonArray());
        return figures;
    }

    static boolean isSlip(JsonObject order) {
        return "5".equals(str(order, "order_type")) || "6".equals(str(order, "order_type"));
    }

    /**
     * A member's recharge (3), paid membership (4), credit repayment (10), card return (9.1) or
     * change refund (11); the last two are paid out (sale_way 2), under the types the order query names them by.
     */
    static boolean isMemberOrder(JsonObject order) {
        return Arrays.asList("3", "4", "10", CARD_RETURN, CHANGE_REFUND).contains(str(order, "order_type"));
    }

    /** A prize exchange, as the order query's exchange detail reads it: goods for stamps (7) or goods taken back for cash (8). */
    static boolean isExchange(JsonObject order) {
        return "7".equals(str(order, "order_type")) || "8".equals(str(order, "order_type"));
    }

    /** An order that sold no goods to return or invoice: a slip, a member's order, a prize exchange. */
    static boolean apart(JsonObject order) {
        return isSlip(order) || isMemberOrder(order) || isExchange(order);
    }

    /** The tenders taken (pay_no, pay_name, pay_amt tendered, pay_real_amt counted) as an order's pays. */
    static JsonArray pays(JsonArray tenders) {
        JsonArray pays = new JsonArray();
        for (JsonElement element : tenders) {
            JsonObject tender = element.getAsJsonObject();
            JsonObject pay = new JsonObject();
            pay.addProperty("pay_no", str(tender, "pay_no"));
            pay.addProperty("pay_name", str(tender, "pay_name"));
            pay.addProperty("amount", str(tender, "pay_real_amt"));
            pay.addProperty("tendered", str(tender, "pay_amt"));
            pays.add(pay);
        }
        return pays;
    }

    static BigDecimal paid(JsonArray tenders) {
        BigDecimal paid = BigDecimal.ZERO;
        for (JsonElement tender : tenders) {
            paid = paid.add(num(tender.getAsJsonObject(), "pay_real_amt"));
        }
        return paid;
    }

    /**
     * Stores a member's paid recharge (3), paid membership (4), credit repayment (10), card return
     * (9.1) or change refund (11) with the orders, with the tenders taken (or paid out), so the reports count it.
     */
    static JsonObject storeMemberOrder(KposState state, KposState.Call call, String type, String orderId, String vipNo,
                                 BigDecimal total, JsonArray tenders, BigDecimal change) {
        JsonObject order = new JsonObject();
        order.addProperty("order_id", orderId);
        order.addProperty("order_type", type);
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(call.session.cashier, "user_code"));
        order.addProperty("oper_name", str(call.session.cashier, "user_name"));
        order.addProperty("mac_no", str(state.seed().getAsJsonObject("pos"), "pos_code"));
        order.addProperty("vip_no", vipNo);
        order.addProperty("is_practice", practice(state, call) ? "1" : "0");
        order.addProperty("trans_flag", "0");
        order.add("lines", new JsonArray());
        order.add("pays", pays(tenders));
        order.addProperty("total_qty", "0");
        order.addProperty("total_amount", money(total));
        order.addProperty("paid_amount", money(paid(tenders)));
        order.addProperty("change_amount", money(change));
        state.orders.add(order);
        return order;
    }

    /**
     * The member block of a report: recharges (3, 4), credit repayments (10), card returns (9.1) and
     * change refunds (11) counted and summed, with their tenders (what was paid out taken off).
     */
    JsonObject memberFigures(List<JsonObject> orders) {
        int rechargeNum = 0;
        int creditNum = 0;
        int cardNum = 0;
        int changeNum = 0;
        BigDecimal rechargeAmt = BigDecimal.ZERO;
        BigDecimal creditAmt = BigDecimal.ZERO;
        BigDecimal cardAmt = BigDecimal.ZERO;
        BigDecimal changeAmt = BigDecimal.ZERO;
        for (JsonObject order : orders) {
            if ("10".equals(str(order, "order_type"))) {
                creditNum++;
                creditAmt = creditAmt.add(num(order, "total_amount"));
            } else if (CARD_RETURN.equals(str(order, "order_type"))) {
                cardNum++;
                cardAmt = cardAmt.add(num(order, "total_amount"));
            } else if (CHANGE_REFUND.equals(str(order, "order_type"))) {
                changeNum++;
                changeAmt = changeAmt.add(num(order, "total_amount"));
            } else {
                rechargeNum++;
                rechargeAmt = rechargeAmt.add(num(order, "total_amount"));
            }
        }
        JsonObject figures = sale(orders);
        figures.addProperty("title", "Member recharge");
        figures.addProperty("recharge_num", String.valueOf(rechargeNum));
        figures.addProperty("recharge_amt", money(rechargeAmt));
        figures.addProperty("credit_num", String.valueOf(creditNum));
        figures.addProperty("credit_amt", money(creditAmt));
        figures.addProperty("refund_card_num", String.valueOf(cardNum));
        figures.addProperty("refund_card_amt", money(cardAmt));
        figures.addProperty("refund_e_change_num", String.valueOf(changeNum));
        figures.addProperty("refund_e_change_amt", money(changeAmt));
        return figures;
    }

    JsonObject settlement(String title, String knotType, String cashierNo, String cashierName, String onDate, List<JsonObject> orders) {
        List<JsonObject> sales = new ArrayList<>();
        List<JsonObject> members = new ArrayList<>();
        BigDecimal slips = BigDecimal.ZERO;
        int slipCount = 0;
        for (JsonObject order : orders) {
            if (isSlip(order)) {
                // Income and expenditure slips are shown apart from the sales.
                slips = slips.add("5".equals(str(order, "order_type")) ? num(order, "total_amount") : num(order, "total_amount").negate());
                slipCount++;
            } else if (isMemberOrder(order)) {
                members.add(order);
            } else {
                sales.add(order);
            }
        }
        JsonObject sale = sale(sales);
        JsonObject vipCharge = memberFigures(members);
        JsonObject settlement = new JsonObject();
        settlement.addProperty("title", title);
        settlement.addProperty("knot_type", knotType);
        settlement.addProperty("settle_type", knotType);
        settlement.addProperty("cashier_no", cashierNo);
        settlement.addProperty("cashier_name", cashierName);
        settlement.addProperty("on_date", onDate);
        settlement.addProperty("print_time", now());
        settlement.addProperty("branch_no", str(store(), "branch_code"));
        settlement.addProperty("branch_name", str(store(), "branch_name"));
        settlement.addProperty("pos_no", str(pos(), "pos_code"));
        settlement.addProperty("total_num", str(sale, "total_num"));
        settlement.addProperty("total_amt", str(sale, "total_amt"));
        settlement.addProperty("pay_in_amt", money(num(sale, "pay_in_amt").add(num(vipCharge, "pay_in_amt"))));
        settlement.add("sale", sale);
        settlement.add("vip_charge", vipCharge);
        JsonObject extra = empty("Income and expenditure");
        extra.addProperty("total_num", String.valueOf(slipCount));
        extra.addProperty("total_amt", money(slips));
        settlement.add("extra_income", extra);
        settlement.add("settlements", new JsonArray());
        return settlement;
    }

    /** The stored orders counted in the reports: practice orders stay out. */
    List<JsonObject> reportable() {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : state.orders) {
            if (!"1".equals(str(order, "is_practice"))) {
                orders.add(order);
            }
        }
        return orders;
    }

    LocalDate dateOf(String date) {
        if (date.isEmpty()) {
            return state.tradeDate;
        }
        try {
            return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date.replace('/', '-'));
        } catch (DateTimeParseException e) {
            throw new Fault("1", "Invalid date: " + date);
        }
    }

    /**
     * operate 100: the shift of the signed-in cashier, the orders since the last hand-over (or of a
     * day, when a date is given); printing it (is_print 1) hands the shift over. operate 200: the day
     * of the trade date (or the date given), all cashiers together and then one by one.
     */
    private JsonObject settlement(KposState.Call call) {
        KposState.Session session = call.requireSession();
        String date = call.get("date");
        boolean print = "1".equals(call.get("is_print"));
        JsonObject data = new JsonObject();
        switch (call.get("operate")) {
            case "100": {
                String cashierNo = str(session.cashier, "user_code");
                List<JsonObject> orders = new ArrayList<>();
                String onDate;
                if (date.isEmpty()) {
                    LocalDateTime from = handedOver.get(cashierNo);
                    for (JsonObject order : reportable()) {
                        if (str(order, "oper_no").equals(cashierNo) && tradeDate(order).equals(state.tradeDate)
                                && state.orders.indexOf(order) >= handedOverOrders.getOrDefault(cashierNo, 0)) {
                            orders.add(order);
                        }
                    }
                    onDate = from == null ? state.tradeDate.toString() : from.format(TIME);
                } else {
                    LocalDate day = dateOf(date);
                    for (JsonObject order : reportable()) {
                        if (str(order, "oper_no").equals(cashierNo) && tradeDate(order).equals(day)) {
                            orders.add(order);
                        }
                    }
                    onDate = day.toString();
                }
                JsonObject settlement = settlement("Shift report", "1", cashierNo, str(session.cashier, "user_name"), onDate, orders);
                data.add("duty_settlement", settlement);
                data.addProperty("open_cash_box", "0");
                data.add("prints", report(settlement));
                data.add("cook_print", new JsonArray());
                if (print && date.isEmpty()) {
                    handedOver.put(cashierNo, LocalDateTime.now());
                    handedOverOrders.put(cashierNo, state.orders.size());
                }
                return ok(data);
            }
            case "200": {
                LocalDate day = dateOf(date);
                List<JsonObject> dayOrders = new ArrayList<>();
                Map<String, String> cashiers = new LinkedHashMap<>();
                for (JsonObject order : reportable()) {
                    if (tradeDate(order).equals(day)) {
                        dayOrders.add(order);
                        cashiers.putIfAbsent(str(order, "oper_no"), str(order, "oper_name"));
                    }
                }
                JsonArray settlements = new JsonArray();
                JsonObject all = settlement("Day report", "2", "all", "", day.toString(), dayOrders);
                settlements.add(all);
                JsonArray opers = new JsonArray();
                for (Map.Entry<String, String> cashier : cashiers.entrySet()) {
                    List<JsonObject> own = new ArrayList<>();
                    for (JsonObject order : dayOrders) {
                        if (str(order, "oper_no").equals(cashier.getKey())) {
                            own.add(order);
                        }
                    }
                    settlements.add(settlement("Day report", "2", cashier.getKey(), cashier.getValue(), day.toString(), own));
                    JsonObject oper = new JsonObject();
                    oper.addProperty("oper_no", cashier.getKey());
                    oper.addProperty("oper_name", cashier.getValue());
                    oper.addProperty("type", "1");
                    oper.addProperty("select", false);
                    opers.add(oper);
                }
                data.add("daily_settlement", settlements);
                data.add("opers", opers);
                data.addProperty("open_cash_box", "0");
                data.add("prints", report(all));
                data.add("cook_print", new JsonArray());
                return ok(data);
            }
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
    }

    /** The report as print lines, one ticket. */
    JsonArray report(JsonObject settlement) {
        JsonObject sale = settlement.getAsJsonObject("sale");
        JsonArray infos = new JsonArray();
        infos.add(printLine("text", str(settlement, "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", str(settlement, "title"), "1", "2", "0"));
        infos.add(printLine("text", "POS: " + str(settlement, "pos_no"), "0", "2", "0"));
        if (!"all".equals(str(settlement, "cashier_no"))) {
            infos.add(printLine("text", "Cashier: " + str(settlement, "cashier_no") + " " + str(settlement, "cashier_name"), "0", "2", "0"));
        }
        infos.add(printLine("text", "From: " + str(settlement, "on_date"), "0", "2", "0"));
        infos.add(printLine("text", "Printed: " + str(settlement, "print_time"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        infos.add(printLine("text", "Sales (" + str(sale, "sale_num") + "): " + str(sale, "sale_amt"), "0", "2", "0"));
        infos.add(printLine("text", "Returns (" + str(sale, "return_num") + "): " + str(sale, "return_amt"), "0", "2", "0"));
        infos.add(printLine("text", "Exchanges (" + str(sale, "exchange_num") + "): " + str(sale, "exchange_amt"), "0", "2", "0"));
        infos.add(printLine("text", "Total: " + str(sale, "total_amt"), "0", "2", "1"));
        JsonObject vipCharge = settlement.getAsJsonObject("vip_charge");
        infos.add(printLine("text", "Member recharges (" + str(vipCharge, "recharge_num") + "): " + str(vipCharge, "recharge_amt"), "0", "2", "0"));
        infos.add(printLine("text", "Credit repayments (" + str(vipCharge, "credit_num") + "): " + str(vipCharge, "credit_amt"), "0", "2", "0"));
        infos.add(printLine("text", "Card returns (" + str(vipCharge, "refund_card_num") + "): " + str(vipCharge, "refund_card_amt"), "0", "2", "0"));
        infos.add(printLine("text", "Change refunds (" + str(vipCharge, "refund_e_change_num") + "): " + str(vipCharge, "refund_e_change_amt"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        for (JsonElement element : array(sale, "pays")) {
            JsonObject pay = element.getAsJsonObject();
            infos.add(printLine("text", str(pay, "pay_name") + ": " + str(pay, "pay_amt"), "0", "2", "0"));
        }
        infos.add(printLine("text", "To pay in: " + str(settlement, "pay_in_amt"), "0", "2", "1"));
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        return prints;
    }

    // ---- cash drawer, password, practice --------------------------------------------------------

    /** Records that the drawer was opened, and by whom. */
    private JsonObject cashbox(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject opening = new JsonObject();
        opening.addProperty("time", now());
        opening.addProperty("oper_no", str(session.cashier, "user_code"));
        drawerOpenings.add(opening);
        return ok(null);
    }

    /** Checks the signed-in cashier's password (before the drawer opens, for instance). */
    private JsonObject password(KposState.Call call) {
        KposState.Session session = call.requireSession();
        if (call.get("code").isEmpty()) {
            throw new Fault("1", "Please enter the password.");
        }
        if (!str(session.cashier, "password").equals(call.get("code"))) {
            throw new Fault("1", "Wrong password, please try again.");
        }
        return ok(null);
    }

    /** Turns practice mode on for the cashier; practice orders stay out of the reports. */
    private JsonObject changePractice(KposState.Call call) {
        KposState.Session session = call.requireSession();
        practice.put(str(session.cashier, "user_code"), session.token);
        JsonObject reply = ok(null);
        reply.addProperty("message", "Practice mode is on: sales are not counted.");
        return reply;
    }

    /** Signing out ends the cashier's practice mode, unless it is the sign-out that switched it on. */
    private JsonObject signOut(KposState.Call call, KposState.Handler stop) {
        if (call.session != null) {
            String cashier = str(call.session.cashier, "user_code");
            if (practice.containsKey(cashier) && !call.session.token.equals(practice.get(cashier))) {
                practice.remove(cashier);
            }
        }
        return stop.handle(call);
    }

    // ---- temporary outbound warehouse -------------------------------------------------------

    /** operate 100 lists the warehouses matching code (number or name); 300 makes one the outbound one. */
    private JsonObject storeHouses(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        JsonObject backoffice = state.seed().getAsJsonObject("backoffice");
        switch (call.get("operate")) {
            case "100": {
                JsonArray found = new JsonArray();
                for (JsonElement element : backoffice.getAsJsonArray("store_houses")) {
                    JsonObject house = element.getAsJsonObject();
                    if (code.isEmpty() || str(house, "store_house_no").contains(code)
                            || str(house, "store_house_name").toLowerCase().contains(code.toLowerCase())) {
                        found.add(house.deepCopy());
                    }
                }
                JsonObject reply = ok(found);
                return reply;
            }
            case "300":
                for (JsonElement element : backoffice.getAsJsonArray("store_houses")) {
                    if (str(element.getAsJsonObject(), "store_house_no").equals(code)) {
                        outboundStoreHouse = code;
                        return ok(null);
                    }
                }
                throw new Fault("1", "Warehouse " + code + " does not exist.");
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
    }

    // ---- member credit repayment -------------------------------------------------------------

    List<JsonObject> credits(String vipNo) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : state.seed().getAsJsonObject("backoffice").getAsJsonArray("credits")) {
            JsonObject credit = element.getAsJsonObject();
            if (str(credit, "vip_no").equals(vipNo) && owed(credit).signum() > 0) {
                found.add(credit);
            }
        }
        return found;
    }

    static BigDecimal owed(JsonObject credit) {
        return num(credit, "sub_amount").subtract(num(credit, "received_amount"));
    }

    /** What the member may still put on account: the member's credit limit (none without one) less the debt. */
    static BigDecimal availableCredit(KposState state, JsonObject member) {
        return num(member, "credit_limit").subtract(debt(state, str(member, "vip_no"))).max(BigDecimal.ZERO);
    }

    /** An order, or the part of it, put on the member's account at checkout: a credit sale she owes until repaid. */
    static void addCredit(KposState state, String vipNo, String sheetNo, BigDecimal amount) {
        JsonObject credit = new JsonObject();
        credit.addProperty("vip_no", vipNo);
        credit.addProperty("sheet_no", sheetNo);
        credit.addProperty("sale_date", state.tradeDate.toString());
        credit.addProperty("sub_amount", money(amount));
        credit.addProperty("received_amount", money(BigDecimal.ZERO));
        state.seed().getAsJsonObject("backoffice").getAsJsonArray("credits").add(credit);
    }

    /** A return's on-account share of the sale: it comes off what the member owes on that sale. */
    static void returnCredit(KposState state, String sheetNo, BigDecimal amount) {
        BigDecimal left = amount;
        for (JsonElement element : state.seed().getAsJsonObject("backoffice").getAsJsonArray("credits")) {
            JsonObject credit = element.getAsJsonObject();
            if (str(credit, "sheet_no").equals(sheetNo)) {
                BigDecimal off = left.min(owed(credit));
                credit.addProperty("sub_amount", money(num(credit, "sub_amount").subtract(off)));
                left = left.subtract(off);
            }
        }
    }

    private JsonObject creditStart(KposState.Call call) {
        KposState.Session session = call.requireSession();
        pendingRepayments.remove(session.token);
        JsonObject data = new JsonObject();
        data.addProperty("mode", creditModes.getOrDefault(session.token, "0"));
        return ok(data);
    }

    private JsonObject creditSwitch(KposState.Call call) {
        KposState.Session session = call.requireSession();
        String mode = call.get("mode");
        if (!"0".equals(mode) && !"1".equals(mode)) {
            throw new Fault("1", "Unknown repayment mode: " + mode);
        }
        creditModes.put(session.token, mode);
        return ok(null);
    }

    /** The member's unpaid credit sales, oldest first, and what is owed in all. */
    private JsonObject creditQuery(KposState.Call call) {
        call.requireSession();
        String vipNo = call.get("vip_no");
        JsonArray orders = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        int index = 1;
        for (JsonObject credit : credits(vipNo)) {
            JsonObject order = new JsonObject();
            order.addProperty("indexNo", String.valueOf(index++));
            order.addProperty("sheet_no", str(credit, "sheet_no"));
            order.addProperty("sale_date", str(credit, "sale_date"));
            order.addProperty("sub_amount", money(num(credit, "sub_amount")));
            order.addProperty("received_amount", money(num(credit, "received_amount")));
            order.addProperty("dibs_amount", money(owed(credit)));
            orders.add(order);
            total = total.add(owed(credit));
        }
        JsonObject data = new JsonObject();
        data.addProperty("vip_no", vipNo);
        data.addProperty("total_amount", money(total));
        data.addProperty("amount", money(total));
        data.add("orders", orders);
        return ok(data);
    }

    /**
     * A repayment of the member's debt, by amount (type 0, oldest sales first) or for chosen sales
     * (type 1, req_data a JSON list of sheet numbers): it must be above zero and not above what is
     * owed. It is paid next at the checkout (scene 2), which then lowers the debt.
     */
    private JsonObject updateCredit(KposState.Call call) {
        KposState.Session session = call.requireSession();
        String vipNo = call.get("vip_no");
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.get("amount"));
        } catch (NumberFormatException e) {
            throw new Fault("1", "Enter the amount to repay.");
        }
        List<JsonObject> credits = credits(vipNo);
        BigDecimal owed = BigDecimal.ZERO;
        JsonArray sheets = new JsonArray();
        if ("1".equals(call.get("type"))) {
            JsonArray chosen;
            try {
                chosen = com.google.gson.JsonParser.parseString(call.get("req_data")).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new Fault("1", "Choose the sales to repay.");
            }
            for (JsonElement sheet : chosen) {
                boolean known = false;
                for (JsonObject credit : credits) {
                    if (str(credit, "sheet_no").equals(sheet.getAsString())) {
                        owed = owed.add(owed(credit));
                        known = true;
                    }
                }
                if (!known) {
                    throw new Fault("1", "Sale " + sheet.getAsString() + " is not owed by member " + vipNo + ".");
                }
                sheets.add(sheet.getAsString());
            }
        } else {
            for (JsonObject credit : credits) {
                owed = owed.add(owed(credit));
                sheets.add(str(credit, "sheet_no"));
            }
        }
        if (amount.signum() <= 0) {
            throw new Fault("1", "The amount to repay must be above zero.");
        }
        if (amount.compareTo(owed) > 0) {
            throw new Fault("1", "The member owes " + money(owed) + "; " + money(amount) + " is more than that.");
        }
        JsonObject repayment = new JsonObject();
        repayment.addProperty("vip_no", vipNo);
        repayment.addProperty("amount", money(amount));
        repayment.add("sheets", sheets);
        pendingRepayments.put(session.token, repayment);
        return ok(null);
    }

    /** The repayment the session's checkout (scene 2) is to take payment for, or null. */
    static JsonObject pendingRepayment(KposState state, KposState.Call call) {
        BackofficeRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        return r == null || call.session == null ? null : r.pendingRepayments.get(call.session.token);
    }

    /**
     * The checkout took payment for the session's repayment: the amount is spread over the chosen
     * sales, oldest first, lowering what the member owes; each sale's share is kept on the
     * repayment ("credits": the sale as it stood before, with the amount put on it).
     */
    static void repaymentPaid(KposState state, KposState.Call call) {
        BackofficeRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        JsonObject repayment = r == null || call.session == null ? null : r.pendingRepayments.remove(call.session.token);
        if (repayment == null) {
            return;
        }
        BigDecimal left = num(repayment, "amount");
        JsonArray repaid = new JsonArray();
        for (JsonElement sheet : repayment.getAsJsonArray("sheets")) {
            for (JsonObject credit : r.credits(str(repayment, "vip_no"))) {
                if (left.signum() > 0 && str(credit, "sheet_no").equals(sheet.getAsString())) {
                    BigDecimal paid = left.min(owed(credit));
                    JsonObject share = credit.deepCopy();
                    share.addProperty("amount", money(paid));
                    repaid.add(share);
                    credit.addProperty("received_amount", money(num(credit, "received_amount").add(paid)));
                    left = left.subtract(paid);
                }
            }
        }
        repayment.add("credits", repaid);
    }

    // ---- income/expenditure slips -----------------------------------------------------------

    JsonArray storeKinds() {
        return state.seed().getAsJsonObject("backoffice").getAsJsonArray("store_items");
    }

    /** The kind an item belongs to, with the item itself: [kind, item], or null. */
    JsonObject[] storeItem(String code) {
        for (JsonElement kind : storeKinds()) {
            for (JsonElement item : array(kind.getAsJsonObject(), "children")) {
                if (str(item.getAsJsonObject(), "code").equals(code)) {
                    return new JsonObject[]{kind.getAsJsonObject(), item.getAsJsonObject()};
                }
            }
        }
        return null;
    }

    /** The kinds of slip (income, expenditure). */
    private JsonObject storeItems(KposState.Call call) {
        call.requireSession();
        JsonArray list = new JsonArray();
        for (JsonElement element : storeKinds()) {
            JsonObject kind = new JsonObject();
            kind.addProperty("code", str(element.getAsJsonObject(), "code"));
            kind.addProperty("name", str(element.getAsJsonObject(), "name"));
            list.add(kind);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** The items of one kind of slip. */
    private JsonObject storeItemChild(KposState.Call call) {
        call.requireSession();
        for (JsonElement element : storeKinds()) {
            if (str(element.getAsJsonObject(), "code").equals(call.get("code"))) {
                JsonArray list = new JsonArray();
                for (JsonElement item : array(element.getAsJsonObject(), "children")) {
                    JsonObject child = new JsonObject();
                    child.addProperty("code", str(item.getAsJsonObject(), "code"));
                    child.addProperty("name", str(item.getAsJsonObject(), "name"));
                    list.add(child);
                }
                JsonObject data = new JsonObject();
                data.add("list", list);
                return ok(data);
            }
        }
        throw new Fault("1", "Kind " + call.get("code") + " does not exist.");
    }

    /** One item, to be filled in: its price, quantity 1 and the amount. */
    private JsonObject storeItemDetail(KposState.Call call) {
        call.requireSession();
        JsonObject[] found = storeItem(call.get("code"));
        if (found == null) {
            throw new Fault("1", "Item " + call.get("code") + " does not exist.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(found[1], "code"));
        data.addProperty("code", str(found[1], "code"));
        data.addProperty("name", str(found[1], "name"));
        data.addProperty("type", str(found[0], "type"));
        // An item without a set price (0) comes with price and amount empty: the cashier keys them in.
        String price = num(found[1], "price").signum() == 0 ? "" : money(num(found[1], "price"));
        data.addProperty("price", price);
        data.addProperty("qty", "1");
        data.addProperty("amt", price);
        data.addProperty("mark", "");
        data.addProperty("is_refund", "0");
        data.addProperty("select_mode", "0");
        return ok(data);
    }

    private JsonObject storeStart(KposState.Call call) {
        call.requireSession();
        return ok(null);
    }

    /**
     * Saves a slip: str_json holds its lines (code, price, qty, amt, mark). Income is taken in and
     * expenditure paid out in cash; the slip is stored as an order (order_type 5 income, 6
     * expenditure) and counts in neither the sales nor the takings of the reports.
     */
    private JsonObject storePay(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonArray lines;
        try {
            lines = com.google.gson.JsonParser.parseString(call.get("str_json")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fault("1", "The slip has no lines.");
        }
        if (lines.size() == 0) {
            throw new Fault("1", "The slip has no lines.");
        }
        JsonArray stored = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal count = BigDecimal.ZERO;
        String type = "";
        int row = 1;
        for (JsonElement element : lines) {
            JsonObject line = element.getAsJsonObject();
            JsonObject[] found = storeItem(str(line, "code"));
            if (found == null) {
                throw new Fault("1", "Item " + str(line, "code") + " does not exist.");
            }
            BigDecimal q = num(line, "qty");
            BigDecimal amount = str(line, "amt").isEmpty() ? num(line, "price").multiply(q) : num(line, "amt");
            if (q.signum() <= 0 || amount.signum() <= 0) {
                throw new Fault("1", "Enter the quantity and amount of " + str(found[1], "name") + ".");
            }
            type = str(found[0], "type");
            JsonObject kept = new JsonObject();
            kept.addProperty("line_id", String.valueOf(row++));
            kept.addProperty("item_code", str(found[1], "code"));
            kept.addProperty("name", str(found[1], "name"));
            kept.addProperty("price", money(num(line, "price")));
            kept.addProperty("qty", OrdersRoutes.qty(q));
            kept.addProperty("amount", money(amount));
            kept.addProperty("mark", str(line, "mark"));
            stored.add(kept);
            total = total.add(amount);
            count = count.add(q);
        }
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "S" + str(pos(), "pos_code") + LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyMMddHHmmss")));
        order.addProperty("sale_way", "1");
        order.addProperty("order_type", "0".equals(type) ? "5" : "6");
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(session.cashier, "user_code"));
        order.addProperty("oper_name", str(session.cashier, "user_name"));
        order.addProperty("mac_no", str(pos(), "pos_code"));
        order.addProperty("is_practice", practice.containsKey(str(session.cashier, "user_code")) ? "1" : "0");
        order.addProperty("trans_flag", "0");
        order.add("lines", stored);
        order.add("pays", new JsonArray());
        order.addProperty("total_qty", OrdersRoutes.qty(count));
        order.addProperty("total_amount", money(total));
        order.addProperty("paid_amount", money(total));
        order.addProperty("change_amount", money(BigDecimal.ZERO));
        state.orders.add(order);
        return ok(null);
    }

    JsonObject storeOrder(String orderId) {
        for (JsonObject order : state.orders) {
            if (str(order, "order_id").equals(orderId) && ("5".equals(str(order, "order_type")) || "6".equals(str(order, "order_type")))) {
                return order;
            }
        }
        throw new Fault("1", "Slip " + orderId + " does not exist.");
    }

    /** A slip for the order query: its lines and totals. */
    private JsonObject storeDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = storeOrder(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("brh_no", str(store(), "branch_code"));
        data.addProperty("branch_name", str(store(), "branch_name"));
        data.addProperty("pos_no", str(pos(), "pos_code"));
        data.addProperty("order_type", str(order, "order_type"));
        data.addProperty("cashier_no", str(order, "oper_no"));
        data.addProperty("cashier_name", str(order, "oper_name"));
        data.addProperty("memo", "");
        data.addProperty("order_time", str(order, "sale_time"));
        data.addProperty("total_num", str(order, "total_qty"));
        data.addProperty("total_discounts", money(BigDecimal.ZERO));
        data.addProperty("total_amount", str(order, "total_amount"));
        data.addProperty("can_refund", "0");
        JsonArray details = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("line_id", str(line, "line_id"));
            detail.addProperty("code", str(line, "item_code"));
            detail.addProperty("name", str(line, "name"));
            detail.addProperty("price", str(line, "price"));
            detail.addProperty("qty", str(line, "qty"));
            detail.addProperty("amount", str(line, "amount"));
            details.add(detail);
        }
        data.add("details", details);
        data.add("pay_info", new JsonArray());
        return ok(data);
    }

    /** A slip printed again. */
    private JsonObject storeReprint(KposState.Call call) {
        call.requireSession();
        JsonObject order = storeOrder(call.get("order_id"));
        JsonArray infos = new JsonArray();
        infos.add(printLine("text", str(store(), "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", "5".equals(str(order, "order_type")) ? "Income slip" : "Expenditure slip", "1", "2", "0"));
        infos.add(printLine("text", "Slip: " + str(order, "order_id"), "0", "2", "0"));
        infos.add(printLine("text", "Time: " + str(order, "sale_time"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            infos.add(printLine("text", str(line, "name") + " " + str(line, "qty") + " x " + str(line, "price") + " = " + str(line, "amount"), "0", "2", "0"));
        }
        infos.add(printLine("text", "Total: " + str(order, "total_amount"), "2", "2", "1"));
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("open_cash_box", "0");
        data.add("prints", prints);
        data.add("cook_print", new JsonArray());
        return ok(data);
    }

    // ---- v1/accountsPayable: the cashier pays in the takings ----------------------------------

    static final DateTimeFormatter PAY_IN_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    /** The session's pay-in being filled in; a new one lists every tender of the till at zero. */
    JsonObject payInDraft(KposState.Session session) {
        JsonObject draft = payInDrafts.get(session.token);
        if (draft == null) {
            draft = new JsonObject();
            JsonArray details = new JsonArray();
            int row = 0;
            for (JsonElement element : state.seed().getAsJsonObject("checkout").getAsJsonArray("pay_ways")) {
                JsonObject way = element.getAsJsonObject();
                JsonObject detail = new JsonObject();
                detail.addProperty("line_id", String.valueOf(row++));
                detail.addProperty("pay_no_sys", str(way, "pay_no"));
                detail.addProperty("pay_no_erp", str(way, "pay_no"));
                detail.addProperty("name", str(way, "pay_name"));
                detail.addProperty("amt", money(BigDecimal.ZERO));
                detail.addProperty("qty", "0");
                details.add(detail);
            }
            draft.add("details", details);
            payInDrafts.put(session.token, draft);
        }
        return draft;
    }

    JsonObject payInData(KposState.Session session, JsonObject draft) {
        JsonObject data = new JsonObject();
        data.addProperty("branch", str(store(), "branch_code") + " " + str(store(), "branch_name"));
        data.addProperty("payable_people", str(session.cashier, "user_code") + " " + str(session.cashier, "user_name"));
        data.addProperty("time", LocalDateTime.now().format(PAY_IN_TIME));
        data.addProperty("trade_date", state.tradeDate.toString());
        data.addProperty("currency_code", "");
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal count = BigDecimal.ZERO;
        for (JsonElement element : array(draft, "details")) {
            amount = amount.add(num(element.getAsJsonObject(), "amt"));
            count = count.add(num(element.getAsJsonObject(), "qty"));
        }
        data.addProperty("total_amt", money(amount));
        data.addProperty("total_qty", count.toBigInteger().toString());
        data.add("details", array(draft, "details").deepCopy());
        return data;
    }

    /** A new pay-in: whatever was filled in before is dropped. */
    private JsonObject payInStart(KposState.Call call) {
        KposState.Session session = call.requireSession();
        payInDrafts.remove(session.token);
        payInDraft(session);
        return ok(null);
    }

    /** The pay-in as filled in so far (info when the screen opens, refresh after an edit). */
    private JsonObject payInInfo(KposState.Call call) {
        KposState.Session session = call.requireSession();
        return ok(payInData(session, payInDraft(session)));
    }

    /** One figure of a line: operate 1 its amount, operate 2 its count (whole, not negative). */
    private JsonObject payInEdit(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject line = null;
        for (JsonElement element : array(payInDraft(session), "details")) {
            if (str(element.getAsJsonObject(), "line_id").equals(call.get("line_id"))) {
                line = element.getAsJsonObject();
            }
        }
        if (line == null) {
            throw new Fault("1", "Line " + call.get("line_id") + " does not exist.");
        }
        String value = call.get("value").replace(",", "");
        BigDecimal figure;
        try {
            figure = value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
        } catch (NumberFormatException e) {
            throw new Fault("1", "Please enter a number.");
        }
        if (figure.signum() < 0) {
            throw new Fault("1", "The figure cannot be negative.");
        }
        switch (call.get("operate")) {
            case "1":
                line.addProperty("amt", money(figure));
                break;
            case "2":
                if (figure.stripTrailingZeros().scale() > 0) {
                    throw new Fault("1", "The count must be a whole number.");
                }
                line.addProperty("qty", figure.toBigInteger().toString());
                break;
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
        return ok(null);
    }

    /**
     * Pays in what was filled in. A line with an amount but no count is refused (code 509 with its
     * rows), as is a count with no amount (508); nothing filled in is refused too. A second pay-in
     * of the same cashier on the same trade date needs is_append 1 (code 507 asks).
     */
    private JsonObject payInConfirm(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject draft = payInDraft(session);
        List<String> noCount = new ArrayList<>();
        List<String> noAmount = new ArrayList<>();
        for (JsonElement element : array(draft, "details")) {
            JsonObject line = element.getAsJsonObject();
            if (num(line, "amt").signum() > 0 && num(line, "qty").signum() == 0) {
                noCount.add(str(line, "line_id"));
            } else if (num(line, "amt").signum() == 0 && num(line, "qty").signum() > 0) {
                noAmount.add(str(line, "line_id"));
            }
        }
        JsonObject data = payInData(session, draft);
        if (!noAmount.isEmpty()) {
            return lineErrors("508", "Enter the amount of each tender you counted.", noAmount);
        }
        if (!noCount.isEmpty()) {
            return lineErrors("509", "Enter the number of tickets of each tender you pay in.", noCount);
        }
        if (num(data, "total_amt").signum() == 0) {
            throw new Fault("1", "Nothing to pay in.");
        }
        String cashierNo = str(session.cashier, "user_code");
        if (!"1".equals(call.get("is_append"))) {
            for (JsonObject payIn : payIns) {
                if (str(payIn, "oper_no").equals(cashierNo) && str(payIn, "trade_date").equals(state.tradeDate.toString())) {
                    return KposState.fail("507", "You already paid in " + str(payIn, "total_amt") + " on " + state.tradeDate + ". Pay in again?");
                }
            }
        }
        data.addProperty("oper_no", cashierNo);
        data.addProperty("oper_name", str(session.cashier, "user_name"));
        data.addProperty("pay_in_id", "PI" + str(pos(), "pos_code") + String.format("%04d", payIns.size() + 1));
        payIns.add(data);
        payInDrafts.remove(session.token);
        JsonObject confirmed = new JsonObject();
        confirmed.addProperty("line_id", "");
        return ok(confirmed);
    }

    static JsonObject lineErrors(String code, String message, List<String> rows) {
        JsonObject reply = KposState.fail(code, message);
        JsonObject data = new JsonObject();
        data.addProperty("line_id", String.join(",", rows));
        reply.add("data", data);
        return reply;
    }

    /** The receipt of the cashier's last pay-in (printed when confirmed, and again on request). */
    private JsonObject payInPrint(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject payIn = null;
        for (JsonObject candidate : payIns) {
            if (str(candidate, "oper_no").equals(str(session.cashier, "user_code"))) {
                payIn = candidate;
            }
        }
        if (payIn == null) {
            throw new Fault("1", "There is no pay-in to print.");
        }
        JsonArray infos = new JsonArray();
        infos.add(printLine("text", str(store(), "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", "1".equals(call.get("is_reprint")) ? "Pay-in (copy)" : "Pay-in", "1", "2", "0"));
        infos.add(printLine("text", "No.: " + str(payIn, "pay_in_id"), "0", "2", "0"));
        infos.add(printLine("text", "Cashier: " + str(payIn, "payable_people"), "0", "2", "0"));
        infos.add(printLine("text", "Shift date: " + str(payIn, "trade_date"), "0", "2", "0"));
        infos.add(printLine("text", "Time: " + str(payIn, "time"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        for (JsonElement element : array(payIn, "details")) {
            JsonObject line = element.getAsJsonObject();
            if (num(line, "amt").signum() > 0) {
                infos.add(printLine("text", str(line, "name") + " x" + str(line, "qty") + ": " + str(line, "amt"), "0", "2", "0"));
            }
        }
        infos.add(printLine("text", "Total: " + str(payIn, "total_amt"), "2", "2", "1"));
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        JsonObject data = new JsonObject();
        data.addProperty("open_cash_box", "0");
        data.add("prints", prints);
        data.add("cook_print", new JsonArray());
        return ok(data);
    }

    /** Leaving the screen drops what was filled in and not paid in. */
    private JsonObject payInExit(KposState.Call call) {
        KposState.Session session = call.requireSession();
        payInDrafts.remove(session.token);
        return ok(null);
    }

    // ---- v1/inventory: stock counts --------------------------------------------------------------

    JsonObject batch(String batchNo) {
        for (JsonElement element : state.seed().getAsJsonObject("backoffice").getAsJsonArray("inventory_batches")) {
            if (str(element.getAsJsonObject(), "batch_no").equals(batchNo)) {
                return element.getAsJsonObject();
            }
        }
        throw new Fault("1", "Count batch " + batchNo + " does not exist.");
    }

    JsonObject count(String orderNo) {
        for (JsonObject count : counts) {
            if (str(count, "order_no").equals(orderNo)) {
                return count;
            }
        }
        throw new Fault("1", "Stock count " + orderNo + " does not exist.");
    }

    /** The count the session has open, with its view of it (selected line, cart page). */
    JsonObject openCount(KposState.Session session) {
        JsonObject open = countOpen.get(session.token);
        if (open == null) {
            throw new Fault("1", "No stock count is open.");
        }
        return open;
    }

    JsonArray countLines(JsonObject open) {
        return count(str(open, "order_no")).getAsJsonArray("lines");
    }

    /** The fields of a count the screens read (list row, header of the count screen). */
    JsonObject countData(JsonObject count) {
        JsonObject data = new JsonObject();
        for (String field : new String[]{"order_no", "batch_no", "seq_no", "range_name", "state", "oper_no", "oper_name",
                "save_time", "upload_time", "sheet_no", "print_count", "fail_msg"}) {
            data.addProperty(field, str(count, field));
        }
        data.addProperty("oper_info", str(count, "oper_no") + " " + str(count, "oper_name"));
        data.addProperty("brh_no", str(store(), "branch_code"));
        data.addProperty("brh_name", str(store(), "branch_name"));
        data.addProperty("brh_info", str(store(), "branch_code") + " " + str(store(), "branch_name"));
        data.addProperty("mac_no", str(pos(), "pos_code"));
        return data;
    }

    /** The batches the shop may count now. */
    private JsonObject countBatches(KposState.Call call) {
        call.requireSession();
        JsonArray batches = new JsonArray();
        for (JsonElement element : state.seed().getAsJsonObject("backoffice").getAsJsonArray("inventory_batches")) {
            JsonObject batch = element.getAsJsonObject().deepCopy();
            batch.addProperty("brh_no", str(store(), "branch_code"));
            batch.addProperty("brh_name", str(store(), "branch_name"));
            batch.addProperty("brh_info", str(store(), "branch_code") + " " + str(store(), "branch_name"));
            batches.add(batch);
        }
        return ok(batches);
    }

    /** The counts of a state (type "1" being counted, "2" finished) saved within a period (date "0" today, "1" yesterday, "2" the last 7 days, else the last 30 days). */
    private JsonObject countList(KposState.Call call) {
        call.requireSession();
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        for (int i = counts.size() - 1; i >= 0; i--) {
            JsonObject count = counts.get(i);
            LocalDate saved = LocalDateTime.parse(str(count, "save_time"), TIME).toLocalDate();
            boolean inPeriod;
            switch (call.get("date")) {
                case "0":
                    inPeriod = saved.equals(today);
                    break;
                case "1":
                    inPeriod = saved.equals(today.minusDays(1));
                    break;
                case "2":
                    inPeriod = !saved.isBefore(today.minusDays(7));
                    break;
                default:
                    inPeriod = !saved.isBefore(today.minusDays(30));
                    break;
            }
            if (inPeriod && str(count, "state").equals(call.get("type"))) {
                list.add(countData(count));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sub_count", String.valueOf(list.size()));
        data.add("list", list);
        return ok(data);
    }

    /**
     * Opens a count: order_no names one already made; otherwise a new one is made for batch_no
     * (a batch the shop is counting already is refused).
     */
    private JsonObject countNew(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject count;
        if (!call.get("order_no").isEmpty()) {
            count = count(call.get("order_no"));
        } else {
            JsonObject batch = batch(call.get("batch_no"));
            for (JsonObject existing : counts) {
                if (str(existing, "batch_no").equals(str(batch, "batch_no")) && "1".equals(str(existing, "state"))) {
                    throw new Fault("1", "Batch " + str(batch, "batch_no") + " is being counted already (" + str(existing, "order_no") + ").");
                }
            }
            count = new JsonObject();
            count.addProperty("order_no", "PD" + str(pos(), "pos_code") + String.format("%04d", counts.size() + 1));
            count.addProperty("batch_no", str(batch, "batch_no"));
            count.addProperty("seq_no", str(batch, "seq_no"));
            count.addProperty("range_name", str(batch, "range_name"));
            count.addProperty("state", "1");
            count.addProperty("oper_no", str(session.cashier, "user_code"));
            count.addProperty("oper_name", str(session.cashier, "user_name"));
            count.addProperty("save_time", now());
            count.addProperty("upload_time", "");
            count.addProperty("sheet_no", "");
            count.addProperty("print_count", "0");
            count.addProperty("fail_msg", "");
            count.add("lines", new JsonArray());
            counts.add(count);
        }
        return ok(countData(count));
    }

    /** The header of a count; the count screen works on it from now on. */
    private JsonObject countInfo(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject count = count(call.get("order_no"));
        JsonObject open = new JsonObject();
        open.addProperty("order_no", str(count, "order_no"));
        open.addProperty("selected", array(count, "lines").size() - 1);
        open.addProperty("page", 0);
        countOpen.put(session.token, open);
        return ok(countData(count));
    }

    int countRows() {
        return Integer.parseInt(str(state.seed().getAsJsonObject("settings").getAsJsonObject("config"), "item_rows"));
    }

    /** The counted lines as a cart: the page of the selected line, its position in the page. */
    private JsonObject countCart(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject open = openCount(session);
        JsonObject count = count(str(open, "order_no"));
        JsonArray lines = array(count, "lines");
        int rows = countRows();
        int selected = open.get("selected").getAsInt();
        int pages = Math.max(1, (lines.size() + rows - 1) / rows);
        int page = selected >= 0 ? selected / rows : Math.min(open.get("page").getAsInt(), pages - 1);
        open.addProperty("page", page);
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (int i = 0; i < lines.size(); i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            qty = qty.add(num(line, "qty"));
            amount = amount.add(num(line, "amt"));
            if (i / rows == page) {
                JsonObject row = line.deepCopy();
                row.addProperty("line_id", String.valueOf(i + 1));
                row.addProperty("row", String.valueOf(i + 1));
                list.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total_qty", qty.stripTrailingZeros().toPlainString());
        data.addProperty("total_amount", money(amount));
        data.addProperty("total_promote_amt", money(BigDecimal.ZERO));
        data.addProperty("trade_date", state.tradeDate.toString());
        data.addProperty("sale_way", "1");
        data.addProperty("item_rows", String.valueOf(rows));
        data.addProperty("title", str(count, "order_no"));
        data.addProperty("sub_title", str(count, "range_name"));
        data.addProperty("row_current", selected >= 0 ? String.valueOf(selected % rows) : "");
        data.addProperty("page_count", String.valueOf(pages));
        data.addProperty("page_current", String.valueOf(page));
        data.addProperty("previous_amt_mode", "0");
        data.addProperty("is_show_total_promote_amt", "0");
        data.addProperty("hang_count", "0");
        data.add("hot_menu_list", new JsonArray());
        return ok(data);
    }

    /** A good of the shop by its code, barcode or short code (preset tabs and the selling list). */
    JsonObject good(String code) {
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement tab : state.seed().getAsJsonArray("tabs")) {
            goodsOf(tab.getAsJsonObject(), goods);
        }
        for (JsonElement good : state.seed().getAsJsonObject("selling").getAsJsonArray("goods")) {
            goods.add(good.getAsJsonObject());
        }
        JsonObject attributes = state.seed().getAsJsonObject("selling").getAsJsonObject("attributes");
        for (JsonObject good : goods) {
            JsonObject extra = attributes.getAsJsonObject(str(good, "code"));
            if (str(good, "code").equals(code) || str(good, "short_code").equalsIgnoreCase(code)
                    || (extra != null && str(extra, "barcode").equals(code))) {
                return good;
            }
        }
        return null;
    }

    static void goodsOf(JsonObject tab, List<JsonObject> goods) {
        for (JsonElement item : array(tab, "items")) {
            goods.add(item.getAsJsonObject());
        }
        for (JsonElement sub : array(tab, "sub_tabs")) {
            goodsOf(sub.getAsJsonObject(), goods);
        }
    }

    /**
     * A counted good (scanned, keyed or a preset key): one more of it, or the weight after "{#}"
     * for goods sold by weight. A finished count takes no more goods.
     */
    private JsonObject countInput(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject open = openCount(session);
        JsonObject count = count(str(open, "order_no"));
        if (!"1".equals(str(count, "state"))) {
            return KposState.fail("504", "Stock count " + str(count, "order_no") + " is finished.");
        }
        String code = call.get("code");
        String weight = "";
        int mark = code.indexOf("{#}");
        if (mark >= 0) {
            weight = code.substring(mark + 3).trim();
            code = code.substring(0, mark).trim();
        }
        JsonObject good = good(code);
        if (good == null) {
            return KposState.fail("504", "Goods " + code + " not found.");
        }
        BigDecimal qty = BigDecimal.ONE;
        if ("kg".equals(str(good, "unit")) && !weight.isEmpty()) {
            qty = num(weight);
            if (qty.signum() <= 0) {
                return KposState.fail("504", "Put " + str(good, "name") + " on the scale first.");
            }
        }
        JsonArray lines = array(count, "lines");
        JsonObject line = null;
        int index = -1;
        for (int i = 0; i < lines.size(); i++) {
            if (str(lines.get(i).getAsJsonObject(), "code").equals(str(good, "code"))) {
                line = lines.get(i).getAsJsonObject();
                index = i;
            }
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("code", str(good, "code"));
            line.addProperty("org_code", str(good, "code"));
            line.addProperty("key", str(good, "code"));
            line.addProperty("name", str(good, "name"));
            line.addProperty("unit", str(good, "unit"));
            line.addProperty("price", str(good, "sale_price").isEmpty() ? money(BigDecimal.ZERO) : str(good, "sale_price"));
            line.addProperty("org_price", str(line, "price"));
            line.addProperty("qty", "0");
            line.addProperty("control_qty", "1");
            line.addProperty("control_msg", "");
            line.addProperty("operate_flag", "0");
            lines.add(line);
            index = lines.size() - 1;
        }
        setCountQty(line, num(line, "qty").add(qty));
        open.addProperty("selected", index);
        JsonObject data = new JsonObject();
        data.addProperty("operate", "1");
        data.addProperty("assist", "");
        data.addProperty("key", str(good, "code"));
        data.addProperty("message", "");
        data.add("item", line.deepCopy());
        return ok(data);
    }

    static void setCountQty(JsonObject line, BigDecimal qty) {
        line.addProperty("qty", qty.stripTrailingZeros().toPlainString());
        line.addProperty("amt", money(num(line, "price").multiply(qty)));
    }

    /** Selects a line: operate N the next, P the previous, else its position on the cart page. */
    private JsonObject countRow(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject open = openCount(session);
        int size = countLines(open).size();
        int selected = open.get("selected").getAsInt();
        switch (call.get("operate")) {
            case "N":
                selected = Math.min(size - 1, selected + 1);
                break;
            case "P":
                selected = Math.max(0, selected - 1);
                break;
            default:
                int row = open.get("page").getAsInt() * countRows() + Integer.parseInt(num(call.get("operate")).toBigInteger().toString());
                if (row < 0 || row >= size) {
                    throw new Fault("1", "There is no line " + (row + 1) + ".");
                }
                selected = row;
        }
        open.addProperty("selected", selected);
        return ok(null);
    }

    /** Turns the cart page: operate N the next, P the previous; the selection goes to its first line. */
    private JsonObject countPage(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject open = openCount(session);
        int size = countLines(open).size();
        int rows = countRows();
        int pages = Math.max(1, (size + rows - 1) / rows);
        int page = open.get("page").getAsInt() + ("P".equals(call.get("operate")) ? -1 : 1);
        page = Math.max(0, Math.min(pages - 1, page));
        open.addProperty("page", page);
        open.addProperty("selected", size == 0 ? -1 : page * rows);
        return ok(null);
    }

    /** The selected line: operate 1 sets its counted quantity to code, operate 2 takes it off the count. */
    private JsonObject countOperate(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject open = openCount(session);
        JsonArray lines = countLines(open);
        int selected = open.get("selected").getAsInt();
        if (!call.get("org_code").isEmpty()) {
            for (int i = 0; i < lines.size(); i++) {
                if (str(lines.get(i).getAsJsonObject(), "org_code").equals(call.get("org_code"))) {
                    selected = i;
                }
            }
        }
        if (selected < 0 || selected >= lines.size()) {
            throw new Fault("1", "Select a line first.");
        }
        switch (call.get("operate")) {
            case "1":
                BigDecimal qty = num(call.get("code"));
                if (qty.signum() < 0) {
                    throw new Fault("1", "The counted quantity cannot be negative.");
                }
                setCountQty(lines.get(selected).getAsJsonObject(), qty);
                break;
            case "2":
                lines.remove(selected);
                open.addProperty("selected", Math.min(selected, lines.size() - 1));
                break;
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
        return ok(new JsonObject());
    }

    /** Takes every line off the open count. */
    private JsonObject countClear(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject open = openCount(session);
        JsonArray lines = countLines(open);
        while (lines.size() > 0) {
            lines.remove(0);
        }
        open.addProperty("selected", -1);
        open.addProperty("page", 0);
        return ok(null);
    }

    /**
     * Finishes the open count: the service's stock of each counted good becomes the counted
     * quantity, and the count gets its sheet number. An empty count is refused.
     */
    private JsonObject countSubmit(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject count = count(str(openCount(session), "order_no"));
        if (!"1".equals(str(count, "state"))) {
            throw new Fault("1", "Stock count " + str(count, "order_no") + " is finished already.");
        }
        if (array(count, "lines").size() == 0) {
            throw new Fault("1", "Nothing has been counted.");
        }
        JsonObject attributes = state.seed().getAsJsonObject("selling").getAsJsonObject("attributes");
        for (JsonElement element : array(count, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject extra = attributes.getAsJsonObject(str(line, "code"));
            if (extra == null) {
                extra = new JsonObject();
                attributes.add(str(line, "code"), extra);
            }
            extra.addProperty("stock", str(line, "qty"));
        }
        count.addProperty("state", "2");
        count.addProperty("upload_time", now());
        int finished = 0;
        for (JsonObject other : counts) {
            if (!str(other, "sheet_no").isEmpty()) {
                finished++;
            }
        }
        count.addProperty("sheet_no", "PS" + str(pos(), "pos_code") + String.format("%04d", finished + 1));
        return ok(countSheet(count));
    }

    /** The sheet of a finished count: its lines, totals and the print lines. */
    JsonObject countSheet(JsonObject count) {
        JsonObject data = countData(count);
        BigDecimal qty = BigDecimal.ZERO;
        BigDecimal amount = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        JsonArray infos = new JsonArray();
        infos.add(printLine("text", str(store(), "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", "Stock count", "1", "2", "0"));
        infos.add(printLine("text", "Sheet: " + str(count, "sheet_no"), "0", "2", "0"));
        infos.add(printLine("text", "Batch: " + str(count, "batch_no") + " " + str(count, "range_name"), "0", "2", "0"));
        infos.add(printLine("text", "Counted by: " + str(count, "oper_no") + " " + str(count, "oper_name"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        for (JsonElement element : array(count, "lines")) {
            JsonObject line = element.getAsJsonObject();
            qty = qty.add(num(line, "qty"));
            amount = amount.add(num(line, "amt"));
            list.add(line.deepCopy());
            infos.add(printLine("text", str(line, "code") + " " + str(line, "name") + ": " + str(line, "qty") + " " + str(line, "unit"), "0", "2", "0"));
        }
        infos.add(printLine("text", "Total: " + qty.stripTrailingZeros().toPlainString(), "2", "2", "1"));
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        data.addProperty("total_qty", qty.stripTrailingZeros().toPlainString());
        data.addProperty("total_amount", money(amount));
        data.addProperty("print_time", now());
        data.add("list", list);
        data.add("prints", prints);
        data.add("cook_print", new JsonArray());
        return data;
    }

    /** Prints the sheet of the open count, once it is finished. */
    private JsonObject countPrint(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject count = count(str(openCount(session), "order_no"));
        if (!"2".equals(str(count, "state"))) {
            throw new Fault("1", "Finish the count before printing it.");
        }
        count.addProperty("print_count", String.valueOf(Integer.parseInt(str(count, "print_count")) + 1));
        return ok(countSheet(count));
    }

    /** Leaves the count screen: the count stays as it is, its state goes back to the list. */
    private JsonObject countExit(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject open = countOpen.remove(session.token);
        JsonObject data = new JsonObject();
        data.addProperty("state", open == null ? "1" : str(count(str(open, "order_no")), "state"));
        return ok(data);
    }

    // ---- v1/invoice: invoices for sales orders ---------------------------------------------------

    static final int INVOICE_ROWS = 6;

    /** A new browse of the order list or the invoice list: what was found before is dropped. */
    static JsonObject invoiceStart(BackofficeRoutes r, KposState.Call call, String list) {
        KposState.Session session = call.requireSession();
        r.invoiceViews.remove(session.token + "/" + list);
        return ok(null);
    }

    JsonObject saleOrder(String orderId) {
        for (JsonObject order : state.orders) {
            if (str(order, "order_id").equals(orderId) && isSale(order) && !apart(order) && !"1".equals(str(order, "is_practice"))) {
                return order;
            }
        }
        throw new Fault("1", "Sales order " + orderId + " does not exist.");
    }

    BigDecimal pending(JsonObject order) {
        return num(order, "total_amount").subtract(invoiced.getOrDefault(str(order, "order_id"), BigDecimal.ZERO));
    }

    /** The dates of a query (begin_date, end_date as yyyy-MM-dd; empty means the trade date). */
    LocalDate[] period(KposState.Call call) {
        LocalDate begin = dateOf(call.get("begin_date"));
        LocalDate end = dateOf(call.get("end_date"));
        if (end.isBefore(begin)) {
            throw new Fault("1", "The start date is after the end date.");
        }
        return new LocalDate[]{begin, end};
    }

    /** Remembers what a browse found (ids in order) with the first line current. */
    JsonObject browse(KposState.Session session, String list, List<String> ids) {
        JsonObject view = new JsonObject();
        JsonArray found = new JsonArray();
        for (String id : ids) {
            found.add(id);
        }
        view.add("ids", found);
        view.addProperty("line", ids.isEmpty() ? 0 : 1);
        view.addProperty("page", 1);
        invoiceViews.put(session.token + "/" + list, view);
        return view;
    }

    JsonObject view(KposState.Session session, String list) {
        JsonObject view = invoiceViews.get(session.token + "/" + list);
        if (view == null) {
            throw new Fault("1", "Search first.");
        }
        return view;
    }

    /** One page of a browse: the rows, the current line, the counts. */
    JsonObject browsePage(JsonObject view, String list) {
        JsonArray ids = view.getAsJsonArray("ids");
        int pages = Math.max(1, (ids.size() + INVOICE_ROWS - 1) / INVOICE_ROWS);
        int page = Math.min(pages, Math.max(1, view.get("page").getAsInt()));
        int line = view.get("line").getAsInt();
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * INVOICE_ROWS; i < Math.min(ids.size(), page * INVOICE_ROWS); i++) {
            String id = ids.get(i).getAsString();
            JsonObject row = new JsonObject();
            row.addProperty("line_id", String.valueOf(i + 1));
            row.addProperty("is_light", i + 1 == line ? "1" : "0");
            if ("orders".equals(list)) {
                JsonObject order = saleOrder(id);
                row.addProperty("order_id", id);
                row.addProperty("oper_date", str(order, "sale_time"));
                row.addProperty("order_amt", str(order, "total_amount"));
                row.addProperty("sub_amount", str(order, "total_amount"));
                row.addProperty("invoiced_amount", money(invoiced.getOrDefault(id, BigDecimal.ZERO)));
                row.addProperty("pending_amount", money(pending(order)));
                row.addProperty("vip_no", str(order, "vip_no"));
                row.addProperty("vip_show_info", str(order, "vip_no"));
            } else {
                JsonObject invoice = invoice(id);
                row.addProperty("order_id", id);
                row.addProperty("oper_date", str(invoice, "time"));
                row.addProperty("order_amt", str(invoice, "amount"));
                row.addProperty("customer_name", str(invoice, "customer_name"));
            }
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", ids.size());
        data.addProperty("total_page", pages);
        data.addProperty("current_page", page);
        data.addProperty("current_line_id", line);
        data.addProperty("is_online", "1");
        data.add("list", rows);
        return data;
    }

    /**
     * The sales orders of a period that still have something to invoice; code narrows them to the
     * order whose number contains it. Practice orders and returns are never invoiced.
     */
    private JsonObject invoiceOrderList(KposState.Call call) {
        KposState.Session session = call.requireSession();
        LocalDate[] period = period(call);
        List<String> ids = new ArrayList<>();
        for (JsonObject order : state.orders) {
            LocalDate day = tradeDate(order);
            if (isSale(order) && !apart(order) && !"1".equals(str(order, "is_practice")) && !day.isBefore(period[0]) && !day.isAfter(period[1])
                    && pending(order).signum() > 0 && str(order, "order_id").contains(call.get("code"))) {
                ids.add(str(order, "order_id"));
            }
        }
        return ok(browsePage(browse(session, "orders", ids), "orders"));
    }

    /** Moves through a browse: by page (operate N/P), or by line (N/P, or a line_id to select). */
    private JsonObject invoiceTurn(KposState.Call call, String list, boolean byPage) {
        KposState.Session session = call.requireSession();
        JsonObject view = view(session, list);
        int size = view.getAsJsonArray("ids").size();
        int pages = Math.max(1, (size + INVOICE_ROWS - 1) / INVOICE_ROWS);
        int line = view.get("line").getAsInt();
        String operate = call.get("operate");
        if (byPage) {
            int page = Math.max(1, Math.min(pages, view.get("page").getAsInt() + ("P".equals(operate) ? -1 : 1)));
            view.addProperty("page", page);
            line = size == 0 ? 0 : (page - 1) * INVOICE_ROWS + 1;
        } else if ("N".equals(operate)) {
            line = Math.min(size, line + 1);
        } else if ("P".equals(operate)) {
            line = Math.max(size == 0 ? 0 : 1, line - 1);
        } else {
            line = num(operate).intValue();
            if (line < 1 || line > size) {
                throw new Fault("1", "There is no line " + operate + ".");
            }
        }
        view.addProperty("line", line);
        if (line > 0) {
            view.addProperty("page", (line - 1) / INVOICE_ROWS + 1);
        }
        return ok(browsePage(view, list));
    }

    /** The goods and figures of one sales order. */
    private JsonObject invoiceOrderDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = saleOrder(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("order_time", str(order, "sale_time"));
        data.addProperty("vip_no", str(order, "vip_no"));
        data.addProperty("vip_name", "");
        data.addProperty("order_type", str(order, "order_type"));
        data.addProperty("sale_way", str(order, "sale_way"));
        data.addProperty("sub_amount", str(order, "total_amount"));
        data.addProperty("invoiced_amount", money(invoiced.getOrDefault(str(order, "order_id"), BigDecimal.ZERO)));
        data.addProperty("pending_amount", money(pending(order)));
        JsonArray goods = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject good = new JsonObject();
            good.addProperty("line_id", str(line, "line_id"));
            good.addProperty("item_id", str(line, "item_code"));
            good.addProperty("item_no", str(line, "item_code"));
            good.addProperty("code", str(line, "item_code"));
            good.addProperty("name", str(line, "name"));
            good.addProperty("unit", str(line, "unit"));
            good.addProperty("qty", str(line, "qty"));
            good.addProperty("price", str(line, "price"));
            good.addProperty("org_price", str(line, "price"));
            good.addProperty("amt", str(line, "amount"));
            good.addProperty("org_amt", str(line, "amount"));
            good.addProperty("discounts", money(BigDecimal.ZERO));
            goods.add(good);
        }
        data.add("goods", goods);
        return ok(data);
    }

    /**
     * Issues one invoice for the orders in req_data (comma separated) over amount, taken from
     * their pending amounts in turn. An amount above what the orders have left (someone invoiced
     * them meanwhile, or too much was typed) is refused with code 519 and the current figures.
     */
    private JsonObject invoiceConfirm(KposState.Call call) {
        KposState.Session session = call.requireSession();
        List<JsonObject> orders = new ArrayList<>();
        for (String orderId : call.get("req_data").split(",")) {
            if (!orderId.trim().isEmpty()) {
                orders.add(saleOrder(orderId.trim()));
            }
        }
        if (orders.isEmpty()) {
            throw new Fault("1", "Choose the orders to invoice.");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.get("amount").replace(",", ""));
        } catch (NumberFormatException e) {
            throw new Fault("1", "Enter the amount of the invoice.");
        }
        if (amount.signum() <= 0) {
            throw new Fault("1", "The amount of the invoice must be above zero.");
        }
        BigDecimal left = BigDecimal.ZERO;
        JsonArray figures = new JsonArray();
        for (JsonObject order : orders) {
            left = left.add(pending(order));
            JsonObject figure = new JsonObject();
            figure.addProperty("order_id", str(order, "order_id"));
            figure.addProperty("sub_amount", str(order, "total_amount"));
            figure.addProperty("invoiced_amount", money(invoiced.getOrDefault(str(order, "order_id"), BigDecimal.ZERO)));
            figure.addProperty("pending_amount", money(pending(order)));
            figures.add(figure);
        }
        if (amount.compareTo(left) > 0) {
            JsonObject reply = KposState.fail("519", left.signum() == 0 ? "These orders are invoiced in full already."
                    : "At most " + money(left) + " of these orders is left to invoice.");
            JsonObject data = new JsonObject();
            data.addProperty("amount", money(left));
            data.add("orders", figures);
            reply.add("data", data);
            return reply;
        }
        JsonObject invoice = new JsonObject();
        invoice.addProperty("invoice_no", "INV" + str(pos(), "pos_code") + String.format("%04d", invoices.size() + 1));
        invoice.addProperty("customer_name", call.get("customer_name"));
        invoice.addProperty("remark", call.get("remark"));
        invoice.addProperty("amount", money(amount));
        invoice.addProperty("time", now());
        invoice.addProperty("oper_no", str(session.cashier, "user_code"));
        invoice.addProperty("oper_name", str(session.cashier, "user_name"));
        JsonArray parts = new JsonArray();
        BigDecimal rest = amount;
        for (JsonObject order : orders) {
            BigDecimal share = rest.min(pending(order));
            if (share.signum() <= 0) {
                continue;
            }
            rest = rest.subtract(share);
            invoiced.merge(str(order, "order_id"), share, BigDecimal::add);
            JsonObject part = new JsonObject();
            part.addProperty("order_id", str(order, "order_id"));
            part.addProperty("current_amount", money(share));
            parts.add(part);
        }
        invoice.add("orders", parts);
        invoices.add(invoice);
        JsonObject data = new JsonObject();
        data.addProperty("invoice_no", str(invoice, "invoice_no"));
        data.addProperty("amount", str(invoice, "amount"));
        JsonArray after = new JsonArray();
        for (JsonObject order : orders) {
            JsonObject figure = new JsonObject();
            figure.addProperty("order_id", str(order, "order_id"));
            figure.addProperty("sub_amount", str(order, "total_amount"));
            figure.addProperty("invoiced_amount", money(invoiced.getOrDefault(str(order, "order_id"), BigDecimal.ZERO)));
            figure.addProperty("pending_amount", money(pending(order)));
            after.add(figure);
        }
        data.add("orders", after);
        return ok(data);
    }

    JsonObject invoice(String invoiceNo) {
        for (JsonObject invoice : invoices) {
            if (str(invoice, "invoice_no").equals(invoiceNo)) {
                return invoice;
            }
        }
        throw new Fault("1", "Invoice " + invoiceNo + " does not exist.");
    }

    /** The invoices issued in a period, newest first; code narrows them to a number or an order. */
    private JsonObject invoiceHistoryList(KposState.Call call) {
        KposState.Session session = call.requireSession();
        LocalDate[] period = period(call);
        List<String> ids = new ArrayList<>();
        for (int i = invoices.size() - 1; i >= 0; i--) {
            JsonObject invoice = invoices.get(i);
            LocalDate day = LocalDateTime.parse(str(invoice, "time"), TIME).toLocalDate();
            boolean matches = str(invoice, "invoice_no").contains(call.get("code"));
            for (JsonElement part : array(invoice, "orders")) {
                matches |= str(part.getAsJsonObject(), "order_id").contains(call.get("code"));
            }
            if (!day.isBefore(period[0]) && !day.isAfter(period[1]) && matches) {
                ids.add(str(invoice, "invoice_no"));
            }
        }
        return ok(browsePage(browse(session, "history", ids), "history"));
    }

    /** One invoice with the orders it covers. */
    private JsonObject invoiceHistoryDetail(KposState.Call call) {
        call.requireSession();
        JsonObject invoice = invoice(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(invoice, "invoice_no"));
        data.addProperty("customer_name", str(invoice, "customer_name"));
        data.addProperty("total_amount", str(invoice, "amount"));
        data.addProperty("memo", str(invoice, "remark"));
        data.addProperty("pos_no", str(pos(), "pos_code"));
        data.addProperty("shop_no", str(store(), "branch_code"));
        data.addProperty("cashier_no", str(invoice, "oper_no"));
        data.addProperty("cashier_name", str(invoice, "oper_name"));
        data.addProperty("order_type", "invoice");
        data.addProperty("order_time", str(invoice, "time"));
        JsonArray details = new JsonArray();
        int line = 1;
        for (JsonElement element : array(invoice, "orders")) {
            JsonObject part = element.getAsJsonObject();
            JsonObject order = saleOrder(str(part, "order_id"));
            JsonObject detail = new JsonObject();
            detail.addProperty("line_id", String.valueOf(line++));
            detail.addProperty("order_id", str(part, "order_id"));
            detail.addProperty("current_amount", str(part, "current_amount"));
            detail.addProperty("sub_amount", str(order, "total_amount"));
            detail.addProperty("invoiced_amount", money(invoiced.getOrDefault(str(order, "order_id"), BigDecimal.ZERO)));
            detail.addProperty("pending_amount", money(pending(order)));
            details.add(detail);
        }
        data.add("details", details);
        return ok(data);
    }

    // ---- v1/exchangeOrder: prizes exchanged for goods or for cash -------------------------------

    JsonArray schemes() {
        return state.seed().getAsJsonObject("backoffice").getAsJsonArray("prize_schemes");
    }

    List<JsonObject> schemesFor(String outCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : schemes()) {
            if (str(element.getAsJsonObject(), "out_code").equals(outCode)) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    JsonObject exchange(KposState.Session session) {
        JsonObject exchange = exchanges.get(session.token);
        if (exchange == null) {
            throw new Fault("1", "Choose goods or cash first.");
        }
        return exchange;
    }

    /** The goods whose code, barcode or short code is the key, or whose name contains it. */
    List<JsonObject> goodsMatching(String key) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement tab : state.seed().getAsJsonArray("tabs")) {
            goodsOf(tab.getAsJsonObject(), all);
        }
        for (JsonElement good : state.seed().getAsJsonObject("selling").getAsJsonArray("goods")) {
            all.add(good.getAsJsonObject());
        }
        JsonObject exact = good(key);
        List<JsonObject> found = new ArrayList<>();
        if (exact != null) {
            found.add(exact);
            return found;
        }
        for (JsonObject good : all) {
            if (!key.isEmpty() && str(good, "name").toLowerCase().contains(key.toLowerCase())) {
                found.add(good);
            }
        }
        return found;
    }

    JsonObject exchangeGoods(JsonObject good, int row, BigDecimal qty, String factor) {
        JsonObject extra = state.seed().getAsJsonObject("selling").getAsJsonObject("attributes").getAsJsonObject(str(good, "code"));
        JsonObject item = new JsonObject();
        item.addProperty("key", str(good, "code"));
        item.addProperty("row", String.valueOf(row));
        item.addProperty("item_no", str(good, "code"));
        item.addProperty("item_code", extra == null || str(extra, "barcode").isEmpty() ? str(good, "code") : str(extra, "barcode"));
        item.addProperty("name", str(good, "name"));
        item.addProperty("price", str(good, "sale_price").isEmpty() ? money(BigDecimal.ZERO) : str(good, "sale_price"));
        item.addProperty("unit", str(good, "unit"));
        item.addProperty("item_cls_no", "");
        item.addProperty("item_cls_name", extra == null ? "" : str(extra, "category"));
        item.addProperty("item_spec", extra == null ? "" : str(extra, "spec"));
        item.addProperty("spec", extra == null ? "" : str(extra, "spec"));
        item.addProperty("factor_qty", factor);
        item.addProperty("qty", qty.stripTrailingZeros().toPlainString());
        item.addProperty("amt", money(num(item, "price").multiply(qty)));
        item.addProperty("sale_status", "1");
        item.addProperty("sale_msg", "");
        return item;
    }

    /** A new exchange: scene 0 for goods, 1 for cash. */
    private JsonObject exchangeStart(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject exchange = new JsonObject();
        exchange.addProperty("scene", call.get("scene"));
        exchanges.put(session.token, exchange);
        return ok(null);
    }

    /**
     * scene 0: the goods matching code that a prize can be exchanged for; scene 1: the schemes of
     * the goods chosen; scene 2: the goods matching code that can be taken back for cash.
     */
    private JsonObject exchangeList(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject exchange = exchange(session);
        JsonArray list = new JsonArray();
        switch (call.get("scene")) {
            case "0":
                for (JsonObject good : goodsMatching(call.get("code"))) {
                    if (!schemesFor(str(good, "code")).isEmpty()) {
                        list.add(exchangeGoods(good, list.size() + 1, BigDecimal.ONE, ""));
                    }
                }
                break;
            case "1":
                for (JsonObject scheme : schemesFor(str(exchange, "out_code"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("key", str(scheme, "key"));
                    item.addProperty("row", String.valueOf(list.size() + 1));
                    item.addProperty("name", str(scheme, "name"));
                    item.addProperty("item_no", str(scheme, "in_code"));
                    item.addProperty("item_code", str(scheme, "in_code"));
                    item.addProperty("price", str(scheme, "in_price"));
                    item.addProperty("factor_qty", str(scheme, "factor_qty"));
                    item.addProperty("qty", str(scheme, "factor_qty"));
                    item.addProperty("unit", "");
                    list.add(item);
                }
                break;
            case "2":
                for (JsonObject good : goodsMatching(call.get("code"))) {
                    if (num(good, "sale_price").signum() > 0) {
                        list.add(exchangeGoods(good, list.size() + 1, BigDecimal.ONE, ""));
                    }
                }
                break;
            default:
                throw new Fault("1", "Unknown scene: " + call.get("scene"));
        }
        if (list.size() == 0) {
            return KposState.fail("1", call.get("code").isEmpty() ? "Nothing can be exchanged." : "No goods match " + call.get("code") + ".");
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** Chooses the goods to give out; type 2 when that settles the scheme, type 1 when one must be picked. */
    JsonObject chooseOut(JsonObject exchange, JsonObject good) {
        List<JsonObject> found = schemesFor(str(good, "code"));
        if (found.isEmpty()) {
            throw new Fault("1", str(good, "name") + " cannot be exchanged for prizes.");
        }
        exchange.addProperty("out_code", str(good, "code"));
        if (found.size() == 1) {
            chooseScheme(exchange, found.get(0));
            return exchangeType("2");
        }
        return exchangeType("1");
    }

    void chooseScheme(JsonObject exchange, JsonObject scheme) {
        exchange.addProperty("scheme", str(scheme, "key"));
        exchange.addProperty("in_qty", str(scheme, "factor_qty"));
    }

    static JsonObject exchangeType(String type) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        return ok(data);
    }

    /**
     * operate 100: a code typed for the goods to give out (type 0 when several goods match);
     * 200: the goods picked from the matches; 300: the scheme picked; 400: how many stamps are
     * handed in (at least the scheme's number; the goods given out follow from it); 500: the goods
     * taken back for cash.
     */
    private JsonObject exchangeInput(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject exchange = exchange(session);
        String code = call.get("code");
        switch (call.get("operate")) {
            case "100": {
                for (JsonElement element : schemes()) {
                    if (str(element.getAsJsonObject(), "key").equalsIgnoreCase(code)) {
                        exchange.addProperty("out_code", str(element.getAsJsonObject(), "out_code"));
                        chooseScheme(exchange, element.getAsJsonObject());
                        return exchangeType("2");
                    }
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject good : goodsMatching(code)) {
                    if (!schemesFor(str(good, "code")).isEmpty()) {
                        found.add(good);
                    }
                }
                if (found.isEmpty()) {
                    throw new Fault("1", "No prize goods match " + code + ".");
                }
                return found.size() == 1 ? chooseOut(exchange, found.get(0)) : exchangeType("0");
            }
            case "200": {
                JsonObject good = good(code);
                if (good == null) {
                    throw new Fault("1", "Goods " + code + " not found.");
                }
                return chooseOut(exchange, good);
            }
            case "300":
                for (JsonObject scheme : schemesFor(str(exchange, "out_code"))) {
                    if (str(scheme, "key").equals(code)) {
                        chooseScheme(exchange, scheme);
                        return exchangeType("2");
                    }
                }
                throw new Fault("1", "Scheme " + code + " does not apply.");
            case "400": {
                JsonObject scheme = scheme(exchange);
                BigDecimal qty = num(code);
                BigDecimal factor = num(scheme, "factor_qty");
                if (qty.compareTo(factor) < 0) {
                    throw new Fault("1", "At least " + str(scheme, "factor_qty") + " " + str(scheme, "in_name") + " are needed.");
                }
                exchange.addProperty("in_qty", qty.stripTrailingZeros().toPlainString());
                return exchangeType("2");
            }
            case "500": {
                JsonObject good = good(code);
                if (good == null) {
                    throw new Fault("1", "Goods " + code + " not found.");
                }
                exchange.addProperty("cash_code", str(good, "code"));
                return exchangeType("0");
            }
            default:
                throw new Fault("1", "Unknown operate: " + call.get("operate"));
        }
    }

    JsonObject scheme(JsonObject exchange) {
        for (JsonElement element : schemes()) {
            if (str(element.getAsJsonObject(), "key").equals(str(exchange, "scheme"))) {
                return element.getAsJsonObject();
            }
        }
        throw new Fault("1", "Choose the goods to exchange first.");
    }

    /**
     * The exchange so far: the stamps handed in, the goods given out (one per factor_qty stamps)
     * and sum_amt, what is left to pay for them.
     */
    private JsonObject exchangeDetail(KposState.Call call) {
        KposState.Session session = call.requireSession();
        return ok(exchangeFigures(exchange(session)));
    }

    JsonObject exchangeFigures(JsonObject exchange) {
        JsonObject data = new JsonObject();
        JsonArray detail = new JsonArray();
        if (exchange.has("scheme")) {
            JsonObject scheme = scheme(exchange);
            BigDecimal inQty = num(exchange, "in_qty");
            JsonObject in = new JsonObject();
            in.addProperty("key", str(scheme, "in_code"));
            in.addProperty("row", "1");
            in.addProperty("item_no", str(scheme, "in_code"));
            in.addProperty("item_code", str(scheme, "in_code"));
            in.addProperty("name", str(scheme, "in_name"));
            in.addProperty("price", str(scheme, "in_price"));
            in.addProperty("qty", inQty.stripTrailingZeros().toPlainString());
            in.addProperty("amt", money(num(scheme, "in_price").multiply(inQty)));
            in.addProperty("unit", "");
            detail.add(in);
            BigDecimal outQty = inQty.divide(num(scheme, "factor_qty"), 0, java.math.RoundingMode.DOWN);
            JsonObject out = exchangeGoods(good(str(scheme, "out_code")), 2, outQty, str(scheme, "factor_qty"));
            detail.add(out);
            BigDecimal due = num(out, "amt").subtract(num(in, "amt")).max(BigDecimal.ZERO);
            data.addProperty("sum_amt", money(due));
        } else {
            data.addProperty("sum_amt", money(BigDecimal.ZERO));
        }
        data.add("detail", detail);
        return data;
    }

    /** The goods exchange the session's checkout (scene 2) is to take payment for: its figures (sum_amt due), or null. */
    static JsonObject pendingExchange(KposState state, KposState.Call call) {
        BackofficeRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        JsonObject exchange = r == null || call.session == null ? null : r.exchanges.get(call.session.token);
        return exchange == null || !exchange.has("scheme") ? null : r.exchangeFigures(exchange);
    }

    /**
     * The checkout took payment for the session's goods exchange: the exchange order (the stamps
     * handed in, the goods given out, the tenders taken) is stored and printed, and the goods' stock goes down.
     */
    static JsonObject exchangePaid(KposState state, KposState.Call call, JsonArray tenders, BigDecimal change) {
        BackofficeRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        JsonObject figures = pendingExchange(state, call);
        r.exchanges.remove(call.session.token);
        JsonObject in = figures.getAsJsonArray("detail").get(0).getAsJsonObject();
        JsonObject out = figures.getAsJsonArray("detail").get(1).getAsJsonObject();
        BigDecimal due = num(figures, "sum_amt");
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "EX" + str(r.pos(), "pos_code") + String.format("%04d", state.orders.size() + 1));
        order.addProperty("sale_way", "1");
        order.addProperty("order_type", "7");
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(call.session.cashier, "user_code"));
        order.addProperty("oper_name", str(call.session.cashier, "user_name"));
        order.addProperty("mac_no", str(r.pos(), "pos_code"));
        order.addProperty("vip_no", "");
        order.addProperty("is_practice", practice(state, call) ? "1" : "0");
        order.addProperty("trans_flag", "0");
        JsonArray lines = new JsonArray();
        for (JsonObject goods : new JsonObject[] {in, out}) {
            JsonObject line = new JsonObject();
            line.addProperty("line_id", str(goods, "row"));
            line.addProperty("item_code", str(goods, "item_no"));
            line.addProperty("name", str(goods, "name"));
            line.addProperty("unit", str(goods, "unit"));
            line.addProperty("price", str(goods, "price"));
            line.addProperty("qty", str(goods, "qty"));
            line.addProperty("amount", str(goods, "amt"));
            lines.add(line);
        }
        order.add("lines", lines);
        order.add("pays", pays(tenders));
        order.addProperty("total_qty", str(out, "qty"));
        order.addProperty("total_amount", money(due));
        order.addProperty("paid_amount", money(paid(tenders)));
        order.addProperty("change_amount", money(change));
        state.orders.add(order);
        JsonObject extra = state.seed().getAsJsonObject("selling").getAsJsonObject("attributes").getAsJsonObject(str(out, "item_no"));
        if (extra != null && !str(extra, "stock").isEmpty()) {
            extra.addProperty("stock", num(extra, "stock").subtract(num(out, "qty")).stripTrailingZeros().toPlainString());
        }
        JsonArray infos = new JsonArray();
        infos.add(printLine("text", str(r.store(), "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", "Goods for stamps", "1", "2", "0"));
        infos.add(printLine("text", "Order: " + str(order, "order_id"), "0", "2", "0"));
        infos.add(printLine("text", "Time: " + str(order, "sale_time"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        infos.add(printLine("text", str(in, "name") + " " + str(in, "qty"), "0", "2", "0"));
        infos.add(printLine("text", str(out, "name") + " " + str(out, "qty") + " x " + str(out, "price"), "0", "2", "0"));
        infos.add(printLine("text", "Paid: " + money(due), "2", "2", "1"));
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        order.add("prints", prints);
        return order;
    }

    /**
     * Takes back code (the quantity) of the goods chosen for cash: the cash goes out of the drawer,
     * the goods back into stock, and a return order is stored and printed.
     */
    private JsonObject exchangeCashConfirm(KposState.Call call) {
        KposState.Session session = call.requireSession();
        JsonObject exchange = exchange(session);
        JsonObject good = good(str(exchange, "cash_code"));
        if (good == null) {
            throw new Fault("1", "Choose the goods to take back first.");
        }
        BigDecimal qty = num(call.get("code"));
        if (qty.signum() <= 0) {
            throw new Fault("1", "Enter how many are taken back.");
        }
        BigDecimal amount = num(good, "sale_price").multiply(qty);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "EX" + str(pos(), "pos_code") + String.format("%04d", state.orders.size() + 1));
        order.addProperty("sale_way", "2");
        order.addProperty("order_type", "8");
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(session.cashier, "user_code"));
        order.addProperty("oper_name", str(session.cashier, "user_name"));
        order.addProperty("mac_no", str(pos(), "pos_code"));
        order.addProperty("vip_no", "");
        order.addProperty("is_practice", practice.containsKey(str(session.cashier, "user_code")) ? "1" : "0");
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("line_id", "1");
        line.addProperty("item_code", str(good, "code"));
        line.addProperty("name", str(good, "name"));
        line.addProperty("unit", str(good, "unit"));
        line.addProperty("price", str(good, "sale_price"));
        line.addProperty("qty", qty.stripTrailingZeros().toPlainString());
        line.addProperty("amount", money(amount));
        lines.add(line);
        order.add("lines", lines);
        JsonArray pays = new JsonArray();
        JsonObject pay = new JsonObject();
        pay.addProperty("pay_no", CASH);
        pay.addProperty("pay_name", "Cash");
        pay.addProperty("amount", money(amount));
        pays.add(pay);
        order.add("pays", pays);
        order.addProperty("total_qty", qty.stripTrailingZeros().toPlainString());
        order.addProperty("total_amount", money(amount));
        order.addProperty("paid_amount", money(amount));
        order.addProperty("change_amount", money(BigDecimal.ZERO));
        state.orders.add(order);
        JsonObject extra = state.seed().getAsJsonObject("selling").getAsJsonObject("attributes").getAsJsonObject(str(good, "code"));
        if (extra != null && !str(extra, "stock").isEmpty()) {
            extra.addProperty("stock", num(extra, "stock").add(qty).stripTrailingZeros().toPlainString());
        }
        exchanges.remove(session.token);
        JsonArray infos = new JsonArray();
        infos.add(printLine("text", str(store(), "branch_name"), "1", "3", "1"));
        infos.add(printLine("text", "Exchanged for cash", "1", "2", "0"));
        infos.add(printLine("text", "Order: " + str(order, "order_id"), "0", "2", "0"));
        infos.add(printLine("text", "Time: " + str(order, "sale_time"), "0", "2", "0"));
        infos.add(printLine("line", "", "0", "2", "0"));
        infos.add(printLine("text", str(good, "name") + " " + str(line, "qty") + " x " + str(good, "sale_price"), "0", "2", "0"));
        infos.add(printLine("text", "Cash paid out: " + money(amount), "2", "2", "1"));
        infos.add(printLine("cut", "", "0", "2", "0"));
        JsonObject part = new JsonObject();
        part.add("print_infos", infos);
        JsonArray ticket = new JsonArray();
        ticket.add(part);
        JsonArray prints = new JsonArray();
        prints.add(ticket);
        order.add("prints", prints);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("open_cash_box", "1");
        data.add("prints", prints);
        return ok(data);
    }

    JsonObject exchangeOrder(String orderId) {
        for (JsonObject order : state.orders) {
            if (str(order, "order_id").equals(orderId) && isExchange(order)) {
                return order;
            }
        }
        throw new Fault("1", "Exchange order " + orderId + " does not exist.");
    }

    /** A prize exchange for the order query: the goods handed in and given out, its tenders, cashier and time. */
    private JsonObject exchangeOrderDetail(KposState.Call call) {
        call.requireSession();
        JsonObject order = exchangeOrder(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("brh_no", str(store(), "branch_code"));
        data.addProperty("branch_name", str(store(), "branch_name"));
        data.addProperty("pos_no", str(order, "mac_no"));
        data.addProperty("cashier_no", str(order, "oper_no"));
        data.addProperty("cashier_name", str(order, "oper_name"));
        data.addProperty("order_time", str(order, "sale_time"));
        data.addProperty("sale_time", str(order, "sale_time"));
        data.addProperty("sale_way", str(order, "sale_way"));
        data.addProperty("total_num", str(order, "total_qty"));
        data.addProperty("total_discounts", money(BigDecimal.ZERO));
        data.addProperty("total_amount", str(order, "total_amount"));
        data.addProperty("can_refund", "0");
        data.addProperty("is_show_reprint_normal_bill", "0");
        JsonArray details = new JsonArray();
        for (JsonElement element : array(order, "lines")) {
            JsonObject line = element.getAsJsonObject();
            JsonObject detail = new JsonObject();
            detail.addProperty("line_id", str(line, "line_id"));
            detail.addProperty("item_no", str(line, "item_code"));
            detail.addProperty("item_code", str(line, "item_code"));
            detail.addProperty("item_name", str(line, "name"));
            detail.addProperty("item_name_ext", str(line, "name"));
            detail.addProperty("unit", str(line, "unit"));
            detail.addProperty("price", str(line, "price"));
            detail.addProperty("org_price", str(line, "price"));
            detail.addProperty("qty", str(line, "qty"));
            detail.addProperty("amt", str(line, "amount"));
            detail.addProperty("org_amt", str(line, "amount"));
            details.add(detail);
        }
        data.add("details", details);
        data.add("pay_info", OrdersRoutes.payInfo(order, "left"));
        return ok(data);
    }

    /** A prize exchange's receipt printed again. */
    private JsonObject exchangeReprint(KposState.Call call) {
        call.requireSession();
        JsonObject order = exchangeOrder(call.get("order_id"));
        JsonObject data = new JsonObject();
        data.addProperty("order_id", str(order, "order_id"));
        data.addProperty("open_cash_box", "0");
        data.add("prints", array(order, "prints").deepCopy());
        data.add("cook_print", new JsonArray());
        return ok(data);
    }

    /** The invoices the service issued (invoice_no, amount, orders, ...), for a test that checks them. */
    public static List<JsonObject> invoices(KposState state) {
        synchronized (INSTANCES) {
            return new ArrayList<>(INSTANCES.get(state).invoices);
        }
    }

    /** The confirmed pay-ins (oper_no, total_amt, total_qty, details, ...), for a test that checks them. */
    public static List<JsonObject> payIns(KposState state) {
        synchronized (INSTANCES) {
            return new ArrayList<>(INSTANCES.get(state).payIns);
        }
    }

    /** The income and expenditure slips the service stored (order_type 5 and 6), for a test that checks them. */
    public static List<JsonObject> slips(KposState state) {
        List<JsonObject> slips = new ArrayList<>();
        for (JsonObject order : state.orders) {
            if ("5".equals(str(order, "order_type")) || "6".equals(str(order, "order_type"))) {
                slips.add(order);
            }
        }
        return slips;
    }
}
