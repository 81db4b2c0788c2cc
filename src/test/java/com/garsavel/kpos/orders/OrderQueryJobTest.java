package com.garsavel.kpos.orders;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 19, query orders: from the home screen's workbench the cashier opens the order query, which
 * lists today's orders (seed.json "orders" holds one sale of a baguette pair and an orange juice)
 * with the goods of the selected one beside it; its detail button opens the sale's detail screen,
 * which shows the same goods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderQueryJobTest {
    static final String SEEDED_ORDER = "000800000101";

    @Test
    public void theWorkbenchOpensTheOrderQueryWhichListsTheSeededSaleAndItsGoods() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            see(driver, driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);

            driver.click(R.id.ll_workbench);
            see(driver, driver.waitFor(() -> tile(driver.top().getWindow().getDecorView(), "Orders") != null, 30000));
            tile(driver.top().getWindow().getDecorView(), "Orders").performClick();
            see(driver, driver.waitFor(() -> driver.onScreen("OrderQueryListActivity")
                    && driver.visibleTexts().contains("Baguette"), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains(SEEDED_ORDER)));

            driver.click(R.id.tk_tv_to_detail);
            see(driver, driver.waitFor(() -> driver.onScreen("OrderQuerySaleDetailActivity")
                    && driver.visibleTexts().contains("Orange Juice 1L"), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().contains("Baguette"));
        } finally {
            driver.finish();
        }
    }

    /** Asserts what was waited for, telling what the screen shows then. */
    static void see(StartDriver driver, boolean seen) {
        assertTrue(driver.describe(), seen);
    }

    /** The workbench tile whose name is the given text: the clickable cell around it. */
    static View tile(View view, String name) {
        if (view instanceof TextView && view.getId() == R.id.tv_function_name && name.contentEquals(((TextView) view).getText())) {
            View cell = view;
            while (cell != null && !cell.hasOnClickListeners()) {
                cell = cell.getParent() instanceof View ? (View) cell.getParent() : null;
            }
            return cell;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tile(group.getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
