package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kpossrv.BackofficeRoutes;
import kpossrv.PrinterSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 26, accounts payable: the cashier opens "Pay in takings" on the workbench and pays in 50.00
 * in cash. Keyed without the number of tickets, the service refuses it and names the row; with
 * 3 tickets it is paid in: the success screen shows it, the service holds the pay-in and its
 * voucher prints at the receipt printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class AccountsPayableJobTest {

    @Test
    public void cashTakingsArePaidInAndPrinted() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            PrintAdmin.saveWifiDevice(printer.host(), String.valueOf(printer.port()));
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Pay in takings");
            driver.see(() -> driver.onScreen("ContributionActivity") && driver.visibleTexts().contains("Cash"));

            // The harmless mistake: 50 in cash keyed, the number of tickets left out.
            ViewGroup cashRow = row(driver, "Cash");
            key(driver, (ViewGroup) cashRow.findViewById(R.id.ll_contribution_money_outer), "50");
            driver.press(KeyEvent.KEYCODE_F1);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Pay in reminder"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Enter the number of tickets of each tender you pay in."));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ContributionActivity"));
            assertEquals(0, BackofficeRoutes.payIns(driver.server.state()).size());

            key(driver, (ViewGroup) cashRow.findViewById(R.id.ll_contribution_ticket_outer), "3");
            driver.press(KeyEvent.KEYCODE_F1);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Pay in reminder"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ContributionSucActivity") && driver.visibleTexts().contains("50.00"));

            List<JsonObject> payIns = BackofficeRoutes.payIns(driver.server.state());
            assertEquals(1, payIns.size());
            assertEquals("50.00", payIns.get(0).get("total_amt").getAsString());
            assertEquals("3", payIns.get(0).get("total_qty").getAsString());
            assertEquals("0002", payIns.get(0).get("oper_no").getAsString());
            // The voucher, printed again from the success screen, reaches the receipt printer.
            driver.click(R.id.tv_print);
            assertTrue("nothing printed", driver.waitFor(() -> new String(printer.bytes(), StandardCharsets.ISO_8859_1)
                    .contains("Total: 50.00"), 30000));
        } finally {
            driver.finish();
        }
    }

    /** The row of a tender on the pay-in screen. */
    static ViewGroup row(StartDriver driver, String tender) {
        ViewGroup ways = driver.top().findViewById(R.id.rv_ways);
        for (int i = 0; i < ways.getChildCount(); i++) {
            TextView name = ways.getChildAt(i).findViewById(R.id.tv_way_name);
            if (name != null && tender.contentEquals(name.getText())) {
                return (ViewGroup) ways.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + tender + "\n" + driver.describe());
    }

    /** Taps a figure of a tender's row and keys the figure in. */
    static void key(StartDriver driver, ViewGroup figure, String text) {
        figure.performClick();
        driver.step();
        ((EditText) figure.getChildAt(0)).setText(text);
        driver.step();
    }
}
