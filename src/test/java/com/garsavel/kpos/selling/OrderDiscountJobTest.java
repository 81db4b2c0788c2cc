package com.garsavel.kpos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import java.util.function.BooleanSupplier;

import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * A whole-order discount on the new theme's home screen: the cashier keys a goods into the cart,
 * presses the order-discount hotkey (Page Down in the seeded template), enters a rate of 90%,
 * previews it and confirms; the cart's total and the service's order then carry the discount.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderDiscountJobTest {

    @Test
    public void aRateTakesItsShareOffTheWholeOrder() throws Exception {
        // The till beeps when goods go into the cart; the host has no sound clips, so each is a short silence.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            see(driver, () -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Baguette, 6901001, 1.80 a piece (seed.json).
            driver.type(R.id.ibv_input, "6901001");
            press(driver, KeyEvent.KEYCODE_ENTER);
            see(driver, () -> driver.visibleTexts().contains("Baguette"));
            driver.settle(1000, 30000);

            press(driver, KeyEvent.KEYCODE_PAGE_DOWN);
            see(driver, () -> driver.onScreen("UpdateOrderDiscountActivity") && driver.visibleTexts().contains("1.80"));
            driver.type(R.id.et_order_discount, "90");
            // The first confirm previews the 0.18 taken off; the order is still untouched.
            driver.click(R.id.tk_tv_confirm);
            see(driver, () -> driver.visibleTexts().contains("0.18"));
            assertEquals("1.80", SellingRoutes.cartLines(driver.server.state()).get(0).get("amt").getAsString());
            // The second confirm applies it.
            driver.click(R.id.tk_tv_confirm);
            see(driver, () -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("1.62"));

            assertEquals(1, SellingRoutes.cartLines(driver.server.state()).size());
            assertEquals("1.62", SellingRoutes.cartLines(driver.server.state()).get(0).get("amt").getAsString());
        } finally {
            driver.finish();
        }
    }

    /** Waits for what the cashier should see; the screen is told when it doesn't come. */
    private static void see(StartDriver driver, BooleanSupplier condition) {
        assertTrue(driver.describe(), driver.waitFor(condition, 30000));
    }

    /** A key of the till's keyboard, as the top screen receives it. */
    private static void press(StartDriver driver, int keyCode) {
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        driver.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        driver.step();
    }
}
