package com.garsavel.kpos.orders;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.print.PrintAdmin;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.v2.view.LrTextView;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import kpossrv.BackofficeRoutes;
import kpossrv.CheckoutRoutes;
import kpossrv.PrinterSink;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 19, query orders: the cashier recharges Maya Lind's card (the plan "Top up 200, get 30",
 * paid in cash) and takes a 15.00 repayment of Clara Jensen's credit, then opens the order query
 * from the home screen's workbench, which lists today's sales (seed.json "orders" holds one sale of
 * a baguette pair and an orange juice) with the goods of the selected one beside it; its detail
 * button opens the sale's detail screen, which shows the same goods. On the member recharge tab
 * (F2) the recharge's detail shows Maya and the 200.00, the repayment's debit receipt shows Clara
 * and the 15.00 with the credit sale it went to, and each one's Reprint prints it on the receipt printer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderQueryJobTest {
    static final String SEEDED_ORDER = "000800000101";

    @Test
    public void theOrderQueryOpensTheDetailOfASaleARechargeAndACreditRepayment() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try (PrinterSink printer = PrinterSink.start()) {
            PrintAdmin.saveWifiDevice(printer.host(), String.valueOf(printer.port()));
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Maya Lind (V1003), phone 15550100103: her card recharged with a plan, in cash.
            driver.findMember("15550100103", "Maya Lind");
            StartDriver.cell(driver.top().findViewById(R.id.rv_operate), "Recharge").performClick();
            driver.see(() -> driver.onScreen("VipChargeActivity") && driver.visibleTexts().contains("Top up 100, get 10"));
            driver.settle(1000, 30000);
            StartDriver.cell(driver.top().findViewById(R.id.rv_plan), "200.00").performClick();
            LrTextView toPay = driver.top().findViewById(R.id.lr_tv_to_pay);
            driver.see(() -> toPay.leftTextView.getText().toString().contains("200.00"));
            driver.click(R.id.lr_tv_to_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.et_money, "200");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("VipRechargeSuccessActivity"));
            String recharge = lastOrder(driver);
            for (int i = 0; i < 4 && !driver.onScreen("ShopCartActivity"); i++) {
                driver.click(R.id.ll_title_back);
                driver.settle(1000, 10000);
            }

            // Clara Jensen (V1001) repays 15.00 of her credit, in cash.
            driver.workbench("Repay credit");
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("AccountReturnMoneyActivity") && driver.visibleTexts().contains("CR0001"));
            driver.type(R.id.ibv_actual_money, "15");
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("SettlementActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.et_money, "15");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> BackofficeRoutes.debt(driver.server.state(), "V1001").compareTo(new BigDecimal("17.50")) == 0
                    && !driver.onScreen("SettlementActivity"));
            String repayment = lastOrder(driver);
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));

            driver.workbench("Orders");
            driver.see(() -> driver.onScreen("OrderQueryListActivity")
                    && driver.visibleTexts().contains("Baguette"));
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains(SEEDED_ORDER)));

            driver.click(R.id.tk_tv_to_detail);
            driver.see(() -> driver.onScreen("OrderQuerySaleDetailActivity")
                    && driver.visibleTexts().contains("Orange Juice 1L"));
            assertTrue(driver.describe(), driver.visibleTexts().contains("Baguette"));
            driver.click(R.id.ll_title_back);

            driver.see(() -> driver.onScreen("OrderQueryListActivity"));
            driver.press(KeyEvent.KEYCODE_F2);
            driver.see(() -> driver.visibleTexts().contains(recharge) && driver.visibleTexts().contains(repayment));
            details(driver, repayment);
            driver.see(() -> driver.onScreen("OrderQueryAccountReturnDetailActivity")
                    && driver.visibleTexts().contains("Clara Jensen"));
            assertTrue(driver.describe(), driver.visibleTexts().contains("15.00")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("CR0001")));
            driver.click(R.id.tk_tv_reprint);
            assertTrue(ReprintJobTest.printed(printer), driver.waitFor(() -> ReprintJobTest.printed(printer).contains(repayment), 30000));
            driver.click(R.id.ll_title_back);

            driver.see(() -> driver.onScreen("OrderQueryListActivity"));
            details(driver, recharge);
            driver.see(() -> driver.onScreen("OrderQueryRechargeDetailActivity")
                    && driver.visibleTexts().contains("VIP name: Maya Lind"));
            assertTrue(driver.describe(), driver.visibleTexts().contains("This recharge: 200.00"));
            driver.click(R.id.tk_tv_reprint);
            assertTrue(ReprintJobTest.printed(printer), driver.waitFor(() -> ReprintJobTest.printed(printer).contains(recharge), 30000));
        } finally {
            driver.finish();
        }
    }

    static String lastOrder(StartDriver driver) {
        List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
        return orders.get(orders.size() - 1).get("order_id").getAsString();
    }

    /** Taps "Details" on the order's row of the list. */
    public static void details(StartDriver driver, String orderId) {
        ViewGroup list = driver.top().findViewById(R.id.rv_order);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (orderId.equals(((TextView) row.findViewById(R.id.tv_order_id)).getText().toString())) {
                row.findViewById(R.id.tktv_order_detail).performClick();
            }
        }
        driver.step();
    }
}
