package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.start.StartDriver;

import java.nio.charset.StandardCharsets;

import kpossrv.BackofficeRoutes;
import kpossrv.PrinterSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 21, open the cash drawer: the cashier clicks "Cash drawer" on the workbench; the drawer,
 * wired to the receipt printer, gets the drawer-kick command (ESC p) and the service records who
 * opened it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CashDrawerJobTest {

    /** ESC p 0 t1 t2: pulse drawer pin 2, as the app sends it. */
    static final String KICK = new String(new byte[]{0x1B, 0x70, 0x00, 0x60, 0x60}, StandardCharsets.ISO_8859_1);

    @Test
    public void theWorkbenchCashDrawerKicksTheDrawerThroughThePrinter() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            // The receipt printer the drawer hangs on, as the Wi-Fi printer set-up saves it.
            PrintAdmin.saveWifiDevice(printer.host(), String.valueOf(printer.port()));
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);
            assertEquals(0, BackofficeRoutes.drawerOpenings(driver.server.state()).size());

            driver.workbench("Cash drawer");

            assertTrue("no drawer kick: " + driver.describe(), driver.waitFor(() -> new String(printer.bytes(),
                    StandardCharsets.ISO_8859_1).contains(KICK), 30000));
            assertTrue(driver.describe(), driver.waitFor(() ->
                    BackofficeRoutes.drawerOpenings(driver.server.state()).size() == 1, 30000));
            assertEquals("0002", BackofficeRoutes.drawerOpenings(driver.server.state()).get(0).get("oper_no").getAsString());
        } finally {
            driver.finish();
        }
    }
}
