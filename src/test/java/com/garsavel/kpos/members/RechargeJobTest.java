package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.v2.view.LrTextView;

import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Recharge a card: the cashier finds a seeded member by phone on the member search, touches
 * "Recharge", picks the plan "Top up 200, get 30", which stays chosen once the service has
 * answered, and goes to pay; on the payment screen 200 is
 * taken in cash. The recharge success screen shows, the service holds the member's balance
 * raised by the amount and the gift, and the shift report counts the recharge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class RechargeJobTest {

    @Test
    public void aPlanPaidInCashRaisesTheMembersBalance() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            // Maya Lind (V1003), phone 15550100103, balance 20.00 and a card password in the seed.
            driver.findMember("15550100103", "Maya Lind");

            // "Recharge" on the member's operate bar.
            rowWith(driver.top().findViewById(R.id.rv_operate), "Recharge").performClick();
            driver.see(() -> driver.onScreen("VipChargeActivity") && driver.visibleTexts().contains("Top up 100, get 10"));
            driver.settle(1000, 30000);
            // The plan "Top up 200, get 30": its row shows the amount 200.00.
            rowWith(driver.top().findViewById(R.id.rv_plan), "200.00").performClick();
            // The service's answer (the pay button's amount) keeps the plan chosen.
            LrTextView toPay = driver.top().findViewById(R.id.lr_tv_to_pay);
            driver.see(() -> toPay.leftTextView.getText().toString().contains("200.00"));
            assertEquals("Top up 200, get 30", ((TextView) driver.top().findViewById(R.id.tv_choose_info)).getText().toString());
            driver.click(R.id.lr_tv_to_pay);
            driver.see(() -> driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"));
            driver.settle(1000, 30000);
            driver.see(() -> driver.visibleTexts().contains("200.00"));

            driver.type(R.id.et_money, "200");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("VipRechargeSuccessActivity"));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("250.00")));
            assertEquals("250.00", MembersRoutes.member(driver.server.state(), "V1003").get("balance").getAsString());

            // Back through the member screens, the shift report counts the recharge.
            for (int i = 0; i < 4 && !driver.onScreen("ShopCartActivity"); i++) {
                driver.click(R.id.ll_title_back);
                driver.settle(1000, 10000);
            }
            driver.workbench("Shift hand-over");
            driver.see(() -> driver.onScreen("ShiftDayKnotActivity")
                    && "Total recharges 1".equals(((TextView) driver.top().findViewById(R.id.tv_vip_recharge)).getText().toString()));
            assertEquals("200.00", ((TextView) driver.top().findViewById(R.id.tv_vip_recharge_amt)).getText().toString());
        } finally {
            driver.finish();
        }
    }

    /** The list's row that shows text. */
    static View rowWith(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
