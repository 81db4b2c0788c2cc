package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;
import com.garsavel.kpos.view.SingleSelectView;

import kpossrv.KposState;
import kpossrv.MembersRoutes;
import kpossrv.RedeemRoutes;
import kpossrv.SellingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Raise and lower a member's points: from the workbench's "Points" the cashier reads Clara
 * Jensen's card (V1001, 120 points), adds 30 and saves (F5); the success screen and the service
 * show 150. Continuing (Enter) reopens the form: she is read again, "Deduct points" is chosen
 * (Tab) and 100 taken off, leaving 50. Deduct chosen again and the member then swapped for Daniel
 * Ruiz, the form is back on "Add points" and his 5 are added. With her on an order, a Croissant taken for 40 of them
 * and then deleted gives the points and the exchange stock back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberPointsJobTest {

    @Test
    public void pointsAddedAndDeductedShowAndAreKept() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            KposState state = driver.server.state();

            driver.workbench("Points");
            change(driver, "30", false);
            driver.see(() -> driver.onScreen("VipIncreaseDecreaseIntegralSuccessActivity")
                    && driver.visibleTexts().contains("VIP integral: 150.00"));
            assertEquals("150", MembersRoutes.member(state, "V1001").get("integral").getAsString());

            driver.press(KeyEvent.KEYCODE_ENTER);
            change(driver, "100", true);
            driver.see(() -> driver.onScreen("VipIncreaseDecreaseIntegralSuccessActivity")
                    && driver.visibleTexts().contains("VIP integral: 50.00"));
            assertEquals("50", MembersRoutes.member(state, "V1001").get("integral").getAsString());

            // "Deduct points" chosen for Clara, then the member swapped (Daniel Ruiz, V1002, 15 points):
            // the form starts again on "Add points", as its selector shows, and 5 are added.
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("VipIncreaseDecreaseIntegralActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")));
            driver.press(KeyEvent.KEYCODE_TAB);
            driver.click(R.id.tk_tv_exchange);
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1002");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("VipIncreaseDecreaseIntegralActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Daniel Ruiz")));
            assertEquals(0, ((SingleSelectView) driver.top().findViewById(R.id.singleSelectView_time)).getSelectPosition());
            driver.type(R.id.ibv_integral, "5");
            driver.press(KeyEvent.KEYCODE_F5);
            driver.see(() -> driver.onScreen("VipIncreaseDecreaseIntegralSuccessActivity")
                    && driver.visibleTexts().contains("VIP integral: 20.00"));
            assertEquals("20", MembersRoutes.member(state, "V1002").get("integral").getAsString());

            // With Clara on the order, a Croissant taken for 40 points and then deleted gives the points and the stock back.
            ReturnCardJobTest.home(driver);
            driver.findMember("15550100101", "Clara Jensen");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.onScreen("ShopCartActivity") && driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")));
            driver.type(R.id.ibv_input, "6901002");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> driver.visibleTexts().contains("Croissant"));
            driver.workbench("Points for goods");
            driver.see(() -> driver.onScreen("CreditsExchangeActivity") && driver.visibleTexts().stream().anyMatch(text -> text.endsWith("50")));
            driver.type(R.id.et_exchange_qty, "1");
            driver.press(KeyEvent.KEYCODE_ENTER);
            driver.see(() -> "10".equals(MembersRoutes.member(state, "V1001").get("integral").getAsString())
                    && !driver.onScreen("CreditsExchangeActivity"));
            assertEquals("24", RedeemRoutes.exchangeStock(state, "6901002"));
            ReturnCardJobTest.home(driver);
            driver.press(KeyEvent.KEYCODE_FORWARD_DEL);
            driver.see(() -> SellingRoutes.cartLines(state).isEmpty());
            assertEquals("50", MembersRoutes.member(state, "V1001").get("integral").getAsString());
            assertEquals("25", RedeemRoutes.exchangeStock(state, "6901002"));
        } finally {
            driver.finish();
        }
    }

    /** On the points form: Clara's card is read, the points typed (deducted if asked) and saved. */
    static void change(StartDriver driver, String points, boolean deduct) {
        driver.see(() -> driver.onScreen("VipInputActivity"));
        driver.settle(1000, 30000);
        driver.type(R.id.ibv_vip_input, "V1001");
        driver.click(R.id.tk_tv_confirm);
        driver.see(() -> driver.onScreen("VipIncreaseDecreaseIntegralActivity")
                && driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")));
        if (deduct) {
            driver.press(KeyEvent.KEYCODE_TAB);
        }
        driver.type(R.id.ibv_integral, points);
        driver.press(KeyEvent.KEYCODE_F5);
    }
}
