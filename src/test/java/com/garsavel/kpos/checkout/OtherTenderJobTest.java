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
 * is due pays the order, and the service holds it paid with that tender.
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
        } finally {
            driver.finish();
        }
    }
}
