package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.orders.OrderQueryJobTest;
import com.garsavel.kpos.start.StartDriver;

import com.google.gson.JsonObject;

import java.util.Arrays;

import kpossrv.CheckoutRoutes;
import kpossrv.KposState;
import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Return a card: from the workbench's "Return card" the cashier reads Clara Jensen's card (V1001,
 * balance 50.00), sees her on the return-card screen with the 50.00 to refund, and confirms. The
 * success screen shows, and the service holds her card as returned with a balance of 0.00 and the
 * refund in her history. Then Daniel Ruiz's change (V1002, 2.60) is refunded from the member
 * search. The order query lists both beside the member recharges, and each one's details show the
 * member and what was refunded; the shift report counts the card return and the change refund.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReturnCardJobTest {

    @Test
    public void aReturnedCardIsClosedAndItsBalanceRefunded() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Return card");
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("VipReturnCardActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("50.00")));

            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("VipReturnCardSuccessActivity"));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("50.00")));
            KposState state = driver.server.state();
            JsonObject member = MembersRoutes.member(state, "V1001");
            assertEquals("2", member.get("status").getAsString());
            assertEquals("0.00", member.get("balance").getAsString());
            assertTrue(member.get("history").toString(), member.get("history").toString().contains("Card returned"));

            // Daniel Ruiz (V1002) has his 2.60 of change refunded from the member search.
            home(driver);
            driver.findMember("15550100102", "Daniel Ruiz");
            driver.click(R.id.tktv_refund_change);
            driver.see(() -> driver.onScreen("RefundChangeActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_return_this_time, "2.60");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("VipSearchActivity"));
            assertEquals("0.00", MembersRoutes.member(state, "V1002").get("e_change").getAsString());

            // The order query lists both beside the member recharges (F2); each one's details show the member and the refund.
            home(driver);
            driver.workbench("Orders");
            driver.see(() -> driver.onScreen("OrderQueryListActivity"));
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_F2);
            String cardReturn = orderOf(state, "9.1");
            String changeRefund = orderOf(state, "11");
            driver.see(() -> driver.visibleTexts().containsAll(Arrays.asList(cardReturn, changeRefund)));
            details(driver, cardReturn, "OrderQueryReturnCardDetailActivity", "Clara Jensen");
            assertEquals("50.00", text(driver, R.id.tv_return_card_balance));
            driver.click(R.id.iv_close);
            driver.see(() -> driver.onScreen("OrderQueryListActivity"));
            details(driver, changeRefund, "OrderQueryRefundChangeDetailActivity", "Daniel Ruiz");
            assertEquals("2.60", text(driver, R.id.tv_refund_change_balance_cur));
            driver.click(R.id.iv_close);
            driver.see(() -> driver.onScreen("OrderQueryListActivity"));

            // The shift report counts both, and the 52.60 paid out comes off the cash to pay in.
            home(driver);
            driver.workbench("Shift hand-over");
            driver.see(() -> driver.onScreen("ShiftDayKnotActivity") && "Total card return 1".equals(text(driver, R.id.tv_vip_return_card)));
            assertEquals("50.00", text(driver, R.id.tv_vip_return_card_amt));
            assertEquals("Total refund change 1", text(driver, R.id.tv_refund_change));
            assertEquals("2.60", text(driver, R.id.tv_refund_change_amt));
            assertEquals("-52.60", text(driver, R.id.tv_payable_vip_money));
        } finally {
            driver.finish();
        }
    }

    static void home(StartDriver driver) {
        for (int i = 0; i < 4 && !driver.onScreen("ShopCartActivity"); i++) {
            driver.click(R.id.ll_title_back);
            driver.settle(1000, 10000);
        }
    }

    static String orderOf(KposState state, String type) {
        for (JsonObject order : CheckoutRoutes.paidOrders(state)) {
            if (order.has("order_type") && type.equals(order.get("order_type").getAsString())) {
                return order.get("order_id").getAsString();
            }
        }
        return "";
    }

    /** The row's Details opens the order's detail screen, which names the member and the cash paid out. */
    static void details(StartDriver driver, String orderId, String screen, String member) {
        OrderQueryJobTest.details(driver, orderId);
        driver.see(() -> driver.onScreen(screen) && driver.visibleTexts().stream().anyMatch(text -> text.contains(member))
                && driver.visibleTexts().contains("Cash"));
    }

    static String text(StartDriver driver, int id) {
        return ((TextView) driver.top().findViewById(id)).getText().toString();
    }
}
