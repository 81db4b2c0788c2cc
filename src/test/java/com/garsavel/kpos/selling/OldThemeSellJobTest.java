package com.garsavel.kpos.selling;

import static org.junit.Assert.assertEquals;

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
 * The selling job on the old theme's home screen (MainActivity, with its cart on the left and
 * the preset tabs on the right): the cashier sees the preset tabs and the first tab's goods, keys
 * two goods codes into the search input and confirms each with Enter; the cart shows both goods
 * and the order's total, and the service's current order holds the lines; the finish button then
 * opens the settlement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OldThemeSellJobTest {

    @Test
    public void theOldHomeScreenSellsTwoKeyedGoods() throws Exception {
        StartDriver driver = StartDriver.begin("dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.see(() -> driver.onScreen("LoginActivity"));
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("MainActivity"));
            driver.settle(2000, 30000);

            // The cashier, the preset tabs and the first tab's goods (seed.json: Fruit, Red Apple).
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("0002")));
            driver.see(() -> driver.visibleTexts().containsAll(List.of("Fruit", "Bakery", "Drinks")));
            driver.see(() -> driver.visibleTexts().contains("Red Apple"));

            // Baguette, 6901001, 1.80 a piece; then Still Water 500ml, 6902001, 0.90.
            driver.type(R.id.search_et, "6901001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Baguette"));
            driver.type(R.id.search_et, "6902001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Still Water 500ml"));
            driver.settle(1000, 30000);
            driver.see(() -> driver.visibleTexts().contains("Baguette"));
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("2.70")));

            List<JsonObject> lines = SellingRoutes.cartLines(driver.server.state());
            assertEquals(2, lines.size());
            assertEquals("6901001", lines.get(0).get("item_code").getAsString());
            assertEquals("6902001", lines.get(1).get("item_code").getAsString());

            // The finish button under the cart hands the order to payment: the settlement opens.
            driver.click(R.id.rl_finish);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
        } finally {
            driver.finish();
        }
    }
}
