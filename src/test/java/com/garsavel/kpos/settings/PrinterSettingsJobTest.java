package com.garsavel.kpos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.PrinterSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * Job 44, printers: the cashier opens the settings' print page, picks the Wi-Fi printer tab, keys
 * in the receipt printer's address and port and saves. The next receipt, the seeded sale
 * reprinted from the workbench, arrives at that printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrinterSettingsJobTest {

    @Test
    public void aSavedWifiPrinterPrintsTheNextReceipt() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.settings();
            StartDriver.cell(driver.top().findViewById(R.id.rv_list), "Print").performClick();
            driver.see(() -> StartDriver.cell(driver.top().getWindow().getDecorView(), "Print Wi-Fi") != null);
            StartDriver.cell(driver.top().getWindow().getDecorView(), "Print Wi-Fi").performClick();
            driver.see(() -> driver.top().findViewById(R.id.et_ip) != null && driver.top().findViewById(R.id.et_ip).isShown());

            driver.type(R.id.et_ip, printer.host());
            driver.type(R.id.et_port, String.valueOf(printer.port()));
            // Unsaved: another tab asks first, and Go save keeps the page and the edits.
            StartDriver.cell(driver.top().getWindow().getDecorView(), "Print USB").performClick();
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity"));
            driver.click(R.id.bt2_notify);
            driver.see(() -> !driver.onScreen("CommonStrongNotifyActivity"));
            assertEquals(printer.host(), ((TextView) driver.top().findViewById(R.id.et_ip)).getText().toString());
            View page = (View) driver.top().findViewById(R.id.et_ip).getParent();
            page.findViewById(R.id.tv_save).performClick();
            driver.see(() -> driver.visibleTexts().contains("Save successful"));
            driver.settle(1000, 30000);

            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            driver.workbench("Reprint");
            driver.see(() -> driver.onScreen("ReprintActivity") && driver.visibleTexts().contains("000800000101"));
            driver.click(R.id.reprint_tv);
            assertTrue("printed: " + printed(printer), driver.waitFor(() -> printed(printer).contains("000800000101")
                    && printed(printer).contains("Baguette"), 30000));
        } finally {
            driver.finish();
        }
    }

    static String printed(PrinterSink printer) {
        return new String(printer.bytes(), StandardCharsets.ISO_8859_1);
    }
}
