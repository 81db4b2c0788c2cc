package com.garsavel.kpos.checkout;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.CheckoutRoutes;
import kpossrv.KposState;
import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Member at checkout: the cashier keys a goods into the cart, opens the member panel, finds a
 * seeded member by phone and attaches her to the order, then at checkout pays with the member
 * card and the member's password; the sale shows paid, the member's balance is lower by the
 * order's total and the service holds the paid order naming the member and paid from her balance.
 * The rest of a second order goes on a member's account (not without a member), and her debt holds it
 * until the order is returned.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberPaysJobTest {

    @Test
    public void theMembersBalancePaysTheOrder() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            KposState state = driver.server.state();
            int ordersBefore = CheckoutRoutes.paidOrders(state).size();

            // Almond Croissant, 1.90.
            driver.type(R.id.ibv_input, "6901012");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Almond Croissant"));

            // Maya Lind (V1003), phone 15550100103, balance 20.00 and password 246810 in the seed, attached to the order.
            driver.findMember("15550100103", "Maya Lind");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Maya Lind")));

            driver.click(R.id.tk_tv_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
            driver.see(() -> driver.visibleTexts().contains("1.90"));

            // The member card pay way (F3): the member is found again by phone and, once she has given
            // her password, her balance pays what is due.
            driver.press(KeyEvent.KEYCODE_F3);
            driver.see(() -> driver.onScreen("VipSelectActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_search, "15550100103");
            driver.click(R.id.tv_keyboard_confirm);
            // Her coupon list shows, empty: she holds no coupons.
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("Maya Lind"))
                    && driver.visibleTexts().contains("20.00") && driver.visibleTexts().contains("No coupon"));
            driver.settle(1000, 30000);
            driver.click(R.id.tktv_vip_pay_select);
            driver.see(() -> driver.onScreen("VipPasswordActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_paid_in_amount, "246810");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));

            assertEquals("18.10", MembersRoutes.member(state, "V1003").get("balance").getAsString());
            List<JsonObject> orders = CheckoutRoutes.paidOrders(state);
            assertEquals(ordersBefore + 1, orders.size());
            JsonObject order = orders.get(orders.size() - 1);
            assertEquals("V1003", order.get("vip_no").getAsString());
            assertEquals("1.90", order.get("total_amount").getAsString());
            JsonObject pay = order.getAsJsonArray("pays").get(0).getAsJsonObject();
            assertEquals("40", pay.get("pay_no").getAsString());
            assertEquals("1.90", pay.get("amount").getAsString());

            // Baguette, 1.80: 1 in cash, then on account (;) for the 0.80 left.
            driver.checkout("6901001", "Baguette", "1.80");
            driver.type(R.id.et_money, "1");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("0.80"));
            // Without a member nothing goes on account: leaving the member search closes the account page.
            driver.press(KeyEvent.KEYCODE_SEMICOLON);
            driver.see(() -> driver.onScreen("VipChargeSearchActivity"));
            driver.press(KeyEvent.KEYCODE_ESCAPE);
            driver.see(() -> driver.onScreen("SettlementActivity") && driver.visibleTexts().contains("0.80"));
            // Clara Jensen (V1001) owes 32.50 of her 100.00 credit: the 0.80 goes on her account.
            driver.press(KeyEvent.KEYCODE_SEMICOLON);
            driver.see(() -> driver.onScreen("VipChargeSearchActivity"));
            driver.type(R.id.ibv_search, "V1001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("VipHangAccountActivity") && driver.visibleTexts().contains("67.50"));
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            String sheet = CheckoutRoutes.paidOrders(state).get(orders.size()).get("order_id").getAsString();
            // Her debt, as the credit repayment shows it, holds the sale.
            driver.workbench("Repay credit");
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("AccountReturnMoneyActivity") && driver.visibleTexts().contains(sheet)
                    && driver.visibleTexts().contains("33.30"));

            // Returned whole, the sale refunds its 1.00 in cash and puts the 0.80 back on her account: she owes 32.50 again.
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.workbench("Return");
            driver.see(() -> driver.onScreen("ReturnTypeActivity"));
            driver.click(R.id.ll_return_by_ticket);
            driver.see(() -> driver.onScreen("ReturnOrderListActivity"));
            driver.type(R.id.ibv_search, sheet);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Baguette"));
            driver.click(R.id.tk_tv_whole_return);
            driver.see(() -> driver.onScreen("RefundPayActivity") && driver.visibleTexts().contains("On account")
                    && driver.visibleTexts().contains("0.80"));
            driver.press(KeyEvent.KEYCODE_F1);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.workbench("Repay credit");
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("AccountReturnMoneyActivity") && driver.visibleTexts().contains("CR0002")
                    && driver.visibleTexts().contains("32.50") && !driver.visibleTexts().contains(sheet));
        } finally {
            driver.finish();
        }
    }
}
