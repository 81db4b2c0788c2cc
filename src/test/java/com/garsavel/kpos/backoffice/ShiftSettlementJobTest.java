package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.start.StartDriver;

import java.nio.charset.StandardCharsets;

import kpossrv.PrinterSink;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 20, shift hand-over: after a cash sale the cashier opens "Shift hand-over" from the
 * workbench, sees the shift's figures as the service sums them, and prints the report on the
 * receipt printer, which hands the shift over: the next shift starts empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShiftSettlementJobTest {

    @Test
    public void theShiftReportShowsTheSalesAndPrintingItHandsTheShiftOver() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            // The receipt printer, as the Wi-Fi printer set-up saves it.
            PrintAdmin.saveWifiDevice(printer.host(), String.valueOf(printer.port()));
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);
            // The shift's sale: a bag of coffee beans (4.50), paid with 10.00 cash.
            call(driver, "v1/order/input", "code", "6904001");
            call(driver, "v1/order/pay", "operate", "100");
            call(driver, "v1/order/pay", "operate", "5", "amount", "10.00");

            openShiftHandOver(driver);
            assertEquals(driver.describe(), "Ben Okafor", text(driver, R.id.tv_cashier_name));
            // With the seeded morning sale of the shift (6.35 cash): two sales, all cash to pay in.
            assertEquals(driver.describe(), "Total sales 2", text(driver, R.id.tv_sale_show));
            assertEquals(driver.describe(), "10.85", text(driver, R.id.tv_sale_show_money));
            assertEquals(driver.describe(), "10.85", text(driver, R.id.tv_total_payable));

            driver.click(R.id.tv_print_form);
            assertTrue("nothing printed", driver.waitFor(() -> new String(printer.bytes(), StandardCharsets.ISO_8859_1)
                    .contains("To pay in: 10.85"), 30000));
            driver.click(R.id.tv_close_form);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));

            openShiftHandOver(driver);
            assertEquals(driver.describe(), "0.00", text(driver, R.id.tv_sale_show_money));

            // The daily settlement's cashier buttons: F2 picks the second one's cashier.
            driver.click(R.id.tv_close_form);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.workbench("Daily settlement");
            driver.see(() -> driver.onScreen("ShiftDayKnotActivity") && driver.visibleTexts().contains("Ben Okafor 0002 F2"));
            assertFalse(driver.describe(), driver.visibleTexts().contains("Ben Okafor"));
            driver.press(KeyEvent.KEYCODE_F2);
            driver.see(() -> driver.visibleTexts().contains("Ben Okafor"));
        } finally {
            driver.finish();
        }
    }

    /** The workbench (ll_workbench), then its "Shift hand-over" cell. */
    static void openShiftHandOver(StartDriver driver) {
        driver.workbench("Shift hand-over");
        assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShiftDayKnotActivity")
                && !text(driver, R.id.tv_sale_show_money).isEmpty(), 30000));
        driver.settle(1000, 10000);
    }

    static String text(StartDriver driver, int id) {
        return ((TextView) driver.top().findViewById(id)).getText().toString().trim();
    }

    /** One call to the service with the till's session, as the sale screens make it. */
    static void call(StartDriver driver, String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder().add("token", api.AppConfig.token);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(driver.server.apiUrl() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String body = response.body().string();
            assertTrue(path + ": " + body, body.contains("\"code\":\"0\""));
        }
    }
}
