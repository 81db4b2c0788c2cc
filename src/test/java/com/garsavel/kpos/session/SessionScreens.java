package com.garsavel.kpos.session;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;


import org.junit.Assume;

/**
 * What the session tests share: the check that the screens of a job are in the build (the staged
 * build adds the app's files as they compile, so they are reached by name only), signing in as the
 * seeded cashier, the top-bar menu, and the buttons of the strong notice screen.
 */
final class SessionScreens {
    private SessionScreens() {
    }

    /** Skips the test, with the reason, while one of the named app classes is out of the build. */
    static void assumeInBuild(String... classNames) {
        for (String name : classNames) {
            try {
                Class.forName(name, false, SessionScreens.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                Assume.assumeTrue(name + " is not in the build yet", false);
            }
        }
        loadUtilcodeBeforeTheApplication();
    }

    /**
     * On the till utilcode's provider sets up its main-thread part (a stub Activity, which needs a
     * Looper) before the Application's background start-up work calls Utils.init. Here that part is
     * loaded before Robolectric creates the Application, on a thread with a Looper of its own.
     */
    static void loadUtilcodeBeforeTheApplication() {
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            Looper.prepare();
            try {
                Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
            } catch (Throwable e) {
                failure[0] = e;
            }
            Looper.myLooper().quit();
        });
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) {
            throw new IllegalStateException("utilcode did not load", failure[0]);
        }
    }

    /** From the launcher to the home screen as cashier 0001 (Alice Moreau). */
    static void signIn(SessionDriver driver, String password) throws Exception {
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
    static void menu(SessionDriver driver, int rowId) {
        driver.click(com.garsavel.kpos.R.id.iv_menu);
        View menu = driver.popupContent();
        if (menu == null) {
            throw new AssertionError("the top-bar menu did not open\n" + driver.describe());
        }
        menu.findViewById(rowId).performClick();
        driver.step();
    }

    /** Waits for the strong notice screen and answers it with its first or second button. */
    static void answerNotice(SessionDriver driver, boolean second) {
        if (!driver.waitFor(() -> driver.onScreen("CommonStrongNotifyActivity"), 30000)) {
            throw new AssertionError("no notice\n" + driver.describe());
        }
        driver.click(second ? com.garsavel.kpos.R.id.bt2_notify : com.garsavel.kpos.R.id.bt1_notify);
    }

    /** A key pressed on the hardware keyboard of the till, as the top screen receives it. */
    static void press(SessionDriver driver, int keyCode) {
        Activity top = driver.top();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        driver.step();
    }
}
