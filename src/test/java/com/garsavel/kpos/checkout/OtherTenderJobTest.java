package com.garsavel.kpos.checkout;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.CheckoutRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Another tender: from a cart of two goods the cashier picks the scan-code pay way (F2) on the pay
 * page; an amount above what is due is refused there, then the customer's payment code with what
 * is due pays the order, and the service holds it paid with that tender. A coupon used on the pay
 * page of the next order lowers what is due by its amount.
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
            driver.type(R.id.ibv_input, "6901012");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Almond Croissant"));

            driver.click(R.id.tk_tv_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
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
        } finally {
            driver.finish();
        }
    }
}
