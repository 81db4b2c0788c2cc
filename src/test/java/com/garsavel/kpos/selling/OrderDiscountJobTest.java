package com.garsavel.kpos.selling;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A whole-order discount on the new theme's home screen: the cashier keys a goods into the cart,
 * presses the order-discount hotkey (Page Down in the seeded template), enters a rate of 90%,
 * previews it and confirms; the cart's total and the service's order then carry the discount.
 * The quick menu's Bargain then sets what the whole order is reduced by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderDiscountJobTest {

    @Test
    public void aRateTakesItsShareOffTheWholeOrder() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Baguette, 6901001, 1.80 a piece (seed.json).
            driver.type(R.id.ibv_input, "6901001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Baguette"));
            driver.settle(1000, 30000);

            driver.press(KeyEvent.KEYCODE_PAGE_DOWN);
            driver.see(() -> driver.onScreen("UpdateOrderDiscountActivity") && driver.visibleTexts().contains("1.80"));
            driver.type(R.id.et_order_discount, "90");
            // The first confirm previews the 0.18 taken off; the order is still untouched.
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.visibleTexts().contains("0.18"));
            assertEquals("1.80", SellingRoutes.cartLines(driver.server.state()).get(0).get("amt").getAsString());
            // The second confirm applies it.
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("1.62"));

            assertEquals(1, SellingRoutes.cartLines(driver.server.state()).size());
            assertEquals("1.62", SellingRoutes.cartLines(driver.server.state()).get(0).get("amt").getAsString());

            // The whole-order bargain from the quick menu: 0.30 off the order's 1.80 leaves 1.50.
            StartDriver.cell(driver.top().findViewById(R.id.rv_menu), "Bargain").performClick();
            driver.see(() -> driver.onScreen("UpdateOrderDiscountActivity") && driver.visibleTexts().contains("1.62"));
            driver.type(R.id.et_order_discount, "0.30");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("1.50"));
            assertEquals("1.50", SellingRoutes.cartLines(driver.server.state()).get(0).get("amt").getAsString());
        } finally {
            driver.finish();
        }
    }
}
