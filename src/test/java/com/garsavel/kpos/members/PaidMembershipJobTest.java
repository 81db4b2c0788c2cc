package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Paid membership: the cashier finds Daniel Ruiz (V1002) on the member search and presses F4; the
 * paid membership page lists "Plus member, 1 year". Its details show the price, and
 * "Open immediately" goes to pay: 99 is taken in cash. The finish page shows, and the service holds
 * Daniel as a paid member of that plan.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PaidMembershipJobTest {

    @Test
    public void aPaidMembershipBoughtInCashShowsOnTheMember() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.findMember("15550100102", "Daniel Ruiz");

            // First a recharge plan whose coupons come without an item list: its details open.
            MembersRoutes.addPlan(driver.server.state(), JsonParser.parseString("{\"plan_id\": \"P300\", \"plan_name\": \"Top up 300, get coupons\","
                    + " \"amount\": \"300.00\", \"give_amount\": \"0.00\", \"coupons_give\": {\"count\": \"2\"}}").getAsJsonObject());
            RechargeJobTest.rowWith(driver.top().findViewById(R.id.rv_operate), "Recharge").performClick();
            driver.see(() -> driver.onScreen("VipChargeActivity") && driver.visibleTexts().contains("Top up 100, get 10"));
            driver.settle(1000, 30000);
            // Down to the fourth plan, then F5 for its details.
            for (int i = 0; i < 3; i++) {
                driver.press(KeyEvent.KEYCODE_DPAD_DOWN);
                driver.settle(1000, 30000);
            }
            driver.see(() -> driver.visibleTexts().contains("Top up 300, get coupons"));
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("VipTicketActivity") && driver.visibleTexts().contains("Top up 300, get coupons"));
            driver.settle(1000, 30000);
            assertEquals(3, ((ViewGroup) driver.top().findViewById(R.id.ll_list_container)).getChildCount());
            driver.click(R.id.ll_pws_back);
            driver.see(() -> driver.onScreen("VipChargeActivity"));
            driver.click(R.id.ll_back);
            driver.see(() -> !driver.onScreen("VipChargeActivity"));
            driver.settle(1000, 30000);

            driver.press(KeyEvent.KEYCODE_F4);
            driver.see(() -> driver.onScreen("VipOpenActivity") && driver.visibleTexts().contains("Plus member, 1 year"));
            driver.settle(1000, 30000);
            // F5: the chosen plan's details.
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("PaidMemberDetailActivity")
                    && driver.visibleTexts().contains("Plus member, 1 year"));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("99.00")));

            driver.click(R.id.tv_confirm);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
            driver.see(() -> driver.visibleTexts().contains("99.00"));
            driver.type(R.id.et_money, "99");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("VipOpenFinishActivity"));
            driver.settle(1000, 30000);

            JsonObject member = MembersRoutes.member(driver.server.state(), "V1002");
            assertEquals("2", member.get("plus_type").getAsString());
            assertEquals("Plus member, 1 year", member.get("plus_name").getAsString());
        } finally {
            driver.finish();
        }
    }
}
