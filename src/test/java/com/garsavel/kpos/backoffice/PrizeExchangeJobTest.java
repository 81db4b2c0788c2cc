package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.start.StartDriver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kpossrv.BackofficeRoutes;
import kpossrv.CheckoutRoutes;
import kpossrv.KposState;
import kpossrv.PrinterSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 28, prize exchange for cash: the cashier picks "Prize exchange" on the workbench, then
 * "cash"; types the Baguette's code and sees it offered at 1.80; hands back 2 of them, confirms
 * -3.60 (Enter, then "Sure refund") and is told the exchange succeeded; the service holds 2 more
 * Baguettes in stock (40 before). Then, for goods, 5 stamps and 0.80 get a Baguette: the checkout
 * takes the 0.80 in cash, and the service stores the exchange and holds one Baguette fewer. The
 * order query lists it among the orders to be synced (F3); its detail shows the stamps handed in
 * and the Baguette given out, and its Reprint prints the exchange's receipt again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrizeExchangeJobTest {

    @Test
    public void goodsExchangedForCashGoBackIntoStockAndGoodsForStampsArePaid() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            PrintAdmin.saveWifiDevice(printer.host(), String.valueOf(printer.port()));
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            KposState state = driver.server.state();

            driver.workbench("Prize exchange");
            driver.see(() -> driver.onScreen("ExchangePrizeTypeActivity"));
            driver.click(R.id.ll_exchange_cash);
            driver.see(() -> driver.onScreen("ExchangeCashInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_input, "6901001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ExchangeCashActivity") && driver.visibleTexts().contains("Baguette"));
            driver.settle(1000, 30000);

            driver.type(R.id.et_exchange_in_qty, "2");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity")
                    && driver.visibleTexts().contains("Confirm exchange for cash -3.60"));
            driver.click(R.id.bt2_notify);
            driver.see(() -> driver.onScreen("ShopCartActivity")
                    && driver.popupTexts().contains("Confirm exchange for cash success"));
            assertEquals("42", BackofficeRoutes.stock(state, "6901001"));

            driver.workbench("Prize exchange");
            driver.see(() -> driver.onScreen("ExchangePrizeTypeActivity"));
            driver.click(R.id.ll_exchange_goods);
            driver.see(() -> driver.onScreen("ExchangeGoodsInputActivity"));
            driver.settle(1000, 30000);
            // Scheme S02: 5 stamps (0.20 each) and 0.80 for a Baguette (1.80).
            driver.type(R.id.ibv_input, "S02");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ExchangeGoodsActivity") && driver.visibleTexts().contains("Baguette"));
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("SettlementActivity") && driver.visibleTexts().contains("0.80"));
            driver.settle(1000, 30000);
            driver.type(R.id.et_money, "1");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> "41".equals(BackofficeRoutes.stock(state, "6901001"))
                    && !driver.onScreen("SettlementActivity"));
            List<JsonObject> orders = CheckoutRoutes.paidOrders(state);
            JsonObject exchange = orders.get(orders.size() - 1);
            assertEquals("7", exchange.get("order_type").getAsString());
            assertEquals("0.80", exchange.get("total_amount").getAsString());

            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.workbench("Orders");
            driver.see(() -> driver.onScreen("OrderQueryListActivity"));
            driver.press(KeyEvent.KEYCODE_F3);
            driver.see(() -> driver.visibleTexts().contains(exchange.get("order_id").getAsString()));
            driver.click(R.id.tk_tv_to_detail);
            driver.see(() -> driver.onScreen("OrderQueryExchangeDetailActivity")
                    && driver.visibleTexts().containsAll(List.of("Loyalty stamp", "Baguette")));
            int jobs = printer.jobs().size();
            driver.click(R.id.tk_tv_reprint);
            assertTrue(driver.waitFor(() -> printer.jobs().size() > jobs
                    && new String(printer.jobs().get(jobs), StandardCharsets.ISO_8859_1).contains("Goods for stamps"), 30000));
        } finally {
            driver.finish();
        }
    }
}
