package com.garsavel.kpos.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.CheckoutRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Check out and take payment: the cashier keys a seeded goods' code into the cart, presses pay and
 * takes more cash than is due; checkout closes, the home screen shows the sale paid with the
 * change to give, and the service holds the paid order with its line and its cash tender. A
 * second order is paid in part in euros, with the change in the home currency.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CashCheckoutJobTest {

    /** The till's speaker: the host's media player plays any sound the app gives it. */
    @Before
    public void soundsPlay() {
    }

    @Test
    public void cashAboveWhatIsDueIsTakenAndTheChangeShown() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            int ordersBefore = CheckoutRoutes.paidOrders(driver.server.state()).size();

            // Almond Croissant, 1.90, keyed in by its code and confirmed with Enter.
            driver.checkout("6901012", "Almond Croissant", null);
            driver.see(() -> driver.visibleTexts().contains("1.90"));

            // 5 in cash, keyed in and confirmed with Enter.
            driver.type(R.id.et_money, "5");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            List<String> texts = driver.visibleTexts();
            assertTrue(driver.describe(), texts.contains("5.00") && texts.contains("Give change") && texts.contains("3.10"));

            List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
            assertEquals(ordersBefore + 1, orders.size());
            JsonObject order = orders.get(orders.size() - 1);
            assertEquals("1.90", order.get("total_amount").getAsString());
            assertEquals("3.10", order.get("change_amount").getAsString());
            assertEquals("6901012", order.getAsJsonArray("lines").get(0).getAsJsonObject().get("item_code").getAsString());
            JsonObject cash = order.getAsJsonArray("pays").get(0).getAsJsonObject();
            assertEquals("Cash", cash.get("pay_name").getAsString());
            assertEquals("5.00", cash.get("tendered").getAsString());

            // Baguette, 1.80: 1 in cash, then the foreign currency (Page Up) pays the 0.80 left
            // with 1 euro, 1.08 at the seeded rate, and 0.28 change is given in the home currency.
            driver.checkout("6901001", "Baguette", "1.80");
            driver.type(R.id.et_money, "1");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("0.80") && !driver.visibleTexts().contains("null"));
            driver.press(KeyEvent.KEYCODE_PAGE_UP);
            driver.see(() -> driver.onScreen("MultiCurrencyActivity") && driver.visibleTexts().contains("0.74"));
            driver.type(R.id.ibv_input, "1");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("0.28"));
            order = CheckoutRoutes.paidOrders(driver.server.state()).get(orders.size());
            assertEquals("0.28", order.get("change_amount").getAsString());
            JsonObject euros = order.getAsJsonArray("pays").get(1).getAsJsonObject();
            assertEquals("100.1 0.80 1.08", euros.get("pay_no").getAsString() + " " + euros.get("amount").getAsString()
                    + " " + euros.get("tendered").getAsString());
            // The shift report lists the euros' share apart from the cash.
            driver.workbench("Shift hand-over");
            driver.see(() -> driver.onScreen("ShiftDayKnotActivity") && driver.visibleTexts().contains("Euro"));
        } finally {
            driver.finish();
        }
    }
}
