package com.garsavel.kpos.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.display.ServiceCalls;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import kpossrv.CheckoutRoutes;
import kpossrv.VoucherRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Another tender: from a cart of two goods the cashier picks the scan-code pay way (F2) on the pay
 * page; an amount above what is due is refused there, then the customer's payment code with what
 * is due pays the order, and the service holds it paid with that tender. A coupon used on the pay
 * page of the next order lowers what is due by its amount. On the third, a group-buy voucher ([)
 * and a paper gift certificate (]) pay parts, a used voucher is refused, cash the rest; with the
 * certificates kept by the service, one is checked by its code and pays. With Alipay touch pay then
 * switched on, a touch payment that fails is shown on the pay page and nothing is paid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OtherTenderJobTest {

    @Test
    public void aPaymentCodePaysTheOrderAndTooMuchIsRefused() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            int ordersBefore = CheckoutRoutes.paidOrders(driver.server.state()).size();

            // Butter Croissant 1.40 and Almond Croissant 1.90: 3.30 due.
            driver.type(R.id.ibv_input, "6901011");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Butter Croissant"));
            driver.checkout("6901012", "Almond Croissant", null);
            driver.see(() -> driver.visibleTexts().contains("3.30"));

            driver.press(KeyEvent.KEYCODE_F2);
            driver.see(() -> driver.onScreen("UnionPayActivity"));
            driver.settle(1000, 30000);

            // 5.00 is more than the 3.30 due: refused, nothing is taken.
            driver.type(R.id.ibv_actual_received, "5");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Pay amount modify err"));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("UnionPayActivity"));
            assertEquals(ordersBefore, CheckoutRoutes.paidOrders(driver.server.state()).size());

            driver.type(R.id.ibv_actual_received, "3.30");
            driver.type(R.id.ibv_paid_code, "134567890123456789");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));

            List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
            assertEquals(ordersBefore + 1, orders.size());
            JsonObject order = orders.get(orders.size() - 1);
            assertEquals("3.30", order.get("total_amount").getAsString());
            assertEquals(2, order.getAsJsonArray("lines").size());
            JsonObject pay = order.getAsJsonArray("pays").get(0).getAsJsonObject();
            assertEquals(1, order.getAsJsonArray("pays").size());
            assertEquals("WeChat Pay", pay.get("pay_name").getAsString());
            assertEquals("3.30", pay.get("amount").getAsString());

            // A coupon on the pay page (F4): its page, started for a result, hands the coupon back
            // when the cashier uses it; the pay page takes it as a tender and what is due drops by 5.00.
            // Three Coffee Beans 250g at 4.50: 13.50, above the 10.00 that coupon CP5OFF needs.
            for (int i = 0; i < 3; i++) {
                driver.type(R.id.ibv_input, "6904001");
                driver.press(KeyEvent.KEYCODE_ENTER);
                driver.settle(500, 10000);
            }
            driver.see(() -> driver.visibleTexts().contains("13.50"));
            driver.click(R.id.tk_tv_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
            driver.see(() -> driver.visibleTexts().contains("13.50"));

            driver.press(KeyEvent.KEYCODE_F4);
            driver.see(() -> driver.onScreen("CouponPayActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_gift_num, "CP5OFF");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("CouponDetailActivity") && driver.visibleTexts().contains("5.00"));
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> (driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"))
                    && driver.visibleTexts().contains("8.50"));

            driver.type(R.id.et_money, "10");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            orders = CheckoutRoutes.paidOrders(driver.server.state());
            assertEquals(ordersBefore + 2, orders.size());
            order = orders.get(orders.size() - 1);
            assertEquals("1.50", order.get("change_amount").getAsString());
            JsonObject coupon = order.getAsJsonArray("pays").get(0).getAsJsonObject();
            assertEquals("45", coupon.get("pay_no").getAsString());
            assertEquals("5.00", coupon.get("amount").getAsString());

            // Three Coffee Beans 250g, 13.50: group-buy voucher GB31000001 (5.00) on its platform's page.
            for (int i = 0; i < 3; i++) {
                driver.type(R.id.ibv_input, "6904001");
                driver.press(KeyEvent.KEYCODE_ENTER);
                driver.settle(500, 10000);
            }
            driver.click(R.id.tk_tv_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") && driver.visibleTexts().contains("13.50"));
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_LEFT_BRACKET);
            driver.see(() -> driver.onScreen("GrouponPayActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_gift_num, "GB31000001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Breakfast set voucher"));
            driver.settle(1000, 30000);
            assertFalse("the code row still shows beside the voucher's detail", driver.top().findViewById(R.id.ibv_gift_num).isShown());
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("SettlementActivity") && driver.visibleTexts().contains("8.50"));
            // Used up: the same voucher again is refused.
            driver.press(KeyEvent.KEYCODE_LEFT_BRACKET);
            driver.see(() -> driver.onScreen("GrouponPayActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_gift_num, "GB31000001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Group-buy voucher GB31000001 has already been used."));
            driver.press(KeyEvent.KEYCODE_ESCAPE);
            // A paper gift certificate: the cashier types what it is worth.
            driver.see(() -> driver.onScreen("SettlementActivity"));
            driver.press(KeyEvent.KEYCODE_RIGHT_BRACKET);
            driver.see(() -> driver.onScreen("GiftCertificateActivity"));
            driver.type(R.id.ibv_paid_in_amount, "2");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("SettlementActivity") && driver.visibleTexts().contains("6.50"));
            driver.type(R.id.et_money, "10");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            assertEquals("[31.1 5.00, 60 2.00, 5 6.50]", pays(orders(driver, ordersBefore + 3)));

            // Certificates kept by the service (is_coupon_manage 1): GT60000001 (10.00) is checked and pays a Butter Croissant.
            JsonObject certificate = VoucherRoutes.payWay(driver.server.state(), "60");
            certificate.addProperty("is_coupon_manage", "1");
            driver.checkout("6901011", "Butter Croissant", "1.40");
            driver.press(KeyEvent.KEYCODE_RIGHT_BRACKET);
            driver.see(() -> driver.onScreen("GiftCertificatePayActivity"));
            // The code is changed to GT60000002 (20.00) before GT60000001's check answers: Enter then
            // checks GT60000002, and nothing is paid with the answer for the code no longer typed.
            driver.type(R.id.ibv_gift_num, "GT60000001");
            driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            driver.type(R.id.ibv_gift_num, "GT60000002");
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("GiftCertificatePayActivity") && driver.visibleTexts().contains("20.00"));
            driver.type(R.id.ibv_gift_num, "GT60000001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("10.00"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            certificate.addProperty("is_coupon_manage", "0");
            assertEquals("[60 1.40]", pays(orders(driver, ordersBefore + 4)));

            // Alipay touch pay switched on in the back office reaches the till as the cashier leaves
            // the settings; the till then looks for the Alipay IoT service to install, which the service lacks.
            ServiceCalls backOffice = new ServiceCalls(driver.server.apiUrl());
            backOffice.logIn("0001", "1234");
            backOffice.post("v1/setting/otherdevice", "operate", "200", "req_data", "{\"alipay_nfc\": {\"is_open\": \"1\"}}");
            driver.settings();
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("IoT install"));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            // Scan code (F2) now starts the touch payment; it fails on this till, and the pay page says so.
            driver.checkout("6901011", "Butter Croissant", "1.40");
            driver.press(KeyEvent.KEYCODE_F2);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Pay failed")
                    && driver.visibleTexts().contains("Payment failed please try again (E69009)"));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("SettlementActivity"));
            assertEquals(ordersBefore + 4, CheckoutRoutes.paidOrders(driver.server.state()).size());
        } finally {
            driver.finish();
        }
    }

    /** The last paid order, once the service holds this many. */
    private static JsonObject orders(StartDriver driver, int count) {
        List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
        assertEquals(count, orders.size());
        return orders.get(count - 1);
    }

    private static String pays(JsonObject order) {
        List<String> pays = new ArrayList<>();
        order.getAsJsonArray("pays").forEach(p -> pays.add(p.getAsJsonObject().get("pay_no").getAsString() + " " + p.getAsJsonObject().get("amount").getAsString()));
        return pays.toString();
    }
}
