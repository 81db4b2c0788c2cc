package com.garsavel.kpos.members;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A member's history: the cashier finds Maya Lind (V1003, balance 20.00) on the member search and
 * recharges her with the plan "Top up 100, get 10", paid in cash. Back on the member search, "Consumption
 * record" (F5) and then the balance history list that recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberHistoryJobTest {

    @Test
    public void theBalanceHistoryListsARechargeJustMade() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.findMember("15550100103", "Maya Lind");

            RechargeJobTest.rowWith(driver.top().findViewById(R.id.rv_operate), "Recharge").performClick();
            driver.see(() -> driver.onScreen("VipChargeActivity") && driver.visibleTexts().contains("Top up 100, get 10"));
            driver.settle(1000, 30000);
            driver.click(R.id.lr_tv_to_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
            driver.see(() -> driver.visibleTexts().contains("100.00"));
            driver.type(R.id.et_money, "100");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("VipRechargeSuccessActivity"));
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_ENTER);

            driver.see(() -> driver.onScreen("VipSearchActivity"));
            driver.settle(1000, 30000);
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("VipConsumeTypeActivity"));
            driver.click(R.id.ll_vip_balance_history);
            driver.see(() -> driver.onScreen("VipBalanceHistoryActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Recharge Top up 100, get 10")));
            driver.see(() -> driver.visibleTexts().contains("100.00"));
        } finally {
            driver.finish();
        }
    }
}
