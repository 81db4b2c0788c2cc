package com.garsavel.kpos.start;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start of the program as one run under Robolectric (StartProgram runs it): the launcher
 * activity and whatever it leads to, a login on the login screen with the cashier and password of
 * the system properties kpos.cashier / kpos.password (default the seeded 0001 / 1234), then whether
 * the local service's process runs and the websocket is bound, and the screen reached, printed and
 * drawn to target/start/screen.png. kpos.theme picks the theme
 * ("v2_dark", the default theme, opens ShopCartActivity; "dark" or "white", the old theme,
 * MainActivity). Not named *Test: the build's test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    @Test
    public void start() throws Exception {
        String cashier = System.getProperty("kpos.cashier", "0001");
        String password = System.getProperty("kpos.password", "1234");
        String theme = System.getProperty("kpos.theme", "v2_dark");
        StartDriver driver = StartDriver.begin(theme);
        String stoppedAt = null;
        try {
            driver.launch();
            driver.settle(3000, 30000);
            if (driver.onScreen("LoginActivity")) {
                driver.logIn(cashier, password);
                driver.waitFor(() -> (!driver.onScreen("LoginActivity") && !driver.onScreen("LoadingActivity"))
                        || (driver.onScreen("LoginActivity") && !driver.popupTexts().isEmpty()), 30000);
                driver.settle(3000, 30000);
            } else {
                stoppedAt = "before the login screen";
            }
        } catch (Throwable t) {
            stoppedAt = "on " + (driver.top() == null ? "(no screen)" : driver.top().getClass().getSimpleName()) + ": " + t;
            t.printStackTrace(System.out);
        }
        driver.note(driver.serviceState());
        try {
            System.out.println();
            System.out.print(driver.describe());
            File png = driver.screenshot(new File("target/start/screen.png"));
            if (png != null) {
                System.out.println("picture: " + png.getAbsolutePath());
            }
        } catch (Throwable t) {
            System.out.println("no picture: " + t);
        }
        if (stoppedAt != null) {
            System.out.println("stopped " + stoppedAt);
        }
        boolean home = driver.onScreen("ShopCartActivity") || driver.onScreen("MainActivity");
        System.setProperty("kpos.start.home", String.valueOf(home));
        driver.finish();
    }
}
