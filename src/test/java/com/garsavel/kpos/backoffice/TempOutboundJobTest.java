package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.BackofficeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 24, temporary outbound warehouse: the cashier picks "Temporary outbound warehouse" on the
 * workbench and sees the store's warehouses; a search that finds none leaves nothing to confirm;
 * searching "cold" finds the Cold Room, Enter makes it the outbound warehouse at the service, and
 * the home screen says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class TempOutboundJobTest {

    @Test
    public void theFoundWarehouseBecomesTheTemporaryOutboundOne() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Temporary outbound warehouse");
            driver.see(() -> driver.onScreen("StoreHousesActivity") && driver.visibleTexts().contains("Front Stock")
                    && driver.visibleTexts().contains("Back Store") && driver.visibleTexts().contains("Cold Room"));

            // A search that finds no warehouse: Enter has nothing to confirm.
            driver.type(R.id.ibv_search, "attic");
            driver.see(() -> !driver.visibleTexts().contains("Front Stock") && !driver.visibleTexts().contains("Cold Room"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.onScreen("StoreHousesActivity"));
            assertEquals("", BackofficeRoutes.outboundStoreHouse(driver.server.state()));

            driver.type(R.id.ibv_search, "cold");
            driver.see(() -> driver.visibleTexts().contains("Cold Room") && !driver.visibleTexts().contains("Front Stock"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity")
                    && driver.popupTexts().stream().anyMatch(t -> t.startsWith("Modify the temporary outbound warehouse to") && t.endsWith("03")));
            assertEquals("03", BackofficeRoutes.outboundStoreHouse(driver.server.state()));
        } finally {
            driver.finish();
        }
    }
}
