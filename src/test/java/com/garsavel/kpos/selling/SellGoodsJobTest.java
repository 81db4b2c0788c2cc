package com.garsavel.kpos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The selling job on the new theme's home screen: the cashier keys a seeded goods code into the
 * input box and confirms it with Enter, then scans a barcode; the cart shows the goods and the
 * order's total, and the service's current order holds the lines; a preset key adds its goods, the graded Croissant
 * key its graded goods' pick; an unknown code is reported as a failed scan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class SellGoodsJobTest {

    @Test
    public void aKeyedCodeAndAScannedBarcodeSellTheGoods() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            assertTrue(driver.describe(), driver.onScreen("LoginActivity"));
            driver.logIn("0002", "5678");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);

            // Baguette, 6901001, 1.80 a piece (seed.json).
            driver.type(R.id.ibv_input, "6901001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            assertTrue(driver.describe(), driver.waitFor(
                    () -> driver.visibleTexts().stream().anyMatch(text -> text.contains("Baguette")), 30000));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().contains("1.80"));

            assertEquals(1, SellingRoutes.cartLines(driver.server.state()).size());

            // The scanner types Still Water's barcode (0.90) at its own speed and ends with Enter.
            for (char digit : "5449000000996".toCharArray()) {
                key(driver.top(), KeyEvent.KEYCODE_0 + digit - '0');
            }
            driver.press(KeyEvent.KEYCODE_ENTER);
            assertTrue(driver.describe(), driver.waitFor(
                    () -> driver.visibleTexts().stream().anyMatch(text -> text.contains("Still Water 500ml")), 30000));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().contains("Baguette"));
            assertTrue(driver.describe(), driver.visibleTexts().contains("2.70"));

            List<JsonObject> lines = SellingRoutes.cartLines(driver.server.state());
            assertEquals(2, lines.size());
            assertEquals("6901001", lines.get(0).get("item_code").getAsString());
            assertEquals("6902001", lines.get(1).get("item_code").getAsString());
            assertEquals("1", lines.get(1).get("qty").getAsString());

            // A preset key adds its goods: Drinks, then Orange Juice 1L (2.75).
            tap(driver, R.id.rv_preset_tab, "Drinks");
            tap(driver, R.id.rv_preset_item, "Orange Juice 1L");
            driver.see(() -> driver.visibleTexts().contains("5.45"));
            assertEquals("6902002", SellingRoutes.cartLines(driver.server.state()).get(2).get("item_code").getAsString());
            // The graded Croissant key opens its graded goods; the one picked is added.
            tap(driver, R.id.rv_preset_tab, "Bakery");
            tap(driver, R.id.rv_preset_item, "Croissant");
            driver.see(() -> driver.onScreen("ChildItemActivity"));
            tap(driver, R.id.recycler_view, "Butter Croissant");
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("6.85"));
            assertEquals("6901011", SellingRoutes.cartLines(driver.server.state()).get(3).get("item_code").getAsString());

            // A code the store doesn't sell is reported as a failed scan; the cart stays.
            driver.type(R.id.ibv_input, "6909999");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Scan goods failed"));
            driver.click(R.id.bt2_notify);
            assertEquals(4, SellingRoutes.cartLines(driver.server.state()).size());
        } finally {
            driver.finish();
        }
    }

    /**
     * Taps the key showing label in the list listId, once it shows, as a person does: more than the
     * preset keys' 300 ms debounce (real time) after the tap before.
     */
    private static void tap(StartDriver driver, int listId, String label) throws InterruptedException {
        driver.see(() -> StartDriver.cell(driver.top().findViewById(listId), label) != null);
        Thread.sleep(400);
        StartDriver.cell(driver.top().findViewById(listId), label).performClick();
        driver.step();
    }

    private static void key(Activity top, int keyCode) {
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }
}
