package com.garsavel.kpos.orders;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import kpossrv.CheckoutRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 19, the order query's sync records: after a sale the cashier opens the order query from the
 * workbench and sends the orders not yet synced to the back office; its history button opens the
 * sync upload list, whose "Sync successful" tab shows the service's record of that run: one order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderQuerySyncJobTest {

    @Test
    public void aSyncRunOfTheNewSaleIsListedAmongTheSuccessfulSyncs() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            String sale = PrintSwitchJobTest.payCroissant(driver);

            driver.workbench("Orders");
            driver.see(() -> driver.onScreen("OrderQueryListActivity") && driver.visibleTexts().contains("Almond Croissant"));
            driver.see(() -> driver.top().findViewById(R.id.tktv_sync).isEnabled());
            driver.click(R.id.tktv_sync);
            driver.see(() -> "1".equals(text(paid(driver, sale), "trans_flag")));
            driver.settle(1000, 10000);

            driver.click(R.id.tktv_history);
            driver.see(() -> driver.onScreen("OrderQuerySyncActivity") && driver.visibleTexts().contains("Sync successful"));
            driver.press(KeyEvent.KEYCODE_TAB);
            driver.press(KeyEvent.KEYCODE_TAB);
            driver.see(() -> driver.visibleTexts().contains("1 orders synced."));
            assertEquals(driver.describe(), "1",
                    ((TextView) driver.top().findViewById(R.id.tv_order_count)).getText().toString());
        } finally {
            driver.finish();
        }
    }

    static JsonObject paid(StartDriver driver, String orderId) {
        for (JsonObject order : CheckoutRoutes.paidOrders(driver.server.state())) {
            if (orderId.equals(text(order, "order_id"))) {
                return order;
            }
        }
        return new JsonObject();
    }

    static String text(JsonObject object, String member) {
        return object.has(member) ? object.get(member).getAsString() : "";
    }
}
