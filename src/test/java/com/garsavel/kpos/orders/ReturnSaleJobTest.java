package com.garsavel.kpos.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.ui.UpdateGoodInfoActivity;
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
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Return");
            driver.see(() -> driver.onScreen("ReturnTypeActivity"));
            driver.click(R.id.ll_return_by_ticket);
            driver.see(() -> driver.onScreen("ReturnOrderListActivity"));
            // F3 (partial return) before any sale is found: there is nothing to return yet.
            driver.press(KeyEvent.KEYCODE_F3);
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.onScreen("ReturnOrderListActivity"));

            driver.type(R.id.ibv_search, OrderQueryJobTest.SEEDED_ORDER);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Orange Juice 1L"));
            // A number that matches no sale: the list empties and says so, instead of keeping
            // the sale found before on it.
            RecyclerView orders = driver.top().findViewById(R.id.rv_order);
            driver.type(R.id.ibv_search, "999999999999");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> orders.getAdapter().getItemCount() == 0 && driver.visibleTexts().contains("No orders today"));
            driver.type(R.id.ibv_search, OrderQueryJobTest.SEEDED_ORDER);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> orders.getAdapter().getItemCount() == 1 && driver.visibleTexts().contains("Orange Juice 1L"));
            driver.click(R.id.tk_tv_return_good);
            driver.see(() -> driver.onScreen("ReturnOrderGoodActivity")
                    && driver.visibleTexts().contains("Baguette"));
            // A second tap lands on the baguette's quantity before the juice's quantity screen
            // covers the list: after the baguette's is left, the juice's still refuses two juices.
            ViewGroup lines = driver.top().findViewById(R.id.rv_order_good);
            lines.getChildAt(1).findViewById(R.id.et_good_qty).performClick();
            driver.see(() -> driver.onScreen("UpdateGoodInfoActivity"));
            lines.getChildAt(0).findViewById(R.id.et_good_qty).performClick();
            driver.see(() -> driver.screens().stream().filter(s -> s instanceof UpdateGoodInfoActivity).count() == 2);
            driver.click(R.id.tk_tv_cancel);
            driver.see(() -> driver.screens().stream().filter(s -> s instanceof UpdateGoodInfoActivity).count() == 1);
            driver.type(R.id.ibv_input, "2");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.popupTexts().contains("Exceeds the Returnable quantity of 1"));
            driver.click(R.id.tk_tv_cancel);
            driver.see(() -> driver.onScreen("ReturnOrderGoodActivity"));

            driver.click(R.id.iv_good_add);
            driver.see(() -> driver.top().findViewById(R.id.tk_tv_return_good).isEnabled());
            // The line's edit page loads the return reasons and, 300 ms later, marks the line's own.
            driver.click(R.id.tk_tv_good_edit);
            driver.see(() -> driver.onScreen("ReturnUpdateGoodActivity") && driver.visibleTexts().contains("Wrong goods"));
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_ESCAPE);
            driver.see(() -> driver.onScreen("ReturnOrderGoodActivity"));
            // Three baguettes, one more than was sold, typed into the line's quantity: refused.
            driver.type(R.id.et_good_qty, "3");
            ((ViewGroup) driver.top().findViewById(R.id.rv_order_good)).getChildAt(1).findViewById(R.id.et_good_qty).performClick();
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("can't be more than 2")));
            driver.click(R.id.tk_tv_return_good);
            // The refund's tender reads its name alone: cash is in the home currency.
            driver.see(() -> driver.onScreen("RefundPayActivity") && driver.visibleTexts().contains("Cash")
                    && driver.visibleTexts().contains("1.80") && !driver.visibleTexts().contains("null"));

            driver.press(KeyEvent.KEYCODE_FORWARD_DEL);
            driver.settle(1000, 30000);
            StartDriver.cell(driver.top().findViewById(R.id.recy_pay_list), "Foreign currency").performClick();
            driver.see(() -> driver.onScreen("MultiCurrencyActivity") && driver.visibleTexts().contains("Amount receivable(Cash)")
                    && driver.visibleTexts().contains("1.80"));
            driver.type(R.id.ibv_input, "1.80");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity"));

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

    static String text(JsonObject object, String member) {
        return object.has(member) ? object.get(member).getAsString() : "";
    }
}
