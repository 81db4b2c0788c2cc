package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.google.gson.JsonObject;
import com.welterex.common.commonutils.SpUtils;

import java.util.List;

import kpossrv.BackofficeRoutes;
import kpossrv.CheckoutRoutes;
import kpossrv.UsbCardReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 23, invoices: the cashier sells an Almond Croissant for cash, opens "Invoices" on the
 * workbench, ticks that order and invoices it; an empty amount is refused first. The service
 * issues the invoice once: the order is no longer offered for invoicing, and the invoice
 * history lists the new invoice. The till has a magnetic card reader: the history's search box,
 * opened and closed again, takes no card swiped after it closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi", shadows = UsbCardReader.class)
public class InvoiceJobTest {

    @Test
    public void aPaidOrderIsInvoicedOnceAndTheHistoryListsIt() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            UsbCardReader.attach(driver.app);
            SpUtils.saveString("sp_read_card", "{\"currentCardKind\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Magcard\"},"
                    + "\"currentCardType\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Magcard 1\"},"
                    + "\"currentCardArea\":{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"1\"},"
                    + "\"interceptMethods\":[{\"id\":\"1\",\"isSelect\":true,\"tagName\":\"Non-intercept\"}],"
                    + "\"pre_char\":\"\",\"suffix_char\":\"\"}");
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // A paid order to invoice: an Almond Croissant, 1.90, paid with 5 in cash.
            driver.checkout("6901012", "Almond Croissant", null);
            driver.type(R.id.et_money, "5");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
            String orderId = orders.get(orders.size() - 1).get("order_id").getAsString();

            openInvoices(driver);
            driver.see(() -> driver.visibleTexts().contains(orderId));
            StartDriver.cell(driver.top().getWindow().getDecorView(), orderId).performClick();
            driver.step();
            driver.click(R.id.tv_invoice);
            driver.see(() -> driver.onScreen("InvoiceRegistrationActivity") && driver.visibleTexts().contains("1.90"));

            // The harmless mistake: no amount. The screen refuses it and nothing is issued.
            driver.type(R.id.ibv_invoice_customer, "Dana Wells");
            driver.type(R.id.ibv_invoice_amt, "");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.visibleTexts().contains("Invoice amount err"));
            assertEquals(0, BackofficeRoutes.invoices(driver.server.state()).size());

            driver.type(R.id.ibv_invoice_amt, "1.90");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.visibleTexts().contains("Invoice confirmation"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Save successful"));
            List<JsonObject> invoices = BackofficeRoutes.invoices(driver.server.state());
            assertEquals(1, invoices.size());
            String invoiceNo = invoices.get(0).get("invoice_no").getAsString();
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(t -> t.contains(invoiceNo)));
            assertEquals("1.90", invoices.get(0).get("amount").getAsString());
            assertEquals("Dana Wells", invoices.get(0).get("customer_name").getAsString());
            assertEquals(orderId, invoices.get(0).getAsJsonArray("orders").get(0).getAsJsonObject().get("order_id").getAsString());
            // The notice's close icon: the registration and the order list close with it.
            driver.click(R.id.ll_close);
            driver.see(() -> driver.onScreen("ShopCartActivity"));

            // Invoiced once: the order is no longer offered, and the history lists the invoice.
            openInvoices(driver);
            driver.see(() -> ((TextView) driver.top().findViewById(R.id.tv_total_count)).length() > 0);
            assertTrue(driver.describe(), !driver.visibleTexts().contains(orderId));
            driver.click(R.id.tv_invoice_record);
            driver.see(() -> driver.onScreen("InvoiceHistoryActivity") && driver.visibleTexts().contains(invoiceNo)
                    && driver.visibleTexts().contains("Dana Wells"));
            assertEquals(1, BackofficeRoutes.invoices(driver.server.state()).size());

            // The search box opened (F8) and closed (Esc): a card swiped afterwards searches nothing.
            driver.press(KeyEvent.KEYCODE_F8);
            driver.see(() -> driver.onScreen("CommonInputContentActivity"));
            driver.press(KeyEvent.KEYCODE_ESCAPE);
            driver.see(() -> driver.onScreen("InvoiceHistoryActivity"));
            driver.settle(1000, 30000);
            UsbCardReader.swipe("sV1001?");
            driver.settle(2000, 30000);
            assertEquals(driver.describe(), "",
                    ((InputBoxView) driver.top().findViewById(R.id.ibv_search)).getEditText().getText().toString());
        } finally {
            driver.finish();
        }
    }

    /** Workbench, then the "Invoices" tile: cashier 0002 holds the right, so the list opens. */
    static void openInvoices(StartDriver driver) {
        driver.workbench("Invoices");
        driver.see(() -> driver.onScreen("InvoiceSelectActivity"));
    }
}
