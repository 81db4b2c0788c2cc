package com.garsavel.kpos.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.SettingsRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 43, quick menu: the home screen's quick menu lacks "Discount". The cashier opens the
 * settings, the POS page's quick menu editor, checks the "Discount" operation and saves. The
 * service stores it, and back on the home screen the quick menu shows "Discount". A tap on a
 * quick-menu entry opens its job, and one switched off in the back office shows why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class QuickMenuJobTest {

    @Test
    public void aCheckedOperationIsSavedAndShownOnTheHomeScreen() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            // Bargaining is switched off in the back office, for this test.
            SettingsRoutes.switchEntry(driver.server.state(), "OrderBargain", false);
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);
            assertFalse("Discount is seeded off the quick menu", rowTexts(driver, R.id.rv_menu).contains("Discount"));

            // Bargaining is switched off: its quick-menu tap tells so.
            row(driver, R.id.rv_menu, "Bargain").performClick();
            driver.see(() -> driver.visibleTexts().contains("Bargaining is switched off in the back office."));
            SettingsRoutes.switchEntry(driver.server.state(), "OrderBargain", true);

            openPosPage(driver);
            driver.click(R.id.tv_quick_menu);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("QuickMenuActivity"), 30000));
            driver.settle(1000, 30000);
            row(driver, R.id.rv_good_operate, "Discount").performClick();
            assertTrue(driver.describe(), driver.waitFor(() -> rowTexts(driver, R.id.rv_menu).contains("Discount"), 30000));
            driver.click(R.id.tk_tv_save);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("SetUpHardwareActivity"), 30000));

            assertTrue(SettingsRoutes.hotMenuShown(driver.server.state()).toString().contains("\"Discount\""));

            driver.click(R.id.ll_title_back);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), rowTexts(driver, R.id.rv_menu).contains("Discount"));
            assertTrue("the quick menu is not shown", driver.top().findViewById(R.id.rv_menu).isShown());

            // A tap opens its job: "Quantity" opens the quantity screen of the selected line.
            driver.type(R.id.ibv_input, "6901001");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Baguette"));
            row(driver, R.id.rv_menu, "Quantity").performClick();
            driver.see(() -> driver.onScreen("UpdateGoodQtyActivity") && driver.visibleTexts().contains("Baguette"));
        } finally {
            driver.finish();
        }
    }

    /** The top-bar menu's settings row, then the settings page list's "POS" row, until the page shows the POS code. */
    private static void openPosPage(StartDriver driver) {
        driver.settings();
        row(driver, R.id.rv_list, "POS").performClick();
        assertTrue(driver.describe(), driver.waitFor(() -> {
            TextView code = driver.top().findViewById(R.id.tv_pos_code);
            return code != null && "0008".contentEquals(code.getText());
        }, 30000));
    }

    /** The row of the list listId that shows text. */
    private static View row(StartDriver driver, int listId, String text) {
        RecyclerView list = driver.top().findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text + " row\n" + driver.describe());
    }

    private static List<String> rowTexts(StartDriver driver, int listId) {
        RecyclerView list = driver.top().findViewById(listId);
        return list == null ? new ArrayList<>() : texts(list);
    }

    private static List<String> texts(View view) {
        List<String> into = new ArrayList<>();
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                into.addAll(texts(group.getChildAt(i)));
            }
        }
        return into;
    }
}
