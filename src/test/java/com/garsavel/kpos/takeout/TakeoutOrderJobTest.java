package com.garsavel.kpos.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.ui.TakeoutOrderListActivity;

import kpossrv.TakeoutRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 30, takeout orders: from the workbench the cashier opens the takeout orders, sees the order a
 * delivery platform sent (seed.json "takeout" "orders": Dana Wells, two baguettes and an orange
 * juice), opens its detail and accepts it: the service holds the order as being prepared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class TakeoutOrderJobTest {

    @Test
    public void theWorkbenchOpensTheTakeoutOrdersWhereTheSeededOrderIsAccepted() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            see(driver, driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);

            driver.click(R.id.ll_workbench);
            see(driver, driver.waitFor(() -> cell(driver.top().getWindow().getDecorView(), "Takeout orders") != null, 30000));
            cell(driver.top().getWindow().getDecorView(), "Takeout orders").performClick();
            see(driver, driver.waitFor(() -> driver.onScreen("TakeoutOrderListActivity")
                    && driver.visibleTexts().contains("Dana Wells"), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().contains("12 Elm Road"));
            String orderId = ((TakeoutOrderListActivity) driver.top()).orderList.get(0).order_id;
            assertEquals("1", TakeoutRoutes.status(driver.server.state(), orderId));

            driver.click(R.id.tv_to_detail);
            see(driver, driver.waitFor(() -> driver.onScreen("TakeOutOrderDetailActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.endsWith("Baguette")), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.endsWith("Orange Juice 1L")));

            // Accept: the order starts being prepared, the detail closes and the list shows it so.
            driver.click(R.id.tv_start_prepare);
            see(driver, driver.waitFor(() -> driver.onScreen("TakeoutOrderListActivity")
                    && "Preparing".contentEquals(((TextView) driver.top().findViewById(R.id.tv_status_desc)).getText()), 30000));
            assertEquals("15", TakeoutRoutes.status(driver.server.state(), orderId));
        } finally {
            driver.finish();
        }
    }

    /** Asserts what was waited for, telling what the screen shows then. */
    static void see(StartDriver driver, boolean seen) {
        assertTrue(driver.describe(), seen);
    }

    /** The clickable cell holding the given label. */
    static View cell(View view, String label) {
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            View cell = view;
            while (cell != null && !cell.isClickable()) {
                cell = cell.getParent() instanceof View ? (View) cell.getParent() : null;
            }
            return cell;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cell(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
