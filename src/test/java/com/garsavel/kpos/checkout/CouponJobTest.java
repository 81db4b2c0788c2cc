package com.garsavel.kpos.checkout;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.CheckoutRoutes;
import kpossrv.MembersRoutes;
import kpossrv.RedeemRoutes;
import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A goods coupon: with two goods in the cart the cashier opens the goods coupon tile of the
 * workbench, keys in the customer's coupon, sees the goods it is for and writes it off; its rule
 * (0.50 off an Almond Croissant) lowers the order's total, and the order is paid and stored at it.
 * Then points for goods: with a member on the next order, her points pay for the selected line's goods.
 * Last the platform's coupon for goods, keyed in on its own screen, is written off for a loaf, twice:
 * "Continue write off" brings its entry page back, "Sales cashier" the home screen below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CouponJobTest {

    @Test
    public void aGoodsCouponAndPointsPayForGoods() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            int ordersBefore = CheckoutRoutes.paidOrders(driver.server.state()).size();

            // Butter Croissant 1.40 and Almond Croissant 1.90: 3.30.
            driver.type(R.id.ibv_input, "6901011");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Butter Croissant"));
            driver.type(R.id.ibv_input, "6901012");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Almond Croissant") && driver.visibleTexts().contains("3.30"));

            driver.workbench("Goods coupon");
            driver.see(() -> driver.onScreen("GiftCouponActivity"));
            driver.settle(1000, 30000);

            // The customer's coupon: 0.50 off an Almond Croissant.
            driver.type(R.id.ibv_input, "WX6901012050");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("GoodCouponDetailActivity") && driver.visibleTexts().contains("Almond Croissant"));
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("2.80"));

            driver.click(R.id.tk_tv_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
            driver.see(() -> driver.visibleTexts().contains("2.80"));
            driver.type(R.id.et_money, "5");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));

            List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
            assertEquals(ordersBefore + 1, orders.size());
            JsonObject order = orders.get(orders.size() - 1);
            assertEquals("2.80", order.get("total_amount").getAsString());
            assertEquals("2.20", order.get("change_amount").getAsString());
            JsonObject almond = order.getAsJsonArray("lines").get(1).getAsJsonObject();
            assertEquals("6901012", almond.get("item_code").getAsString());
            assertEquals("1.40", almond.get("amount").getAsString());

            // Clara Jensen (V1001), 120 points, on the order; a Croissant goes for 40 points (seed.json).
            driver.findMember("15550100101", "Clara Jensen");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")));
            driver.type(R.id.ibv_input, "6901002");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Croissant"));

            driver.workbench("Points for goods");
            driver.see(() -> driver.onScreen("CreditsExchangeActivity") && driver.visibleTexts().stream().anyMatch(text -> text.endsWith("120")));
            driver.type(R.id.et_exchange_qty, "2");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> !driver.onScreen("CreditsExchangeActivity"));

            JsonObject line = SellingRoutes.cartLines(driver.server.state()).get(0);
            assertEquals("2", line.get("qty").getAsString());
            assertEquals("0.00", line.get("amount").getAsString());
            assertEquals("40", MembersRoutes.member(driver.server.state(), "V1001").get("integral").getAsString());

            // The platform's coupon for goods (seed.json: XD6901001, a Baguette or a Rye Loaf): an unknown
            // code is refused; the Baguette is chosen and written off, and the coupon is used up. The
            // workbench is still open under the points exchange: its tile is tapped there. "Continue
            // write off" (Esc on the notice) brings the entry page back with its field emptied; the
            // coupon, unused again, is written off once more and "Sales cashier" leads to the one home screen.
            driver.see(() -> driver.onScreen("MoreFunctionActivity"));
            StartDriver.cell(driver.top().getWindow().getDecorView(), "Coupon for goods").performClick();
            driver.see(() -> driver.onScreen("SingleItemCouponActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_gift_num, "XD0000000");
            driver.see(() -> driver.visibleTexts().contains("Coupon XD0000000 was not found."));
            for (int round = 0; round < 2; round++) {
                driver.type(R.id.ibv_gift_num, "XD6901001");
                driver.see(() -> driver.onScreen("CouponSelectActivity") && driver.visibleTexts().contains("Baguette"));
                driver.press(KeyEvent.KEYCODE_ENTER);
                driver.see(() -> driver.top().findViewById(R.id.tk_tv_confirm).isEnabled());
                driver.click(R.id.tk_tv_confirm);
                driver.see(() -> driver.onScreen("CommonStrongNotifyActivity"));
                driver.click(R.id.bt2_notify);
                driver.see(() -> driver.visibleTexts().contains("Write off succeeded 6901001 Baguette"));
                JsonObject coupon = RedeemRoutes.xddCoupon(driver.server.state(), "XD6901001");
                assertEquals("1", coupon.get("used").getAsString());
                if (round == 0) {
                    driver.press(KeyEvent.KEYCODE_ESCAPE);
                    driver.see(() -> driver.onScreen("SingleItemCouponActivity") && !driver.visibleTexts().contains("XD6901001"));
                    coupon.addProperty("used", "0");
                }
            }
            driver.click(R.id.bt2_notify);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            assertEquals(1, driver.screens().stream().filter(screen -> driver.top().getClass() == screen.getClass()).count());
        } finally {
            driver.finish();
        }
    }
}
