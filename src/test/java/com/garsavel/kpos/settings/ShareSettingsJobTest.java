package com.garsavel.kpos.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.widget.TextView;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.welterex.common.commonutils.SpUtils;

import kpossrv.SettingsRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 48, settings shared between devices: the cashier opens the share page from the settings
 * screen and uploads this POS's settings, which the service keeps under a share code that the
 * page then shows. On the list of shares, a code no POS shares is refused with the service's
 * message and nothing can be taken; the code the other POS (0003) shares is found, taken, and
 * its theme (Dark green) becomes this POS's theme, as the settings screen shows once the cashier
 * has logged in again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ShareSettingsJobTest {

    @Test
    public void settingsAreSharedAndTakenOver() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.settings();
            driver.click(R.id.tv_right_title);
            driver.see(() -> driver.onScreen("ShareDeviceInfoActivity"));
            driver.settle(1000, 30000);

            driver.click(R.id.tv_upload_set);
            driver.see(() -> SettingsRoutes.shareCodeOf(driver.server.state(), "0008") != null);
            String code = SettingsRoutes.shareCodeOf(driver.server.state(), "0008");
            driver.see(() -> topDesc(driver).equals("Local ID is: " + code));

            driver.click(R.id.tv_choose_setting);
            driver.see(() -> driver.onScreen("ShareDeviceInfoListActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.et_input, "999999");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("No share matches 999999."));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("ShareDeviceInfoListActivity"));
            assertFalse("nothing to take", driver.top().findViewById(R.id.tv_save).isEnabled());

            driver.type(R.id.et_input, "482913");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.top().findViewById(R.id.tv_save).isEnabled());
            driver.click(R.id.tv_save);
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity")
                    && driver.visibleTexts().contains("\u3010482913\u3011Successful set the application log in again"));
            assertEquals("v2_fresh", SpUtils.getStringValue("color_tag"));
            driver.click(R.id.bt1_notify);
            // The home screen below takes the hand-over (is_shift) and signs out: the cashier logs in again.
            driver.see(() -> driver.onScreen("LoginActivity"));
            driver.settle(1000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(1000, 30000);
            driver.settings();
            // The settings screen now shows its chosen page in the shared Dark green skin's colour.
            driver.see(() -> ((TextView) StartDriver.cell(driver.top().findViewById(R.id.rv_list), "Shortcut key")
                    .findViewById(R.id.tv_set_up)).getCurrentTextColor() == 0xFF3CC254);
        } finally {
            driver.finish();
        }
    }

    private static String topDesc(StartDriver driver) {
        TextView desc = driver.top().findViewById(R.id.tv_top_desc);
        return desc == null ? "" : desc.getText().toString();
    }
}
