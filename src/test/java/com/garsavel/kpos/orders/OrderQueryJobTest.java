package com.garsavel.kpos.orders;

import static org.junit.Assert.assertTrue;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 19, query orders: from the home screen's workbench the cashier opens the order query, which
 * lists today's orders (seed.json "orders" holds one sale of a baguette pair and an orange juice)
 * with the goods of the selected one beside it; its detail button opens the sale's detail screen,
 * which shows the same goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderQueryJobTest {
    static final String SEEDED_ORDER = "000800000101";

    @Test
    public void theWorkbenchOpensTheOrderQueryWhichListsTheSeededSaleAndItsGoods() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Orders");
            driver.see(() -> driver.onScreen("OrderQueryListActivity")
                    && driver.visibleTexts().contains("Baguette"));
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains(SEEDED_ORDER)));

            driver.click(R.id.tk_tv_to_detail);
            driver.see(() -> driver.onScreen("OrderQuerySaleDetailActivity")
                    && driver.visibleTexts().contains("Orange Juice 1L"));
            assertTrue(driver.describe(), driver.visibleTexts().contains("Baguette"));
        } finally {
            driver.finish();
        }
    }
}
