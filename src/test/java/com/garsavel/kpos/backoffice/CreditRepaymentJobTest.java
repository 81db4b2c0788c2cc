package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.v2.view.InputBoxView;

import java.math.BigDecimal;

import kpossrv.BackofficeRoutes;
import kpossrv.KposState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 27, member credit repayment: the cashier picks "Repay credit" on the workbench, reads Clara
 * Jensen's card (V1001, owing 20.00 + 12.50 on two credit sales) and sees what she owes; she repays
 * 15.00, paid in cash at the checkout, and the service holds her debt 15.00 lower; the shift
 * report counts the repayment and its cash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CreditRepaymentJobTest {

    @Test
    public void aRepaymentLowersTheMembersDebt() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            KposState state = driver.server.state();
            assertEquals(new BigDecimal("32.50"), BackofficeRoutes.debt(state, "V1001"));

            driver.workbench("Repay credit");
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("AccountReturnMoneyActivity")
                    && driver.visibleTexts().contains("CR0001") && driver.visibleTexts().contains("CR0002"));
            assertTrue(driver.describe(), driver.visibleTexts().contains("32.50"));

            // Daniel Ruiz owes nothing: his screen keeps no amount of hers. Then back to her.
            driver.press(KeyEvent.KEYCODE_F10);
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1002");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("AccountReturnMoneyActivity") && !driver.visibleTexts().contains("CR0001"));
            assertEquals(driver.describe(), "",
                    ((InputBoxView) driver.top().findViewById(R.id.ibv_actual_money)).getEditText().getText().toString());
            driver.press(KeyEvent.KEYCODE_F10);
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("AccountReturnMoneyActivity")
                    && driver.visibleTexts().contains("CR0001") && driver.visibleTexts().contains("CR0002"));

            // She repays 15.00 of it, paid in cash at the checkout.
            driver.type(R.id.ibv_actual_money, "15");
            // A tap on a sale's row while she repays by amount leaves the screen and her amount.
            StartDriver.cell(driver.top().findViewById(R.id.rv_order), "CR0001").performClick();
            driver.step();
            assertTrue(driver.describe(), driver.onScreen("AccountReturnMoneyActivity"));
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("SettlementActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.et_money, "15");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> BackofficeRoutes.debt(state, "V1001").compareTo(new BigDecimal("17.50")) == 0
                    && !driver.onScreen("SettlementActivity"));

            // The shift report counts the repayment in its member block and its cash in what is
            // paid in, with the seeded morning sale's 6.35.
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            ShiftSettlementJobTest.openShiftHandOver(driver);
            assertEquals(driver.describe(), "Total outstanding debt repayments 1",
                    ShiftSettlementJobTest.text(driver, R.id.tv_account_return_money));
            assertEquals(driver.describe(), "15.00", ShiftSettlementJobTest.text(driver, R.id.tv_account_return_money_amt));
            assertEquals(driver.describe(), "21.35", ShiftSettlementJobTest.text(driver, R.id.tv_total_payable));
        } finally {
            driver.finish();
        }
    }
}
