package com.garsavel.kpos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Editing a cart line on the new theme's home screen: the cashier keys a goods into the cart, then
 * presses the quantity hotkey (F6 in the seeded template), which opens the quantity screen for the
 * selected line; a new quantity confirmed there comes back as the cart row's quantity and amount,
 * the order's total, and the service's line. The Delete key then takes the line off the order, and
 * the discount hotkey's screen takes a rate off a line keyed again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class EditCartLineJobTest {

    @Test
    public void theQuantityScreenChangesTheSelectedLine() throws Exception {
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
            assertTrue(driver.describe(), driver.visibleTexts().contains("1.80"));

            driver.press(KeyEvent.KEYCODE_F6);
            driver.see(() -> driver.onScreen("UpdateGoodQtyActivity") && driver.visibleTexts().contains("Baguette"));
            driver.type(R.id.et_good_qty, "3");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("5.40"));

            assertEquals(1, SellingRoutes.cartLines(driver.server.state()).size());
            assertEquals("3", SellingRoutes.cartLines(driver.server.state()).get(0).get("qty").getAsString());
            assertEquals("5.40", SellingRoutes.cartLines(driver.server.state()).get(0).get("amt").getAsString());
            // The row shows the new quantity, and its amount and the order's total both read 5.40.
            assertTrue(driver.describe(), driver.visibleTexts().contains("3"));
            assertTrue(driver.describe(), driver.visibleTexts().stream().filter("5.40"::equals).count() >= 2);

            // The Delete key (ItemDelete, "Del" in the seeded template) takes the selected line off the order.
            driver.press(KeyEvent.KEYCODE_FORWARD_DEL);
            driver.see(() -> SellingRoutes.cartLines(driver.server.state()).isEmpty() && !driver.visibleTexts().contains("5.40"));

            // The discount hotkey (F8 in the seeded template) on a new line: a minus sign from the
            // symbol keys, not yet a number, leaves the screen open, and 50% then halves the 1.80.
            driver.type(R.id.ibv_input, "6901001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> SellingRoutes.cartLines(driver.server.state()).size() == 1);
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_F8);
            driver.see(() -> driver.onScreen("UpdateGoodDiscountActivity") && driver.visibleTexts().contains("Baguette"));
            driver.type(R.id.et_good_discount, "-");
            driver.type(R.id.et_good_discount, "50");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("0.90"));
            assertEquals("0.90", SellingRoutes.cartLines(driver.server.state()).get(0).get("amt").getAsString());
        } finally {
            driver.finish();
        }
    }
}
