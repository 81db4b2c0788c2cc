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
import java.util.function.BooleanSupplier;

import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Looking up goods on the new theme's home screen: the cashier taps the goods-search button, types
 * part of a name, and the search screen lists the goods whose names hold it; the cashier moves
 * down to the second one and taps Buy, and that goods lands in the cart, on the home screen and in
 * the service's current order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class LookUpGoodsJobTest {

    @Test
    public void aPartOfTheNameFindsTheGoodsAndThePickedOneIsSold() throws Exception {
        // The till beeps when goods go into the cart; the host has no sound clips, so each is a short silence.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(100, 0));
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            see(driver, () -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // The home screen keeps F5 for its upgrade button, so the cashier taps the goods-search button.
            driver.click(R.id.ll_search_goods);
            see(driver, () -> driver.onScreen("CommoditySearchActivity"));
            driver.settle(1000, 30000);

            // "an" is in Orange Juice 1L and Croissant (seed.json), not in Baguette.
            driver.type(R.id.ibv_search, "an");
            press(driver, KeyEvent.KEYCODE_ENTER);
            see(driver, () -> driver.visibleTexts().contains("Orange Juice 1L")
                    && driver.visibleTexts().contains("Croissant"));
            assertFalse(driver.describe(), driver.visibleTexts().contains("Baguette"));
            assertTrue(SellingRoutes.cartLines(driver.server.state()).isEmpty());
            driver.settle(1000, 30000);

            // The first row is selected; Down selects the second, whose name the details show, and Buy puts it in the cart.
            press(driver, KeyEvent.KEYCODE_DPAD_DOWN);
            driver.settle(800, 30000);
            String picked = ((TextView) driver.top().findViewById(R.id.tv_good_name)).getText().toString();
            assertTrue(picked, picked.toLowerCase().contains("an"));
            driver.click(R.id.tk_tv_good_buy);
            see(driver, () -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains(picked));
            driver.settle(1000, 30000);

            List<JsonObject> lines = SellingRoutes.cartLines(driver.server.state());
            assertEquals(1, lines.size());
            assertEquals(picked, lines.get(0).get("name").getAsString());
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
