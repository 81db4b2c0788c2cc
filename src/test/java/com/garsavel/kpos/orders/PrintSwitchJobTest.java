package com.garsavel.kpos.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.CheckoutRoutes;
import kpossrv.PrinterSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 18, switch printing: the workbench's "Close print" tile, once confirmed, stops the receipts
 * of the sales paid after it (the sale is still paid and stored); the same tile, now "Enable
 * printing", turns printing back on and the next sale's receipt arrives at the receipt printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrintSwitchJobTest {

    @Test
    public void aSalePaidWithPrintingClosedPrintsNothingAndPrintsAgainOnceEnabled() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            PrintAdmin.saveWifiDevice(printer.host(), String.valueOf(printer.port()));
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Close print");
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity"));
            driver.click(R.id.bt2_notify);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Print close successful"));
            String unprinted = payCroissant(driver);

            driver.workbench("Enable printing");
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Print open successful"));
            String printed = payCroissant(driver);

            assertTrue("printed: " + ReprintJobTest.printed(printer), driver.waitFor(
                    () -> ReprintJobTest.printed(printer).contains(printed), 30000));
            driver.settle(1000, 5000);
            String bytes = ReprintJobTest.printed(printer);
            assertFalse(bytes, bytes.contains(unprinted));
            assertEquals(bytes, 1, bytes.split("Almond Croissant", -1).length - 1);
        } finally {
            driver.finish();
        }
    }

    /** Sells one Almond Croissant (1.90) for exact cash; returns the paid order's number. */
    static String payCroissant(StartDriver driver) {
        int before = CheckoutRoutes.paidOrders(driver.server.state()).size();
        driver.checkout("6901012", "Almond Croissant", null);
        driver.type(R.id.et_money, "1.90");
        driver.press(KeyEvent.KEYCODE_ENTER);
        driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
        List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
        assertEquals(before + 1, orders.size());
        return orders.get(orders.size() - 1).get("order_id").getAsString();
    }
}
