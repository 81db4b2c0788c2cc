/*
 * Endpoints of the stand-in for the local POS service (see KposServer) for the back-office jobs at
 * the till: the shift and day reports (summed from the stored orders by tender, practice orders
 * left out), the cash drawer and the cashier's password check, and practice mode.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

final class BackofficeRoutes {
    /** The tender whose takings are paid in (cash); the others are shown apart. */
    static final String CASH = "1";

    private static final Map<KposState, BackofficeRoutes> INSTANCES = new WeakHashMap<>();

    private final KposState state;
    /** When each cashier last handed the shift over (by user code). */
    private final Map<String, LocalDateTime> handedOver = new HashMap<>();
    /** Sessions in practice mode (by token). */
    private final Set<String> practice = new HashSet<>();
    /** Drawer openings: time and cashier. */
    final List<JsonObject> drawerOpenings = new ArrayList<>();
    /** The temporary outbound warehouse chosen at this POS; empty until one is. */
    String outboundStoreHouse = "";
    /** Credit repayment mode of each session ("0" by amount, "1" by order). */
    private final Map<String, String> creditModes = new HashMap<>();
    /** A repayment waiting for its payment, by session: vip_no, amount, sheets. */
    private final Map<String, JsonObject> pendingRepayments = new HashMap<>();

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
    }

    /** Whether the session of a call is in practice mode; its orders are then practice orders. */
    static boolean practice(KposState state, KposState.Call call) {
        BackofficeRoutes r;
        synchronized (INSTANCES) {
            r = INSTANCES.get(state);
        }
        return r != null && call.session != null && r.practice.contains(call.session.token);
    }

    JsonObject store() {
        return state.seed().getAsJsonObject("store");
    }

    JsonObject pos() {
        return state.seed().getAsJsonObject("pos");
    }

    static LocalDateTime saleTime(JsonObject order) {
        try {
            return LocalDateTime.parse(str(order, "sale_time"), TIME);
        } catch (DateTimeParseException e) {
            return tradeDate(order).atStartOfDay();
        }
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
     * The figures of a set of orders: sales and returns counted and summed, tenders netted (a
     * tender's amount is what it counted, change already taken off).
     */
    JsonObject sale(List<JsonObject> orders) {
        int saleNum = 0;
        int returnNum = 0;
        BigDecimal saleAmt = BigDecimal.ZERO;
        BigDecimal returnAmt = BigDecimal.ZERO;
        Tenders tenders = new Tenders();
        for (JsonObject order : orders) {
            boolean sale = isSale(order);
            BigDecimal sign = sale ? BigDecimal.ONE : BigDecimal.ONE.negate();
            if (sale) {
                saleNum++;
                saleAmt = saleAmt.add(num(order, "total_amount"));
            } else {
                returnNum++;
                returnAmt = returnAmt.add(num(order, "total_amount"));
            }
            for (JsonElement element : array(order, "pays")) {
                JsonObject pay = element.getAsJsonObject();
                tenders.add(str(pay, "pay_no"), str(pay, "pay_name"), num(pay, "amount").multiply(sign));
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
        sale.addProperty("exchange_num", "0");
        sale.addProperty("exchange_amt", money(BigDecimal.ZERO));
        sale.addProperty("exchange_detail", "");
        sale.addProperty("total_num", String.valueOf(saleNum + returnNum));
        sale.addProperty("total_amt", money(saleAmt.subtract(returnAmt)));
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

    JsonObject settlement(String title, String knotType, String cashierNo, String cashierName, String onDate, List<JsonObject> orders) {
        List<JsonObject> sales = new ArrayList<>();
        BigDecimal slips = BigDecimal.ZERO;
        int slipCount = 0;
        for (JsonObject order : orders) {
            if (isSlip(order)) {
                // Income and expenditure slips are shown apart from the sales.
                slips = slips.add("5".equals(str(order, "order_type")) ? num(order, "total_amount") : num(order, "total_amount").negate());
                slipCount++;
            } else {
                sales.add(order);
            }
        }
        JsonObject sale = sale(sales);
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
        settlement.addProperty("pay_in_amt", str(sale, "pay_in_amt"));
        settlement.add("sale", sale);
        settlement.add("vip_charge", empty("Member recharge"));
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
                                && (from == null || saleTime(order).isAfter(from))) {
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
        infos.add(printLine("text", "Total: " + str(sale, "total_amt"), "0", "2", "1"));
        infos.add(printLine("line", "", "0", "2", "0"));
        for (JsonElement element : array(sale, "pays")) {
            JsonObject pay = element.getAsJsonObject();
            infos.add(printLine("text", str(pay, "pay_name") + ": " + str(pay, "pay_amt"), "0", "2", "0"));
        }
        infos.add(printLine("text", "To pay in: " + str(sale, "pay_in_amt"), "0", "2", "1"));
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

    /** Turns practice mode on for the session, or off again; practice orders stay out of the reports. */
    private JsonObject changePractice(KposState.Call call) {
        KposState.Session session = call.requireSession();
        boolean on = practice.add(session.token);
        if (!on) {
            practice.remove(session.token);
        }
        JsonObject reply = ok(null);
        reply.addProperty("message", on ? "Practice mode is on: sales are not counted." : "Practice mode is off.");
        return reply;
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
     * sales, oldest first, lowering what the member owes.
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
        for (JsonElement sheet : repayment.getAsJsonArray("sheets")) {
            for (JsonObject credit : r.credits(str(repayment, "vip_no"))) {
                if (left.signum() > 0 && str(credit, "sheet_no").equals(sheet.getAsString())) {
                    BigDecimal paid = left.min(owed(credit));
                    credit.addProperty("received_amount", money(num(credit, "received_amount").add(paid)));
                    left = left.subtract(paid);
                }
            }
        }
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
        data.addProperty("price", money(num(found[1], "price")));
        data.addProperty("qty", "1");
        data.addProperty("amt", money(num(found[1], "price")));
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
        order.addProperty("order_type", "1".equals(type) ? "5" : "6");
        order.addProperty("trade_date", state.tradeDate.toString());
        order.addProperty("sale_time", now());
        order.addProperty("oper_no", str(session.cashier, "user_code"));
        order.addProperty("oper_name", str(session.cashier, "user_name"));
        order.addProperty("mac_no", str(pos(), "pos_code"));
        order.addProperty("is_practice", practice.contains(session.token) ? "1" : "0");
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
}
