package com.garsavel.kpos.orders;

import static com.garsavel.kpos.orders.OrderQueryJobTest.see;
import static com.garsavel.kpos.orders.OrderQueryJobTest.tile;
import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

import kpossrv.CheckoutRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 17, return a sale: from the workbench the cashier starts a return by ticket, finds the
 * seeded sale (two baguettes and an orange juice, paid in cash) by its number, takes one baguette
 * back (three, more than were sold, are refused) and refunds it through the sale's tender, cash;
 * the service stores the return of one against the sale's line and the till is back on its cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReturnSaleJobTest {

    @Test
    public void oneBaguetteOfTheSeededSaleIsReturnedAndRefundedInCash() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            see(driver, driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);

            driver.click(R.id.ll_workbench);
            see(driver, driver.waitFor(() -> tile(driver.top().getWindow().getDecorView(), "Return") != null, 30000));
            tile(driver.top().getWindow().getDecorView(), "Return").performClick();
            see(driver, driver.waitFor(() -> driver.onScreen("ReturnTypeActivity"), 30000));
            driver.click(R.id.ll_return_by_ticket);
            see(driver, driver.waitFor(() -> driver.onScreen("ReturnOrderListActivity"), 30000));

            driver.type(R.id.ibv_search, OrderQueryJobTest.SEEDED_ORDER);
            press(driver, KeyEvent.KEYCODE_ENTER);
            see(driver, driver.waitFor(() -> driver.visibleTexts().contains("Orange Juice 1L"), 30000));
            driver.click(R.id.tk_tv_return_good);
            see(driver, driver.waitFor(() -> driver.onScreen("ReturnOrderGoodActivity")
                    && driver.visibleTexts().contains("Baguette"), 30000));

            driver.click(R.id.iv_good_add);
            see(driver, driver.waitFor(() -> driver.top().findViewById(R.id.tk_tv_return_good).isEnabled(), 30000));
            // Three baguettes, one more than was sold, typed into the line's quantity: refused.
            driver.type(R.id.et_good_qty, "3");
            ((ViewGroup) driver.top().findViewById(R.id.rv_order_good)).getChildAt(1).findViewById(R.id.et_good_qty).performClick();
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("can't be more than 2")));
            driver.click(R.id.tk_tv_return_good);
            see(driver, driver.waitFor(() -> driver.onScreen("RefundPayActivity")
                    && driver.visibleTexts().contains("Cash") && driver.visibleTexts().contains("1.80"), 30000));

            driver.click(R.id.tv_keyboard_confirm);
            see(driver, driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));

            List<JsonObject> returns = CheckoutRoutes.paidOrders(driver.server.state()).stream()
                    .filter(order -> OrderQueryJobTest.SEEDED_ORDER.equals(text(order, "org_order_id")))
                    .collect(Collectors.toList());
            assertEquals(1, returns.size());
            JsonObject line = returns.get(0).getAsJsonArray("lines").get(0).getAsJsonObject();
            assertEquals("1", text(line, "org_line_id"));
            assertEquals("1", text(line, "qty"));
            JsonObject refund = returns.get(0).getAsJsonArray("pays").get(0).getAsJsonObject();
            assertEquals("Cash", text(refund, "pay_name"));
            assertEquals("1.80", text(refund, "amount"));
        } finally {
            driver.finish();
        }
    }

    /** A key of the till's keyboard pressed on the screen. */
    static void press(StartDriver driver, int keyCode) {
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        driver.step();
    }

    static String text(JsonObject object, String member) {
        return object.has(member) ? object.get(member).getAsString() : "";
    }
}
