package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import kpossrv.KposState;
import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Report a card lost and unblock it: from the workbench's "Report lost" the cashier reads Daniel
 * Ruiz's card (V1002) and confirms; the service holds the card as lost, and choosing him for the
 * sale on the member search is refused. "Unblock card" then does the same the other way, and he
 * can be chosen again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class CardLossJobTest {

    @Test
    public void aLostCardIsRefusedUntilItIsUnblocked() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);
            KposState state = driver.server.state();

            operate(driver, "Report lost");
            driver.see(() -> driver.onScreen("VipReportLostOrUnblockSuccessActivity"));
            assertEquals("1", MembersRoutes.member(state, "V1002").get("status").getAsString());
            driver.click(R.id.ll_title_back);

            // Chosen for the sale, the lost card is refused.
            choose(driver);
            driver.see(() -> driver.visibleTexts().stream().anyMatch(text -> text.contains("is reported lost")));
            driver.click(R.id.ll_title_back);
            driver.see(() -> driver.onScreen("ShopCartActivity"));

            operate(driver, "Unblock card");
            driver.see(() -> driver.onScreen("VipReportLostOrUnblockSuccessActivity"));
            assertEquals("0", MembersRoutes.member(state, "V1002").get("status").getAsString());
            driver.click(R.id.ll_title_back);

            choose(driver);
            driver.see(() -> driver.onScreen("ShopCartActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Daniel Ruiz")));
        } finally {
            driver.finish();
        }
    }

    /** A workbench tile that reads a card and confirms the operation on it. */
    static void operate(StartDriver driver, String tile) {
        driver.see(() -> driver.onScreen("ShopCartActivity"));
        driver.workbench(tile);
        driver.see(() -> driver.onScreen("VipInputActivity"));
        driver.settle(1000, 30000);
        driver.type(R.id.ibv_vip_input, "V1002");
        driver.click(R.id.tk_tv_confirm);
        driver.see(() -> driver.onScreen("VipReportLostOrUnblockActivity")
                && driver.visibleTexts().stream().anyMatch(text -> text.contains("Daniel Ruiz")));
        driver.click(R.id.tk_tv_confirm);
    }

    /** The member search from the home screen's member panel: the card is looked up and chosen (Enter). */
    static void choose(StartDriver driver) {
        driver.see(() -> driver.onScreen("ShopCartActivity"));
        driver.findMember("V1002", "Daniel Ruiz");
        driver.press(KeyEvent.KEYCODE_ENTER);
    }
}
