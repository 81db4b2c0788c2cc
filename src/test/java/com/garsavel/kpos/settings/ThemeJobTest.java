package com.garsavel.kpos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/**
 * Job 47, theme: the cashier opens the settings' theme page, picks the new version's Light blue
 * theme and saves. The service stores the theme, the settings screen shows its chosen page in the
 * Light blue skin's colour, and so does the home screen's workbench its chosen group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ThemeJobTest {

    /** The Light blue skin's stress colour (res/values/colors_skin.xml). */
    private static final int LIGHT_BLUE = 0xFF0A6CDB;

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
            driver.see(() -> StartDriver.cell(driver.top().findViewById(R.id.rv_theme), "Light blue") != null);
            TextView chosen = rowText(driver, "Theme color");
            assertEquals("the default skin's colour", 0xFF1C87FF, chosen.getCurrentTextColor());

            StartDriver.cell(driver.top().findViewById(R.id.rv_theme), "Light blue").performClick();
            driver.step();
            ((View) driver.top().findViewById(R.id.rv_theme).getParent()).findViewById(R.id.tv_save).performClick();
            driver.see(() -> driver.visibleTexts().contains("Save successful"));
            assertEquals("3", SettingsRoutes.themeType(driver.server.state()));
            driver.see(() -> rowText(driver, "Theme color").getCurrentTextColor() == LIGHT_BLUE);

            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            driver.click(R.id.ll_workbench);
            driver.see(() -> driver.onScreen("MoreFunctionActivity"));
            // The workbench opens on its first group, shown in the chosen theme's colour.
            driver.see(() -> ((TextView) ((RecyclerView) driver.top().findViewById(R.id.rv_left)).getChildAt(0)
                    .findViewById(R.id.tv_function_name)).getCurrentTextColor() == LIGHT_BLUE);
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
