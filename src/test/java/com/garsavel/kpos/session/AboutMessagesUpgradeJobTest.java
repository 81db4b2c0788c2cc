package com.garsavel.kpos.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 5, about, messages and the upgrade: the menu's About shows the store and POS the service
 * reports; the message button lists the service's messages, newest first; the upgrade button asks
 * the service, which offers a newer installer, and confirming hands that file to Android's
 * package installer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class AboutMessagesUpgradeJobTest {

    @Test
    public void aboutMessagesAndTheUpgradeComeFromTheService() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            SessionScreens.signIn(driver, "1234");

            SessionScreens.menu(driver, R.id.ll_pop_about);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("AboutActivity"), 30000));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("Harbour Street Store")));
            driver.top().finish();
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));

            driver.click(R.id.iv_message);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("MessageListActivity"), 30000));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().contains("Price labels of aisle 4 were renewed."));
            driver.top().finish();
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));

            driver.click(R.id.iv_upgrade);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("CommonStrongNotifyActivity"), 30000));
            // The installer is another app: its intent is taken here rather than started by the driver.
            driver.top().findViewById(R.id.bt1_notify).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent install = null;
            for (Intent started; (started = shadowOf(driver.app).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) {
                    install = started;
                }
            }
            assertNotNull(driver.describe(), install);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(install.getData().toString(), install.getData().getPath().endsWith("/sdcard/kpos/upgrade/kpos-1.1.0.apk"));
        } finally {
            driver.finish();
        }
    }
}
