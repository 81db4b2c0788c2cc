package com.garsavel.kpos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.SettingsRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 47, theme: the cashier opens the settings' theme page, picks the new version's Dark green
 * theme and saves. The service stores the theme, and the settings screen, then and when opened
 * again, shows its chosen page in the Dark green skin's colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ThemeJobTest {

    /** The Dark green skin's stress colour (res/values/colors_skin.xml). */
    private static final int GREEN = 0xFF3CC254;

    @Test
    public void aSavedThemeColoursTheScreens() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.settings();
            StartDriver.cell(driver.top().findViewById(R.id.rv_list), "Theme color").performClick();
            driver.see(() -> StartDriver.cell(driver.top().findViewById(R.id.rv_theme), "Dark green") != null);
            TextView chosen = rowText(driver, "Theme color");
            assertEquals("the default skin's colour", 0xFF1C87FF, chosen.getCurrentTextColor());

            StartDriver.cell(driver.top().findViewById(R.id.rv_theme), "Dark green").performClick();
            driver.step();
            ((View) driver.top().findViewById(R.id.rv_theme).getParent()).findViewById(R.id.tv_save).performClick();
            driver.see(() -> driver.visibleTexts().contains("Save successful"));
            assertEquals("4", SettingsRoutes.themeType(driver.server.state()));
            driver.see(() -> rowText(driver, "Theme color").getCurrentTextColor() == GREEN);

            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            driver.settings();
            // The page list opens on its first page, shown in the chosen theme's colour.
            driver.see(() -> rowText(driver, "Shortcut key").getCurrentTextColor() == GREEN);
        } finally {
            driver.finish();
        }
    }

    /** The label of the settings page list's row. */
    private static TextView rowText(StartDriver driver, String label) {
        View row = StartDriver.cell(driver.top().findViewById(R.id.rv_list), label);
        assertNotNull("no " + label + " row\n" + driver.describe(), row);
        return row.findViewById(R.id.tv_set_up);
    }
}
