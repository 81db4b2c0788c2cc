package com.garsavel.kpos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.view.SwitchButton;

import kpossrv.SettingsRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 41, POS settings: the cashier opens the settings from the top-bar menu, picks the POS page,
 * which shows the POS code the service holds, turns off "merge same rows" and saves. The service
 * stores the setting, and when the cashier leaves the settings and comes back the page, read
 * from the service again, shows the switch off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PosSettingsJobTest {

    @Test
    public void aSwitchTurnedOffAndSavedIsStoredAndShown() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(2000, 30000);

            openPosPage(driver);

            SwitchButton mergeRows = driver.top().findViewById(R.id.switchButton_merge_rows);
            assertTrue("merge same rows is seeded on", mergeRows.isChecked());
            driver.click(R.id.switchButton_merge_rows);
            driver.click(R.id.tv_pos_machhine);
            driver.settle(1000, 30000);

            assertEquals("0", SettingsRoutes.posShowData(driver.server.state()).get("is_merge_same_rows").getAsString());

            // Leaving the settings and coming back: the page reads the switch off from the service.
            driver.click(R.id.ll_title_back);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
            driver.settle(1000, 30000);
            openPosPage(driver);
            SwitchButton shown = driver.top().findViewById(R.id.switchButton_merge_rows);
            assertFalse(driver.describe(), shown.isChecked());
        } finally {
            driver.finish();
        }
    }

    /** The top-bar menu's settings row, then the settings page list's "POS" row, until the page shows the POS code. */
    private static void openPosPage(StartDriver driver) {
        driver.settings();
        RecyclerView pages = driver.top().findViewById(R.id.rv_list);
        View posRow = null;
        for (int i = 0; i < pages.getChildCount() && posRow == null; i++) {
            if (texts(pages.getChildAt(i)).contains("POS")) {
                posRow = pages.getChildAt(i);
            }
        }
        assertNotNull("no POS row\n" + driver.describe(), posRow);
        posRow.performClick();
        assertTrue(driver.describe(), driver.waitFor(() -> {
            TextView code = driver.top().findViewById(R.id.tv_pos_code);
            return code != null && "0008".contentEquals(code.getText());
        }, 30000));
    }

    private static java.util.List<String> texts(View view) {
        java.util.List<String> into = new java.util.ArrayList<>();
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
