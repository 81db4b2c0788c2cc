/*
 * Group-buy voucher and gift certificate tenders of the stand-in for the local POS service (see
 * KposServer), taken on the order that CheckoutRoutes is paying. A group-buy voucher
 * (seed.json "checkout"."groupon_vouchers") is entered under one of the group-buy pay way's
 * platforms (its child_pay, e.g. 31.1): v1/order/prepay looks it up (known, of that platform, not
 * used, not expired) and v1/order/pay with the platform's pay number writes it off, once. A gift
 * certificate (pay way 60) either is kept by the service ("checkout"."gift_certificates", pay way
 * is_coupon_manage not "0"): looked up by its code and written off, once, for its face value; or
 * is a paper one (is_coupon_manage "0"): the cashier types what it is worth. Each counts up to what
 * is due and gives no change; it is stored with its pay number among the order's pays. Deleting
 * such a tender on the pay page gives the voucher or certificate back. The member gift coupons
 * that also pay under 60 (is_batch_coupon_pay "1") stay with CheckoutRoutes.
 */
package kpossrv;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import static kpossrv.KposState.fail;
import static kpossrv.KposState.money;
import static kpossrv.KposState.ok;
import static kpossrv.KposState.str;

public final class VoucherRoutes {

    static final String GROUPON = "31";
    static final String CERTIFICATE = "60";

    private final KposState state;
    private final CheckoutRoutes checkout;

    private VoucherRoutes(KposState state, CheckoutRoutes checkout) {
        this.state = state;
        this.checkout = checkout;
    }

    /** Takes the voucher and certificate calls off the checkout's prepay and pay endpoints. */
    static void register(KposState state, Map<String, KposState.Handler> routes, CheckoutRoutes checkout) {
        VoucherRoutes r = new VoucherRoutes(state, checkout);
        KposState.Handler prepay = routes.get("v1/order/prepay");
        routes.put("v1/order/prepay", call -> r.isLookUp(call) ? r.lookUp(call) : prepay.handle(call));
        KposState.Handler pay = routes.get("v1/order/pay");
        routes.put("v1/order/pay", call -> r.isPay(call) ? r.pay(call, pay) : pay.handle(r.giveBack(call)));
    }

    /** The pay way the pay page offers under this number, as the service holds it (a test switches its settings). */
    public static JsonObject payWay(KposState state, String payNo) {
        synchronized (state) {
            return CheckoutRoutes.payWay(state.seed().getAsJsonObject("checkout"), payNo);
        }
    }

    private static boolean isGroupon(String payNo) {
        return payNo.startsWith(GROUPON + ".");
    }

    private boolean isLookUp(KposState.Call call) {
        String operate = call.get("operate");
        return !call.get("code").isEmpty() && (isGroupon(operate) || CERTIFICATE.equals(operate));
    }

    private boolean isPay(KposState.Call call) {
        String operate = call.get("operate");
        return isGroupon(operate) || CERTIFICATE.equals(operate) && !"1".equals(call.get("is_batch_coupon_pay"));
    }

    private JsonArray seedList(String name) {
        return CheckoutRoutes.array(state.seed().getAsJsonObject("checkout"), name);
    }

    /** The group-buy platform (a child_pay of pay way 31) with this pay number, or null. */
    private JsonObject platform(String payNo) {
        for (JsonElement element : CheckoutRoutes.array(checkout.payWay(GROUPON), "child_pay")) {
            if (str(element.getAsJsonObject(), "pay_no").equals(payNo)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The voucher (payNo 31.x) or certificate (60) with this code, if it may pay now; else a refusal. */
    private JsonObject check(String payNo, String code) {
        boolean groupon = isGroupon(payNo);
        String kind = groupon ? "Group-buy voucher " : "Gift certificate ";
        if (groupon && platform(payNo) == null) {
            throw new KposState.Fault("1", "Pay way " + payNo + " is not available.");
        }
        JsonObject found = null;
        for (JsonElement element : seedList(groupon ? "groupon_vouchers" : "gift_certificates")) {
            if (str(element.getAsJsonObject(), "code").equalsIgnoreCase(code)) {
                found = element.getAsJsonObject();
            }
        }
        if (found == null) {
            throw new KposState.Fault("1", kind + code + " not found.");
        }
        if (groupon && !str(found, "pay_no").equals(payNo)) {
            throw new KposState.Fault("1", kind + code + " is not one of " + str(platform(payNo), "pay_name") + ".");
        }
        if (found.has("used") && found.get("used").getAsBoolean()) {
            throw new KposState.Fault("1", kind + code + " has already been used.");
        }
        if (str(found, "expire_date").compareTo(state.tradeDate.toString()) < 0) {
            throw new KposState.Fault("1", kind + code + " expired on " + str(found, "expire_date") + ".");
        }
        if (checkout.due().signum() == 0) {
            throw new KposState.Fault("1", "Nothing is due on this order.");
        }
        return found;
    }

    /** v1/order/prepay with a code: what the voucher or certificate is worth, as its page shows it. */
    private JsonObject lookUp(KposState.Call call) {
        call.requireSession();
        String payNo = call.get("operate");
        JsonObject found = check(payNo, call.get("code"));
        JsonObject data = new JsonObject();
        data.addProperty("pay_no", payNo);
        data.addProperty("code", str(found, "code"));
        data.addProperty("no", str(found, "code"));
        data.addProperty("name", str(found, "name"));
        data.addProperty("amount", money(CheckoutRoutes.num(str(found, "amount"))));
        data.addProperty("expire_date", str(found, "expire_date"));
        // Each code is written off once.
        data.addProperty("qty", "1");
        data.addProperty("is_promote_gift_coupon", "0");
        return ok(data);
    }

    /** v1/order/pay under 31.x or 60: the voucher or certificate pays its worth, up to what is due. */
    private JsonObject pay(KposState.Call call, KposState.Handler pay) {
        call.requireSession();
        String payNo = call.get("operate");
        String code = call.get("code");
        BigDecimal due = checkout.due();
        BigDecimal value;
        String name;
        if (isGroupon(payNo) || !code.isEmpty()) {
            JsonObject found = check(payNo, code);
            BigDecimal qty = CheckoutRoutes.num(call.get("qty")).max(BigDecimal.ONE);
            if (qty.compareTo(BigDecimal.ONE) > 0) {
                return fail("1", str(found, "code") + " can be written off once.");
            }
            value = CheckoutRoutes.num(str(found, "amount"));
            name = isGroupon(payNo) ? str(platform(payNo), "pay_name") : str(checkout.payWay(CERTIFICATE), "pay_name");
            found.addProperty("used", true);
            code = str(found, "code");
        } else {
            // A paper certificate: what the cashier typed that it is worth.
            value = CheckoutRoutes.num(call.get("amount"));
            if (value.signum() <= 0) {
                return fail("1", "Enter the gift certificate's amount.");
            }
            if (due.signum() == 0) {
                return fail("1", "Nothing is due on this order.");
            }
            name = str(checkout.payWay(CERTIFICATE), "pay_name");
        }
        checkout.addTender(payNo, name, value, value.min(due), code);
        return checkout.due().signum() > 0 ? checkout.payReply(call) : pay.handle(with(call, "operate", "99"));
    }

    /** Before a tender is deleted (operate 300, code its row): the voucher or certificate it used is free again. */
    private KposState.Call giveBack(KposState.Call call) {
        if (!"300".equals(call.get("operate"))) {
            return call;
        }
        for (JsonElement element : checkout.taken()) {
            JsonObject tender = element.getAsJsonObject();
            String payNo = str(tender, "pay_no");
            if (str(tender, "row").equals(call.get("code")) && (isGroupon(payNo) || CERTIFICATE.equals(payNo))) {
                for (String list : new String[] {"groupon_vouchers", "gift_certificates"}) {
                    for (JsonElement found : seedList(list)) {
                        if (str(found.getAsJsonObject(), "code").equalsIgnoreCase(str(tender, "code"))) {
                            found.getAsJsonObject().addProperty("used", false);
                        }
                    }
                }
            }
        }
        return call;
    }

    private static KposState.Call with(KposState.Call call, String field, String value) {
        Map<String, String> form = new HashMap<>(call.form);
        form.put(field, value);
        return new KposState.Call(form, call.token, call.session);
    }
}
