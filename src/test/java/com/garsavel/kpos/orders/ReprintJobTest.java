package com.garsavel.kpos.orders;

import static org.junit.Assert.assertTrue;

import com.garsavel.kpos.R;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.start.StartDriver;

import java.nio.charset.StandardCharsets;

import kpossrv.PrinterSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 18, reprint a receipt: from the home screen's workbench the cashier opens "Reprint", which
 * lists the recent sales (seed.json "orders" holds one sale of a baguette pair and an orange
 * juice); reprinting it prints the sale's receipt again on the receipt printer, goods and total.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReprintJobTest {

    @Test
    public void theWorkbenchReprintsTheSeededSaleOnTheReceiptPrinter() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            // The receipt printer, as the Wi-Fi printer set-up saves it.
            PrintAdmin.saveWifiDevice(printer.host(), String.valueOf(printer.port()));
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Reprint");
            driver.see(() -> driver.onScreen("ReprintActivity")
                    && driver.visibleTexts().contains(OrderQueryJobTest.SEEDED_ORDER));

            driver.click(R.id.reprint_tv);
            assertTrue("printed: " + printed(printer), driver.waitFor(() -> printed(printer).contains("Baguette")
                    && printed(printer).contains("Orange Juice 1L") && printed(printer).contains("Total: 6.35"), 30000));
            assertTrue(printed(printer), printed(printer).contains(OrderQueryJobTest.SEEDED_ORDER));
            driver.see(() -> !driver.onScreen("ReprintActivity"));
        } finally {
            driver.finish();
        }
    }

    static String printed(PrinterSink printer) {
        return new String(printer.bytes(), StandardCharsets.ISO_8859_1);
    }
}
