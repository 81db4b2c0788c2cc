package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.ui.IncomeExpenditureSecondActivity;
import com.garsavel.kpos.v2.view.InputBoxView;
import com.google.gson.JsonObject;

import java.util.List;

import kpossrv.BackofficeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 25, income and expenditure slips: the cashier opens "Income and expenditure" on the
 * workbench, picks Expenditure, and fills in Cleaning supplies, which has no set price: 4.50 for
 * 2, 9.00. Without an amount the form refuses it; with one the service stores the slip and the
 * checkout takes over to count out its cash.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class IncomeExpenditureJobTest {

    @Test
    public void anExpenditureSlipIsStoredByTheService() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Income and expenditure");
            driver.see(() -> driver.onScreen("IncomeExpenditureFirstActivity")
                    && StartDriver.cell(driver.top().getWindow().getDecorView(), "Expenditure") != null);
            StartDriver.cell(driver.top().getWindow().getDecorView(), "Expenditure").performClick();
            driver.see(() -> driver.onScreen("IncomeExpenditureSecondActivity") && driver.visibleTexts().contains("Expenditure/Cleaning supplies")
                    && slipForm(driver) != null && field(driver, R.id.ibv_price).isEnabled());

            // The harmless mistake: the price keyed, no amount. The form refuses it; nothing is stored.
            field(driver, R.id.ibv_price).setText("4.50");
            field(driver, R.id.ibv_amount).setText("");
            driver.press(KeyEvent.KEYCODE_F4);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.onScreen("IncomeExpenditureSecondActivity"));
            assertEquals(0, BackofficeRoutes.slips(driver.server.state()).size());

            field(driver, R.id.ibv_qty).setText("2");
            field(driver, R.id.ibv_amount).setText("9.00");
            field(driver, R.id.ibv_remark).setText("Mop heads");
            driver.press(KeyEvent.KEYCODE_F4);
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> BackofficeRoutes.slips(driver.server.state()).size() == 1);
            List<JsonObject> slips = BackofficeRoutes.slips(driver.server.state());
            JsonObject slip = slips.get(0);
            assertEquals("6", slip.get("order_type").getAsString());
            assertEquals("9.00", slip.get("total_amount").getAsString());
            JsonObject line = slip.getAsJsonArray("lines").get(0).getAsJsonObject();
            assertEquals("201", line.get("item_code").getAsString());
            assertEquals("4.50", line.get("price").getAsString());
            assertEquals("Mop heads", line.get("mark").getAsString());

            // The slip's cash is counted out at the checkout: it shows what is due.
            driver.see(() -> (driver.onScreen("SettlementActivity") || driver.onScreen("SettlementShopActivity"))
                    && driver.visibleTexts().contains("9.00"));
        } finally {
            driver.finish();
        }
    }

    /** The form of the item shown (the page of the tab picked). */
    static View slipForm(StartDriver driver) {
        IncomeExpenditureSecondActivity screen = (IncomeExpenditureSecondActivity) driver.top();
        return screen.currentFragment == null ? null : screen.currentFragment.getView();
    }

    static EditText field(StartDriver driver, int box) {
        return ((InputBoxView) slipForm(driver).findViewById(box)).getEditText();
    }
}
