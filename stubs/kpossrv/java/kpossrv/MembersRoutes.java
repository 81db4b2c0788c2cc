/*
 * Member endpoints of the stand-in for the local POS service (see KposServer). The members are
 * seed.json's "members" (shared with the checkout endpoints, which charge their balance); the
 * categories, recharge plans, paid memberships, the points-to-balance rule and the default password
 * are seed.json's "vip". Each endpoint does its work on the member's record: search and detail,
 * register and edit, open a card, recharge (a plan or a custom amount: the balance goes up by the
 * amount and the gift; the paid recharge is stored with the orders for the reports), paid membership, points up and down, points to balance, report a card lost
 * (a lost card can neither be found for paying nor pay) and unblock it, replace a card, return a
 * card (its balance is refunded and the card closed), refund the change (both paid out in cash and
 * stored with the orders for the reports, with the detail the order query shows), password change and
 * reset, and the history of what happened on the member (recharges, points, refunds, and the paid
 * orders that name the member).
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import static kpossrv.KposState.fail;
import static kpossrv.KposState.money;
import static kpossrv.KposState.now;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class MembersRoutes {

    /** Card states kept in a member's "status". */
    static final String ACTIVE = "0";
    static final String LOST = "1";
    static final String RETURNED = "2";

    private final KposState state;
    private final JsonObject vip;
    private int sequence;

    /** The recharge (or paid membership) being prepared: null when none. */
    private JsonObject recharge;
    /** The last recharge paid, for the success page, the pay-status query and the reprint. */
    private JsonObject lastRecharge;
    private JsonObject lastPoints;
    private JsonObject lastDump;
    /** Return-card orders by order_id, for the reprint. */
    private final Map<String, JsonObject> refundOrders = new LinkedHashMap<>();

    private MembersRoutes(KposState state) {
        this.state = state;
        JsonObject seed = state.seed();
        this.vip = seed.has("vip") ? seed.getAsJsonObject("vip") : new JsonObject();
        for (JsonElement element : members()) {
            JsonObject member = element.getAsJsonObject();
            defaults(member);
        }
    }

    static void register(KposState state, Map<String, KposState.Handler> routes) {
        MembersRoutes r = new MembersRoutes(state);
        routes.put("v1/vip/list", r::list);
        routes.put("v1/vip/detail", r::detail);
        routes.put("v1/vip/consume/topItems", r::topItems);
        routes.put("v1/vip/register/info", r::registerInfo);
        routes.put("v1/vip/register", r::register);
        routes.put("v1/vip/modify", r::modify);
        routes.put("v1/vip/category", r::category);
        routes.put("v1/vip/openCard", r::openCard);
        routes.put("v1/vip/swipeValidate", r::swipeValidate);
        routes.put("v1/vip/recharge/begin", r::rechargeBegin);
        routes.put("v1/vip/recharge/vip", r::rechargeVip);
        routes.put("v1/vip/recharge/plan", r::rechargePlan);
        routes.put("v1/vip/recharge/plan/detail", r::rechargePlanDetail);
        routes.put("v1/vip/recharge/confirm/custom", r::rechargeCustom);
        routes.put("v1/vip/recharge/switch/custom", call -> r.rechargeSwitch(call, "1"));
        routes.put("v1/vip/recharge/switch/plan", call -> r.rechargeSwitch(call, "0"));
        routes.put("v1/vip/recharge/cancel", r::rechargeCancel);
        routes.put("v1/vip/recharge/query", r::rechargeQuery);
        routes.put("v1/vip/recharge/reprint", r::rechargeReprint);
        routes.put("v1/vip/changeIntegral", r::changeIntegral);
        routes.put("v1/vip/integral/reprint", r::integralReprint);
        routes.put("v1/vip/integralToBalance", r::integralToBalance);
        routes.put("v1/vip/integralToBalance/reprint", r::integralDumpReprint);
        routes.put("v1/vip/lossOrReactivateCard", r::lossOrReactivate);
        routes.put("v1/vip/replaceCard", r::replaceCard);
        routes.put("v1/refundCardOrder/start", r::refundStart);
        routes.put("v1/vip/refundCard", r::refundCard);
        routes.put("v1/refundCardOrder/reprintRefundCardOrder", r::refundReprint);
        routes.put("v1/order_query/refundCardDetail", r::refundCardDetail);
        routes.put("v1/vip/changeVipPassword", r::changePassword);
        routes.put("v1/vip/resetPassword", r::resetPassword);
        routes.put("v1/vip/cashHistory", r::cashHistory);
        // A recharge is paid through the order pay endpoints in scene "1"; any other scene is the
        // checkout's. A lost or returned card can't be confirmed or pay at checkout.
        r.wrap(routes, "v1/order/pay/info", call -> "1".equals(call.get("scene")), r::rechargePayInfo);
        r.wrap(routes, "v1/order/pay", call -> "1".equals(call.get("scene")) && r.recharge != null, r::rechargePay);
        // Its pay page sends what is typed or scanned as input scene "3".
        r.wrap(routes, "v1/order/input", call -> "3".equals(call.get("scene")) && r.recharge != null, r::rechargeInput);
        r.guard(routes, "v1/vip/confirm", "code");
        r.guard(routes, "v1/vip/pay", "vip_no");
    }

    /** A copy of the member whose card number or phone is code, for a test that checks what was saved; null when none. */
    public static JsonObject member(KposState state, String code) {
        synchronized (state) {
            for (JsonElement element : state.seed().getAsJsonArray("members")) {
                JsonObject member = element.getAsJsonObject();
                if (str(member, "vip_no").equalsIgnoreCase(code) || str(member, "telephone").equals(code)) {
                    return member.deepCopy();
                }
            }
            return null;
        }
    }

    /** Adds a recharge plan to the service's plans, as the back office would: plan_id, plan_name, amount, give_amount and optionally coupons_give. */
    public static void addPlan(KposState state, JsonObject plan) {
        synchronized (state) {
            state.seed().getAsJsonObject("vip").getAsJsonArray("plans").add(plan);
        }
    }

    interface Test {
        boolean test(KposState.Call call);
    }

    private void wrap(Map<String, KposState.Handler> routes, String path, Test mine, KposState.Handler handler) {
        KposState.Handler other = routes.get(path);
        routes.put(path, call -> mine.test(call) || other == null ? handler.handle(call) : other.handle(call));
    }

    private void guard(Map<String, KposState.Handler> routes, String path, String field) {
        KposState.Handler other = routes.get(path);
        if (other == null) {
            return;
        }
        routes.put(path, call -> {
            JsonObject member = find(call.get(field));
            if (member != null && !ACTIVE.equals(str(member, "status"))) {
                throw new KposState.Fault("1", refusal(member));
            }
            return other.handle(call);
        });
    }

    // ---- members -----------------------------------------------------------------------------

    private JsonArray members() {
        JsonObject seed = state.seed();
        if (!seed.has("members")) {
            seed.add("members", new JsonArray());
        }
        return seed.getAsJsonArray("members");
    }

    private static BigDecimal num(String value) {
        return CheckoutRoutes.num(value);
    }

    private void defaults(JsonObject member) {
        String[][] fields = {{"status", ACTIVE}, {"gift_balance", "0.00"}, {"e_change", "0.00"}, {"balance", "0.00"},
                {"integral", "0"}, {"total_integral", str(member, "integral")}, {"total_consume", "0.00"},
                {"password", str(vip, "default_password")}, {"has_password", "0"}, {"id_card", ""}, {"memo", ""},
                {"birthday", ""}, {"sex", "1"}, {"plus_type", ""}, {"plus_name", ""}, {"plus_expired", ""}, {"if_made_card", "0"}};
        for (String[] field : fields) {
            if (!member.has(field[0])) {
                member.addProperty(field[0], field[1]);
            }
        }
        if (!member.has("user_id")) {
            member.addProperty("user_id", "U" + str(member, "vip_no"));
        }
        if (!member.has("history")) {
            member.add("history", new JsonArray());
        }
    }

    /** The member whose card number or phone is code, returned cards left out. */
    private JsonObject find(String code) {
        if (code.isEmpty()) {
            return null;
        }
        for (JsonElement element : members()) {
            JsonObject member = element.getAsJsonObject();
            if (!RETURNED.equals(str(member, "status"))
                    && (str(member, "vip_no").equalsIgnoreCase(code) || str(member, "telephone").equals(code))) {
                return member;
            }
        }
        return null;
    }

    private JsonObject require(String code) {
        JsonObject member = find(code);
        if (member == null) {
            throw new KposState.Fault("1", code.isEmpty() ? "Please enter a member card or phone number." : "Member " + code + " not found.");
        }
        return member;
    }

    private JsonObject requireActive(String code) {
        JsonObject member = require(code);
        if (!ACTIVE.equals(str(member, "status"))) {
            throw new KposState.Fault("1", refusal(member));
        }
        return member;
    }

    private static String refusal(JsonObject member) {
        return LOST.equals(str(member, "status"))
                ? "Card " + str(member, "vip_no") + " is reported lost; unblock it first."
                : "Card " + str(member, "vip_no") + " has been returned.";
    }

    private JsonObject category(String no) {
        for (JsonElement element : array(vip, "categories")) {
            if (str(element.getAsJsonObject(), "no").equals(no)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray array(JsonObject object, String member) {
        return CheckoutRoutes.array(object, member);
    }

    /** One line of the member's history: type 1 balance, 2 points, 0 consumption. */
    private void record(JsonObject member, String kind, String typeName, BigDecimal amount, BigDecimal gift, String code) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("type_name", typeName);
        entry.addProperty("code", code);
        entry.addProperty("amt", kind.equals("2") ? amount.toPlainString() : money(amount));
        entry.addProperty("gift_amt", money(gift));
        entry.addProperty("account_amt", money(num(str(member, "balance"))));
        entry.addProperty("e_change_amt", money(num(str(member, "e_change"))));
        entry.addProperty("cash_date", now());
        entry.addProperty("oper_date", now());
        entry.addProperty("branch_no", str(state.seed().getAsJsonObject("store"), "branch_code"));
        entry.addProperty("branch_name", str(state.seed().getAsJsonObject("store"), "branch_name"));
        member.getAsJsonArray("history").add(entry);
    }

    private String nextId(String prefix) {
        sequence++;
        return prefix + LocalDate.now().toString().replace("-", "") + String.format("%04d", sequence);
    }

    /** A member as the app's VipSearchDetailChild reads it. */
    JsonObject entity(JsonObject member) {
        BigDecimal balance = num(str(member, "balance"));
        BigDecimal gift = num(str(member, "gift_balance"));
        JsonObject category = category(str(member, "category_no"));
        JsonObject v = new JsonObject();
        v.addProperty("vip_no", str(member, "vip_no"));
        v.addProperty("search_vip_no", str(member, "vip_no"));
        v.addProperty("card_number", str(member, "vip_no"));
        v.addProperty("line_id", str(member, "vip_no"));
        v.addProperty("user_id", str(member, "user_id"));
        v.addProperty("name", str(member, "name"));
        v.addProperty("vip_name", str(member, "name"));
        v.addProperty("telephone", str(member, "telephone"));
        v.addProperty("category_no", str(member, "category_no"));
        v.addProperty("category_name", category == null ? str(member, "category_name") : str(category, "name"));
        v.addProperty("balance", money(balance));
        v.addProperty("account_balance", money(balance));
        v.addProperty("curr_balance", money(balance));
        v.addProperty("recharge_balance", money(balance.subtract(gift).max(BigDecimal.ZERO)));
        v.addProperty("gift_balance", money(gift));
        v.addProperty("e_change", money(num(str(member, "e_change"))));
        v.addProperty("e_balance", money(num(str(member, "e_change"))));
        v.addProperty("e_change_balance", money(num(str(member, "e_change"))));
        v.addProperty("integral", str(member, "integral"));
        v.addProperty("curr_integral", str(member, "integral"));
        v.addProperty("total_integral", str(member, "total_integral"));
        v.addProperty("total_consume", str(member, "total_consume"));
        v.addProperty("id_card", str(member, "id_card"));
        v.addProperty("memo", str(member, "memo"));
        v.addProperty("birthday", str(member, "birthday"));
        v.addProperty("sex", str(member, "sex"));
        v.addProperty("is_has_pwd", str(member, "has_password"));
        v.addProperty("is_disable", ACTIVE.equals(str(member, "status")) ? "0" : "1");
        v.addProperty("card_status", str(member, "status"));
        v.addProperty("is_shopping_card", "0");
        v.addProperty("is_iccard", "0");
        v.addProperty("if_made_card", str(member, "if_made_card"));
        v.addProperty("member_code_pay", "0");
        v.addProperty("show_modify", "1");
        v.addProperty("show_choose_modify_pwd", "1");
        v.addProperty("reset_pwd_message", "Reset the password of member " + str(member, "vip_no") + " to the default?");
        v.addProperty("is_show_vip_cash_history", "1");
        v.addProperty("is_show_top_items", "1");
        v.addProperty("is_support_refund_e_change", num(str(member, "e_change")).signum() > 0 ? "1" : "0");
        v.addProperty("refund_e_change_key", "EC" + str(member, "vip_no"));
        v.addProperty("refund_e_balance", money(num(str(member, "e_change"))));
        v.addProperty("refund_recharge_balance", money(balance.subtract(gift).max(BigDecimal.ZERO)));
        v.addProperty("refund_vip", "1");
        v.addProperty("refund_msg", "");
        // "1": the member can open a paid membership (one is offered), "2": can renew his.
        v.addProperty("plus_type", str(member, "plus_type").isEmpty() && array(vip, "plus_plans").size() > 0 ? "1" : str(member, "plus_type"));
        v.addProperty("plus_name", str(member, "plus_name"));
        v.addProperty("plus_expired_time_desc", str(member, "plus_expired"));
        v.addProperty("expiration_time", str(member, "plus_expired"));
        // What the member may still put on account at checkout (on account, pay way 90).
        v.addProperty("available_credit_limit", money(BackofficeRoutes.availableCredit(state, member)));
        v.addProperty("day_consume_amt", "0.00");
        v.addProperty("day_consume_quota", "0");
        v.addProperty("month_consume_times", "0");
        v.addProperty("month_consume_count", "0");
        v.addProperty("preferential", category == null ? "" : str(category, "preferential"));
        v.addProperty("plus_preferential", "");
        v.addProperty("coupons_count", "0");
        v.add("coupons", new JsonArray());
        v.addProperty("is_recharge", "0");
        v.addProperty("swipe_manual_validate_message", "");
        return v;
    }

    // ---- search, detail, top items -----------------------------------------------------------

    private JsonObject list(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        if (code.isEmpty()) {
            throw new KposState.Fault("1", "Please enter a member card or phone number.");
        }
        JsonArray vips = new JsonArray();
        for (JsonElement element : members()) {
            JsonObject member = element.getAsJsonObject();
            if (RETURNED.equals(str(member, "status"))) {
                continue;
            }
            boolean exact = str(member, "vip_no").equalsIgnoreCase(code) || str(member, "telephone").equals(code);
            boolean partial = str(member, "telephone").contains(code) || str(member, "name").toLowerCase().contains(code.toLowerCase());
            if (exact || (!"1".equals(call.get("is_exact")) && partial)) {
                vips.add(entity(member));
            }
        }
        if (vips.size() == 0) {
            // "32" lets the search screen offer to register the code as a new member; opening a
            // card (scene "5") looks the phone up and takes no member found as a new one.
            if (!"5".equals(call.get("scene"))) {
                return fail("32", "No member found for " + code + ".");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_count", String.valueOf(vips.size()));
        data.addProperty("is_show_top_items_tab", "1");
        data.addProperty("vip_quick_identify", "0");
        data.add("vips", vips);
        return ok(data);
    }

    private JsonObject detail(KposState.Call call) {
        call.requireSession();
        return ok(entity(require(call.get("code"))));
    }

    /** The goods the member bought most in the last month, from the paid orders naming the member. */
    private JsonObject topItems(KposState.Call call) {
        call.requireSession();
        JsonObject member = require(call.get("vip_no"));
        Map<String, BigDecimal> counts = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        int orders = 0;
        for (JsonObject order : state.orders) {
            if (!str(order, "vip_no").equals(str(member, "vip_no")) || !"1".equals(str(order, "sale_way"))) {
                continue;
            }
            orders++;
            for (JsonElement element : order.getAsJsonArray("lines")) {
                JsonObject line = element.getAsJsonObject();
                counts.merge(str(line, "item_code"), num(str(line, "qty")), BigDecimal::add);
                names.put(str(line, "item_code"), str(line, "name"));
            }
        }
        JsonArray details = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue().compareTo(a.getValue())).limit(10).forEach(entry -> {
            JsonObject item = new JsonObject();
            item.addProperty("line_id", String.valueOf(details.size() + 1));
            item.addProperty("item_name", names.get(entry.getKey()));
            item.addProperty("barcode", entry.getKey());
            details.add(item);
        });
        JsonObject data = new JsonObject();
        data.addProperty("past_month_consume_times", String.valueOf(orders));
        data.add("details", details);
        return ok(data);
    }

    // ---- register, edit, categories ----------------------------------------------------------

    private JsonArray categories() {
        JsonArray list = new JsonArray();
        for (JsonElement element : array(vip, "categories")) {
            JsonObject category = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("no", str(category, "no"));
            item.addProperty("name", str(category, "name"));
            item.addProperty("name_ext", str(category, "no") + " " + str(category, "name"));
            list.add(item);
        }
        return list;
    }

    private JsonObject registerInfo(KposState.Call call) {
        call.requireSession();
        JsonObject data = new JsonObject();
        data.add("categories", categories());
        data.add("must_properties", array(vip, "must_properties").deepCopy());
        data.add("show_properties", array(vip, "show_properties").deepCopy());
        return ok(data);
    }

    private JsonObject category(KposState.Call call) {
        call.requireSession();
        JsonObject reply = ok(categories());
        reply.addProperty("scene", call.get("scene"));
        return reply;
    }

    /** The fields of a register or edit form, checked against the required ones. */
    private void checkForm(KposState.Call call, JsonObject except) {
        for (JsonElement element : array(vip, "must_properties")) {
            String field = element.getAsString();
            if (call.get(field).isEmpty()) {
                throw new KposState.Fault("1", "Please enter the member's " + field.replace('_', ' ') + ".");
            }
        }
        String phone = call.get("phone");
        if (!phone.isEmpty() && !phone.matches("[0-9]{5,15}")) {
            throw new KposState.Fault("1", "The phone number " + phone + " is not valid.");
        }
        if (!call.get("category_no").isEmpty() && category(call.get("category_no")) == null) {
            throw new KposState.Fault("1", "Member category " + call.get("category_no") + " does not exist.");
        }
        if (!phone.isEmpty()) {
            for (JsonElement element : members()) {
                JsonObject member = element.getAsJsonObject();
                if (member != except && !RETURNED.equals(str(member, "status")) && str(member, "telephone").equals(phone)) {
                    throw new KposState.Fault("1", "The phone number " + phone + " already belongs to member " + str(member, "vip_no") + ".");
                }
            }
        }
    }

    private void applyForm(KposState.Call call, JsonObject member) {
        String[][] fields = {{"name", "name"}, {"phone", "telephone"}, {"category_no", "category_no"},
                {"birth_day", "birthday"}, {"sex", "sex"}, {"id_card", "id_card"}, {"memo", "memo"}};
        for (String[] field : fields) {
            if (call.form.containsKey(field[0])) {
                member.addProperty(field[1], call.get(field[0]));
            }
        }
        JsonObject category = category(str(member, "category_no"));
        member.addProperty("category_name", category == null ? "" : str(category, "name"));
    }

    private JsonObject register(KposState.Call call) {
        call.requireSession();
        checkForm(call, null);
        JsonObject member = new JsonObject();
        String vipNo = "V" + (1001 + members().size());
        while (find(vipNo) != null) {
            vipNo = "V" + (Integer.parseInt(vipNo.substring(1)) + 1);
        }
        member.addProperty("vip_no", vipNo);
        member.addProperty("category_no", str(array(vip, "categories").get(0).getAsJsonObject(), "no"));
        applyForm(call, member);
        defaults(member);
        members().add(member);
        JsonObject data = new JsonObject();
        data.addProperty("user_id", str(member, "user_id"));
        data.addProperty("vip_no", vipNo);
        data.addProperty("default_pwd", str(vip, "default_password"));
        return ok(data);
    }

    /** operate "100" reads the member for the edit form, "200" saves it. */
    private JsonObject modify(KposState.Call call) {
        call.requireSession();
        JsonObject member = require(call.get("vip_no"));
        if ("200".equals(call.get("operate"))) {
            checkForm(call, member);
            applyForm(call, member);
        }
        return ok(entity(member));
    }

    // ---- card -------------------------------------------------------------------------------------

    /** Opens a card: a new card number becomes a member; a known member gets the card's password and details. */
    private JsonObject openCard(KposState.Call call) {
        call.requireSession();
        String vipNo = call.get("card_number").isEmpty() ? call.get("vip_no") : call.get("card_number");
        if (vipNo.isEmpty()) {
            throw new KposState.Fault("1", "Please read or enter the card number.");
        }
        if (!call.get("password").equals(call.get("confirm_password"))) {
            throw new KposState.Fault("1", "The two passwords do not match.");
        }
        String phone = call.get("mobile");
        if (phone.isEmpty()) {
            throw new KposState.Fault("1", "Please enter the member's phone number.");
        }
        JsonObject member = find(vipNo);
        if (member == null) {
            member = new JsonObject();
            member.addProperty("vip_no", vipNo);
            member.addProperty("category_no", call.get("category_no").isEmpty()
                    ? str(array(vip, "categories").get(0).getAsJsonObject(), "no") : call.get("category_no"));
            defaults(member);
            members().add(member);
        } else if (!ACTIVE.equals(str(member, "status"))) {
            throw new KposState.Fault("1", refusal(member));
        }
        for (JsonElement element : members()) {
            JsonObject other = element.getAsJsonObject();
            if (other != member && !RETURNED.equals(str(other, "status")) && str(other, "telephone").equals(phone)) {
                throw new KposState.Fault("1", "The phone number " + phone + " already belongs to member " + str(other, "vip_no") + ".");
            }
        }
        member.addProperty("telephone", phone);
        if (!call.get("vip_name").isEmpty()) {
            member.addProperty("name", call.get("vip_name"));
        }
        if (!call.get("birthday").isEmpty()) {
            member.addProperty("birthday", call.get("birthday"));
        }
        if (!call.get("sex").isEmpty()) {
            member.addProperty("sex", call.get("sex"));
        }
        if (!call.get("password").isEmpty()) {
            member.addProperty("password", call.get("password"));
            member.addProperty("has_password", "1");
        }
        JsonObject category = category(str(member, "category_no"));
        member.addProperty("category_name", category == null ? "" : str(category, "name"));
        return ok(entity(member));
    }

    /** The card swiped must be the member's own. */
    private JsonObject swipeValidate(KposState.Call call) {
        call.requireSession();
        JsonObject member = require(call.get("vip_no"));
        if (!str(member, "vip_no").equalsIgnoreCase(call.get("code"))) {
            throw new KposState.Fault("1", "The card read does not belong to member " + str(member, "vip_no") + ".");
        }
        return ok(null);
    }

    /** operate "0" reports the card lost, any other value unblocks it. */
    private JsonObject lossOrReactivate(KposState.Call call) {
        call.requireSession();
        JsonObject member = require(call.get("vip_no"));
        boolean loss = "0".equals(call.get("operate"));
        if (loss == LOST.equals(str(member, "status"))) {
            throw new KposState.Fault("1", loss ? "Card " + str(member, "vip_no") + " is already reported lost."
                    : "Card " + str(member, "vip_no") + " is not reported lost.");
        }
        member.addProperty("status", loss ? LOST : ACTIVE);
        record(member, "1", loss ? "Card reported lost" : "Card unblocked", BigDecimal.ZERO, BigDecimal.ZERO, "");
        return ok(null);
    }

    /** The member's record moves to the new card; the old card number is no longer found. */
    private JsonObject replaceCard(KposState.Call call) {
        call.requireSession();
        JsonObject member = require(call.get("old_vip_no"));
        String newNo = call.get("new_vip_no");
        if (newNo.isEmpty()) {
            throw new KposState.Fault("1", "Please read or enter the new card number.");
        }
        if (find(newNo) != null) {
            throw new KposState.Fault("1", "Card " + newNo + " already belongs to a member.");
        }
        String oldNo = str(member, "vip_no");
        member.addProperty("vip_no", newNo);
        member.addProperty("status", ACTIVE);
        record(member, "1", "Card replaced (was " + oldNo + ")", BigDecimal.ZERO, BigDecimal.ZERO, oldNo);
        return ok(entity(member));
    }

    // ---- recharge and paid membership --------------------------------------------------------------

    private JsonObject plan(String planId, String list) {
        for (JsonElement element : array(vip, list)) {
            if (str(element.getAsJsonObject(), "plan_id").equals(planId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The recharge page: the member, the plans (or paid memberships) and what the choice adds up to. */
    private JsonObject scheme() {
        JsonObject data = new JsonObject();
        JsonObject member = str(recharge, "vip_no").isEmpty() ? null : find(str(recharge, "vip_no"));
        if (member != null) {
            data.add("vip", entity(member));
            // The pay button shows what the chosen plan costs.
            data.getAsJsonObject("vip").addProperty("sum_amt", money(rechargeAmount()));
        } else {
            data.addProperty("get_vip_err_message", "");
        }
        boolean plus = "3".equals(str(recharge, "recharge_type")) || "4".equals(str(recharge, "recharge_type"));
        if (plus && member != null) {
            // The paid membership page reads the chosen plan and its price off the member.
            data.getAsJsonObject("vip").addProperty("plan_name", str(recharge, "plan_name"));
            data.getAsJsonObject("vip").addProperty("sum_amt_desc", money(rechargeAmount()));
        }
        JsonArray items = new JsonArray();
        JsonArray plusItems = new JsonArray();
        int row = 1;
        int selectedIndex = 0;
        boolean rewards = false;
        for (JsonElement element : array(vip, plus ? "plus_plans" : "plans")) {
            JsonObject plan = element.getAsJsonObject();
            boolean selected = str(plan, "plan_id").equals(str(recharge, "plan_id"));
            if (selected) {
                selectedIndex = row - 1;
            }
            JsonObject item = new JsonObject();
            item.addProperty("plan_id", str(plan, "plan_id"));
            item.addProperty("plan_name", str(plan, "plan_name"));
            item.addProperty("row", String.valueOf(row++));
            if (plus) {
                item.addProperty("name", str(plan, "plan_name"));
                item.addProperty("price", str(plan, "price"));
                item.addProperty("org_price", str(plan, "price"));
                item.addProperty("is_select", selected ? "1" : "0");
                item.addProperty("sum_amt_desc", str(plan, "price"));
                item.add("benefits", array(plan, "benefits").deepCopy());
                item.add("gifts", new JsonArray());
                plusItems.add(item);
            } else {
                item.addProperty("amount", str(plan, "amount"));
                item.addProperty("give_amount", str(plan, "give_amount"));
                item.addProperty("coupons_count", "0");
                item.addProperty("can_select_count", "0");
                item.addProperty("real_pay_discount", "0");
                item.addProperty("is_select", selected);
                item.addProperty("is_first", false);
                item.addProperty("is_date", false);
                // A plan with coupons has a reward, whose details the ticket page shows.
                item.addProperty("has_reward", plan.has("coupons_give"));
                rewards |= plan.has("coupons_give");
                items.add(item);
            }
        }
        data.add("items", items);
        data.add("plus_items", plusItems);
        data.add("item_titles", new JsonArray());
        data.addProperty("total_count", plus ? plusItems.size() : items.size());
        data.addProperty("selected_index", String.valueOf(selectedIndex));
        data.addProperty("is_show_custom", "1");
        data.addProperty("is_custom_tab", str(recharge, "mode").equals("1") ? "1" : "0");
        data.addProperty("is_show_details", rewards);
        data.addProperty("is_deduction_enable", "0");
        data.addProperty("only_support_custom_deduction", "0");
        data.addProperty("recharge_amount_than_zero", "1");
        data.addProperty("gift_is_add_recharge_amount", "1");
        data.addProperty("is_disable", member == null || ACTIVE.equals(str(member, "status")) ? "0" : "1");
        data.addProperty("sum_amt", money(rechargeAmount().add(rechargeGift())));
        data.addProperty("sum_amt_desc", money(rechargeAmount().add(rechargeGift())));
        return ok(data);
    }

    private BigDecimal rechargeAmount() {
        return recharge == null ? BigDecimal.ZERO : num(str(recharge, "amount"));
    }

    private BigDecimal rechargeGift() {
        return recharge == null ? BigDecimal.ZERO : num(str(recharge, "gift"));
    }

    private JsonObject requireRecharge() {
        if (recharge == null) {
            throw new KposState.Fault("1", "No recharge has been started.");
        }
        return recharge;
    }

    /** recharge_type "3"/"4" starts a paid membership (open/renew), anything else a balance recharge. */
    private JsonObject rechargeBegin(KposState.Call call) {
        call.requireSession();
        recharge = new JsonObject();
        recharge.addProperty("order_id", nextId("R"));
        recharge.addProperty("recharge_type", call.get("recharge_type"));
        recharge.addProperty("mode", "0");
        recharge.addProperty("vip_no", "");
        if (!call.get("vip_no").isEmpty()) {
            recharge.addProperty("vip_no", str(requireActive(call.get("vip_no")), "vip_no"));
        }
        JsonArray plans = array(vip, "3".equals(call.get("recharge_type")) || "4".equals(call.get("recharge_type")) ? "plus_plans" : "plans");
        if (plans.size() > 0) {
            selectPlan(str(plans.get(0).getAsJsonObject(), "plan_id"));
        }
        return scheme();
    }

    private void selectPlan(String planId) {
        JsonObject plan = plan(planId, "plans");
        boolean plus = plan == null;
        if (plus) {
            plan = plan(planId, "plus_plans");
        }
        if (plan == null) {
            throw new KposState.Fault("1", "Recharge plan " + planId + " does not exist.");
        }
        recharge.addProperty("mode", "0");
        recharge.addProperty("plan_id", planId);
        recharge.addProperty("plan_name", str(plan, "plan_name"));
        recharge.addProperty("amount", plus ? str(plan, "price") : str(plan, "amount"));
        recharge.addProperty("gift", plus ? "0" : str(plan, "give_amount"));
        recharge.addProperty("plus", plus);
    }

    private JsonObject rechargeVip(KposState.Call call) {
        call.requireSession();
        if (recharge == null) {
            rechargeBegin(call);
        }
        recharge.addProperty("vip_no", str(requireActive(call.get("vip_no")), "vip_no"));
        return scheme();
    }

    private JsonObject rechargePlan(KposState.Call call) {
        call.requireSession();
        requireRecharge();
        selectPlan(call.get("plan_id"));
        return scheme();
    }

    private JsonObject rechargePlanDetail(KposState.Call call) {
        call.requireSession();
        JsonObject plan = plan(call.get("plan_id"), "plans");
        if (plan == null && plan(call.get("plan_id"), "plus_plans") != null) {
            return plusPlanDetail(plan(call.get("plan_id"), "plus_plans"));
        }
        if (plan == null) {
            throw new KposState.Fault("1", "Recharge plan " + call.get("plan_id") + " does not exist.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("plan_id", str(plan, "plan_id"));
        data.addProperty("plan_name", str(plan, "plan_name"));
        data.addProperty("amount", str(plan, "amount"));
        data.addProperty("give_amount", str(plan, "give_amount"));
        data.add("coupons", new JsonArray());
        if (plan.has("coupons_give")) {
            data.add("coupons_give", plan.get("coupons_give").deepCopy());
        }
        return ok(data);
    }

    /** A paid membership's page: its price, a year's duration and the price per day, its benefits. */
    private JsonObject plusPlanDetail(JsonObject plan) {
        BigDecimal price = num(str(plan, "price"));
        JsonObject rule = new JsonObject();
        rule.addProperty("name", str(plan, "plan_name"));
        rule.addProperty("price", money(price));
        rule.addProperty("org_price", money(price));
        rule.addProperty("sum_amt_desc", money(price));
        rule.addProperty("duration", "1y");
        rule.addProperty("price_per_day", money(price.divide(new BigDecimal(365), 2, RoundingMode.HALF_UP)));
        rule.addProperty("is_disable", "0");
        rule.add("pay_benefits", array(plan, "benefits").deepCopy());
        rule.add("gifts", new JsonArray());
        rule.add("other_benefits", new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("plan_id", str(plan, "plan_id"));
        data.addProperty("plan_name", str(plan, "plan_name"));
        data.add("rule", rule);
        return ok(data);
    }

    private JsonObject rechargeCustom(KposState.Call call) {
        call.requireSession();
        requireRecharge();
        BigDecimal amount = num(call.get("recharge_amount"));
        BigDecimal gift = num(call.get("gift_amount"));
        if (amount.signum() < 0 || gift.signum() < 0) {
            throw new KposState.Fault("1", "Amounts can't be negative.");
        }
        if ("1".equals(call.get("is_deduction"))) {
            throw new KposState.Fault("1", "Deducting from the balance is not enabled.");
        }
        recharge.addProperty("mode", "1");
        recharge.addProperty("plan_id", "");
        recharge.addProperty("plan_name", "Custom recharge");
        recharge.addProperty("amount", money(amount));
        recharge.addProperty("gift", money(gift));
        recharge.addProperty("plus", false);
        if (amount.signum() == 0) {
            // The page then shows the message; recharge_amount_than_zero is "1".
            return fail("111", "The recharge amount must be greater than 0.");
        }
        return scheme();
    }

    private JsonObject rechargeSwitch(KposState.Call call, String mode) {
        call.requireSession();
        requireRecharge().addProperty("mode", mode);
        if ("1".equals(mode)) {
            recharge.addProperty("plan_id", "");
            recharge.addProperty("amount", "0");
            recharge.addProperty("gift", "0");
        }
        return scheme();
    }

    private JsonObject rechargeCancel(KposState.Call call) {
        call.requireSession();
        recharge = null;
        JsonObject data = new JsonObject();
        data.addProperty("ok", "1");
        data.addProperty("message", "The recharge was cancelled.");
        return ok(data);
    }

    /** What the recharge being paid costs (scene "1" of the order pay page). */
    private JsonObject rechargePayInfo(KposState.Call call) {
        call.requireSession();
        JsonObject current = requireRecharge();
        if (str(current, "vip_no").isEmpty()) {
            throw new KposState.Fault("1", "Choose the member to recharge first.");
        }
        if (rechargeAmount().signum() <= 0 && rechargeGift().signum() <= 0) {
            throw new KposState.Fault("1", "The recharge amount must be greater than 0.");
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_whole_item_gift", "0");
        data.addProperty("is_quick_pay", "0");
        data.addProperty("member_code_pay", "0");
        data.addProperty("has_gift", rechargeGift().signum() > 0 ? "1" : "0");
        data.addProperty("has_exchange", "0");
        data.addProperty("sum_amt", money(rechargeAmount()));
        data.addProperty("order_id", str(current, "order_id"));
        return ok(data);
    }

    /**
     * Pays the recharge (scene "1") on the pay page: operate "100" opens it with what is due, "200"
     * leaves it (refused once something is paid), any pay way takes a tender (the amount sent, all
     * that is due when none; only cash gives change), "99" finishes when nothing is due. When the
     * tenders cover the amount the member's balance goes up by the amount and the gift (the page's
     * scene "4"), or the paid membership starts (scene "5").
     */
    private JsonObject rechargePay(KposState.Call call) {
        call.requireSession();
        JsonObject current = requireRecharge();
        JsonObject member = requireActive(str(current, "vip_no"));
        BigDecimal amount = rechargeAmount();
        BigDecimal gift = rechargeGift();
        if (!current.has("tenders")) {
            current.add("tenders", new JsonArray());
        }
        JsonArray tenders = current.getAsJsonArray("tenders");
        BigDecimal due = amount.subtract(num(str(current, "paid")));
        BigDecimal change = BigDecimal.ZERO;
        String operate = call.get("operate");
        if ("200".equals(operate) && tenders.size() > 0) {
            return fail("100", "Payments have been taken on this recharge; delete them before leaving.");
        }
        if (!"100".equals(operate) && !"200".equals(operate) && !"99".equals(operate)) {
            boolean cash = CheckoutRoutes.CASH.equals(operate) || CheckoutRoutes.CASH_WAY.equals(operate);
            if (CheckoutRoutes.CODE_PAY.equals(operate) && CheckoutRoutes.codePayName(call.get("code")) == null) {
                return fail("1", "Payment code " + call.get("code") + " was refused: not a valid payment code.");
            }
            BigDecimal sent = num(call.get("amount"));
            BigDecimal counted = sent.signum() > 0 ? sent.min(due) : due;
            if (due.signum() <= 0 || sent.signum() < 0 || (!cash && sent.compareTo(due) > 0)) {
                throw new KposState.Fault("1", "Enter an amount above zero and at most the " + money(due) + " due.");
            }
            change = sent.subtract(counted).max(BigDecimal.ZERO);
            JsonObject way = checkoutWay(cash ? CheckoutRoutes.CASH_WAY : operate);
            JsonObject tender = new JsonObject();
            tender.addProperty("row", String.valueOf(tenders.size() + 1));
            tender.addProperty("pay_no", cash ? CheckoutRoutes.CASH : operate);
            tender.addProperty("pay_name", way == null ? operate : str(way, "pay_name"));
            tender.addProperty("pay_amt", money(counted.add(change)));
            tender.addProperty("pay_real_amt", money(counted));
            tender.addProperty("pay_balance", "");
            tender.addProperty("is_dibs", "0");
            tenders.add(tender);
            current.addProperty("paid", money(num(str(current, "paid")).add(counted)));
            due = due.subtract(counted);
        }
        if (due.signum() > 0 || "100".equals(operate) || "200".equals(operate)) {
            if ("99".equals(operate)) {
                throw new KposState.Fault("1", money(due) + " is still due.");
            }
            return ok(payPage(current, tenders, amount, due, change, false));
        }
        BigDecimal before = num(str(member, "balance"));
        String typeName;
        if (current.has("plus") && current.get("plus").getAsBoolean()) {
            member.addProperty("plus_type", "2");
            member.addProperty("plus_name", str(current, "plan_name"));
            member.addProperty("plus_expired", LocalDate.now().plusYears(1).toString());
            typeName = "Paid membership " + str(current, "plan_name");
        } else {
            member.addProperty("balance", money(before.add(amount).add(gift)));
            member.addProperty("gift_balance", money(num(str(member, "gift_balance")).add(gift)));
            typeName = "Recharge " + str(current, "plan_name");
        }
        record(member, "1", typeName, amount, gift, str(current, "order_id"));
        BackofficeRoutes.storeMemberOrder(state, call, current.has("plus") && current.get("plus").getAsBoolean() ? "4" : "3",
                str(current, "order_id"), str(member, "vip_no"), amount, tenders, change);
        JsonArray prints = receipt(typeName, member, new String[]{"Paid: " + money(amount), "Gift: " + money(gift),
                "Balance before: " + money(before), "Balance now: " + str(member, "balance")});
        JsonObject data = payPage(current, tenders, amount, due, change, true);
        data.addProperty("order_id", str(current, "order_id"));
        data.addProperty("vip_no", str(member, "vip_no"));
        data.addProperty("vip_cls_no", str(member, "category_no"));
        data.addProperty("amount", money(amount));
        data.addProperty("gift_amt", money(gift));
        data.addProperty("pre_balance", money(before));
        data.addProperty("balance", str(member, "balance"));
        data.addProperty("pay_type", "0");
        data.addProperty("vip_must_set_password", "0".equals(str(member, "has_password")) ? "1" : "0");
        data.addProperty("sale_time", now());
        data.addProperty("operate", call.get("operate"));
        JsonObject vipEntity = entity(member);
        vipEntity.addProperty("recharge_amount", money(amount));
        vipEntity.addProperty("gift_amount", money(gift));
        data.add("vip", vipEntity);
        data.add("prints", prints);
        lastRecharge = data;
        recharge = null;
        return ok(data.deepCopy());
    }

    /** A code typed or scanned on the recharge's pay page: an amount of cash, a payment code, or "99" once nothing is due. */
    private JsonObject rechargeInput(KposState.Call call) {
        call.requireSession();
        String code = call.get("code");
        String operate;
        if (rechargeAmount().subtract(num(str(recharge, "paid"))).signum() <= 0) {
            operate = "99";
        } else if (CheckoutRoutes.codePayName(code) != null) {
            operate = CheckoutRoutes.CODE_PAY;
        } else if (CheckoutRoutes.isAmount(code)) {
            operate = CheckoutRoutes.CASH;
        } else {
            return fail("1", "Code " + code + " is neither an amount nor a valid payment code.");
        }
        return CheckoutRoutes.inputReply(operate, code);
    }

    /** The pay page of the recharge, as the order pay page reads it: what is due, the pay ways, the tenders taken. */
    private JsonObject payPage(JsonObject current, JsonArray tenders, BigDecimal amount, BigDecimal due, BigDecimal change, boolean finished) {
        boolean plus = current.has("plus") && current.get("plus").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("scene", finished ? plus ? "5" : "4" : "1");
        data.addProperty("order_id", str(current, "order_id"));
        data.add("pay_ways", array(state.seed().getAsJsonObject("checkout"), "pay_ways").deepCopy());
        data.add("list", tenders.deepCopy());
        data.addProperty("wait_amt", money(amount));
        data.addProperty("paid_amt", money(amount.subtract(due)));
        // What is still due; negative when change is owed to the customer.
        data.addProperty("dibs_amt", money(change.signum() > 0 ? change.negate() : due));
        data.addProperty("curr_amt", money(due));
        data.addProperty("change_amt", money(change));
        data.addProperty("cash_mode", "0");
        data.addProperty("finished", finished ? "1" : "0");
        data.addProperty("vip_no", str(current, "vip_no"));
        data.addProperty("is_discount_mutual", "0");
        data.addProperty("open_cash_box", finished && change.signum() > 0 ? "1" : "0");
        data.add("order_discounts", new JsonArray());
        data.add("prints", new JsonArray());
        return data;
    }

    private JsonObject checkoutWay(String payNo) {
        for (JsonElement element : array(state.seed().getAsJsonObject("checkout"), "pay_ways")) {
            if (str(element.getAsJsonObject(), "pay_no").equals(payNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject rechargeQuery(KposState.Call call) {
        call.requireSession();
        if (lastRecharge == null) {
            throw new KposState.Fault("11", "The recharge has not been paid yet.");
        }
        return ok(lastRecharge.deepCopy());
    }

    private JsonObject rechargeReprint(KposState.Call call) {
        call.requireSession();
        if (lastRecharge == null) {
            throw new KposState.Fault("1", "There is no recharge to reprint.");
        }
        JsonObject data = new JsonObject();
        data.add("prints", lastRecharge.get("prints").deepCopy());
        data.add("cook_print", new JsonArray());
        return ok(data);
    }

    private JsonArray receipt(String title, JsonObject member, String[] lines) {
        JsonObject store = state.seed().getAsJsonObject("store");
        JsonArray infos = new JsonArray();
        infos.add(OrdersRoutes.printLine("text", str(store, "branch_name"), "1", "3", "1"));
        infos.add(OrdersRoutes.printLine("text", title, "1", "2", "0"));
        infos.add(OrdersRoutes.printLine("text", "Member: " + str(member, "vip_no") + " " + str(member, "name"), "0", "2", "0"));
        infos.add(OrdersRoutes.printLine("text", "Time: " + now(), "0", "2", "0"));
        infos.add(OrdersRoutes.printLine("line", "", "0", "2", "0"));
        for (String line : lines) {
            infos.add(OrdersRoutes.printLine("text", line, "0", "2", "0"));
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

    // ---- points --------------------------------------------------------------------------------------

    /** type "1" adds points, "2" takes them off (never more than the member has). */
    private JsonObject changeIntegral(KposState.Call call) {
        call.requireSession();
        JsonObject member = requireActive(call.get("vip_no"));
        BigDecimal points;
        try {
            points = new BigDecimal(call.get("integral"));
        } catch (NumberFormatException e) {
            throw new KposState.Fault("1", "Please enter the points.");
        }
        if (points.signum() <= 0) {
            throw new KposState.Fault("1", "The points must be greater than 0.");
        }
        BigDecimal have = num(str(member, "integral"));
        boolean add = !"2".equals(call.get("type"));
        if (!add && points.compareTo(have) > 0) {
            throw new KposState.Fault("1", "The member has only " + have.toPlainString() + " points.");
        }
        BigDecimal now = add ? have.add(points) : have.subtract(points);
        member.addProperty("integral", now.toPlainString());
        if (add) {
            member.addProperty("total_integral", num(str(member, "total_integral")).add(points).toPlainString());
        }
        record(member, "2", add ? "Points added" : "Points deducted", add ? points : points.negate(), BigDecimal.ZERO, call.get("memo"));
        JsonObject data = new JsonObject();
        JsonObject entity = entity(member);
        entity.addProperty("integral_add", (add ? "+" : "-") + points.toPlainString());
        data.add("vip", entity);
        data.add("prints", receipt(add ? "Points added" : "Points deducted", member,
                new String[]{"Points: " + (add ? "+" : "-") + points.toPlainString(), "Points now: " + now.toPlainString()}));
        lastPoints = data;
        return ok(data.deepCopy());
    }

    private JsonObject integralReprint(KposState.Call call) {
        call.requireSession();
        if (lastPoints == null) {
            throw new KposState.Fault("1", "There is no points change to reprint.");
        }
        return ok(lastPoints.deepCopy());
    }

    /**
     * Points to balance: operate "100" reads the rule, "200" previews what the points give, "300"
     * moves them (the points go down, the balance and gift balance go up).
     */
    private JsonObject integralToBalance(KposState.Call call) {
        call.requireSession();
        JsonObject rule = vip.has("integral_to_balance") ? vip.getAsJsonObject("integral_to_balance") : new JsonObject();
        BigDecimal per = num(str(rule, "points"));
        BigDecimal worth = num(str(rule, "amount"));
        JsonObject data = new JsonObject();
        data.addProperty("integral_to_balance_rule", per.toPlainString() + " points = " + money(worth));
        String operate = call.get("operate");
        if ("100".equals(operate)) {
            return ok(data);
        }
        JsonObject member = requireActive(call.get("vip_no"));
        BigDecimal points = num(call.get("integral"));
        if (points.signum() <= 0) {
            throw new KposState.Fault("1", "Please enter the points to transfer.");
        }
        if (points.compareTo(num(str(member, "integral"))) > 0) {
            throw new KposState.Fault("1", "The member has only " + str(member, "integral") + " points.");
        }
        if (per.signum() == 0) {
            throw new KposState.Fault("1", "No points-to-balance rule is set.");
        }
        BigDecimal amount = points.divideToIntegralValue(per).multiply(worth).setScale(2, RoundingMode.DOWN);
        BigDecimal used = points.divideToIntegralValue(per).multiply(per);
        data.addProperty("amount", money(amount));
        data.addProperty("integral", used.toPlainString());
        if ("300".equals(operate)) {
            if (amount.signum() == 0) {
                throw new KposState.Fault("1", "At least " + per.toPlainString() + " points are needed.");
            }
            member.addProperty("integral", num(str(member, "integral")).subtract(used).toPlainString());
            member.addProperty("balance", money(num(str(member, "balance")).add(amount)));
            member.addProperty("gift_balance", money(num(str(member, "gift_balance")).add(amount)));
            record(member, "1", "Points to balance", BigDecimal.ZERO, amount, used.toPlainString());
            record(member, "2", "Points to balance", used.negate(), BigDecimal.ZERO, "");
            data.add("prints", receipt("Points to balance", member, new String[]{"Points: -" + used.toPlainString(),
                    "Balance: +" + money(amount), "Balance now: " + str(member, "balance")}));
            lastDump = data;
        }
        data.add("vip", entity(member));
        return ok(data);
    }

    private JsonObject integralDumpReprint(KposState.Call call) {
        call.requireSession();
        if (lastDump == null) {
            throw new KposState.Fault("1", "There is no points transfer to reprint.");
        }
        return ok(lastDump.deepCopy());
    }

    // ---- return card, refund change --------------------------------------------------------------------

    private JsonObject refundStart(KposState.Call call) {
        call.requireSession();
        return ok(null);
    }

    /**
     * scene "1" refunds (part of) the member's change (e_change). Any other scene returns the card:
     * the balance asked for (at most what was recharged) and the change are refunded, the card is
     * closed and the member is no longer found.
     */
    private JsonObject refundCard(KposState.Call call) {
        call.requireSession();
        JsonObject member = requireActive(call.get("vip_no"));
        BigDecimal change = num(call.get("e_change"));
        BigDecimal haveChange = num(str(member, "e_change"));
        if (change.signum() < 0 || change.compareTo(haveChange) > 0) {
            throw new KposState.Fault("1", "At most " + money(haveChange) + " of change can be refunded.");
        }
        String orderId = nextId("T");
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        data.addProperty("open_cash_box", "1");
        data.addProperty("org_recharge_balance", str(member, "balance"));
        data.addProperty("org_e_change_balance", money(haveChange));
        data.addProperty("org_gift_balance", str(member, "gift_balance"));
        data.addProperty("org_account_balance", str(member, "balance"));
        data.addProperty("org_integral", str(member, "integral"));
        if ("1".equals(call.get("scene"))) {
            if (change.signum() == 0) {
                throw new KposState.Fault("1", "Please enter the change to refund.");
            }
            member.addProperty("e_change", money(haveChange.subtract(change)));
            record(member, "1", "Change refunded", change.negate(), BigDecimal.ZERO, orderId);
            data.add("prints", receipt("Change refund", member, new String[]{"Refunded: " + money(change),
                    "Change left: " + str(member, "e_change")}));
            storeRefund(call, BackofficeRoutes.CHANGE_REFUND, data, member, BigDecimal.ZERO, change);
        } else {
            BigDecimal balance = num(str(member, "balance"));
            BigDecimal refundable = balance.subtract(num(str(member, "gift_balance"))).max(BigDecimal.ZERO);
            BigDecimal refund = call.get("balance").isEmpty() ? refundable : num(call.get("balance"));
            if (refund.signum() < 0 || refund.compareTo(refundable) > 0) {
                throw new KposState.Fault("1", "At most " + money(refundable) + " of the balance can be refunded.");
            }
            member.addProperty("balance", "0.00");
            member.addProperty("gift_balance", "0.00");
            member.addProperty("e_change", "0.00");
            member.addProperty("status", RETURNED);
            record(member, "1", "Card returned", refund.add(change).negate(), BigDecimal.ZERO, orderId);
            data.add("prints", receipt("Card return", member, new String[]{"Balance refunded: " + money(refund),
                    "Change refunded: " + money(change), "Total: " + money(refund.add(change))}));
            storeRefund(call, BackofficeRoutes.CARD_RETURN, data, member, refund, change);
        }
        refundOrders.put(orderId, data);
        return ok(data.deepCopy());
    }

    /**
     * The refund, paid out in cash, stored with the orders (sale_way 2): the reports count it and take it off the cash to pay in.
     * It keeps what its detail in the order query shows: the balance and change refunded, the card's balances when
     * it was returned (for a change refund, the change before and after), and its receipt for the reprint.
     */
    private void storeRefund(KposState.Call call, String type, JsonObject data, JsonObject member, BigDecimal balance, BigDecimal change) {
        BigDecimal amount = balance.add(change);
        JsonObject way = checkoutWay(CheckoutRoutes.CASH_WAY);
        JsonObject tender = new JsonObject();
        tender.addProperty("pay_no", CheckoutRoutes.CASH);
        tender.addProperty("pay_name", way == null ? "Cash" : str(way, "pay_name"));
        tender.addProperty("pay_amt", money(amount));
        tender.addProperty("pay_real_amt", money(amount));
        JsonArray tenders = new JsonArray();
        tenders.add(tender);
        JsonObject order = BackofficeRoutes.storeMemberOrder(state, call, type, str(data, "order_id"), str(member, "vip_no"),
                amount, tenders, BigDecimal.ZERO);
        order.addProperty("sale_way", "2");
        order.addProperty("balance", money(balance));
        order.addProperty("e_change", money(change));
        order.addProperty("account_balance", str(data, "org_account_balance"));
        order.addProperty("recharge_balance", str(data, "org_recharge_balance"));
        order.addProperty("gift_balance", str(data, "org_gift_balance"));
        order.addProperty("integral", str(data, "org_integral"));
        order.addProperty("org_e_change_balance", str(data, "org_e_change_balance"));
        order.addProperty("e_change_balance", BackofficeRoutes.CARD_RETURN.equals(type) ? str(data, "org_e_change_balance") : str(member, "e_change"));
        order.add("prints", data.get("prints").deepCopy());
    }

    /** A card return or change refund for the order query's detail: the member, what was refunded, the balances, the tenders paid out. */
    private JsonObject refundCardDetail(KposState.Call call) {
        call.requireSession();
        for (JsonObject order : state.orders) {
            String type = str(order, "order_type");
            if (!str(order, "order_id").equals(call.get("order_id"))
                    || !BackofficeRoutes.CARD_RETURN.equals(type) && !BackofficeRoutes.CHANGE_REFUND.equals(type)) {
                continue;
            }
            JsonObject member = member(state, str(order, "vip_no"));
            JsonObject data = new JsonObject();
            data.addProperty("order_id", str(order, "order_id"));
            data.addProperty("brh_no", str(state.seed().getAsJsonObject("store"), "branch_code"));
            data.addProperty("cashier_name", str(order, "oper_name"));
            data.addProperty("pos_no", str(order, "mac_no"));
            data.addProperty("sale_time", str(order, "sale_time"));
            data.addProperty("vip_no", str(order, "vip_no"));
            data.addProperty("vip_name", member == null ? "" : str(member, "name"));
            data.addProperty("vip_telephone", member == null ? "" : str(member, "telephone"));
            for (String field : new String[]{"balance", "e_change", "account_balance", "recharge_balance", "gift_balance", "integral",
                    "org_e_change_balance", "e_change_balance"}) {
                data.addProperty(field, str(order, field));
            }
            JsonArray pays = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("pays")) {
                JsonObject pay = new JsonObject();
                pay.addProperty("pay_name", str(element.getAsJsonObject(), "pay_name"));
                pay.addProperty("pay_amt", str(element.getAsJsonObject(), "amount"));
                pays.add(pay);
            }
            data.add("pays", pays);
            return ok(data);
        }
        throw new KposState.Fault("1", "Return order " + call.get("order_id") + " does not exist.");
    }

    private JsonObject refundReprint(KposState.Call call) {
        call.requireSession();
        JsonObject order = refundOrders.get(call.get("order_id"));
        if (order == null) {
            throw new KposState.Fault("1", "Return order " + call.get("order_id") + " does not exist.");
        }
        return ok(order.deepCopy());
    }

    // ---- password ---------------------------------------------------------------------------------------

    private JsonObject changePassword(KposState.Call call) {
        call.requireSession();
        JsonObject member = requireActive(call.get("vip_no"));
        String password = call.get("new_password");
        if (!"0".equals(str(member, "has_password")) && !str(member, "password").equals(call.get("old_password"))) {
            throw new KposState.Fault("1", "The old password is wrong.");
        }
        if (!password.matches("[0-9]{6}")) {
            throw new KposState.Fault("1", "The password must be 6 digits.");
        }
        if (!password.equals(call.get("repeat_password"))) {
            throw new KposState.Fault("1", "The two passwords do not match.");
        }
        member.addProperty("password", password);
        member.addProperty("has_password", "1");
        return ok(null);
    }

    private JsonObject resetPassword(KposState.Call call) {
        call.requireSession();
        JsonObject member = requireActive(call.get("vip_no"));
        member.addProperty("password", str(vip, "default_password"));
        member.addProperty("has_password", "1");
        return ok(null);
    }

    // ---- history ----------------------------------------------------------------------------------------

    /**
     * operate "1": the balance history (recharges, transfers, refunds); "0": the consumption history
     * (the paid orders naming the member, and points changes), between begin_date and end_date.
     */
    private JsonObject cashHistory(KposState.Call call) {
        call.requireSession();
        JsonObject member = require(call.get("vip_no"));
        String from = call.get("begin_date");
        String to = call.get("end_date");
        boolean balance = "1".equals(call.get("operate"));
        JsonArray details = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement element : member.getAsJsonArray("history")) {
            JsonObject entry = element.getAsJsonObject();
            if (balance != "1".equals(str(entry, "kind")) || !inRange(str(entry, "cash_date"), from, to)) {
                continue;
            }
            JsonObject line = entry.deepCopy();
            line.addProperty("sum_amt", str(entry, "amt"));
            details.add(line);
            total = total.add(num(str(entry, "amt")));
        }
        if (!balance) {
            for (JsonObject order : state.orders) {
                if (!str(order, "vip_no").equals(str(member, "vip_no")) || !inRange(str(order, "sale_time"), from, to)) {
                    continue;
                }
                for (JsonElement element : order.getAsJsonArray("lines")) {
                    JsonObject orderLine = element.getAsJsonObject();
                    JsonObject line = new JsonObject();
                    line.addProperty("code", str(order, "order_id"));
                    line.addProperty("type_name", "2".equals(str(order, "sale_way")) ? "Return" : "Sale");
                    line.addProperty("item_no", str(orderLine, "item_code"));
                    line.addProperty("item_name", str(orderLine, "name"));
                    line.addProperty("qty", str(orderLine, "qty"));
                    line.addProperty("price", str(orderLine, "price"));
                    line.addProperty("amt", str(orderLine, "amount"));
                    line.addProperty("sum_amt", str(orderLine, "amount"));
                    line.addProperty("cash_date", str(order, "sale_time"));
                    line.addProperty("oper_date", str(order, "sale_time"));
                    details.add(line);
                    total = total.add(num(str(orderLine, "amount")));
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("vip_info", str(member, "vip_no") + " " + str(member, "name"));
        data.addProperty("total_amt", money(total));
        data.addProperty("total_qty", String.valueOf(details.size()));
        data.add("details", details);
        return ok(data);
    }

    private static boolean inRange(String time, String from, String to) {
        String day = time.length() >= 10 ? time.substring(0, 10).replace('/', '-') : time;
        return (from.isEmpty() || day.compareTo(from.replace('/', '-')) >= 0)
                && (to.isEmpty() || day.compareTo(to.replace('/', '-').substring(0, Math.min(10, to.length()))) <= 0);
    }
}
