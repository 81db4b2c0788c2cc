package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.BackofficeRoutes;
import kpossrv.KposState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 29, stock count: the cashier picks "Stock count" on the workbench, starts a new count
 * (batch PD202612001, the whole store) and opens it. With nothing counted, "Finish inventory"
 * cannot be pressed. The scanner reads Still Water twice and a Baguette once; "Finish inventory"
 * finishes the count and the service holds 2 Still Water (was 120) and 1 Baguette (was 40) in
 * stock, Coffee Beans untouched.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class StockCountJobTest {

    @Test
    public void theCountedGoodsBecomeTheServicesStock() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            KposState state = driver.server.state();

            driver.workbench("Stock count");
            driver.see(() -> driver.onScreen("InventoryListActivity"));
            driver.settle(1000, 30000);
            driver.click(R.id.tk_tv_add);
            driver.see(() -> driver.onScreen("BatchChoiceActivity") && driver.visibleTexts().contains("PD202612001"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("InventoryOperateV2Activity"));
            driver.settle(2000, 30000);

            // Nothing counted yet: "Finish inventory" cannot be pressed.
            assertFalse(driver.describe(), driver.top().findViewById(R.id.tk_tv_operate).isEnabled());

            scan(driver, "5449000000996");
            scan(driver, "5449000000996");
            scan(driver, "6901001");
            driver.see(() -> driver.visibleTexts().stream().anyMatch(t -> t.contains("Baguette"))
                    && driver.visibleTexts().stream().anyMatch(t -> t.contains("Still Water")));
            assertEquals("120", BackofficeRoutes.stock(state, "6902001"));
            driver.see(() -> driver.top().findViewById(R.id.tk_tv_operate).isEnabled());
            driver.click(R.id.tk_tv_operate);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Submit success")
                    && driver.visibleTexts().stream().anyMatch(t -> t.startsWith("Inventory sheet no: PS")));
            assertEquals("2", BackofficeRoutes.stock(state, "6902001"));
            assertEquals("1", BackofficeRoutes.stock(state, "6901001"));
            assertEquals("18", BackofficeRoutes.stock(state, "6904001"));
        } finally {
            driver.finish();
        }
    }

    /** The scanner types the code at its own speed and ends with Enter. */
    static void scan(StartDriver driver, String code) {
        Activity top = driver.top();
        for (char digit : code.toCharArray()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_0 + digit - '0'));
        }
        driver.press(KeyEvent.KEYCODE_ENTER);
        driver.settle(1000, 30000);
    }
}
