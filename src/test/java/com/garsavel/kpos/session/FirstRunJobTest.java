package com.garsavel.kpos.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 1, the first run: on a till that is not registered the splash leads to the set-up. Keyboard
 * mode, the manual server connection, an address where no server answers (refused), the service's
 * address, the store and the POS code; the service registers the POS, the till shows its number
 * and goes on to the login, where the seeded cashier signs in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class FirstRunJobTest {

    @Test
    public void anUnregisteredTillIsRegisteredAndReachesTheLogin() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            PreferenceManager.getDefaultSharedPreferences(driver.app).edit().remove("register").commit();
            driver.launch();
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("StartInitActivity"), 30000));
            driver.click(R.id.ll_keyboard);
            driver.click(R.id.tk_tv_start);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ServerSelectActivity"), 30000));
            // F5 picks the hand-set server (rl_hander_connet); the screen closes on the key down.
            driver.press(KeyEvent.KEYCODE_F5);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("InterfaceInitActivity"), 30000));

            int closedPort;
            try (ServerSocket probe = new ServerSocket(0)) {
                closedPort = probe.getLocalPort();
            }
            driver.type(R.id.et_ip_address, "127.0.0.1");
            driver.type(R.id.et_ip_port, String.valueOf(closedPort));
            driver.click(R.id.btn_km_welcome);
            String connectFail = driver.app.getString(R.string.tip_interface_connect_fail);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.popupTexts().contains(connectFail), 30000));
            assertTrue(driver.describe(), driver.onScreen("InterfaceInitActivity"));

            driver.type(R.id.et_ip_port, String.valueOf(driver.server.port()));
            driver.click(R.id.btn_km_welcome);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ServerStoreActivity"), 30000));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_merchant_code, "0101");
            driver.type(R.id.et_register_merchant_code, "0008");
            driver.click(R.id.tkt_confirm);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("CommonStrongNotifyActivity"), 30000));
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("0008")));
            SessionScreens.answerNotice(driver, false);
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("LoginActivity"), 30000));
            assertEquals("1", PreferenceManager.getDefaultSharedPreferences(driver.app).getString("register", ""));

            driver.logIn("0001", "1234");
            assertTrue(driver.describe(), driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000));
        } finally {
            driver.finish();
        }
    }
}
