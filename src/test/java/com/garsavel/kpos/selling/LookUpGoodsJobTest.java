package com.garsavel.kpos.selling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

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
 * Looking up goods on the new theme's home screen: the cashier presses the goods-search hotkey
 * (F5, the [ItemQuery] key of the seeded template), types part of a name, and the search screen
 * lists the goods whose names hold it; the cashier moves down to the second one and presses Enter,
 * and that goods lands in the cart, on the home screen and in the service's current order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class LookUpGoodsJobTest {

    @Test
    public void aPartOfTheNameFindsTheGoodsAndThePickedOneIsSold() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // The [ItemQuery] hotkey opens the goods search (the upgrade button doesn't take F5 then).
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("CommoditySearchActivity"));
            driver.settle(1000, 30000);

            // "an" is in Orange, Orange Juice 1L and Croissant (seed.json), not in Baguette.
            driver.type(R.id.ibv_search, "an");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Orange Juice 1L")
                    && driver.visibleTexts().contains("Croissant"));
            assertFalse(driver.describe(), driver.visibleTexts().contains("Baguette"));
            assertTrue(SellingRoutes.cartLines(driver.server.state()).isEmpty());
            driver.settle(1000, 30000);

            // The first row is selected; Down selects the second, whose name the details show, and Enter buys it.
            driver.press(KeyEvent.KEYCODE_DPAD_DOWN);
            driver.settle(800, 30000);
            String picked = ((TextView) driver.top().findViewById(R.id.tv_good_name)).getText().toString();
            assertTrue(picked, picked.toLowerCase().contains("an"));
            // The search screen ignores an Enter within 0.7 s (real time) of the last one, as a key bounce.
            Thread.sleep(800);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains(picked));
            driver.settle(1000, 30000);

            List<JsonObject> lines = SellingRoutes.cartLines(driver.server.state());
            assertEquals(1, lines.size());
            assertEquals(picked, lines.get(0).get("name").getAsString());
        } finally {
            driver.finish();
        }
    }
}
