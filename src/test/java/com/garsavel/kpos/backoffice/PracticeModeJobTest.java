package com.garsavel.kpos.backoffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.google.gson.JsonObject;

import display.PracticeFloatingWindow;

import java.util.List;

import kpossrv.BackofficeRoutes;
import kpossrv.CheckoutRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/**
 * Job 22, practice mode: the cashier picks "Practice mode" on the workbench, confirms, signs in
 * again and sells under the practice label; the shift report leaves that sale out. Signing out
 * leaves practice: at the next sign-in the label is gone and the service counts sales again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class PracticeModeJobTest {

    @Test
    public void aPracticeSaleStaysOutOfTheShiftReportUntilTheCashierSignsOut() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        // The practice label floats over the other apps' windows.
        shadowOf(driver.app).grantPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW);
        ShadowSettings.setCanDrawOverlays(true);
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Practice mode");
            driver.see(() -> driver.onScreen("CommonStrongNotifyActivity") && driver.visibleTexts().contains("Practice mode"));
            driver.click(R.id.bt1_notify);
            driver.see(() -> driver.onScreen("LoginActivity"));
            driver.settle(1000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity") && practiceLabelShown());
            driver.settle(2000, 30000);

            // A practice sale: an Almond Croissant (1.90), paid with 5 in cash.
            driver.checkout("6901012", "Almond Croissant", null);
            driver.type(R.id.et_money, "5");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().contains("Pay successful"));
            List<JsonObject> orders = CheckoutRoutes.paidOrders(driver.server.state());
            assertEquals("1", orders.get(orders.size() - 1).get("is_practice").getAsString());

            // The shift report holds only the seeded morning sale (6.35 cash).
            ShiftSettlementJobTest.openShiftHandOver(driver);
            assertEquals(driver.describe(), "Total sales 1", ShiftSettlementJobTest.text(driver, R.id.tv_sale_show));
            assertEquals(driver.describe(), "6.35", ShiftSettlementJobTest.text(driver, R.id.tv_sale_show_money));
            driver.click(R.id.tv_close_form);
            driver.see(() -> driver.onScreen("ShopCartActivity"));

            // Signing out through the top-bar menu leaves practice.
            driver.click(R.id.iv_menu);
            driver.popupContent().findViewById(R.id.ll_identity_logout).performClick();
            driver.see(() -> driver.onScreen("LoginActivity"));
            assertFalse(BackofficeRoutes.inPractice(driver.server.state(), "0002"));
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            assertFalse(driver.describe(), practiceLabelShown());
        } finally {
            driver.finish();
        }
    }

    /** The practice label's overlay is up over the till's screens. */
    static boolean practiceLabelShown() {
        PracticeFloatingWindow window = PracticeFloatingWindow.instance;
        return window != null && window.isShowing && window.view.isAttachedToWindow();
    }
}
