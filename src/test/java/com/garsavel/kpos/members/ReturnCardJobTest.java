package com.garsavel.kpos.members;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsavel.kpos.R;
import com.garsavel.kpos.start.StartDriver;

import com.google.gson.JsonObject;

import kpossrv.KposState;
import kpossrv.MembersRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Return a card: from the workbench's "Return card" the cashier reads Clara Jensen's card (V1001,
 * balance 50.00), sees her on the return-card screen with the 50.00 to refund, and confirms. The
 * success screen shows, and the service holds her card as returned with a balance of 0.00 and the
 * refund in her history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReturnCardJobTest {

    @Test
    public void aReturnedCardIsClosedAndItsBalanceRefunded() throws Exception {
        StartDriver driver = StartDriver.begin("v2_dark");
        try {
            driver.launch();
            driver.settle(3000, 30000);
            driver.logIn("0002", "5678");
            driver.see(() -> driver.onScreen("ShopCartActivity"));
            driver.settle(2000, 30000);

            driver.workbench("Return card");
            driver.see(() -> driver.onScreen("VipInputActivity"));
            driver.settle(1000, 30000);
            driver.type(R.id.ibv_vip_input, "V1001");
            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("VipReturnCardActivity")
                    && driver.visibleTexts().stream().anyMatch(text -> text.contains("Clara Jensen")));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("50.00")));

            driver.click(R.id.tk_tv_confirm);
            driver.see(() -> driver.onScreen("VipReturnCardSuccessActivity"));
            driver.settle(1000, 30000);
            assertTrue(driver.describe(), driver.visibleTexts().stream().anyMatch(text -> text.contains("50.00")));
            KposState state = driver.server.state();
            JsonObject member = MembersRoutes.member(state, "V1001");
            assertEquals("2", member.get("status").getAsString());
            assertEquals("0.00", member.get("balance").getAsString());
            assertTrue(member.get("history").toString(), member.get("history").toString().contains("Card returned"));
        } finally {
            driver.finish();
        }
    }
}
