package com.garsavel.kpos.session;

import android.view.View;

import com.garsavel.kpos.start.StartDriver;

/**
 * What the session tests share: signing in as the seeded cashier, the top-bar menu, and the
 * buttons of the strong notice screen.
 */
final class SessionScreens {
    private SessionScreens() {
    }

    /** From the launcher to the home screen as cashier 0001 (Alice Moreau). */
    static void signIn(StartDriver driver, String password) throws Exception {
        driver.launch();
        driver.settle(3000, 30000);
        if (!driver.onScreen("LoginActivity")) {
            throw new AssertionError("no login screen\n" + driver.describe());
        }
        driver.logIn("0001", password);
        if (!driver.waitFor(() -> driver.onScreen("ShopCartActivity"), 30000)) {
            throw new AssertionError("no home screen\n" + driver.describe());
        }
        driver.settle(2000, 30000);
    }

    /** Opens the top-bar menu (iv_menu) and picks one of its rows. */
    static void menu(StartDriver driver, int rowId) {
        driver.click(com.garsavel.kpos.R.id.iv_menu);
        View menu = driver.popupContent();
        if (menu == null) {
            throw new AssertionError("the top-bar menu did not open\n" + driver.describe());
        }
        menu.findViewById(rowId).performClick();
        driver.step();
    }

    /** Waits for the strong notice screen and answers it with its first or second button. */
    static void answerNotice(StartDriver driver, boolean second) {
        if (!driver.waitFor(() -> driver.onScreen("CommonStrongNotifyActivity"), 30000)) {
            throw new AssertionError("no notice\n" + driver.describe());
        }
        driver.click(second ? com.garsavel.kpos.R.id.bt2_notify : com.garsavel.kpos.R.id.bt1_notify);
    }
}
