package com.garsavel.kpos.selling;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import java.util.Arrays;
import java.util.Collections;

import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Suspend and resume an order: the cashier keys a goods into the cart and suspends the order, then
 * does the same with a second one; the cart empties each time and the service holds both, and the
 * till shows two pending and refuses to exit. The pending-orders button on the empty cart opens
 * the list, where Enter resumes the highlighted (first) order: its line is back in the cart and
 * the service holds only the other one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SuspendResumeJobTest {

    @Test
    public void aSuspendedOrderIsResumedFromThePendingList() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Almond Croissant (6901012), then Rye Loaf (6901003), each suspended in turn.
            suspend(driver, "6901012", "Almond Croissant");
            suspend(driver, "6901003", "Rye Loaf");
            assertEquals(Arrays.asList(Collections.singletonList("6901012"), Collections.singletonList("6901003")),
                    SellingRoutes.heldOrders(driver.server.state()));
            // While orders are suspended the till shows how many and can't be exited.
            assertEquals("2", ((TextView) driver.top().findViewById(R.id.tv_pending_order_qty)).getText().toString());
            driver.click(R.id.iv_menu);
            driver.popupContent().findViewById(R.id.ll_pop_exist).performClick();
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("2 order(s) are suspended")));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("ShopCartActivity"));

            driver.click(R.id.ll_pending_order);
            driver.see(() -> driver.onScreen("PendingOrderActivity") && driver.visibleTexts().contains("Almond Croissant"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Almond Croissant"));

            assertEquals(1, SellingRoutes.cartLines(driver.server.state()).size());
            assertEquals(Collections.singletonList(Collections.singletonList("6901003")),
                    SellingRoutes.heldOrders(driver.server.state()));
        } finally {
            driver.finish();
        }
    }

    /** Keys a goods into the cart, sees it, suspends the order and sees the cart empty again. */
    private static void suspend(StartDriver driver, String code, String name) {
        driver.type(R.id.ibv_input, code);
        driver.press(KeyEvent.KEYCODE_ENTER);
        driver.see(() -> driver.visibleTexts().contains(name));
        driver.click(R.id.ll_pending_order);
        driver.see(() -> !driver.visibleTexts().contains(name) && SellingRoutes.cartLines(driver.server.state()).isEmpty());
    }
}
