/*
 * Selling endpoints of the stand-in for the local POS service (see KposServer): goods lookup,
 * adding scanned, keyed or preset goods to the current order priced from the goods, editing the
 * selected line (quantity, price, amount, discount, gift, salesperson, delete), the whole-order
 * discount, allowance, bargain and remark, suspending, listing, restoring and voiding orders, and
 * the weighing queries (fresh amount, PLU, packing boxes). The order's lines live in KposState's
 * cart; the goods come from seed.json's preset tabs plus its "selling" key.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import static kpossrv.KposState.fail;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class SellingRoutes {

    /** A suspended order: its lines, remark and when it was put aside. */
    private static final class HeldOrder {
        final String id;
        final String time;
        final List<JsonObject> lines;
        final String remark;

        HeldOrder(String id, String time, List<JsonObject> lines, String remark) {
            this.id = id;
            this.time = time;
            this.lines = lines;
            this.remark = remark;
        }
    }

    /** Each service's selling routes, for a test that checks what the till put aside. */
    private static final Map<KposState, SellingRoutes> ROUTES = new WeakHashMap<>();

    private final KposState state;
    private final JsonObject seed;
    private final JsonObject selling;
    /** Goods by code: the preset tabs' goods and the "selling" key's extra goods. */
    private final Map<String, JsonObject> goods = new LinkedHashMap<>();
    private final List<HeldOrder> held = new ArrayList<>();
    private final List<String> commonRemarks = new ArrayList<>();
    /** Zero-based index of the selected line of the current order, -1 when there is none. */
    private int selected = -1;
    private int nextRow = 1;
    private int nextOrder = 1;
    private int nextHold = 1;
    private String orderNo;
    private String remark = "";

    private SellingRoutes(KposState state, JsonObject seed) {
        this.state = state;
        this.seed = seed;
        this.selling = seed.has("selling") ? seed.getAsJsonObject("selling") : new JsonObject();
        collectGoods(seed.getAsJsonArray("tabs"));
        if (selling.has("goods")) {
            for (JsonElement element : selling.getAsJsonArray("goods")) {
                JsonObject good = element.getAsJsonObject();
                goods.put(str(good, "code"), good);
            }
        }
        if (selling.has("remarks")) {
            for (JsonElement element : selling.getAsJsonArray("remarks")) {
                commonRemarks.add(element.getAsString());
            }
        }
    }

    static void register(KposState state, Map<String, KposState.Handler> routes, JsonObject seed) {
        SellingRoutes selling = new SellingRoutes(state, seed);
        ROUTES.put(state, selling);
        KposState.Handler cart = routes.get("v1/order/cart");
        routes.put("v1/order/cart", call -> selling.cart(cart.handle(call)));
        KposState.Handler tabItems = routes.get("v1/preset_item/tabItems");
        routes.put("v1/preset_item/tabItems", call -> selling.gradeKeys(tabItems.handle(call)));
        routes.put("v1/order/input", selling::input);
        routes.put("v1/preset_item/buyItem", selling::input);
        routes.put("v1/order/operate/reWeight", selling::reWeight);
        routes.put("v1/order/row", selling::row);
        routes.put("v1/order/operate", selling::operate);
        routes.put("v1/order/clear", selling::clear);
        routes.put("v1/order/delete", selling::delete);
        routes.put("v1/order/discount", selling::discount);
        routes.put("v1/order/allowance", selling::allowance);
        routes.put("v1/order/bargain", selling::bargain);
        routes.put("v1/order/remark", selling::remark);
        routes.put("v1/order/cart/discount", selling::cartDiscount);
        routes.put("v1/order/hang", selling::hang);
        routes.put("v1/order/list", selling::list);
        routes.put("v1/order/detail", selling::detail);
        routes.put("v1/order/restore", selling::restore);
        routes.put("v1/order/restoreOne", selling::restoreOne);
        routes.put("v1/preset_item/grade/list", selling::grades);
        routes.put("v1/query/item", selling::queryItems);
        routes.put("v1/query/item/stock", selling::stock);
        routes.put("v1/query/item_promote", selling::promote);
        routes.put("v1/query/item_other", selling::itemOther);
        routes.put("v1/query/saleman", selling::salesmen);
        routes.put("v1/query/item/plu", selling::plu);
        routes.put("v1/query/item/freshAmt", selling::freshAmount);
        routes.put("v1/box/list", selling::boxes);
        routes.put("v1/box/addItem", selling::addWithBox);
        routes.put("v1/preset_item/queryItems", selling::presetSearch);
        routes.put("v1/preset_item/queryHotItems", selling::hotItems);
        routes.put("v1/order/resetItemStockMessage", call -> {
            call.requireSession();
            return ok(new JsonObject());
        });
    }

    /** Copies of the current order's lines, for a test that checks what the till sold. */
    public static List<JsonObject> cartLines(KposState state) {
        synchronized (state) {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonObject line : state.cart) {
                lines.add(line.deepCopy());
            }
            return lines;
        }
    }

    /** The item codes of each suspended order, oldest first, for a test that checks what the till put aside. */
    public static List<List<String>> heldOrders(KposState state) {
        synchronized (state) {
            List<List<String>> orders = new ArrayList<>();
            for (HeldOrder order : ROUTES.get(state).held) {
                List<String> codes = new ArrayList<>();
                for (JsonObject line : order.lines) {
                    codes.add(str(line, "item_code"));
                }
                orders.add(codes);
            }
            return orders;
        }
    }

    private void collectGoods(JsonArray tabs) {
        if (tabs == null) {
            return;
        }
        for (JsonElement element : tabs) {
            JsonObject tab = element.getAsJsonObject();
            if (tab.has("items")) {
                for (JsonElement item : tab.getAsJsonArray("items")) {
                    goods.put(str(item.getAsJsonObject(), "code"), item.getAsJsonObject());
                }
            }
            collectGoods(tab.getAsJsonArray("sub_tabs"));
        }
    }

    // ---- goods -----------------------------------------------------------------------------

    /** The good a typed or scanned code names: its code, barcode or short code. */
    private JsonObject find(String code) {
        JsonObject good = goods.get(code);
        if (good != null) {
            return good;
        }
        for (JsonObject candidate : goods.values()) {
            if (code.equals(str(attributes(candidate), "barcode")) || code.equalsIgnoreCase(str(candidate, "short_code"))) {
                return candidate;
            }
        }
        return null;
    }

    private static boolean weighed(JsonObject good) {
        return "kg".equals(str(good, "unit"));
    }

    private static boolean priced(JsonObject good) {
        String price = str(good, "sale_price");
        return !price.isEmpty() && new BigDecimal(price).signum() > 0;
    }

    private static BigDecimal decimal(String value, String field) {
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            throw new KposState.Fault("1", "Invalid " + field + ": " + value);
        }
    }

    private static String plain(BigDecimal value) {
        return value.signum() == 0 ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /** A line's amount from its quantity, price and discount rate (1 = no discount). */
    static void price(JsonObject line) {
        BigDecimal qty = new BigDecimal(str(line, "qty"));
        BigDecimal price = new BigDecimal(str(line, "price"));
        BigDecimal orgAmt = qty.multiply(new BigDecimal(str(line, "org_price"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal amt = qty.multiply(price).setScale(2, RoundingMode.HALF_UP);
        line.addProperty("amt", money(amt));
        line.addProperty("amount", money(amt));
        line.addProperty("org_amt", money(orgAmt));
        line.addProperty("promote_amt", money(orgAmt.subtract(amt)));
        line.addProperty("real_qty", plain(qty));
        if (!str(line, "weight").isEmpty()) {
            line.addProperty("weight", plain(qty));
        }
    }

    private JsonObject newLine(JsonObject good, BigDecimal qty, String price) {
        JsonObject line = new JsonObject();
        String row = String.valueOf(nextRow++);
        line.addProperty("row", row);
        line.addProperty("line_id", row);
        line.addProperty("item_code", str(good, "code"));
        line.addProperty("key", str(good, "code"));
        line.addProperty("code", str(good, "code"));
        line.addProperty("org_code", str(good, "code"));
        line.addProperty("name", str(good, "name"));
        line.addProperty("unit", str(good, "unit"));
        line.addProperty("qty", plain(qty));
        line.addProperty("price", price);
        line.addProperty("org_price", price);
        line.addProperty("control_qty", weighed(good) ? "2" : "1");
        line.addProperty("control_price", "1");
        line.addProperty("control_discount", "1");
        line.addProperty("control_msg", "");
        line.addProperty("operate_flag", "0");
        line.addProperty("sales_no", "");
        line.addProperty("sales_name", "");
        line.addProperty("wipe_flag", "0");
        line.addProperty("customer_display_unit", str(good, "unit"));
        line.addProperty("customer_display_org_price", price);
        if (weighed(good)) {
            line.addProperty("weight", plain(qty));
        }
        price(line);
        return line;
    }

    /** The selected line of the current order (a Fault when none is), for the other routes that change it. */
    static JsonObject selectedLine(KposState state) {
        return ROUTES.get(state).selectedLine();
    }

    /** The good a code names (see find), null when none, for the other routes that sell goods. */
    static JsonObject good(KposState state, String code) {
        return ROUTES.get(state).find(code);
    }

    private JsonObject selectedLine() {
        if (selected < 0 || selected >= state.cart.size()) {
            throw new KposState.Fault("1", "Select a line of the order first.");
        }
        return state.cart.get(selected);
    }

    private static JsonObject inputReply(String code, String message, String operate, String assist, String key, JsonObject line) {
        JsonObject data = new JsonObject();
        data.addProperty("operate", operate);
        data.addProperty("assist", assist);
        data.addProperty("key", key);
        data.addProperty("message", message);
        if (line != null) {
            data.add("item", line.deepCopy());
        }
        JsonObject reply = ok(data);
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    // ---- v1/order: adding goods ------------------------------------------------------------

    /**
     * A scanned or keyed code, or a preset key: finds the good and adds it to the order. A weight
     * comes after "{#}" in the code. A weighed good without one asks for a stable weight (assist
     * 0.7), a good without a price asks for one (assist 0.8), unless the request carries in_price.
     */
    private JsonObject input(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        String weight = "";
        int mark = code.indexOf("{#}");
        if (mark >= 0) {
            weight = code.substring(mark + 3).trim();
            code = code.substring(0, mark).trim();
        }
        if (code.isEmpty()) {
            return fail("301", "Enter or scan a goods code.");
        }
        JsonObject good = find(code);
        if (good == null) {
            return fail("301", "Goods " + code + " not found.");
        }
        code = str(good, "code");
        String price = str(good, "sale_price");
        if (!priced(good)) {
            if (!"1".equals(call.get("is_add_item_price"))) {
                return inputReply("0", "", "0", "0.8", code, null);
            }
            BigDecimal entered = decimal(call.get("in_price"), "price");
            if (entered.signum() <= 0) {
                return fail("504", "Enter a price above zero for " + str(good, "name") + ".");
            }
            price = money(entered);
        }
        BigDecimal qty = BigDecimal.ONE;
        if (weighed(good)) {
            if (weight.isEmpty()) {
                return inputReply("0", "", "0", "0.7", code, null);
            }
            qty = decimal(weight, "weight");
            if (qty.signum() <= 0) {
                return fail("504", "Put " + str(good, "name") + " on the scale first.");
            }
        }
        JsonObject line = null;
        if (!weighed(good) && call.get("in_saleman").isEmpty()) {
            for (int i = 0; i < state.cart.size(); i++) {
                JsonObject existing = state.cart.get(i);
                if (str(existing, "item_code").equals(code) && str(existing, "price").equals(price)
                        && str(existing, "org_price").equals(price)) {
                    existing.addProperty("qty", plain(new BigDecimal(str(existing, "qty")).add(qty)));
                    price(existing);
                    line = existing;
                    selected = i;
                    break;
                }
            }
        }
        if (line == null) {
            line = newLine(good, qty, price);
            String salesman = call.get("in_saleman");
            if (!salesman.isEmpty()) {
                setSalesman(line, salesman);
            }
            state.cart.add(line);
            selected = state.cart.size() - 1;
        }
        if (orderNo == null) {
            orderNo = String.format(Locale.ROOT, "%s%04d", KposState.TIME.format(LocalDateTime.now()).replaceAll("\\D", ""), nextOrder++);
        }
        return inputReply("0", "", "0", "", code, line);
    }

    /** Re-weighs the selected weighed line: code is "key{#}weight". */
    private JsonObject reWeight(KposState.Call call) {
        call.requireSession();
        JsonObject line = selectedLine();
        String code = call.get("code");
        int mark = code.indexOf("{#}");
        String weight = mark >= 0 ? code.substring(mark + 3) : code;
        BigDecimal qty = decimal(weight, "weight");
        if (qty.signum() <= 0) {
            return fail("504", "Put " + str(line, "name") + " on the scale first.");
        }
        line.addProperty("qty", plain(qty));
        price(line);
        return inputReply("0", "", "0", "", str(line, "key"), line);
    }

    /** Selects a line: operate is its zero-based position, or P / N for the previous / next line. */
    private JsonObject row(KposState.Call call) {
        call.requireSession();
        String operate = call.get("operate");
        int index;
        if ("P".equalsIgnoreCase(operate) || "N".equalsIgnoreCase(operate)) {
            if (state.cart.isEmpty()) {
                return ok(null);
            }
            int step = "P".equalsIgnoreCase(operate) ? -1 : 1;
            index = Math.max(0, Math.min(state.cart.size() - 1, (selected < 0 ? 0 : selected) + step));
        } else {
            try {
                index = Integer.parseInt(operate);
            } catch (NumberFormatException e) {
                throw new KposState.Fault("1", "Invalid line: " + operate);
            }
        }
        if (index < 0 || index >= state.cart.size()) {
            throw new KposState.Fault("1", "The order has no line " + (index + 1) + ".");
        }
        selected = index;
        return ok(null);
    }

    // ---- v1/order/operate: editing the selected line ---------------------------------------

    private JsonObject updateReply() {
        JsonObject reply = ok(new JsonObject());
        return reply;
    }

    private void setSalesman(JsonObject line, String no) {
        if (no.isEmpty()) {
            line.addProperty("sales_no", "");
            line.addProperty("sales_name", "");
            return;
        }
        for (JsonElement element : salesmen()) {
            JsonObject salesman = element.getAsJsonObject();
            if (str(salesman, "no").equals(no)) {
                line.addProperty("sales_no", no);
                line.addProperty("sales_name", str(salesman, "name"));
                return;
            }
        }
        throw new KposState.Fault("300", "Salesperson " + no + " does not exist.");
    }

    private JsonArray salesmen() {
        return selling.has("salespersons") ? selling.getAsJsonArray("salespersons") : new JsonArray();
    }

    /**
     * operate: 1, 11, 12 set the quantity to code; 2 deletes the line; 3 sets the price to code;
     * 9 sets the line amount to code; 4 sets the discount rate (code, 0.85 = 85%); 5 makes the
     * line a gift; 6 credits it to salesperson code.
     */
    private JsonObject operate(KposState.Call call) {
        call.requireSession();
        String operate = call.get("operate");
        JsonObject line = selectedLine();
        String code = call.get("code");
        switch (operate) {
            case "1":
            case "11":
            case "12": {
                BigDecimal qty = decimal(code, "quantity");
                if (qty.signum() <= 0) {
                    throw new KposState.Fault("1", "The quantity must be above zero.");
                }
                if ("1".equals(str(line, "control_qty")) && qty.stripTrailingZeros().scale() > 0) {
                    throw new KposState.Fault("1", str(line, "name") + " is sold in whole " + str(line, "unit") + ".");
                }
                line.addProperty("qty", plain(qty));
                break;
            }
            case "2":
                state.cart.remove(selected);
                selected = state.cart.isEmpty() ? -1 : Math.min(selected, state.cart.size() - 1);
                if (state.cart.isEmpty()) {
                    resetOrder();
                }
                return updateReply();
            case "3": {
                BigDecimal price = decimal(code, "price");
                if (price.signum() < 0) {
                    throw new KposState.Fault("1", "The price cannot be negative.");
                }
                line.addProperty("price", money(price));
                break;
            }
            case "9": {
                BigDecimal amount = decimal(code, "amount");
                BigDecimal qty = new BigDecimal(str(line, "qty"));
                line.addProperty("price", money(amount.divide(qty, 2, RoundingMode.HALF_UP)));
                break;
            }
            case "4": {
                BigDecimal rate = decimal(code, "discount");
                if (rate.compareTo(BigDecimal.ONE) > 0) {
                    rate = rate.movePointLeft(2);
                }
                if (rate.signum() <= 0 || rate.compareTo(BigDecimal.ONE) > 0) {
                    throw new KposState.Fault("1", "The discount must be between 1% and 100%.");
                }
                BigDecimal org = new BigDecimal(str(line, "org_price"));
                line.addProperty("price", money(org.multiply(rate)));
                break;
            }
            case "5":
                line.addProperty("price", money(BigDecimal.ZERO));
                line.addProperty("operate_flag", "5");
                break;
            case "6":
                setSalesman(line, code);
                return updateReply();
            default:
                throw new KposState.Fault("1", "Unknown line operation: " + operate);
        }
        price(line);
        return updateReply();
    }

    private void resetOrder() {
        selected = -1;
        orderNo = null;
        remark = "";
    }

    /** Empties the current order. */
    private JsonObject clear(KposState.Call call) {
        call.requireSession();
        state.cart.clear();
        resetOrder();
        return ok(null);
    }

    /** Voids the current order: its lines are dropped and nothing is kept. */
    private JsonObject delete(KposState.Call call) {
        call.requireSession();
        if (state.cart.isEmpty()) {
            return fail("1", "The order is empty.");
        }
        state.cart.clear();
        resetOrder();
        JsonObject data = new JsonObject();
        data.add("prints", new JsonArray());
        data.add("cook_print", new JsonArray());
        return ok(data);
    }

    // ---- whole-order discount, allowance, bargain, remark ----------------------------------

    private BigDecimal orgTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : state.cart) {
            total = total.add(new BigDecimal(str(line, "org_amt")));
        }
        return total;
    }

    private BigDecimal total() {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : state.cart) {
            total = total.add(new BigDecimal(str(line, "amt")));
        }
        return total;
    }

    /**
     * Brings the order's total to target by spreading the difference over its lines in proportion
     * to their amounts; the last line takes the rounding rest. Line prices follow their amounts.
     */
    private void spread(BigDecimal target) {
        BigDecimal current = total();
        if (state.cart.isEmpty() || current.signum() == 0) {
            return;
        }
        BigDecimal rest = target;
        for (int i = 0; i < state.cart.size(); i++) {
            JsonObject line = state.cart.get(i);
            BigDecimal amt = new BigDecimal(str(line, "amt"));
            BigDecimal newAmt = i == state.cart.size() - 1 ? rest
                    : amt.multiply(target).divide(current, 2, RoundingMode.HALF_UP);
            rest = rest.subtract(newAmt);
            BigDecimal qty = new BigDecimal(str(line, "qty"));
            line.addProperty("price", money(newAmt.divide(qty, 4, RoundingMode.HALF_UP)));
            price(line);
            line.addProperty("amt", money(newAmt));
            line.addProperty("amount", money(newAmt));
            line.addProperty("promote_amt", money(new BigDecimal(str(line, "org_amt")).subtract(newAmt)));
        }
    }

    private void requireLines() {
        if (state.cart.isEmpty()) {
            throw new KposState.Fault("1", "The order is empty.");
        }
    }

    /**
     * operate 100 reads the totals; 200 previews and 300 applies discount (a rate, 0.9 = 90%) to
     * the original total.
     */
    private JsonObject discount(KposState.Call call) {
        call.requireSession();
        requireLines();
        String rateText = call.get("discount");
        String operate = call.get("operate");
        BigDecimal preview = null;
        if ("200".equals(operate) || "300".equals(operate)) {
            BigDecimal rate = decimal(rateText, "discount");
            if (rate.compareTo(BigDecimal.ONE) > 0) {
                rate = rate.movePointLeft(2);
            }
            if (rate.signum() <= 0 || rate.compareTo(BigDecimal.ONE) > 0) {
                throw new KposState.Fault("1", "The discount must be between 1% and 100%.");
            }
            preview = orgTotal().multiply(rate).setScale(2, RoundingMode.HALF_UP);
            if ("300".equals(operate)) {
                spread(preview);
            }
        }
        BigDecimal org = orgTotal();
        BigDecimal total = preview == null ? total() : preview;
        JsonObject data = new JsonObject();
        data.addProperty("sum_amt", money(org));
        data.addProperty("sum_discount_amt", money(org.subtract(total)));
        data.addProperty("discount", org.signum() == 0 ? "1" : plain(total.divide(org, 2, RoundingMode.HALF_UP)));
        data.addProperty("promote_name", "");
        return ok(data);
    }

    /**
     * operate 100 reads the totals; 200 makes allowance the whole order's reduction off its original
     * total (sum_amt, which the screen's allowance and its rounding shortcuts are read against).
     */
    private JsonObject allowance(KposState.Call call) {
        call.requireSession();
        requireLines();
        if ("200".equals(call.get("operate"))) {
            BigDecimal off = decimal(call.get("allowance"), "allowance");
            if (off.signum() < 0 || off.compareTo(orgTotal()) > 0) {
                throw new KposState.Fault("1", "The allowance must be between 0 and " + money(orgTotal()) + ".");
            }
            spread(orgTotal().subtract(off));
        }
        JsonObject info = new JsonObject();
        info.addProperty("sum_amt", money(orgTotal()));
        info.addProperty("sum_allowance_amt", money(orgTotal().subtract(total())));
        info.addProperty("sum_paid_amt", money(total()));
        JsonObject data = new JsonObject();
        data.add("allowance_info", info);
        return ok(data);
    }

    /** operate 100 reads what is due; 200 makes the order cost the bargained amount. */
    private JsonObject bargain(KposState.Call call) {
        call.requireSession();
        requireLines();
        if ("200".equals(call.get("operate"))) {
            BigDecimal amount = decimal(call.get("bargain"), "amount");
            if (amount.signum() < 0 || amount.compareTo(orgTotal()) > 0) {
                throw new KposState.Fault("1", "The bargained amount must be between 0 and " + money(orgTotal()) + ".");
            }
            spread(amount.setScale(2, RoundingMode.HALF_UP));
        }
        JsonObject info = new JsonObject();
        info.addProperty("sum_amt", money(total()));
        info.addProperty("sum_bargain_amt", money(orgTotal().subtract(total())));
        info.addProperty("sum_paid_amt", money(total()));
        JsonObject data = new JsonObject();
        data.add("bargain_info", info);
        return ok(data);
    }

    /**
     * operate 100 reads the order's remark and the common remarks; 200 saves memo (and adds it to
     * the common remarks when is_usually_memo is 1); 300 clears the common remarks.
     */
    private JsonObject remark(KposState.Call call) {
        call.requireSession();
        String operate = call.get("operate");
        switch (operate) {
            case "100":
                break;
            case "200":
                requireLines();
                remark = call.get("memo");
                if ("1".equals(call.get("is_usually_memo")) && !remark.isEmpty() && !commonRemarks.contains(remark)) {
                    commonRemarks.add(remark);
                }
                break;
            case "300":
                commonRemarks.clear();
                break;
            default:
                throw new KposState.Fault("1", "Unknown remark operation: " + operate);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderNo == null ? "" : orderNo);
        data.addProperty("operate", operate);
        data.addProperty("memo", remark);
        JsonArray list = new JsonArray();
        for (String memo : commonRemarks) {
            JsonObject item = new JsonObject();
            item.addProperty("memo", memo);
            item.addProperty("content", memo);
            list.add(item);
        }
        data.add("list", list);
        return ok(data);
    }

    /** What the order's discounts add up to, line by line. */
    private JsonObject cartDiscount(KposState.Call call) {
        call.requireSession();
        JsonArray details = new JsonArray();
        for (JsonObject line : state.cart) {
            BigDecimal off = new BigDecimal(str(line, "promote_amt"));
            if (off.signum() != 0) {
                JsonObject detail = new JsonObject();
                detail.addProperty("detail_name", str(line, "name"));
                detail.addProperty("detail_amount", money(off));
                details.add(detail);
            }
        }
        JsonObject sum = new JsonObject();
        sum.addProperty("sum_name", "Discounts");
        sum.addProperty("sum_amount", money(orgTotal().subtract(total())));
        sum.add("discount_detail", details);
        JsonArray sums = new JsonArray();
        sums.add(sum);
        JsonObject data = new JsonObject();
        data.add("discount_sum", sums);
        return ok(data);
    }

    // ---- suspend, list, restore -----------------------------------------------------------

    private JsonObject hang(KposState.Call call) {
        call.requireSession();
        requireLines();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : state.cart) {
            lines.add(line.deepCopy());
        }
        HeldOrder order = new HeldOrder(String.valueOf(nextHold++), now(), lines, remark);
        held.add(order);
        state.cart.clear();
        resetOrder();
        JsonObject data = new JsonObject();
        data.addProperty("hang_id", order.id);
        data.add("prints", new JsonArray());
        return ok(data);
    }

    private static BigDecimal sum(List<JsonObject> lines) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            total = total.add(new BigDecimal(str(line, "amt")));
        }
        return total;
    }

    private JsonObject list(KposState.Call call) {
        call.requireSession();
        JsonArray list = new JsonArray();
        for (HeldOrder order : held) {
            JsonObject item = new JsonObject();
            item.addProperty("id", order.id);
            item.addProperty("time", order.time);
            item.addProperty("total_amount", money(sum(order.lines)));
            item.addProperty("vip_name", "");
            item.addProperty("remark", order.remark);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    private HeldOrder heldOrder(String id) {
        for (HeldOrder order : held) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        throw new KposState.Fault("1", "Suspended order " + id + " does not exist.");
    }

    private JsonObject detail(KposState.Call call) {
        call.requireSession();
        HeldOrder order = heldOrder(call.get("id"));
        JsonArray list = new JsonArray();
        for (JsonObject line : order.lines) {
            JsonObject item = new JsonObject();
            item.addProperty("name", str(line, "name"));
            item.addProperty("price", str(line, "price"));
            item.addProperty("qty", str(line, "qty"));
            item.addProperty("unit", str(line, "unit"));
            item.addProperty("amt", str(line, "amt"));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(data);
    }

    /** Brings a suspended order back as the current order; the current order must be empty. */
    private JsonObject bringBack(HeldOrder order) {
        if (!state.cart.isEmpty()) {
            throw new KposState.Fault("1", "Finish or suspend the current order first.");
        }
        held.remove(order);
        state.cart.addAll(order.lines);
        selected = state.cart.size() - 1;
        remark = order.remark;
        orderNo = String.format(Locale.ROOT, "%s%04d", KposState.TIME.format(LocalDateTime.now()).replaceAll("\\D", ""), nextOrder++);
        JsonObject data = new JsonObject();
        data.addProperty("valid_stock_msg", "");
        return ok(data);
    }

    private JsonObject restore(KposState.Call call) {
        call.requireSession();
        return bringBack(heldOrder(call.get("id")));
    }

    /** Restores the most recently suspended order. */
    private JsonObject restoreOne(KposState.Call call) {
        call.requireSession();
        if (held.isEmpty()) {
            throw new KposState.Fault("1", "There is no suspended order.");
        }
        return bringBack(held.get(held.size() - 1));
    }

    /** The current order as KposState reports it, with the selected line, suspended orders and remark. */
    private JsonObject cart(JsonObject reply) {
        JsonObject data = reply.getAsJsonObject("data");
        if (data == null) {
            return reply;
        }
        data.addProperty("row_current", state.cart.isEmpty() || selected < 0 ? "" : String.valueOf(selected));
        data.addProperty("hang_count", String.valueOf(held.size()));
        List<String> codes = new ArrayList<>();
        for (JsonObject line : state.cart) {
            codes.add(str(line, "item_code"));
        }
        // The preset goods the order holds, which the old theme's preset tiles mark as chosen.
        data.addProperty("itemlist", String.join(";", codes));
        JsonArray orders = new JsonArray();
        for (HeldOrder order : held) {
            JsonObject item = new JsonObject();
            item.addProperty("id", order.id);
            item.addProperty("no", order.id);
            item.addProperty("amt", money(sum(order.lines)));
            item.addProperty("check", "0");
            orders.add(item);
        }
        data.add("tmp_orders", orders);
        data.addProperty("total_promote_amt", money(orgTotal().subtract(total())));
        data.addProperty("order_no", orderNo == null ? "" : orderNo);
        data.addProperty("memo", remark);
        // No stock notice is pending: the screens show any non-empty item_stock_message.
        data.addProperty("item_stock_message", "");
        return reply;
    }

    // ---- goods lookup ----------------------------------------------------------------------

    private JsonObject attributes(JsonObject good) {
        JsonObject attributes = selling.has("attributes") ? selling.getAsJsonObject("attributes") : null;
        JsonObject own = attributes == null ? null : attributes.getAsJsonObject(str(good, "code"));
        return own == null ? new JsonObject() : own;
    }

    private JsonObject searchItem(JsonObject good) {
        JsonObject extra = attributes(good);
        JsonObject item = new JsonObject();
        item.addProperty("key", str(good, "code"));
        item.addProperty("code", str(extra, "barcode").isEmpty() ? str(good, "code") : str(extra, "barcode"));
        item.addProperty("item_no", str(good, "code"));
        item.addProperty("name", str(good, "name"));
        item.addProperty("short_name", str(good, "short_code"));
        item.addProperty("unit", str(good, "unit"));
        item.addProperty("spec", str(extra, "spec"));
        item.addProperty("item_clsname", str(extra, "category"));
        item.addProperty("sale_price", str(good, "sale_price"));
        item.addProperty("org_price", str(good, "sale_price"));
        item.addProperty("fresh_type", weighed(good) ? "1" : "0");
        item.addProperty("sale_status", "1");
        item.addProperty("sale_msg", "");
        item.addProperty("discount_info", "");
        item.addProperty("is_query", "0");
        return item;
    }

    /** Goods whose code, barcode or short code starts with, or whose name contains, code. */
    private JsonObject queryItems(KposState.Call call) {
        call.requireSession();
        String key = call.get("code").toLowerCase(Locale.ROOT);
        if (key.isEmpty()) {
            return fail("1", "Enter a code or a name to look for.");
        }
        JsonArray list = new JsonArray();
        for (JsonObject good : goods.values()) {
            JsonObject extra = attributes(good);
            if (str(good, "code").startsWith(key) || str(extra, "barcode").startsWith(key)
                    || str(good, "short_code").toLowerCase(Locale.ROOT).startsWith(key)
                    || str(good, "name").toLowerCase(Locale.ROOT).contains(key)) {
                JsonObject item = searchItem(good);
                if ("1".equals(call.get("is_auto_stock"))) {
                    item.addProperty("stock_qty", str(extra, "stock"));
                    item.addProperty("stock_info", stockInfo(good));
                    item.addProperty("stock_error_message", "");
                }
                list.add(item);
            }
        }
        if (list.size() == 0) {
            return fail("1", "No goods match " + call.get("code") + ".");
        }
        JsonObject data = new JsonObject();
        data.addProperty("plu", "0");
        data.add("list", list);
        return ok(data);
    }

    /** One page of preset-key goods, shaped like tabItems' reply (PresetGoodItemBean). */
    private JsonObject presetPage(List<JsonObject> found, String asked, String tab) {
        int size = 12;
        int pages = Math.max(1, (found.size() + size - 1) / size);
        int page;
        try {
            page = Math.min(pages, Math.max(1, Integer.parseInt(asked)));
        } catch (NumberFormatException e) {
            page = 1;
        }
        JsonArray list = new JsonArray();
        for (JsonObject good : found.subList((page - 1) * size, Math.min(found.size(), page * size))) {
            JsonObject item = new JsonObject();
            item.addProperty("code", str(good, "code"));
            item.addProperty("key", str(good, "code"));
            item.addProperty("name", str(good, "name"));
            item.addProperty("sale_price", str(good, "sale_price"));
            item.addProperty("unit", str(good, "unit"));
            item.addProperty("short_code", str(good, "short_code"));
            JsonObject grades = selling.has("grades") ? selling.getAsJsonObject("grades") : new JsonObject();
            item.addProperty("is_grade_pop", grades.has(str(good, "code")) ? "1" : "0");
            item.addProperty("remote_image", "");
            item.addProperty("local_image", "");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_fresh_cart", "0");
        data.addProperty("current_tab", tab);
        data.addProperty("board_page", String.valueOf(page));
        data.addProperty("page", String.valueOf(page));
        data.addProperty("page_total", String.valueOf(pages));
        data.add("list", list);
        return ok(data);
    }

    /** Preset-key search by code, short code or name (the keyboard search of both home screens). */
    private JsonObject presetSearch(KposState.Call call) {
        call.requireSession();
        String key = call.get("key").toLowerCase(Locale.ROOT);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject good : goods.values()) {
            if (!key.isEmpty() && (str(good, "code").startsWith(key)
                    || str(good, "short_code").toLowerCase(Locale.ROOT).startsWith(key)
                    || str(good, "name").toLowerCase(Locale.ROOT).contains(key))) {
                found.add(good);
            }
        }
        if (found.isEmpty()) {
            return fail("1", "No goods match " + call.get("key") + ".");
        }
        return presetPage(found, call.get("page"), "");
    }

    /** The hot keys: every sellable good, in seed order. */
    private JsonObject hotItems(KposState.Call call) {
        call.requireSession();
        return presetPage(new ArrayList<>(goods.values()), call.get("page"), "hot");
    }

    private String stockInfo(JsonObject good) {
        String stock = str(attributes(good), "stock");
        return (stock.isEmpty() ? "0" : stock) + " " + str(good, "unit");
    }

    private JsonObject stock(KposState.Call call) {
        call.requireSession();
        JsonObject good = find(call.get("code"));
        if (good == null) {
            return fail("1", "Goods " + call.get("code") + " not found.");
        }
        JsonObject data = new JsonObject();
        String stock = str(attributes(good), "stock");
        data.addProperty("stock_qty", stock.isEmpty() ? "0" : stock);
        data.addProperty("stock_info", stockInfo(good));
        data.addProperty("item_unit", str(good, "unit"));
        return ok(data);
    }

    /** The current price of the goods in param, a JSON array of {key, sale_price}. */
    private JsonObject promote(KposState.Call call) {
        call.requireSession();
        JsonElement param;
        try {
            param = JsonParser.parseString(call.get("param"));
        } catch (RuntimeException e) {
            throw new KposState.Fault("1", "param is not JSON.");
        }
        JsonArray list = new JsonArray();
        if (param.isJsonArray()) {
            for (JsonElement element : param.getAsJsonArray()) {
                JsonObject good = goods.get(str(element.getAsJsonObject(), "key"));
                if (good == null) {
                    continue;
                }
                JsonObject extra = attributes(good);
                String promoted = str(extra, "promote_price");
                JsonObject item = new JsonObject();
                item.addProperty("key", str(good, "code"));
                item.addProperty("code", str(good, "code"));
                item.addProperty("org_price", str(good, "sale_price"));
                item.addProperty("sale_price", promoted.isEmpty() ? str(good, "sale_price") : promoted);
                item.addProperty("discount_info", str(extra, "promote_info"));
                item.addProperty("unit", str(good, "unit"));
                item.addProperty("is_query", "1");
                list.add(item);
            }
        }
        JsonObject reply = ok(list);
        return reply;
    }

    /** What the no-price screen shows of a good. */
    private JsonObject itemOther(KposState.Call call) {
        call.requireSession();
        JsonObject good = find(call.get("code"));
        if (good == null) {
            return fail("1", "Goods " + call.get("code") + " not found.");
        }
        JsonObject extra = attributes(good);
        JsonObject data = new JsonObject();
        data.addProperty("code", str(good, "code"));
        data.addProperty("item_no", str(good, "code"));
        data.addProperty("name", str(good, "name"));
        data.addProperty("unit", str(good, "unit"));
        data.addProperty("spec", str(extra, "spec"));
        data.addProperty("item_clsname", str(extra, "category"));
        data.addProperty("item_supname", str(extra, "supplier"));
        data.addProperty("item_merchantname", str(seed.getAsJsonObject("store"), "branch_name"));
        data.addProperty("sale_price", str(good, "sale_price"));
        data.addProperty("fresh_type", weighed(good) ? "1" : "0");
        data.addProperty("is_piece_weight", "0");
        data.addProperty("can_input_saleman", salesmen().size() > 0 ? "1" : "0");
        data.addProperty("sale_no", "");
        return ok(data);
    }

    private JsonObject salesmen(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.add("list", salesmen().deepCopy());
        return ok(data);
    }

    /** The graded goods (child items) of a preset key. */
    private JsonObject grades(KposState.Call call) {
        call.requireSession();
        JsonObject grades = selling.has("grades") ? selling.getAsJsonObject("grades") : new JsonObject();
        JsonArray codes = grades.getAsJsonArray(call.get("code"));
        if (codes == null) {
            return fail("1", "Goods " + call.get("code") + " has no grades.");
        }
        JsonArray list = new JsonArray();
        for (JsonElement code : codes) {
            JsonObject good = goods.get(code.getAsString());
            if (good != null) {
                JsonObject item = new JsonObject();
                item.addProperty("code", str(good, "code"));
                item.addProperty("key", str(good, "code"));
                item.addProperty("name", str(good, "name"));
                item.addProperty("sale_price", str(good, "sale_price"));
                item.addProperty("unit", str(good, "unit"));
                item.addProperty("short_code", str(good, "short_code"));
                list.add(item);
            }
        }
        return ok(list);
    }

    /** Marks the preset keys that have graded goods, so a tap opens the grade list. */
    private JsonObject gradeKeys(JsonObject reply) {
        JsonObject data = reply.getAsJsonObject("data");
        JsonObject grades = selling.has("grades") ? selling.getAsJsonObject("grades") : new JsonObject();
        if (data != null && data.has("list")) {
            for (JsonElement element : data.getAsJsonArray("list")) {
                JsonObject key = element.getAsJsonObject();
                key.addProperty("is_grade_pop", grades.has(str(key, "code")) ? "1" : "0");
            }
        }
        return reply;
    }

    // ---- weighing ----------------------------------------------------------------------------

    /** A price-embedded (PLU) code: the good, its price and, when asked, what the weight costs. */
    private JsonObject plu(KposState.Call call) {
        call.requireSession();
        JsonObject good = find(call.get("code"));
        if (good == null) {
            return fail("301", "Goods " + call.get("code") + " not found.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", str(good, "code"));
        data.addProperty("name", str(good, "name"));
        data.addProperty("sale_price", str(good, "sale_price"));
        data.addProperty("qty", "0");
        data.addProperty("amt", money(BigDecimal.ZERO));
        data.addProperty("is_calc_fresh_amt", weighed(good) ? "1" : "0");
        return ok(data);
    }

    /** What qty costs at sale_price, rounded to the cent. */
    private JsonObject freshAmount(KposState.Call call) {
        call.requireSession();
        BigDecimal price = decimal(call.get("sale_price"), "price");
        BigDecimal qty = decimal(call.get("qty"), "weight");
        JsonObject data = new JsonObject();
        data.addProperty("amt", money(price.multiply(qty)));
        return ok(data);
    }

    private JsonArray boxList() {
        return selling.has("boxes") ? selling.getAsJsonArray("boxes") : new JsonArray();
    }

    private JsonObject boxes(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.add("box_list", boxList().deepCopy());
        return ok(data);
    }

    /**
     * Adds a weighed good packed in a box: the box's own weight comes off the gross weight in qty.
     * An empty box_no adds the good at the gross weight.
     */
    private JsonObject addWithBox(KposState.Call call) {
        call.requireSession();
        JsonObject good = find(call.get("code"));
        if (good == null) {
            return fail("301", "Goods " + call.get("code") + " not found.");
        }
        BigDecimal gross = decimal(call.get("qty"), "weight");
        BigDecimal tare = BigDecimal.ZERO;
        String boxNo = call.get("box_no");
        if (!boxNo.isEmpty()) {
            JsonObject box = null;
            for (JsonElement element : boxList()) {
                if (str(element.getAsJsonObject(), "box_no").equals(boxNo)) {
                    box = element.getAsJsonObject();
                }
            }
            if (box == null) {
                return fail("1", "Packing box " + boxNo + " does not exist.");
            }
            tare = new BigDecimal(str(box, "weight"));
        }
        BigDecimal net = gross.subtract(tare);
        if (net.signum() <= 0) {
            return fail("504", "The weight on the scale is not more than the box's.");
        }
        JsonObject line = newLine(good, net, str(good, "sale_price"));
        state.cart.add(line);
        selected = state.cart.size() - 1;
        JsonObject data = new JsonObject();
        data.addProperty("operate", "0");
        data.addProperty("assist", "");
        data.addProperty("box_weight", plain(tare));
        return ok(data);
    }
}
